package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * The user's adaption values.
 *
 * @property bodyHeight Body height of the user
 * @property preAdjustment Whether the seat is pre-adjusted to the body height
 * @property alias Alias of the user profile
 */
data class ApiAdaptionValues(
    @SerializedName("bodyHeight")
    val bodyHeight: Int? = null,
    @SerializedName("preAdjustment")
    val preAdjustment: Boolean? = null,
    @SerializedName("alias")
    val alias: String? = null
)
