package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

/**
 * @param chargingStationId The id of the charging station
 * @param locationName The name or the location of the charging station
 * @param activationStatus Defines if the charging station is enabled
 * @param isOnline Defines if the charging station is online or offline. True for online, False for offline
 * @param allowUpdateFirmwareAutomatically Allow updating to new firmware versions automatically.
 * @param presetJobs A list of the available preset jobs that can be set on the charging station.
 * @param details The charging station details.
 * @param evses A list of the EVSEs with their charging state and connectors
 */

data class ApiDataExportResponse (

    @SerializedName("chargingStationId")
    val chargingStationId: kotlin.String? = null,

    @SerializedName("locationName")
    val locationName: kotlin.String? = null,

    @SerializedName("activationStatus")
    val activationStatus: kotlin.String? = null,

    @SerializedName("pricingDetails")
    val pricingDetails: kotlin.collections.List<ApiDataExportResponsePricingDetailsInner>? = null,

    @SerializedName("isOnline")
    val isOnline: kotlin.Boolean? = null,

    @SerializedName("allowUpdateFirmwareAutomatically")
    val allowUpdateFirmwareAutomatically: kotlin.Boolean? = null,

    @SerializedName("presetJobs")
    val presetJobs: kotlin.collections.List<ApiDataExportResponsePresetJobsInner>? = null,

    @SerializedName("details")
    val details: ApiDataExportResponseDetails? = null,

    @SerializedName("evses")
    val evses: kotlin.collections.List<ApiDataExportResponseEvsesInner>? = null,

    @SerializedName("tokens")
    val tokens: kotlin.collections.List<ApiDataExportResponseTokensInner>? = null,

    @SerializedName("lastCompletedTransaction")
    val lastCompletedTransaction: ApiDataExportResponseLastCompletedTransaction? = null

)
