/*
 * Converts Expiration to and from a JSON object with "date", "isoDate" and "daysLeft". Each key
 * has its own Moshi adapter, created once in the constructor and used for both reading and
 * writing. Missing keys leave null and unknown keys are skipped.
 */
package com.ixtatia.sdk.ecommerce.models.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.ixtatia.sdk.ecommerce.network.typeadapters.IsoDateTime
import java.time.LocalDateTime

class ExpirationJsonAdapter(moshi: Moshi) : JsonAdapter<Expiration>() {

    private val options = JsonReader.Options.of("date", "isoDate", "daysLeft")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "date")
    /**
     * Requested with the IsoDateTime qualifier, so Moshi returns the adapter registered for that
     * annotation rather than a plain LocalDateTime adapter. Creating this class fails if the Moshi
     * instance has none.
     */
    private val nullableLocalDateTimeAtIsoDateTimeAdapter =
        moshi.adapter<LocalDateTime?>(LocalDateTime::class.java, setOf(IsoDateTime()), "isoDate")
    /**
     * javaObjectType is java.lang.Integer, so the adapter can read and write null rather than a
     * primitive int.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "daysLeft")

    override fun toString(): String = "GeneratedJsonAdapter(Expiration)"

    override fun fromJson(reader: JsonReader): Expiration {
        var date: String? = null
        var isoDate: LocalDateTime? = null
        var daysLeft: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> date = nullableStringAdapter.fromJson(reader)
                // Parsing of the date-time text happens inside the qualified adapter, and its
                // errors surface from here.
                1 -> isoDate = nullableLocalDateTimeAtIsoDateTimeAdapter.fromJson(reader)
                2 -> daysLeft = nullableIntAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Expiration(date, isoDate, daysLeft)
    }

    override fun toJson(writer: JsonWriter, value_: Expiration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.name("isoDate")
        nullableLocalDateTimeAtIsoDateTimeAdapter.toJson(writer, value_.isoDate)
        writer.name("daysLeft")
        nullableIntAdapter.toJson(writer, value_.daysLeft)
        writer.endObject()
    }
}
