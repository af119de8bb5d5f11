/*
 * Gson-mapped response carrying one charging park and its tracking id.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Missing JSON keys leave these fields null.
 */
data class ApiChargingParkResponseType (

    @SerializedName("data")
    val data: ApiChargingPark? = null,

    @SerializedName("trackingId")
    val trackingId: String? = null
)
