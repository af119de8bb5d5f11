/*
 * Converts java.time values to java.util.Date.
 */
package com.ixtatia.mbmobilesdk.utils.extensions

import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Date

fun OffsetDateTime.toDate(): Date = Date.from(toInstant())

/**
 * Uses midnight in the system default time zone, so the resulting instant depends on that zone.
 */
fun LocalDate.toDate(): Date = Date.from(atStartOfDay(ZoneId.systemDefault()).toInstant())
