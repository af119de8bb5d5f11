/*
 * Maps an unauthorized-error body for Gson; traceId, message and data are all nullable, so none
 * must be present.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

data class ApiUnauthorizedResponseV1(
    @SerializedName("traceId")
    val traceId: String? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("data")
    val data: ApiUnauthorizedResponseV1Data? = null
)
