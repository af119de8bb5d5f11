/*
 * Reads and writes SubscriptionPaymentDetails as a JSON object holding one required string field,
 * type. fromJson matches names against a single-entry option list and skips any other key together
 * with its value. It throws if type is null or absent, and toJson writes only that one field.
 */
package com.ixtatia.sdk.ecommerce.models.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionPaymentDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriptionPaymentDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("SubscriptionPaymentDetails").append(')') }

  override fun fromJson(reader: JsonReader): SubscriptionPaymentDetails {
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // Index 0 is the only possible match because the option list holds just type, and an
        // explicit null throws here.
        0 -> type = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = type
          ?: throw Util.missingProperty("type", "type", reader)
    return SubscriptionPaymentDetails(result)
  }

  override fun toJson(writer: JsonWriter, value_: SubscriptionPaymentDetails?) {
    // Null values are refused, so callers must wrap this adapter with nullSafe to write a JSON
    // null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    this.stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
