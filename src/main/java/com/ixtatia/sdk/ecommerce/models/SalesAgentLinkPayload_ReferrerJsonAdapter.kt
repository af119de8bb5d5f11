/*
 * Converts SalesAgentLinkPayload.Referrer to and from a JSON object with three required string
 * keys: actingId, campaignId and referrerType. All three are read and written through one shared
 * String adapter. Parsing fills one local per key in whatever order the keys arrive and skips
 * unknown keys. It constructs the Referrer only after the closing brace, so a missing key is
 * reported after the whole object is consumed. Output always uses the order actingId, campaignId,
 * referrerType.
 */
package com.ixtatia.sdk.ecommerce.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SalesAgentLinkPayload_ReferrerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SalesAgentLinkPayload.Referrer>() {
    /**
     * Index order matters: the values 0, 1 and 2 in the when below must match the positions of
     * these names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actingId", "campaignId", "referrerType")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "actingId")

    override fun toString(): String = "GeneratedJsonAdapter(SalesAgentLinkPayload.Referrer)"

    override fun fromJson(reader: JsonReader): SalesAgentLinkPayload.Referrer {
        reader.beginObject()
        var actingId: String? = null
        var campaignId: String? = null
        // Despite its name, this local holds the referrerType value. It is filled from index 2 and
        // passed as the third constructor argument, referrerType.
        var campaignId2: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> actingId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "actingId",
                    "actingId",
                    reader
                )
                1 -> campaignId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "campaignId",
                    "campaignId",
                    reader
                )
                // For example, {"referrerType": null} reaches this branch and throws
                // unexpectedNull rather than leaving the field unset.
                2 -> campaignId2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "referrerType",
                    "referrerType",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SalesAgentLinkPayload.Referrer(
            actingId ?: throw Util.missingProperty(
                "actingId",
                "actingId",
                reader
            ),
            campaignId ?: throw Util.missingProperty(
                "campaignId",
                "campaignId",
                reader
            ),
            campaignId2 ?: throw Util.missingProperty(
                "referrerType",
                "referrerType",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: SalesAgentLinkPayload.Referrer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actingId")
        stringAdapter.toJson(writer, value_.actingId)
        writer.name("campaignId")
        stringAdapter.toJson(writer, value_.campaignId)
        writer.name("referrerType")
        stringAdapter.toJson(writer, value_.referrerType)
        writer.endObject()
    }
}
