/*
 * Converts a TaxPortion to and from a JSON object with four keys. fromJson reads the keys in any
 * order and skips keys it does not know. It requires id and amount and throws if either is null or
 * absent, while rate and jurisdictionLevel may stay null. toJson writes all four names in
 * declaration order through the same sub-adapters.
 */
package com.ixtatia.sdk.ecommerce.models.cart

import com.ixtatia.sdk.ecommerce.models.price.Price
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TaxPortionJsonAdapter(moshi: Moshi) : JsonAdapter<TaxPortion>() {
    /**
     * selectName returns the position in this list, so the when branches 0 to 3 must stay in the
     * same order as these names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "rate", "amount", "jurisdictionLevel")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Shared by rate and jurisdictionLevel, since both are optional strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "rate")
    private val priceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java, emptySet(), "amount")

    override fun fromJson(reader: JsonReader): TaxPortion {
        var id: String? = null
        var rate: String? = null
        var amount: Price? = null
        var jurisdictionLevel: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> rate = nullableStringAdapter.fromJson(reader)
                2 -> amount = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                3 -> jurisdictionLevel = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name is skipped first so that the reader sits on the value, which
                    // skipValue then discards, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with only id and amount gives rate = null and jurisdictionLevel =
        // null, while dropping amount throws missingProperty here.
        return TaxPortion(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                rate = rate,
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                jurisdictionLevel = jurisdictionLevel
        )
    }

    override fun toJson(writer: JsonWriter, value_: TaxPortion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("rate")
        nullableStringAdapter.toJson(writer, value_.rate)
        writer.name("amount")
        priceAdapter.toJson(writer, value_.amount)
        writer.name("jurisdictionLevel")
        nullableStringAdapter.toJson(writer, value_.jurisdictionLevel)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TaxPortion)"
}
