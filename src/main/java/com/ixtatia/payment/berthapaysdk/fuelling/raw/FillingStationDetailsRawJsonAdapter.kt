/*
 * Converts FillingStationDetailsRaw to and from a JSON object with Moshi, and all three of its
 * fields are required. Reading accepts keys in any order and skips unknown ones. An explicit null
 * fails as soon as it is read, and a missing key fails after the object closes. The nested
 * attributes object is read and written by the FillingStationFuelingDetailRaw adapter from the
 * supplied Moshi instance.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FillingStationDetailsRawJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FillingStationDetailsRaw>() {
    /**
     * Indexes 0, 1 and 2 match the branches in fromJson; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "type",
        "attributes")

    /**
     * Serves both id and type; it may return null for a JSON null, so its callers throw.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val fillingStationFuelingDetailRawAdapter: JsonAdapter<FillingStationFuelingDetailRaw>
            = moshi.adapter(FillingStationFuelingDetailRaw::class.java, emptySet(), "attributes")

    /**
     * The capacity of 46 is 21 characters of prefix, 24 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("FillingStationDetailsRaw").append(')')
    }

    override fun fromJson(reader: JsonReader): FillingStationDetailsRaw {
        reader.beginObject()
        var id: String? = null
        var type: String? = null
        var attributes: FillingStationFuelingDetailRaw? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                }
                2 -> {
                    attributes = fillingStationFuelingDetailRawAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("attributes", "attributes", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested or not, so the next step reads a
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run id, then type, then attributes, so the error reported is the first absent
        // field in that order.
        return FillingStationDetailsRaw(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            attributes = attributes ?: throw Util.missingProperty("attributes", "attributes",
                reader)
        )
    }

    /**
     * Rejects null instead of writing JSON null; wrap this adapter with nullSafe for nullable use.
     */
    override fun toJson(writer: JsonWriter, value_: FillingStationDetailsRaw?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("attributes")
        fillingStationFuelingDetailRawAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }
}
