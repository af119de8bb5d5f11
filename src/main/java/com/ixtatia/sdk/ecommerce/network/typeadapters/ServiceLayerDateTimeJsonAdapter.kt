package com.ixtatia.sdk.ecommerce.network.typeadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeParseException

/**
 * Custom JSON adapter for the [java.time.LocalDateTime] class. It accepts date times both with
 *  and without an offset.
 */
internal class ServiceLayerDateTimeJsonAdapter {

    @FromJson
    @IsoDateTime
    fun fromJson(dateAsString: String): LocalDateTime =
        try {
            // Text with an offset such as "+02:00" becomes local wall time in the device zone. If
            // both parses fail, the OffsetDateTime exception propagates.
            LocalDateTime.parse(dateAsString)
        } catch (e: DateTimeParseException) {
            // Date times with an offset cannot be parsed by LocalDateTime, so they are parsed
            //  as OffsetDateTime and converted to the system's zone
            OffsetDateTime.parse(dateAsString)
                .atZoneSameInstant(ZoneId.systemDefault())
                .toLocalDateTime()
        }

    /**
     * No offset is written, and seconds are omitted when zero, so an offset input does not
     * round-trip unchanged.
     */
    @ToJson
    fun toJson(@IsoDateTime dateTime: LocalDateTime): String = dateTime.toString()
}
