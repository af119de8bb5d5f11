/*
 * Moves appointment appointmentId of vin to appointmentDateTimeLocal, which is given as text.
 */
package com.ixtatia.mycar.usfeature.history.networking.models

data class RescheduleRequest(
    val vin: String,
    val appointmentId: String,
    val appointmentDateTimeLocal: String,
)
