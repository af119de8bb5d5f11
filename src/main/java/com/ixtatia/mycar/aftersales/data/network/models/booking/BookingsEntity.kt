package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

/**
 * The bookings of a customer and vehicle.
 */
data class BookingsEntity(
    @SerializedName("bookings") val bookings: List<BookingItemEntity>
)
