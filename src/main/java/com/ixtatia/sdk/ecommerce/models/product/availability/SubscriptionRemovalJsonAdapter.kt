/*
 * Converts SubscriptionRemoval to and from a JSON object holding one optional "productCode"
 * string; reading skips any other keys, and writing names only that key.
 */
package com.ixtatia.sdk.ecommerce.models.product.availability

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubscriptionRemovalJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionRemoval>() {

    /**
     * The single option gives index 0 to "productCode", and selectName reports -1 for every other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "productCode")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SubscriptionRemoval").append(')')
    }

    override fun fromJson(reader: JsonReader): SubscriptionRemoval? = reader.run {
        beginObject()
        var productCode: String? = null
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    skipName()
                    skipValue()
                }
                // A JSON null or a missing key leaves productCode null, so for example {} yields
                // SubscriptionRemoval(null).
                0 -> productCode = nullableStringAdapter.fromJson(reader)
            }
        }
        endObject()
        SubscriptionRemoval(productCode)
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionRemoval?): Unit = writer.run {
        if (value_ == null) {
            // Only non-null values can be written here, so callers that need null support must
            // wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("productCode")
        nullableStringAdapter.toJson(writer, value_.productCode)
        endObject()
    }
}
