/*
 * Converts between FuelingDataResponse and a JSON object that has a single required key, "data",
 * and hands the nested value to the FuelingData adapter that Moshi supplies. fromJson reads keys
 * by their index in options and skips unknown ones. It fails if "data" is absent or null. toJson
 * always writes that one key and rejects a null root value.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FuelingDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FuelingDataResponse>() {
    /**
     * selectName returns 0 for "data" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val fuelingDataAdapter: JsonAdapter<FuelingData> =
        moshi.adapter(FuelingData::class.java, emptySet(), "data")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("FuelingDataResponse").append(')') }

    override fun fromJson(reader: JsonReader): FuelingDataResponse {
        var data_: FuelingData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { data_ = fuelingDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                    }
                -1 -> { reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves data_ null, so missingProperty throws here. An explicit JSON null
        // has already thrown unexpectedNull inside the loop.
        return FuelingDataResponse(data_ ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value: FuelingDataResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        fuelingDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
