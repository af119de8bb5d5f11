/*
 * Reads and writes InitTokenData as a JSON object with id, type and a nested attributes object,
 * all three required. The nested object is handed to the InitTokenDataAttributes adapter taken
 * from the same Moshi instance, so its own rules, such as the required token, apply inside it.
 * Names may come in any order, and unknown names are skipped with their values.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InitTokenDataJsonAdapter(moshi: Moshi) : JsonAdapter<InitTokenData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "attributes")

    /**
     * A single non-null String adapter serves both id and type; the "id" label only feeds Moshi's
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val initTokenDataAttributesAdapter: JsonAdapter<InitTokenDataAttributes> =
            moshi.adapter(InitTokenDataAttributes::class.java, emptySet(), "attributes")

    override fun toString(): String = "GeneratedJsonAdapter(InitTokenData)"

    override fun fromJson(reader: JsonReader): InitTokenData {
        var id: String? = null
        var type: String? = null
        var attributes: InitTokenDataAttributes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // A null attributes value fails here, while a missing or null token inside it
                // fails first, within the nested adapter.
                2 -> attributes = initTokenDataAttributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes", "attributes", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in the order id, type, attributes, so when several are missing only the
        // first is reported; for example, {"type":"t"} reports id.
        return InitTokenData(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InitTokenData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("attributes")
        initTokenDataAttributesAdapter.toJson(writer, value.attributes)
        writer.endObject()
    }
}
