/*
 * Carries the body sent to activate an AC wallbox station: pricing, station name and ID, maximum
 * charging power, model, security code, and an optional firmware auto-update flag.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Gson leaves out null fields unless serializeNulls is set, so an unset firmware flag sends no
 * key.
 */
data class ApiChargingStationAcWallboxActivationRequest(

    @SerializedName("chargingPrices")
    val chargingPrices: ApiChargingPriceCreateRequest,

    @SerializedName("chargingStationName")
    val chargingStationName: String,

    @SerializedName("cscsStationId")
    val cscsStationId: String,

    @SerializedName("maxChargingPower")
    val maxChargingPower: Number,

    @SerializedName("modelId")
    val modelId: String,

    @SerializedName("securityCode")
    val securityCode: String,

    @SerializedName("allowUpdateFirmwareAutomatically")
    val allowUpdateFirmwareAutomatically: Boolean? = null
    ) {
}
