/*
 * Converts DiscountPortion to and from a JSON object keyed id, rate, label and amount. fromJson
 * gathers recognised values into locals, skips other keys, and builds the instance after the
 * object closes. id and amount are required, while rate and label stay null when they are absent
 * or null. toJson writes all four keys in a fixed order.
 */
package com.ixtatia.sdk.ecommerce.models.price

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiscountPortionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DiscountPortion>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "rate", "label", "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * This adapter is shared by rate and label. A null result is stored as it is rather than
   * rejected, unlike the id path.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "rate")

  private val priceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java, emptySet(),
      "amount")

  override fun toString(): String = "GeneratedJsonAdapter(DiscountPortion)"

  override fun fromJson(reader: JsonReader): DiscountPortion {
    var id: String? = null
    var amount: Price? = null
    var rate: String? = null
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"id":null} fails here with an unexpected-null error, while {"rate":null}
        // just leaves rate null.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> rate = nullableStringAdapter.fromJson(reader)
        2 -> label = nullableStringAdapter.fromJson(reader)
        3 -> amount = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing id or amount raises a missing-property error here. rate and label pass through
    // exactly as read, including null.
    return DiscountPortion(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        rate = rate,
        label = label,
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DiscountPortion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("rate")
    nullableStringAdapter.toJson(writer, value_.rate)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("amount")
    priceAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }
}
