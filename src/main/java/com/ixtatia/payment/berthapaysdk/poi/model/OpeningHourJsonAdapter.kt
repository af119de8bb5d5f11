/*
 * Converts OpeningHour values to and from a JSON object whose keys "day", "from" and "to" are all
 * required. The delegate adapters are looked up from the Moshi instance once, in the constructor,
 * and reused on every call. Reading collects the keys, in any order, into locals and builds the
 * OpeningHour only after the closing brace. Writing emits the three keys in a fixed order.
 */
package com.ixtatia.payment.berthapaysdk.poi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalTime

class OpeningHourJsonAdapter(moshi: Moshi) : JsonAdapter<OpeningHour>() {

    /**
     * selectName returns a key's index in this list, so the branches in fromJson depend on this
     * order: 0 is day, 1 is from and 2 is to.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("day", "from", "to")

    private val dayOfWeekOrHolidayAdapter: JsonAdapter<DayOfWeekOrHoliday> =
        moshi.adapter(DayOfWeekOrHoliday::class.java, emptySet(), "day")
    /**
     * One LocalTime adapter serves both "from" and "to"; the "from" label only names the field in
     * lookup errors.
     */
    private val localTimeAdapter: JsonAdapter<LocalTime> =
        moshi.adapter(LocalTime::class.java, emptySet(), "from")

    override fun toString(): String {
        // The capacity of 33 is the exact length: 21 characters for the prefix, 11 for the type
        // name and 1 for the closing parenthesis.
        val sb = StringBuilder(33).append("GeneratedJsonAdapter(").append("OpeningHour").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): OpeningHour {
        var writeDay: DayOfWeekOrHoliday? = null
        var writeFrom: LocalTime? = null
        var writeTo: LocalTime? = null


        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites its earlier value. An explicit JSON null throws
            // right away, while a missing key fails only after the object ends.
            when (reader.selectName(options)) {
                0 ->  {
                    writeDay = dayOfWeekOrHolidayAdapter.fromJson(reader)
                    if (writeDay == null) {
                        throw Util.unexpectedNull("day", "day", reader)
                    }
                    continue
                }
                1 -> {
                    writeFrom = localTimeAdapter.fromJson(reader)
                    if (writeFrom == null) {
                        throw Util.unexpectedNull("from", "from", reader)
                    }
                    continue
                }
                2 -> {
                    writeTo = localTimeAdapter.fromJson(reader)
                    if (writeTo == null) {
                        throw Util.unexpectedNull("to", "to", reader)
                    }
                    continue
                }
                // unknown name, skip
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OpeningHour(
                day = writeDay ?: throw Util.missingProperty("day", "day", reader),
                from = writeFrom ?: throw Util.missingProperty("from", "from", reader),
                to = writeTo ?: throw Util.missingProperty("to", "to", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OpeningHour?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("day")
        dayOfWeekOrHolidayAdapter.toJson(writer, value_.day)
        writer.name("from")
        localTimeAdapter.toJson(writer, value_.from)
        writer.name("to")
        localTimeAdapter.toJson(writer, value_.to)

        writer.endObject()
    }

}
