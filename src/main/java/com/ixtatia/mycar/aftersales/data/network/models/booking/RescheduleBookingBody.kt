package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

/**
 * Request body: the new timeslot of a booking.
 */
data class RescheduleBookingBody(
    @SerializedName("booking") val booking: RescheduleBookingTimeslot
)
