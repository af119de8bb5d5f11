/*
 * Moshi adapter that turns Calendar values into ISO 8601 strings and back, through Iso8601Helper.
 */
package com.ixtatia.ris.enterprise.rcp.networking.utils

import com.ixtatia.ris.enterprise.Iso8601Helper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.util.Calendar

/**
 * Moshi adapter of calendars written as ISO 8601 texts (the settings' "last-modified").
 */
class Iso8601JsonAdapter(private val iso8601Helper: Iso8601Helper) : JsonAdapter<Calendar>() {

    /**
     * Reads the next token as a string. A token that is not a string makes JsonReader throw.
     */
    override fun fromJson(reader: JsonReader): Calendar? = iso8601Helper.parseInstant(reader.nextString())

    override fun toJson(writer: JsonWriter, value: Calendar?) {
        // A null Calendar is passed on to serializeInstant as it is.
        writer.value(iso8601Helper.serializeInstant(value))
    }
}
