/*
 * Reads and writes ApiDiscountCampaignId as a JSON object with one required string key, id.
 * fromJson ignores every other key, and toJson writes only id.
 */
package com.ixtatia.payment.berthapaysdk.poi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiDiscountCampaignIdJsonAdapter(moshi: Moshi) : JsonAdapter<ApiDiscountCampaignId>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ApiDiscountCampaignId").append(')') }

  override fun fromJson(reader: JsonReader): ApiDiscountCampaignId {
    reader.beginObject()
    var id: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id throws here at once, while a missing id is caught only after the
        // object is closed, by the check below.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no id key, such as {}, ends here with missingProperty.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    return ApiDiscountCampaignId(
        id = id
    )
  }

  /**
   * A null campaign id throws instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: ApiDiscountCampaignId?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }
}
