package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Error message of the response
 */

data class ApiServiceUnavailableExceptionV1Data (
    @SerializedName("status")
    val status: Int,
    @SerializedName("errorCode")
    val errorCode: String,
    @SerializedName("details")
    val details: String
)
