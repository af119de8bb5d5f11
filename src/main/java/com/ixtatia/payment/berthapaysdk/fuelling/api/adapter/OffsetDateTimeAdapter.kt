package com.ixtatia.payment.berthapaysdk.fuelling.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.OffsetDateTime

/** Reads and writes a java.time OffsetDateTime as ISO-8601 text. */
class OffsetDateTimeAdapter {

    @ToJson
    fun toJson(value: OffsetDateTime): String = value.toString()

    @FromJson
    fun fromJson(value: String): OffsetDateTime = OffsetDateTime.parse(value)
}
