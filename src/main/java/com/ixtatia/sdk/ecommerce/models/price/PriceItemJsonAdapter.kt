/*
 * Reads and writes PriceItem as a JSON object through Moshi. It uses a string adapter for the
 * code, a ProductPrice adapter and a List<VariantPrice> adapter, all fetched once at construction.
 * fromJson matches each key against a fixed name table, stores the parsed value in a local, and
 * builds the item only after the object closes. Every property is required: a literal null throws
 * unexpectedNull at that key, and an absent key throws missingProperty at the end. toJson writes
 * the three names in a fixed order.
 */
package com.ixtatia.sdk.ecommerce.models.price

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PriceItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriceItem>() {
    /**
     * The order here fixes the indexes 0 to 2 matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productCode", "productPrice",
      "variantPrices")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productCode")

    private val productPriceAdapter: JsonAdapter<ProductPrice> = moshi.adapter(ProductPrice::class.
      java, emptySet(), "productPrice")

    /**
     * Types.newParameterizedType builds the List<VariantPrice> type so Moshi can find an adapter
     * that knows the element type; a plain List class would lose it.
     */
    private val listOfVariantPriceAdapter: JsonAdapter<List<VariantPrice>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VariantPrice::class.java),
      emptySet(), "variantPrices")

    override fun fromJson(reader: JsonReader): PriceItem {
        var productCode: String? = null
        var productPrice: ProductPrice? = null
        var variantPrices: List<VariantPrice>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    productCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                      "productCode", "productCode", reader)
                }
                1 -> {
                    productPrice = productPriceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                      "productPrice", "productPrice", reader)
                }
                2 -> {
                    // An empty array is accepted and gives an empty list; only null fails.
                    variantPrices = listOfVariantPriceAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("variantPrices", "variantPrices", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the full value keeps unknown keys, even nested ones, from breaking
                    // the loop.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PriceItem(
          productCode = productCode ?: throw Util.missingProperty("productCode",
            "productCode", reader),
          productPrice = productPrice ?: throw Util.missingProperty("productPrice",
            "productPrice", reader),
          variantPrices = variantPrices ?: throw Util.missingProperty("variantPrices",
            "variantPrices", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PriceItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productCode")
        stringAdapter.toJson(writer, value.productCode)
        writer.name("productPrice")
        productPriceAdapter.toJson(writer, value.productPrice)
        writer.name("variantPrices")
        listOfVariantPriceAdapter.toJson(writer, value.variantPrices)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("PriceItem").append(')')
    }
}
