/*
 * Converts OffsetDateTime to and from ISO-8601 text that carries the UTC offset. Parsing text
 * without an offset throws DateTimeParseException.
 */
package com.ixtatia.payment.berthapaysdk.poi.api

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.OffsetDateTime

class OffsetDateTimeAdapter {

    @ToJson
    fun toJson(time: OffsetDateTime): String {
        return time.toString()
    }


    @FromJson
    fun fromJson(time: String): OffsetDateTime {
        return OffsetDateTime.parse(time)
    }
}
