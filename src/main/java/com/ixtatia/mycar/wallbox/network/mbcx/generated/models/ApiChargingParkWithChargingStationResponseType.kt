package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

/**
 * The nested response type object that contains a charging park with a charging station.
 */
data class ApiChargingParkWithChargingStationResponseType (

    @SerializedName("data")
    val data: ApiChargingParkAndChargingStation? = null,

    @SerializedName("trackingId")
    val trackingId: String? = null
)
