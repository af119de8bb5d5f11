/*
 * Pairs an offset-aware appointment time with an optional duration in minutes.
 */
package com.ixtatia.mycar.usfeature.history.repository

import java.time.OffsetDateTime

data class AvailableAppointment(
    val durationInMinutes: Int?,
    val dateTime: OffsetDateTime
)
