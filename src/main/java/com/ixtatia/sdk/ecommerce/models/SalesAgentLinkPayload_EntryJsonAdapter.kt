/*
 * Converts SalesAgentLinkPayload.Entry to and from a JSON object with the keys productId and
 * vehicleInfo. The Kotlin property variantOptionId is carried under the JSON name productId. The
 * id goes through a String adapter and vehicleInfo through the VehicleInfo adapter from Moshi.
 * Keys may come in any order and unknown ones are skipped. A null or missing value for either key
 * throws.
 */
package com.ixtatia.sdk.ecommerce.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SalesAgentLinkPayload_EntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SalesAgentLinkPayload.Entry>() {
    private val options: JsonReader.Options = JsonReader.Options.of("productId", "vehicleInfo")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "variantOptionId")
    private val vehicleInfoAdapter: JsonAdapter<SalesAgentLinkPayload.VehicleInfo> =
        moshi.adapter(SalesAgentLinkPayload.VehicleInfo::class.java, emptySet(), "vehicleInfo")

    override fun toString(): String = "GeneratedJsonAdapter(SalesAgentLinkPayload.Entry)"

    override fun fromJson(reader: JsonReader): SalesAgentLinkPayload.Entry {
        reader.beginObject()
        var productId: String? = null
        var vehicleInfo: SalesAgentLinkPayload.VehicleInfo? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors name both forms. For example, a JSON null for productId reports property
                // variantOptionId with JSON name productId, along with the reader path.
                0 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "variantOptionId",
                    "productId",
                    reader
                )
                1 -> vehicleInfo = vehicleInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "vehicleInfo",
                    "vehicleInfo",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated productId key leaves the last value read, because each match overwrites the
        // local variable.
        return SalesAgentLinkPayload.Entry(
            productId ?: throw Util.missingProperty(
                "variantOptionId",
                "productId",
                reader
            ),
            vehicleInfo ?: throw Util.missingProperty(
                "vehicleInfo",
                "vehicleInfo",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: SalesAgentLinkPayload.Entry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        // Writes under productId, so a round trip keeps the external name and never emits
        // variantOptionId.
        stringAdapter.toJson(writer, value_.variantOptionId)
        writer.name("vehicleInfo")
        vehicleInfoAdapter.toJson(writer, value_.vehicleInfo)
        writer.endObject()
    }
}
