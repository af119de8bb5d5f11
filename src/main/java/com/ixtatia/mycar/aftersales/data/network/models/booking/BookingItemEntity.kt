/*
 * Describes one booking as Gson reads it from JSON, with nested services, mobility options,
 * timeslot, dealer and management objects. Several Kotlin property names differ from their JSON
 * keys, so the annotations keep the mapping.
 */
package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

data class BookingItemEntity(
    @SerializedName("id") val id: String,
    @SerializedName("reservationId") val reservationId: String?,
    @SerializedName("status") val status: Status,
    @SerializedName("services") val bookingServiceItemEntity: List<BookingServiceItemEntity>?,
    @SerializedName("mobilities") val mobilityOptions: List<BookingMobilityOptionItemEntity>?,
    @SerializedName("timeslot") val timeslotItemEntity: BookingTimeslotItemEntity?,
    @SerializedName("customerMessage") val customerMessage: String?,
    @SerializedName("dealer") val dealerEntity: BookingDealerEntity?,
    @SerializedName("management") val management: ManagementEntity?,
) {
    /**
     * Gson matches the JSON status text exactly against these names, so any other text gives none
     * of these constants.
     */
    enum class Status {
        @SerializedName("BOOKED")
        BOOKED,

        @SerializedName("CANCELED")
        CANCELED,

        @SerializedName("RESCHEDULED")
        RESCHEDULED,
    }
}
