package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

/**
 * The CSCS backend's answer: [data], a message and the trace id.
 */
data class ApiActivateChargingStation200Response (
    @SerializedName("data")
    val data: ApiChargingStationActivationResponseV1? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("traceId")
    val traceId: String? = null
)
