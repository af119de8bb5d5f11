/*
 * Converts PriceBreakdown to and from JSON objects through Moshi, handing each property to an
 * adapter looked up once when this adapter is built. Reading walks the object's keys against a
 * fixed name table and fills local variables, so a later duplicate key replaces an earlier one.
 * Only originalPrice must be present and non-null. Writing emits the three names in declaration
 * order.
 */
package com.ixtatia.sdk.ecommerce.models.price

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PriceBreakdownJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriceBreakdown>() {
    /**
     * The index order here gives the selectName results 0, 1 and 2 handled in fromJson, so the
     * list and the when branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("originalPrice", "discountedPrice",
      "grantedCredit")

    private val priceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java, emptySet(),
      "originalPrice")

    private val nullableDiscountedPriceAdapter: JsonAdapter<DiscountedPrice> =
      moshi.adapter(DiscountedPrice::class.java, emptySet(), "discountedPrice")

    private val nullableGrantedCreditAdapter: JsonAdapter<GrantedCredit> =
      moshi.adapter(GrantedCredit::class.java, emptySet(), "grantedCredit")

    override fun fromJson(reader: JsonReader): PriceBreakdown {
        var originalPrice: Price? = null
        var discountedPrice: DiscountedPrice? = null
        var grantedCredit: GrantedCredit? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A literal null for originalPrice fails here at once, naming the JSON path,
                    // rather than when the object is built.
                    originalPrice = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                      "originalPrice", "originalPrice", reader)
                }
                1 -> {
                    discountedPrice = nullableDiscountedPriceAdapter.fromJson(reader)
                }
                2 -> {
                    grantedCredit = nullableGrantedCreditAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming the whole unknown value, nested objects included, keeps the reader
                    // positioned at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent originalPrice throws missingProperty here, after the whole object has been
        // consumed. Absent optional fields stay null.
        return PriceBreakdown(
          originalPrice = originalPrice ?: throw Util.missingProperty("originalPrice",
            "originalPrice", reader),
          discountedPrice = discountedPrice,
          grantedCredit = grantedCredit
        )
    }

    override fun toJson(writer: JsonWriter, value: PriceBreakdown?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("originalPrice")
        priceAdapter.toJson(writer, value.originalPrice)
        writer.name("discountedPrice")
        nullableDiscountedPriceAdapter.toJson(writer, value.discountedPrice)
        writer.name("grantedCredit")
        nullableGrantedCreditAdapter.toJson(writer, value.grantedCredit)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PriceBreakdown").append(')')
    }
}
