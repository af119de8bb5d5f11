/*
 * Maps ApiFillingStationBrand to and from a JSON object whose keys are id and display_name; the
 * second key is bound to the property displayName. Both values are required non-null strings, read
 * through one String adapter. Unknown keys are skipped, and toJson writes the same two keys back.
 */
package com.ixtatia.payment.berthapaysdk.poi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiFillingStationBrandJsonAdapter(moshi: Moshi) : JsonAdapter<ApiFillingStationBrand>() {
  /**
   * The JSON key is display_name, and it must stay the same as the name written in toJson, or a
   * written brand could not be read back.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "display_name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ApiFillingStationBrand").append(')') }

  override fun fromJson(reader: JsonReader): ApiFillingStationBrand {
    reader.beginObject()
    var id: String? = null
    var displayName: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // The error names both the property displayName and the JSON key display_name, so a null
        // value points to its source key.
        1 -> displayName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("displayName", "display_name", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When both keys are missing, only id is reported, because the checks stop at the first
    // failure.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    } else if (displayName == null) {
      throw Util.missingProperty("displayName", "display_name", reader)
    }
    return ApiFillingStationBrand(
        id = id,
        displayName = displayName
    )
  }

  /**
   * A null brand throws rather than being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: ApiFillingStationBrand?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("display_name")
    stringAdapter.toJson(writer, value.displayName)
    writer.endObject()
  }
}
