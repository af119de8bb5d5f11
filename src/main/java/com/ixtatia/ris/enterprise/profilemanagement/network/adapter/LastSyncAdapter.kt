/*
 * Converts ApiLastSync to and from a JSON object holding one "dateTime" field, with Iso8601Helper
 * turning the Calendar into text and back. write emits that object, or a JSON null when there is
 * nothing to write. read walks the object's fields, keeps only a string or number dateTime, and
 * skips everything else. Any failure during reading is logged rather than thrown, so callers get
 * an ApiLastSync whose date may be null.
 */
package com.ixtatia.ris.enterprise.profilemanagement.network.adapter

import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.ris.enterprise.Iso8601Helper
import com.ixtatia.ris.enterprise.profilemanagement.network.model.ApiLastSync
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.io.IOException
import java.util.Calendar

class LastSyncAdapter(
    private val iso8601Helper: Iso8601Helper
) : TypeAdapter<ApiLastSync>() {

    companion object {
        const val TAG = "LastSyncAdapter"
        const val DATE_TIME_FIELD_NAME = "dateTime"
    }

    @Suppress("MagicNumber")
    @Throws(IOException::class)
    override fun write(jsonWriter: JsonWriter?, lastSync: ApiLastSync?) {
        // The elvis branch writes a JSON null when ifNotNull yields null instead of running the
        // block; if the writer itself is null, nothing is written.
        ifNotNull(lastSync, jsonWriter) { lastSyncValue, writer ->
            writer.beginObject()
            writer.name(DATE_TIME_FIELD_NAME)
            writer.value(iso8601Helper.serializeInstant(lastSyncValue.dateTime))
            writer.endObject()
        } ?: jsonWriter?.nullValue()
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader?): ApiLastSync {
        // Stays null unless a dateTime field is parsed; the returned ApiLastSync then carries
        // null.
        var lastSyncDateTime: Calendar? = null

        try {
            reader?.beginObject()
            reader?.let {
                while (it.hasNext()) {
                    // Any token other than the date-time field (including its unmatched values) is skipped
                    if (it.peek() == JsonToken.NAME && it.nextName()
                        == DATE_TIME_FIELD_NAME
                    ) {
                        when (it.peek()) {
                            // JsonReader.nextString accepts both string and number tokens, so
                            // either form reaches parseInstant as text; a repeated dateTime field
                            // overwrites the earlier one.
                            JsonToken.STRING, JsonToken.NUMBER ->
                                lastSyncDateTime = iso8601Helper.parseInstant(it.nextString())
                            else -> it.skipValue()
                        }
                    } else {
                        it.skipValue()
                    }
                }
            }

            reader?.endObject()
        } catch (ex: Throwable) {
            // Any error, including one thrown by parseInstant, is swallowed here: the reader skips
            // a value and the error is logged, so read still returns normally.
            reader?.skipValue()
            MyStarLogger.e("Cannot parse lastSyncDateTime $ex", TAG)
        }

        return ApiLastSync(lastSyncDateTime)
    }
}
