/*
 * Reads and writes ApiTermsAndConditions as a JSON object with optional url and text strings. Both
 * fields go through one nullable String adapter, so a missing key and an explicit JSON null both
 * leave the property null.
 */
package com.ixtatia.payment.berthapaysdk.poi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiTermsAndConditionsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiTermsAndConditions>() {
  /**
   * selectName returns the index into these names, 0 for url and 1 for text, or -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "text")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ApiTermsAndConditions").append(')') }

  override fun fromJson(reader: JsonReader): ApiTermsAndConditions {
    var url: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the later value overwrites the earlier one.
        0 -> url = nullableStringAdapter.fromJson(reader)
        1 -> text = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their values, so extra fields from the backend
          // do not break reading.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiTermsAndConditions(
        url = url,
        text = text
    )
  }

  /**
   * Writing always puts url first and then text, whatever order they were read in.
   */
  override fun toJson(writer: JsonWriter, value_: ApiTermsAndConditions?) {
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
