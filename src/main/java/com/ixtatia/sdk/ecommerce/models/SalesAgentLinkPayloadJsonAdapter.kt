/*
 * Converts SalesAgentLinkPayload to and from a JSON object with the keys entries and referrer. It
 * hands the entry list and the referrer object to adapters obtained from the Moshi instance.
 * Reading accepts keys in any order, keeps the last value of a repeated key and discards unknown
 * keys. It builds the payload only after the object closes, and fails if either key was absent or
 * null. Writing always emits both keys, entries first.
 */
package com.ixtatia.sdk.ecommerce.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SalesAgentLinkPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SalesAgentLinkPayload>() {
    /**
     * Key table for selectName: entries maps to 0, referrer to 1, and any other name to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entries", "referrer")
    private val listOfEntryAdapter: JsonAdapter<List<SalesAgentLinkPayload.Entry>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SalesAgentLinkPayload.Entry::class.java
            ), emptySet(), "entries"
        )
    private val referrerAdapter: JsonAdapter<SalesAgentLinkPayload.Referrer> =
        moshi.adapter(SalesAgentLinkPayload.Referrer::class.java, emptySet(), "referrer")

    override fun toString(): String = "GeneratedJsonAdapter(SalesAgentLinkPayload)"

    override fun fromJson(reader: JsonReader): SalesAgentLinkPayload {
        reader.beginObject()
        var entry: List<SalesAgentLinkPayload.Entry>? = null
        var referrer: SalesAgentLinkPayload.Referrer? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> entry = listOfEntryAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "entries",
                    "entries",
                    reader
                )
                1 -> referrer = referrerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "referrer",
                    "referrer",
                    reader
                )
                -1 -> {
                    // For an unknown key such as "extra": 1, selectName has not consumed the name,
                    // so both the name and its value must be skipped to keep the reader on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject, so a missing key is reported once the whole
        // object has been read.
        return SalesAgentLinkPayload(
            entry ?: throw Util.missingProperty(
                "entries",
                "entries",
                reader
            ),
            referrer ?: throw Util.missingProperty(
                "referrer",
                "referrer",
                reader
            )
        )
    }

    /**
     * Null input throws instead of writing JSON null; wrapping the adapter with nullSafe() is what
     * gives null handling.
     */
    override fun toJson(writer: JsonWriter, value_: SalesAgentLinkPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entries")
        listOfEntryAdapter.toJson(writer, value_.entries)
        writer.name("referrer")
        referrerAdapter.toJson(writer, value_.referrer)
        writer.endObject()
    }
}
