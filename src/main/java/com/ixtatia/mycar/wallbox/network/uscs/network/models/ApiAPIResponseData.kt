/*
 * Gson model for status details: a numeric status, an error code and free-text details, each null
 * when absent.
 */
package com.ixtatia.mycar.wallbox.network.uscs.network.models

import com.google.gson.annotations.SerializedName

internal data class ApiAPIResponseData(
    @SerializedName("status") val status: Int? = null,
    @SerializedName("errorCode") val errorCode: String? = null,
    @SerializedName("details") val details: String? = null
)
