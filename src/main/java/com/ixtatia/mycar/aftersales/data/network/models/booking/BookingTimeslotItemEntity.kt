package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson leaves absent JSON keys null.
 */
data class BookingTimeslotItemEntity(
    @SerializedName("dateTime") val dateTime: String?,
    @SerializedName("duration") val duration: Int?
)
