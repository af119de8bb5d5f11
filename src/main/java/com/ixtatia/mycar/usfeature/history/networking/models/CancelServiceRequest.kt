/*
 * Names the appointment to cancel by vin and appointmentId; both are non-null.
 */
package com.ixtatia.mycar.usfeature.history.networking.models

data class CancelServiceRequest(
    val vin: String,
    val appointmentId: String,
)
