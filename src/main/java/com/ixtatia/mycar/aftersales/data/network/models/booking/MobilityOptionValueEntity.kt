package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

/**
 * A lead time or regional limit: a value and its unit. Every field is nullable because Gson leaves absent JSON keys null.
 */
data class MobilityOptionValueEntity(
    @SerializedName("value") val value: Double?,
    @SerializedName("unit") val unit: String?
)
