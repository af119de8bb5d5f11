/*
 * Gson model wrapping a list of capability entries together with a message and a traceId, all
 * three defaulting to null.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

data class ApiGetChargingStationCapabilities200Response (
    @SerializedName("data")
    val data: List<ApiGetCapabilitiesResponse>? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("traceId")
    val traceId: String? = null
)
