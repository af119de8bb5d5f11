/*
 * Converts FuelingTokenRequest to and from a JSON object whose one key, data, is handled by the
 * FuelingTokenRequestData adapter obtained from the Moshi instance.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("HasPlatformType")
internal class FuelingTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FuelingTokenRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val fuelingTokenRequestDataAdapter: JsonAdapter<FuelingTokenRequestData> =
        moshi.adapter(FuelingTokenRequestData::class.java, emptySet(), "data")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("FuelingTokenRequest")
        append(')') }

    override fun fromJson(reader: JsonReader): FuelingTokenRequest {
        var data: FuelingTokenRequestData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null under data throws unexpectedNull, while any other key is skipped in
                // the -1 branch.
                0 ->
                    data = fuelingTokenRequestDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no defaulted parameters, the public constructor is called directly, and a missing
        // data key throws missingProperty.
        return FuelingTokenRequest(
            data ?: throw Util.missingProperty("data", "data", reader))
    }

    /**
     * Null values are rejected here; the nested data object, including its attributes and type, is
     * written by the delegate adapter.
     */
    override fun toJson(writer: JsonWriter, value: FuelingTokenRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("data")
        fuelingTokenRequestDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
