/*
 * Gson model for a response envelope holding a trace id, a message and nested status data, each
 * null when absent.
 */
package com.ixtatia.mycar.wallbox.network.uscs.network.models

import com.google.gson.annotations.SerializedName

internal data class ApiAPIResponse(
    @SerializedName("traceId") val traceId: String? = null,
    @SerializedName("data") val data: ApiAPIResponseData? = null,
    @SerializedName("message") val message: String? = null
)
