/*
 * Reply to that update, with id, chargingStationId and the pricingDetails list typed non-null,
 * while the location and firmware fields, as in the request, stay nullable and default to null.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

data class ApiUpdateChargingStationResponseV1(
    @SerializedName("id")
    val id: String,

    @SerializedName("chargingStationId")
    val chargingStationId: String,

    @SerializedName("pricingDetails")
    val pricingDetails: List<ApiCreateChargingPriceResponseV1>,

    @SerializedName("locationName")
    val locationName: String? = null,

    @SerializedName("locationDetails")
    val locationDetails: ApiLocationV1? = null,

    @SerializedName("allowUpdateFirmwareAutomatically")
    val allowUpdateFirmwareAutomatically: Boolean? = null
)
