/*
 * Converts FuelingTokenRequest to and from a JSON object with one required "data" member. The
 * nested value is handed to the adapter Moshi supplies for FuelingTokenRequestData. Reading walks
 * the object once and skips unknown members.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/***
 * Moshi Json Adapter class for [FuelingTokenRequest].
 */
class FuelingTokenRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FuelingTokenRequest>() {

    /**
     * Index 0 returned by selectName below refers to "data", so this list must stay in step with
     * the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val fuelingTokenRequestDataAdapter: JsonAdapter<FuelingTokenRequestData> =
        moshi.adapter(FuelingTokenRequestData::class.java, emptySet(), "data")

    /**
     * Capacity 41 is the exact length of "GeneratedJsonAdapter(FuelingTokenRequest)": 20 + 1 + 19
     * + 1.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter").append('(').append("FuelingTokenRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): FuelingTokenRequest {
        reader.beginObject()
        var data: FuelingTokenRequestData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, while an absent member throws only when the
                // object is built below. A repeated "data" key keeps the last value read.
                0 ->
                    data = fuelingTokenRequestDataAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FuelingTokenRequest(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FuelingTokenRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        fuelingTokenRequestDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
