package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * The adaption values to store for the user; the body height is in centimeters.
 */
data class ApiAdaptionValuesRequestBody(
    @SerializedName("bodyHeight")
    val bodyHeight: Int? = null,
    @SerializedName("preAdjustment")
    val preAdjustment: Boolean? = null,
    @SerializedName("alias")
    val alias: String? = null
)
