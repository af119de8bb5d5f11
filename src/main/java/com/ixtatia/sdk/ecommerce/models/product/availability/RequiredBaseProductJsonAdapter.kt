/*
 * Converts RequiredBaseProduct to and from a JSON object with two optional string fields, matching
 * keys by their position in a fixed name table and writing both keys on output.
 */
package com.ixtatia.sdk.ecommerce.models.product.availability

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RequiredBaseProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequiredBaseProduct>() {

    /**
     * The when branches below rely on this order: selectName returns 0 for "code" and 1 for
     * "variantCode", so reordering the names means changing those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "variantCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "code")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RequiredBaseProduct").append(')')
    }

    override fun fromJson(reader: JsonReader): RequiredBaseProduct? = reader.run {
        beginObject()
        var code: String? = null
        var variantCode: String? = null
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed along with their values, so for example
                    // {"code":"A","x":1} still yields code A.
                    skipName()
                    skipValue()
                }
                0 -> code = nullableStringAdapter.fromJson(reader)
                1 -> variantCode = nullableStringAdapter.fromJson(reader)
            }
        }
        endObject()
        // Keys that never appeared stay null, so an empty object yields RequiredBaseProduct(null,
        // null).
        RequiredBaseProduct(code, variantCode)
    }

    override fun toJson(writer: JsonWriter, value_: RequiredBaseProduct?): Unit = writer.run {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        name("variantCode")
        nullableStringAdapter.toJson(writer, value_.variantCode)
        endObject()
    }
}
