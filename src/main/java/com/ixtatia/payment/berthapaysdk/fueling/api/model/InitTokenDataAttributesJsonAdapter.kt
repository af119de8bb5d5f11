/*
 * Reads and writes InitTokenDataAttributes as a JSON object with one required "token" string.
 * fromJson skips every other name and fails if token is null or never appears; toJson writes only
 * that one name.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InitTokenDataAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<InitTokenDataAttributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "token")

    override fun toString(): String = "GeneratedJsonAdapter(InitTokenDataAttributes)"

    override fun fromJson(reader: JsonReader): InitTokenDataAttributes {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here at once and names the JSON path; an absent token
                // fails after the loop through missingProperty instead.
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                        "token", reader)
                -1 -> {
                    // Dropping both the name and its value keeps the reader aligned, so extra
                    // fields, as in {"token":"a","exp":5}, still parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InitTokenDataAttributes(
                token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InitTokenDataAttributes?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }
}
