/*
 * JSON response with status fields and a nullable list of AvailableAppointment slots.
 */
package com.ixtatia.mycar.usfeature.history.networking.models

data class AvailableAppointmentsResponse(
    val code: String?,
    val success: Boolean,
    val message: String?,
    val availableAppointments: List<AvailableAppointment>?
)
