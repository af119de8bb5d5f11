package com.ixtatia.payment.berthapaysdk.fuelling.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalTime

/** Reads and writes a java.time LocalTime as ISO-8601 text. */
class LocalTimeAdapter {

    @ToJson
    fun toJson(value: LocalTime): String = value.toString()

    @FromJson
    fun fromJson(value: String): LocalTime = LocalTime.parse(value)
}
