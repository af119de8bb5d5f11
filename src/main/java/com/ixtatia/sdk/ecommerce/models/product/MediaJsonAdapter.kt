/*
 * Converts Media to and from JSON, where url is required and altText is optional. Reading skips
 * unknown names. A null or missing url fails, while a null or missing altText simply stays null.
 * Writing passes altText through the nullable adapter, so a null value there does not throw.
 */
package com.ixtatia.sdk.ecommerce.models.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi's adapter for [Media], in the form that its code generation writes (it does not run in this build).
 */
class MediaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Media>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "altText")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  /**
   * A second adapter for the same String type, declared nullable so altText accepts JSON null
   * without failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "altText")

  override fun toString(): String = "GeneratedJsonAdapter(Media)"

  override fun fromJson(reader: JsonReader): Media {
    var url: String? = null
    var altText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        // There is no null check here, unlike url: {"url":"a","altText":null} reads as a Media
        // with altText null.
        1 -> altText = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Media(
      url = url ?: throw Util.missingProperty("url", "url", reader),
      altText = altText
    )
  }

  override fun toJson(writer: JsonWriter, value_: Media?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("altText")
    nullableStringAdapter.toJson(writer, value_.altText)
    writer.endObject()
  }
}
