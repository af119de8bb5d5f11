/*
 * Gson adapter that writes ZonedDateTime with the configured formatter and reads it back from JSON
 * strings, returning null for JSON null or absent input. Text that fails to parse goes to the
 * optional fallback.
 */
package com.ixtatia.ris.enterprise.shared.utils.time

import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class ZonedDateTimeAdapter(
    private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_ZONED_DATE_TIME,
    private val fallbackOnDeserializeFailed: ((String) -> ZonedDateTime)? = null
) : TypeAdapter<ZonedDateTime>() {
    override fun write(
        out: JsonWriter?,
        value: ZonedDateTime?
    ) {
        try {
            // IOExceptions while writing are only logged, so the caller gets no error.
            if (value == null) out?.nullValue() else out?.value(formatter.format(value))
        } catch (e: IOException) {
            MyStarLogger.e("Gson: Error serializing ZonedDateTime", TAG, e)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    override fun read(input: JsonReader?) = input?.let {
        try {
            if (input.peek() == JsonToken.NULL) {
                input.nextNull()
                return@let null
            }
            val text = input.nextString()
            return@let try {
                // Parsing uses ZonedDateTime's standard ISO zoned form rather than the configured
                // formatter; with no fallback, a parse failure yields null.
                ZonedDateTime.parse(text)
            } catch (e: Exception) {
                MyStarLogger.e("Gson: Error deserializing ZonedDateTime", TAG, e)
                // This call is inside the catch, so an exception from the fallback reaches the
                // caller, unless it is an IOException, which the outer catch turns into null.
                fallbackOnDeserializeFailed?.invoke(text)
            }
        } catch (e: IOException) {
            // Only IOException is caught here, so an IllegalStateException from an unexpected
            // token such as an object propagates to Gson.
            MyStarLogger.e("Gson: Error reading ZonedDateTime", TAG, e)
            null
        }
    }

    companion object {
        private const val TAG = "ZonedDateTimeAdapter"
    }
}
