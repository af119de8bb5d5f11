/*
 * Converts CampaignTeaser values to and from JSON objects with Moshi, using two delegate adapters
 * that are built once from the supplied Moshi. The first, a String adapter, serves all five text
 * fields; the second serves the productCodes list. fromJson reads the object's names in a single
 * pass and stores each matched value in a nullable local. It builds the CampaignTeaser only after
 * endObject. An explicit JSON null fails at once with unexpectedNull, while a key that never
 * appears fails with missingProperty. toJson writes the same six keys in a fixed order through the
 * same delegates.
 */
package com.ixtatia.sdk.ecommerce.models.teaser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CampaignTeaserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CampaignTeaser>() {
    /**
     * selectName returns a name's position in this list, so 0 means discountBadge and 5 means
     * productCodes. Reordering these strings requires renumbering the when branches in fromJson to
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("discountBadge", "headline", "subline",
        "image", "legalHint", "productCodes")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "discountBadge")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "productCodes")

    /**
     * Capacity 36 is the exact length of the result: 21 characters for the prefix, 14 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CampaignTeaser").append(')')
    }

    override fun fromJson(reader: JsonReader): CampaignTeaser {
        reader.beginObject()
        var discountBadge: String? = null
        var headline: String? = null
        var subline: String? = null
        var image: String? = null
        var legalHint: String? = null
        var productCodes: List<String>? = null
        // Keys may arrive in any order. If a key appears twice, the later value replaces the
        // earlier one, because each branch simply reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> discountBadge = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountBadge",
                        "discountBadge", reader)
                1 -> headline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headline", "headline", reader)
                2 -> subline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subline", "subline", reader)
                3 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                4 -> legalHint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("legalHint", "legalHint", reader)
                5 -> productCodes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productCodes",
                        "productCodes", reader)
                -1 -> {
                    // Reached when selectName returns -1 for a name that matches no option. Both
                    // the name and its whole value, even a nested object or array, are skipped, so
                    // unknown keys are ignored instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only here, after the whole object has been consumed. With several
        // keys missing, the error names the first one in constructor order, so discountBadge is
        // reported before headline.
        return CampaignTeaser(
                discountBadge = discountBadge ?: throw Util.missingProperty("discountBadge", "discountBadge", reader),
                headline = headline ?: throw Util.missingProperty("headline", "headline", reader),
                subline = subline ?: throw Util.missingProperty("subline", "subline", reader),
                image = image ?: throw Util.missingProperty("image", "image", reader),
                legalHint = legalHint ?: throw Util.missingProperty("legalHint", "legalHint", reader),
                productCodes = productCodes ?: throw Util.missingProperty("productCodes", "productCodes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CampaignTeaser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("discountBadge")
        stringAdapter.toJson(writer, value_.discountBadge)
        writer.name("headline")
        stringAdapter.toJson(writer, value_.headline)
        writer.name("subline")
        stringAdapter.toJson(writer, value_.subline)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("legalHint")
        stringAdapter.toJson(writer, value_.legalHint)
        writer.name("productCodes")
        listOfStringAdapter.toJson(writer, value_.productCodes)
        writer.endObject()
    }
}
