/*
 * Defines the events a reschedule flow can emit, currently only picking a date.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose.summary

import java.time.OffsetDateTime

sealed class RescheduleEvent {
    data class DateTimeSelected(val newDateTime: OffsetDateTime) : RescheduleEvent()
}
