/*
 * Unwraps and wraps the top-level response envelope, whose only recognised key is "data", holding
 * a MpayInitTokenData object. Parsing passes that value to the data adapter, so a full response is
 * read through three nested adapters down to the token string. Any other top-level key is skipped.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MpayInitTokenResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<MpayInitTokenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val mpayInitTokenDataAdapter: JsonAdapter<MpayInitTokenData> =
            moshi.adapter<MpayInitTokenData>(MpayInitTokenData::class.java, emptySet(), "data")

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("MpayInitTokenResponse") .append(')') }

    override fun fromJson(reader: JsonReader): MpayInitTokenResponse {
        reader.beginObject()
        var data: MpayInitTokenData? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null "data" fails at once, and a second "data" key replaces the first.
                0 -> data = mpayInitTokenDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An envelope without "data", such as {}, throws here instead of returning a response with
        // no data.
        return MpayInitTokenResponse(
                data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MpayInitTokenResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes only the data key, so any input keys that were skipped are lost on a round trip.
        writer.beginObject()
        writer.name("data")
        mpayInitTokenDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
