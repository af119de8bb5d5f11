/*
 * Has the same three nullable fields and JSON keys as ApiStartChargingSession422Response, but is a
 * separate type, so neither stands in for the other.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

data class ApiStopChargingSession422Response (
    @SerializedName("data")
    val data: kotlin.Int? = null,

    @SerializedName("message")
    val message: kotlin.String? = null,

    @SerializedName("traceId")
    val traceId: kotlin.String? = null

)
