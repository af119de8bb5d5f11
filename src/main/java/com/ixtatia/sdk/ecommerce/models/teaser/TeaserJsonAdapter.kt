/*
 * Converts Teaser values to and from JSON objects with the keys headline, subline and tiles.
 * fromJson collects matched values into nullable locals in any key order and skips unknown keys.
 * It then builds the Teaser, failing on any key that is absent or explicitly null. toJson writes
 * all three keys in a fixed order through the same delegate adapters.
 */
package com.ixtatia.sdk.ecommerce.models.teaser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TeaserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Teaser>() {
    /**
     * The position of each name here is the index that selectName returns: 0 for headline, 1 for
     * subline and 2 for tiles.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("headline", "subline", "tiles")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "headline")
    /**
     * Each element of tiles is read and written by whatever adapter Moshi supplies for TeaserTile,
     * resolved through this List type.
     */
    private val listOfTeaserTileAdapter: JsonAdapter<List<TeaserTile>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TeaserTile::class.java), emptySet(), "tiles")

    /**
     * Capacity 28 equals the result's length: the 21-character prefix, the 6-character class name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Teaser").append(')')
    }

    override fun fromJson(reader: JsonReader): Teaser {
        reader.beginObject()
        var headline: String? = null
        var subline: String? = null
        var tiles: List<TeaserTile>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> headline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headline", "headline", reader)
                1 -> subline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subline", "subline", reader)
                2 -> tiles = listOfTeaserTileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tiles", "tiles", reader)
                -1 -> {
                    // An unmatched name is skipped together with its entire value, so extra keys
                    // leave the result unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and missingProperty reports it;
        // headline is checked first.
        return Teaser(
                headline = headline ?: throw Util.missingProperty("headline", "headline", reader),
                subline = subline ?: throw Util.missingProperty("subline", "subline", reader),
                tiles = tiles ?: throw Util.missingProperty("tiles", "tiles", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Teaser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("headline")
        stringAdapter.toJson(writer, value_.headline)
        writer.name("subline")
        stringAdapter.toJson(writer, value_.subline)
        writer.name("tiles")
        listOfTeaserTileAdapter.toJson(writer, value_.tiles)
        writer.endObject()
    }
}
