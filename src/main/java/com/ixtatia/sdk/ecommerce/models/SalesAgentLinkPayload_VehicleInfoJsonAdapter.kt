/*
 * Converts SalesAgentLinkPayload.VehicleInfo to and from a JSON object holding one required string
 * key, vin. Reading ignores any other keys and throws if vin is absent or null. Writing emits only
 * vin.
 */
package com.ixtatia.sdk.ecommerce.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SalesAgentLinkPayload_VehicleInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SalesAgentLinkPayload.VehicleInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("vin")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "vin")

    override fun toString(): String = "GeneratedJsonAdapter(SalesAgentLinkPayload.VehicleInfo)"

    override fun fromJson(reader: JsonReader): SalesAgentLinkPayload.VehicleInfo {
        reader.beginObject()
        var vin: String? = null
        while (reader.hasNext()) {
            // selectName returns 0 for vin and -1 for every other name; no other index can occur
            // with a one-name table.
            when (reader.selectName(options)) {
                0 -> vin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "vin",
                    "vin",
                    reader
                )
                -1 -> {
                    // An object like {"vin":"X","make":"Y"} skips make here and yields a
                    // VehicleInfo with vin X.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SalesAgentLinkPayload.VehicleInfo(
            vin ?: throw Util.missingProperty(
                "vin",
                "vin",
                reader
            )
        )
    }

    /**
     * Throws on null rather than writing JSON null, matching the other adapters in this package.
     */
    override fun toJson(writer: JsonWriter, value_: SalesAgentLinkPayload.VehicleInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vin")
        stringAdapter.toJson(writer, value_.vin)
        writer.endObject()
    }
}
