/*
 * Booking reply whose fields are all nullable, so missing values stay null.
 */
package com.ixtatia.mycar.usfeature.history.networking.models

data class USAppointmentBookingResponse(
    val success: Boolean?,
    val code: String?,
    val message: String?,
    val appointmentId: String?,


)
