/*
 * Holds a service-unavailable error body from JSON, with a trace id, a message and a nested data
 * object, all required.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

data class ApiServiceUnavailableExceptionV1 (
    @SerializedName("traceId")
    val traceId: kotlin.String,
    @SerializedName("message")
    val message: kotlin.String,

    @SerializedName("data")
    val data: ApiServiceUnavailableExceptionV1Data
)
