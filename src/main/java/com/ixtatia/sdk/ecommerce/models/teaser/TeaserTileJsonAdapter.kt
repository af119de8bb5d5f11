/*
 * Converts TeaserTile objects to and from JSON objects with the five keys id, headline, subline,
 * image and linkout, each a non-null string. fromJson matches keys against a prebuilt options
 * table, reads every value through one shared String adapter and skips unknown keys. It fails if
 * any of the five is null or absent. toJson writes all five in fixed order.
 */
package com.ixtatia.sdk.ecommerce.models.teaser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TeaserTileJsonAdapter(moshi: Moshi) : JsonAdapter<TeaserTile>() {
  /**
   * Key order here fixes the indices selectName returns, and the branches in fromJson depend on
   * them, so reordering means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "headline", "subline",
      "image", "linkout")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("TeaserTile").append(')') }

  override fun fromJson(reader: JsonReader): TeaserTile {
    var id: String? = null
    var headline: String? = null
    var subline: String? = null
    var image: String? = null
    var linkout: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for an unlisted key; a duplicate key
      // simply overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null is rejected here, separately from an absent key, which is only
        // caught after the loop.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> headline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headline", "headline", reader)
        2 -> subline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subline", "subline", reader)
        3 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
        4 -> linkout = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkout", "linkout", reader)
      }
    }
    reader.endObject()

    // A key never seen leaves its local null, so construction throws a missing-property error
    // naming that field.
    return TeaserTile(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        headline = headline ?: throw Util.missingProperty("headline", "headline", reader),
        subline = subline ?: throw Util.missingProperty("subline", "subline", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader),
        linkout = linkout ?: throw Util.missingProperty("linkout", "linkout", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TeaserTile?) {
    // Null is refused outright; writing an optional tile requires wrapping this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("headline")
    stringAdapter.toJson(writer, value_.headline)
    writer.name("subline")
    stringAdapter.toJson(writer, value_.subline)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("linkout")
    stringAdapter.toJson(writer, value_.linkout)
    writer.endObject()
  }
}
