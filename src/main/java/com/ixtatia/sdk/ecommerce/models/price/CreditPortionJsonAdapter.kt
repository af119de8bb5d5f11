/*
 * Converts CreditPortion to and from a JSON object keyed id and amount. fromJson collects
 * recognised values into locals while skipping other keys, and builds the instance only after the
 * object closes. toJson writes both keys in a fixed order.
 */
package com.ixtatia.sdk.ecommerce.models.price

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreditPortionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreditPortion>() {
  /**
   * The indices drive the when in fromJson: 0 is id, 1 is amount, and -1 is any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val priceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java, emptySet(),
      "amount")

  override fun toString(): String = "GeneratedJsonAdapter(CreditPortion)"

  override fun fromJson(reader: JsonReader): CreditPortion {
    var id: String? = null
    var amount: Price? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for id fails here at once. A repeated key overwrites the earlier value,
        // so the last one wins.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> amount = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so both the name and its value must be
          // skipped before the next hasNext.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreditPortion(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreditPortion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("amount")
    priceAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }
}
