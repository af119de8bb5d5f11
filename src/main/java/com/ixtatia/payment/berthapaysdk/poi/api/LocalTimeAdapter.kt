/*
 * Converts LocalTime to and from ISO text such as 08:30 for Moshi. Parsing any other form throws
 * DateTimeParseException.
 */
package com.ixtatia.payment.berthapaysdk.poi.api

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.LocalTime

class LocalTimeAdapter {

    @ToJson
    fun toJson(time: LocalTime): String {
        return time.toString()
    }


    @FromJson
    fun fromJson(time: String): LocalTime {
        return LocalTime.parse(time)
    }
}
