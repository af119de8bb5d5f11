/*
 * Request body for activating a flex charger, which Gson writes under the @SerializedName keys:
 * station name, model, serial number, password, prices and maximum power in watts.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Only allowUpdateFirmwareAutomatically is optional; it defaults to null.
 */
data class ApiChargingStationFlexChargerActivationRequest(

    @SerializedName("chargingPrices")
    val chargingPrices: ApiChargingPriceCreateRequest,

    @SerializedName("chargingStationName")
    val chargingStationName: String,

    @SerializedName("maxChargingPowerW")
    val maxChargingPowerW: Double,

    @SerializedName("modelId")
    val modelId: String,

    @SerializedName("password")
    val password: String,

    @SerializedName("serialNumber")
    val serialNumber: String,

    @SerializedName("allowUpdateFirmwareAutomatically")
    val allowUpdateFirmwareAutomatically: Boolean? = null
)
