/*
 * Reads and writes VariantPrice as a JSON object through Moshi, delegating each field to a nested
 * adapter fetched once at construction. fromJson scans keys into locals and builds the model only
 * after the object closes; toJson emits the four fields in a fixed order. code and price are
 * required, while breakdown and combinedPrice may be null or absent.
 */
package com.ixtatia.sdk.ecommerce.models.price

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for [VariantPrice]
 * @param moshi Moshi instance
 */
internal class VariantPriceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VariantPrice>() {
  /**
   * Indices here map to branches 0 to 3 in fromJson, so reordering names without the branches
   * would mix up fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code",
      "price", "breakdown", "combinedPrice")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(), "code")

  private val priceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java,
      emptySet(), "price")

  private val nullablePriceBreakdownAdapter: JsonAdapter<PriceBreakdown?> =
      moshi.adapter(PriceBreakdown::class.java, emptySet(), "breakdown")

  /**
   * Differs from priceAdapter only in being typed nullable; its result for combinedPrice is stored
   * without a null check.
   */
  private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter(
      Price::class.java, emptySet(), "combinedPrice")

  override fun toString(): String = "GeneratedJsonAdapter(VariantPrice)"

  override fun fromJson(reader: JsonReader): VariantPrice? {
    var code: String? = null
    var price: Price? = null
    var breakdown: PriceBreakdown? = null
    var combinedPrice: Price? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Null for code or price throws immediately; a repeated key replaces the earlier value.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "code", "code", reader)
        1 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "price", "price", reader)
        2 -> breakdown = nullablePriceBreakdownAdapter.fromJson(reader)
        3 -> combinedPrice = nullablePriceAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys throw here; an object holding only price fails on code.
    return VariantPrice(code ?: throw Util.missingProperty("code", "code",
        reader),
        price ?: throw Util.missingProperty("price", "price", reader),
        breakdown,
        combinedPrice)
  }

  override fun toJson(writer: JsonWriter, value_: VariantPrice?) {
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("price")
    priceAdapter.toJson(writer, value_.price)
    writer.name("breakdown")
    nullablePriceBreakdownAdapter.toJson(writer, value_.breakdown)
    // combinedPrice is named even when null; the writer's serializeNulls setting decides whether
    // it is emitted.
    writer.name("combinedPrice")
    nullablePriceAdapter.toJson(writer, value_.combinedPrice)
    writer.endObject()
  }
}
