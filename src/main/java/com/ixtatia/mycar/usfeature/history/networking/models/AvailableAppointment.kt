/*
 * One open slot from an availability response; both fields may be null.
 */
package com.ixtatia.mycar.usfeature.history.networking.models

import com.google.gson.annotations.SerializedName

data class AvailableAppointment(
    val durationMinutes: Int?,
    @SerializedName("appointmentDateTimeLocal")
    val dateTime: String?
)
