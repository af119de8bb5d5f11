package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

/**
 * Request body: a formatted start date and time and a duration in minutes.
 */
data class RescheduleBookingTimeslot(
    @SerializedName("date") val date: String,
    @SerializedName("duration") val duration: Int
)
