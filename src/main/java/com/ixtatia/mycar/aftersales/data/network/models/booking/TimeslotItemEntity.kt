package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson leaves absent JSON keys null. A slot counts only when available is true.
 */
data class TimeslotItemEntity(
    @SerializedName("dateTime") val dateTime: String?,
    @SerializedName("duration") val duration: Int?,
    @SerializedName("available") val available: Boolean?
)
