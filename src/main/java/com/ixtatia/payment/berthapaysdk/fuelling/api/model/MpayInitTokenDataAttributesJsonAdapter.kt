/*
 * Converts a JSON object holding a single "token" string to and from MpayInitTokenDataAttributes.
 * Reading matches each key against a prepared name table, keeps the last token seen and skips
 * every other key. The object is built only after the closing brace, so a missing or null token
 * raises an error instead of producing a partial value. Writing emits the one field through the
 * string adapter.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MpayInitTokenDataAttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MpayInitTokenDataAttributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "token")

    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("MpayInitTokenDataAttributes").append(')') 
            }

    override fun fromJson(reader: JsonReader): MpayInitTokenDataAttributes {
        reader.beginObject()
        var token: String? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, and a repeated "token" key overwrites the
                // earlier value.
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
              "token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The token is checked only after endObject, so the position of the key in the input does
        // not matter.
        reader.endObject()
        return MpayInitTokenDataAttributes(
                token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MpayInitTokenDataAttributes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }
}
