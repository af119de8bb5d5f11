/*
 * Reads and writes MpayInitTokenData as a JSON object with "id", "type" and "attributes" keys.
 * Both string fields share one String adapter. The nested attributes object is handed to the
 * MpayInitTokenDataAttributes adapter obtained from the same Moshi instance, so the token checks
 * of that adapter run inside this parse.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MpayInitTokenDataJsonAdapter(moshi: Moshi) : JsonAdapter<MpayInitTokenData>() {
    /**
     * selectName returns the position of the key in this table: 0 for id, 1 for type, 2 for
     * attributes, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "attributes")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")
    private val mpayInitTokenDataAttributesAdapter: JsonAdapter<MpayInitTokenDataAttributes> =
            moshi.adapter<MpayInitTokenDataAttributes>(MpayInitTokenDataAttributes::class.java,
            emptySet(), "attributes")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("MpayInitTokenData") .append(')') }

    override fun fromJson(reader: JsonReader): MpayInitTokenData {
        reader.beginObject()
        var id: String? = null
        var type: String? = null
        var attributes: MpayInitTokenDataAttributes? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "type", reader)
                // A null attributes value is rejected here, while an attributes object that lacks
                // its token fails inside the nested adapter.
                2 -> attributes = mpayInitTokenDataAttributesAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("attributes", "attributes", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three fields are required. The missing-property checks run in the order id, type,
        // attributes, so the first absent key in that order is the one reported.
        return MpayInitTokenData(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                attributes = attributes ?: throw Util.missingProperty("attributes", "attributes",
              reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MpayInitTokenData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the fixed order id, type, attributes, whatever order they
        // were read in.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("attributes")
        mpayInitTokenDataAttributesAdapter.toJson(writer, value.attributes)
        writer.endObject()
    }
}
