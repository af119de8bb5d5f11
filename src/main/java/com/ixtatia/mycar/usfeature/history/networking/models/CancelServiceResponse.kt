/*
 * Cancellation result; every field is nullable, so absent keys arrive as null.
 */
package com.ixtatia.mycar.usfeature.history.networking.models

data class CancelServiceResponse(
    val success: Boolean?,
    val code: String?,
    val message: String?,
    val appointmentId: String?
)
