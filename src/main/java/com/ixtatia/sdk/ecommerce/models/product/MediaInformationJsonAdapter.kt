/*
 * Maps MediaInformation to and from JSON. "icon" and "productTeaserImage" share one nullable Media
 * adapter, while "images" uses a List<Media> adapter built from a parameterized type. fromJson
 * accepts names in any order, skips unknown ones and leaves any absent field null. An empty object
 * therefore yields a MediaInformation with all three fields null. toJson writes the three names in
 * a fixed order.
 */
package com.ixtatia.sdk.ecommerce.models.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MediaInformationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaInformation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("icon", "productTeaserImage",
      "images")

  private val nullableMediaAdapter: JsonAdapter<Media?> = moshi.adapter(Media::class.java,
      emptySet(), "icon")

  /**
   * Types.newParameterizedType builds the List<Media> type at runtime, because a class literal
   * cannot carry the element type.
   */
  private val nullableListOfMediaAdapter: JsonAdapter<List<Media>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Media::class.java), emptySet(), "images")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MediaInformation").append(')') }

  override fun fromJson(reader: JsonReader): MediaInformation {
    var icon: Media? = null
    var productTeaserImage: Media? = null
    var images: List<Media>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> icon = nullableMediaAdapter.fromJson(reader)
        1 -> productTeaserImage = nullableMediaAdapter.fromJson(reader)
        // A null images value stays null here and is not turned into an empty list.
        2 -> images = nullableListOfMediaAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is required, so this adapter has no missing-property check, unlike the others.
    return MediaInformation(
        icon = icon,
        productTeaserImage = productTeaserImage,
        images = images
    )
  }

  override fun toJson(writer: JsonWriter, value_: MediaInformation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon")
    nullableMediaAdapter.toJson(writer, value_.icon)
    writer.name("productTeaserImage")
    nullableMediaAdapter.toJson(writer, value_.productTeaserImage)
    writer.name("images")
    nullableListOfMediaAdapter.toJson(writer, value_.images)
    writer.endObject()
  }
}
