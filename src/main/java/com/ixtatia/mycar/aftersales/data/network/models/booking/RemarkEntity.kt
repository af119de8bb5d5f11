package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

/**
 * Whether a service asks for a remark, and its maximum length. Every field is nullable because Gson leaves absent JSON keys null.
 */
data class RemarkEntity(
    @SerializedName("type") val type: String?,
    @SerializedName("size") val size: Int?
)
