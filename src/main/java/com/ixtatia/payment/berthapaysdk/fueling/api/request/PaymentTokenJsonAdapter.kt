/*
 * Converts PaymentToken to and from a JSON object whose keys token and type are both required
 * non-null strings. Reading walks the object once and matches each key against a prebuilt option
 * table. The instance is built only after the whole object has been consumed. Writing emits both
 * keys in a fixed order.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentTokenJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentToken>() {

    private val options: JsonReader.Options = JsonReader.Options.of("token", "type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun toString(): String = StringBuilder(34).append("GeneratedJsonAdapter(").append("PaymentToken").append(')').toString()

    override fun fromJson(reader: JsonReader): PaymentToken {
        var token: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key. Unknown
            // keys are skipped, so extra fields are ignored, and a repeated key keeps its last
            // value.
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> { reader.skipName()
                    reader.skipValue() }
            }
        }
        reader.endObject()
        // A key given as JSON null has already failed with unexpectedNull; a key that is absent
        // altogether fails here with missingProperty.
        return PaymentToken(token ?: throw Util.missingProperty("token", "token", reader), type ?: throw Util.missingProperty("type", "type", reader))
    }

    override fun toJson(writer: JsonWriter, value: PaymentToken?) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
