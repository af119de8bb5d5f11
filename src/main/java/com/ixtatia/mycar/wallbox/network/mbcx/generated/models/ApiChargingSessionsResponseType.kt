/*
 * Wraps a list of ApiChargingSession entries with a tracking ID, and both stay null when absent
 * from the response.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

data class ApiChargingSessionsResponseType(

    @SerializedName("data")
    val data: kotlin.collections.List<ApiChargingSession>? = null,

    @SerializedName("trackingId")
    val trackingId: kotlin.String? = null
    ) {
}
