/*
 * Gson model of a delete reply, where message and traceId both default to null when absent.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

data class ApiDeleteChargingStation200Response (
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("traceId")
    val traceId: String? = null
)
