/*
 * Reads and writes ProductPrice as a JSON object through Moshi, handing each field to a nested
 * adapter fetched once at construction. fromJson gathers fields into locals while scanning keys,
 * then builds the model once the object closes; toJson writes all four fields in a fixed order.
 * code and price are required, while variantCode and breakdown may be null or absent.
 */
package com.ixtatia.sdk.ecommerce.models.price

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for [ProductPrice]
 *
 * @param moshi Moshi instance
 */
internal class ProductPriceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductPrice>() {
  /**
   * Each name's position is the index selectName returns, so it must match branches 0 to 3 in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code",
      "variantCode", "price", "breakdown")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "variantCode")

  private val priceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java,
      emptySet(), "price")

  private val nullablePriceBreakdownAdapter: JsonAdapter<PriceBreakdown?> =
      moshi.adapter(PriceBreakdown::class.java, emptySet(), "breakdown")

  override fun toString(): String = "GeneratedJsonAdapter(ProductPrice)"

  override fun fromJson(reader: JsonReader): ProductPrice? {
    var code: String? = null
    var variantCode: String? = null
    var price: Price? = null
    var breakdown: PriceBreakdown? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field fails here at once; if a key repeats, its last value
        // wins.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "code", "code", reader)
        1 -> variantCode = nullableStringAdapter.fromJson(reader)
        2 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "price", "price", reader)
        3 -> breakdown = nullablePriceBreakdownAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key never seen leaves its local null and throws; for example, an object holding
    // only code fails on price.
    return ProductPrice(code ?: throw Util.missingProperty("code", "code",
        reader),
        variantCode,
        price ?: throw Util.missingProperty("price", "price", reader),
        breakdown
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProductPrice?) {
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("variantCode")
    nullableStringAdapter.toJson(writer, value_.variantCode)
    writer.name("price")
    priceAdapter.toJson(writer, value_.price)
    // Null optional fields still get a name; the writer's serializeNulls setting decides whether
    // they are emitted.
    writer.name("breakdown")
    nullablePriceBreakdownAdapter.toJson(writer, value_.breakdown)
    writer.endObject()
  }
}
