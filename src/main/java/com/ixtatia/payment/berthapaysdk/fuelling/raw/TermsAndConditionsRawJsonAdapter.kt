/*
 * Reads and writes TermsAndConditionsRaw as a JSON object with two optional strings, url and text,
 * which share one nullable string adapter.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TermsAndConditionsRawJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TermsAndConditionsRaw>() {
  /**
   * Index 0 is url and index 1 is text; the when arms in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "text")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  /**
   * 43 is the exact length of the result: 21 characters for the prefix, 21 for the class name and
   * 1 for the parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("TermsAndConditionsRaw").append(')') }

  override fun fromJson(reader: JsonReader): TermsAndConditionsRaw {
    var url: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = nullableStringAdapter.fromJson(reader)
        1 -> text = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Neither field is checked: {} gives an object with both fields null, and nothing requires
    // that one of them is set.
    return TermsAndConditionsRaw(
        url = url,
        text = text
    )
  }

  /**
   * Both names are always written. A null field goes to the nullable adapter rather than failing;
   * only a null object throws.
   */
  override fun toJson(writer: JsonWriter, value_: TermsAndConditionsRaw?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
