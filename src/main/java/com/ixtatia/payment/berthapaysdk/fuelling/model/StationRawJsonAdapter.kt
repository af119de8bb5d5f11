/*
 * Converts StationRaw to and from a JSON object with Moshi. fromJson reads fields in any key order
 * into nullable locals, skips unknown keys, and builds the object only after the whole JSON object
 * is consumed. toJson writes name then address through the single shared string adapter.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

class StationRawJsonAdapter(moshi: Moshi) : JsonAdapter<StationRaw>() {
    /**
     * selectName returns the index in this list, so 0 means name and 1 means address in the when
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "address")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "name")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): StationRaw {
        var name: String? = null
        var address: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for either field throws at once, and a repeated key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw
        Util.unexpectedNull("name", "name", reader)
                1 -> address = stringAdapter.fromJson(reader) ?: throw
        Util.unexpectedNull("address", "address", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is reported as missing rather than null; for example,
        // {"name":"A"} fails on address.
        return StationRaw(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                address = address ?: throw Util.missingProperty("address", "address", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StationRaw?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.endObject()
    }

    /**
     * 32 is the exact length of the resulting label, so the builder never has to grow.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("StationRaw").append(')')
    }
}
