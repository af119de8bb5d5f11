/*
 * Gson response holding status fields and a nullable list of appointments.
 */
package com.ixtatia.mycar.usfeature.history.networking.models

import com.google.gson.annotations.SerializedName

data class AppointmentResponse(
    @SerializedName("code")
    val code: String?,
    val success: Boolean,
    val message: String?,
    val appointments: List<Appointment>?
)
