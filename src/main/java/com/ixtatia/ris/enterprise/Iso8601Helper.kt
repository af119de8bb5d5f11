package com.ixtatia.ris.enterprise

import java.time.Instant
import java.time.format.DateTimeParseException
import java.util.Calendar
import java.util.TimeZone

/**
 * Reads and writes points in time in the ISO 8601 form the backends use ("2024-05-01T10:15:30Z",
 * also with an offset or fractions of a second).
 */
class Iso8601Helper {

    /**
     * The instant as a UTC calendar, or null when the text is not ISO 8601.
     */
    fun parseInstant(value: String?): Calendar? {
        if (value.isNullOrBlank()) return null
        val instant = try {
            Instant.parse(value)
        } catch (exception: DateTimeParseException) {
            try {
                java.time.OffsetDateTime.parse(value).toInstant()
            } catch (offsetException: DateTimeParseException) {
                return null
            }
        }
        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = instant.toEpochMilli() }
    }

    /**
     * The calendar's instant in UTC ("...Z"), or null for no calendar.
     */
    fun serializeInstant(calendar: Calendar?): String? = calendar?.toInstant()?.toString()
}
