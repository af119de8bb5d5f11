/*
 * Gson adapter that writes OffsetDateTime with the configured formatter and reads it back from
 * JSON strings. It returns null for JSON null, for absent input or when reading fails. Text that
 * does not parse is handed to the optional fallback, and the fallback's result, possibly null, is
 * returned.
 */
package com.ixtatia.ris.enterprise.shared.utils.time

import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class OffsetDateTimeAdapter(
    private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME,
    private val fallbackOnDeserializeFailed: ((String) -> OffsetDateTime?)? = null
) : TypeAdapter<OffsetDateTime>() {
    override fun write(
        out: JsonWriter?,
        value: OffsetDateTime?
    ) {
        try {
            // An IOException while writing is logged and swallowed, so the caller sees no error.
            if (value == null) out?.nullValue() else out?.value(formatter.format(value))
        } catch (e: IOException) {
            MyStarLogger.e("Gson: Error serializing OffsetDateTime", TAG, e)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    override fun read(input: JsonReader?): OffsetDateTime? {
        return input?.let {
            try {
                // A JSON null has to be consumed with nextNull so the reader moves past it;
                // return@read then leaves read with null.
                if (input.peek() == JsonToken.NULL) {
                    input.nextNull()
                    return@read null
                }
                val text = input.nextString()
                return@let try {
                    // Parsing uses OffsetDateTime's standard ISO offset form, not the formatter
                    // given to the constructor.
                    OffsetDateTime.parse(text)
                } catch (e: Exception) {
                    MyStarLogger.e(
                        "Gson: Error serializing OffsetDateTime, trying fallback: ${if (fallbackOnDeserializeFailed != null) "yes" else "no (no fallback provided)"}",
                        TAG,
                        e
                    )
                    // An exception thrown by the fallback is caught by the outer catch and also
                    // ends in null.
                    fallbackOnDeserializeFailed?.invoke(text)
                }
            } catch (e: Exception) {
                // Errors from peek or nextString, such as an object where a string was expected,
                // are logged and become null instead of failing the parse.
                MyStarLogger.e("Gson: Error deserializing OffsetDateTime", TAG, e)
                return@let null
            }
        }
    }

    companion object {
        private const val TAG = "OffsetDateTimeAdapter"
    }
}
