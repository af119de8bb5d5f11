package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

/**
 * Patch value: the chosen timeslot, a formatted start date and time and a duration in minutes.
 */
data class ReservationUpdateTimeslots(
    @SerializedName("startDateTime") val startDateTime: String,
    @SerializedName("duration") val duration: Int
)
