/*
 * Reads and writes PaymentToken as a JSON object with two required string members, "token" and
 * "type". Both are decoded and encoded through one shared String adapter from Moshi. Members may
 * arrive in any order and unknown ones are skipped. A null or missing value for either member
 * raises an error instead of producing a partial token.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/***
 * Moshi Json Adapter class for [PaymentToken].
 */
class PaymentTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentToken>() {

    /**
     * The positions here are the indices 0 and 1 matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "type")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    /**
     * 34 is the length of "GeneratedJsonAdapter(PaymentToken)": 20 + 1 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter").append('(').append("PaymentToken").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentToken {
        reader.beginObject()
        var token: String? = null
        var type: String? = null
        // Duplicate keys overwrite, so for {"token":"a","token":"b"} the result holds "b".
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    token = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("token", "token", reader)
                1 ->
                    type = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both presence checks run only after the whole object is consumed, so a missing "type" is
        // reported even when "token" was present.
        return PaymentToken(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentToken?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Output order is fixed as token then type, whatever order was read.
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
