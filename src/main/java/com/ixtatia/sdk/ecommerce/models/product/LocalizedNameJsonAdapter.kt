/*
 * Reads and writes LocalizedName as a JSON object with the required string fields "value" and
 * "default", which share one String adapter from Moshi. fromJson resolves each name through the
 * options table, rejects explicit nulls at once and skips unknown names. After endObject it throws
 * if either field never appeared. toJson writes value first, then default.
 */
package com.ixtatia.sdk.ecommerce.models.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocalizedNameJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocalizedName>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "default")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LocalizedName").append(')') }

  override fun fromJson(reader: JsonReader): LocalizedName {
    var value_: String? = null
    var default: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        // A JSON null for default is rejected here, while an absent default is caught only after
        // the whole object has been read.
        1 -> default = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("default",
            "default", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"value":"x"} with no default reaches this step with default still null and
    // throws a missing-property error for default.
    return LocalizedName(
        value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        default = default ?: throw Util.missingProperty("default", "default", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LocalizedName?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("default")
    stringAdapter.toJson(writer, value_.default)
    writer.endObject()
  }
}
