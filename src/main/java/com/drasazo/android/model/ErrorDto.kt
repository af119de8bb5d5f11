package com.drasazo.android.model

import com.google.gson.annotations.SerializedName

/** One error of the payment service's error response. */
internal data class ErrorDto(
    @SerializedName("id") val id: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("sourcePath") val sourcePath: String?,
    @SerializedName("message") val message: String?,
)
