/*
 * Gson-mapped response carrying a list of charging parks plus a tracking id.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

/**
 * A missing data key yields null, not an empty list.
 */
data class ApiChargingParksResponseType (

    @SerializedName("data")
    val data: List<ApiChargingPark>? = null,

    @SerializedName("trackingId")
    val trackingId: String? = null
)
