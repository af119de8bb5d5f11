/*
 * Reschedule outcome, with the same fields as the cancel response minus appointmentId.
 */
package com.ixtatia.mycar.usfeature.history.networking.models

data class RescheduleResponse(
    val success: Boolean?,
    val code: String?,
    val message: String?
)
