/*
 * Request body for activating a charging station, turned into JSON by Gson under the keys named in
 * @SerializedName.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Station id, security code and price details have no defaults and must be supplied; the others
 * are optional, and allowUpdateFirmwareAutomatically defaults to false rather than null.
 */
data class ApiChargingStationActivationRequestV1 (

    @SerializedName("chargingStationId")
    val chargingStationId: kotlin.String,
    @SerializedName("securityCode")
    val securityCode: kotlin.String,
    @SerializedName("chargingPrices")
    val chargingPrices: ApiChargingPriceDetailsV1,
    @SerializedName("password")
    val password: kotlin.String? = null,
    @SerializedName("modelId")
    val modelId: kotlin.String? = null,
    @SerializedName("locationName")
    val locationName: kotlin.String? = null,
    @SerializedName("allowUpdateFirmwareAutomatically")
    val allowUpdateFirmwareAutomatically: kotlin.Boolean? = false,
    @SerializedName("locationDetails")
    val locationDetails: ApiLocationDetailsV1? = null
)
