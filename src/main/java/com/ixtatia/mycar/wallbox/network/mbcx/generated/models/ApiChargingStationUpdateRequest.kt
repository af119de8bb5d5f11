package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

/**
 * @param maxChargingPowerW Maximum charging power in watts on the charging station.
 */

data class ApiChargingStationUpdateRequest (

    @SerializedName("chargingStationName")
    val chargingStationName: kotlin.String,

    @SerializedName("maxChargingPowerW")
    val maxChargingPowerW: Number,

    @SerializedName("allowUpdateFirmwareAutomatically")
    val allowUpdateFirmwareAutomatically: kotlin.Boolean? = null,

    @SerializedName("chargingPrice")
    val chargingPrice: ApiChargingPriceDetails? = null

)
