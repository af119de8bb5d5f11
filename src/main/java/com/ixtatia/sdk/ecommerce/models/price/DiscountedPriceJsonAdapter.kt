/*
 * Converts DiscountedPrice to and from a JSON object with the single key price, ignoring any other
 * keys on read. A null price value fails during the read loop, and a missing one fails once the
 * object closes.
 */
package com.ixtatia.sdk.ecommerce.models.price

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiscountedPriceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DiscountedPrice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("price")

  private val priceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java, emptySet(),
      "price")

  override fun toString(): String = "GeneratedJsonAdapter(DiscountedPrice)"

  override fun fromJson(reader: JsonReader): DiscountedPrice {
    var price: Price? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later duplicate price key replaces the earlier value.
        0 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DiscountedPrice(
        price = price ?: throw Util.missingProperty("price", "price", reader)
    )
  }

  /**
   * Only non-null values are accepted. A nullable field of this type needs this adapter wrapped
   * with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: DiscountedPrice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("price")
    priceAdapter.toJson(writer, value_.price)
    writer.endObject()
  }
}
