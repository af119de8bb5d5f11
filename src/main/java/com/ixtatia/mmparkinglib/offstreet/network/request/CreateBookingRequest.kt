package com.ixtatia.mmparkinglib.offstreet.network.request

import com.ixtatia.mmparkinglib.shared.utils.TimeUtils
import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

/**
 * A booking of a quote at a provider's spot for a time window (sent in UTC); the four quote values come from the
 * quote and are required.
 */
class CreateBookingRequest(
    @SerializedName("bookingProvider") val bookingProviderName: String,
    @SerializedName("spotId") val spotId: Int,
    arrival: ZonedDateTime,
    departure: ZonedDateTime,
    @SerializedName("quoteReference") val quoteReference: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("price") val price: Float?,
    @SerializedName("priceText") val priceText: String?,
    @SerializedName("isAvpEnabled") val isAvpBooking: Boolean
) {
    @SerializedName("startTime")
    val startTime: String = TimeUtils.getDateAndTimeUTCFromZonedDateTime(arrival)

    @SerializedName("stopTime")
    val stopTime: String = TimeUtils.getDateAndTimeUTCFromZonedDateTime(departure)
}
