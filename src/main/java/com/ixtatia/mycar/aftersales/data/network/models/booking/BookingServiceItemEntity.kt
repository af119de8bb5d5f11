/*
 * Describes one service line of a booking as Gson reads it. Every field is nullable, so a missing
 * JSON key leaves that field null.
 */
package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

data class BookingServiceItemEntity(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("category") val category: String?,
    @SerializedName("basePrice") val basePrice: ServicePriceEntity?,
    @SerializedName("order") val order: Int?,
    @SerializedName("remark") val remark: String?,
)
