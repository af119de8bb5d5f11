package com.ixtatia.payment.berthapaysdk.fuelling.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.ZonedDateTime

/** Reads and writes a date and time with its zone as ISO-8601 text, e.g. "2024-05-01T10:15:30+02:00[Europe/Berlin]". */
class DateTimeAdapter {

    @ToJson
    fun toJson(dateTime: ZonedDateTime): String = dateTime.toString()

    @FromJson
    fun fromJson(dateTime: String): ZonedDateTime = ZonedDateTime.parse(dateTime)
}
