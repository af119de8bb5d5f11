/*
 * Converts a FinishTransactionRequest to and from a JSON object with two required keys, cartId and
 * customerAgreements. fromJson reads the keys in any order into local nullable variables. It hands
 * each value to a sub-adapter taken from the Moshi instance at construction. It builds the object
 * only after endObject, once both values are known. toJson writes the same two names in a fixed
 * order through the same sub-adapters.
 */
package com.ixtatia.sdk.ecommerce.models.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FinishTransactionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FinishTransactionRequest>() {
    /**
     * selectName returns the position in this list: 0 for cartId, 1 for customerAgreements, and -1
     * for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cartId", "customerAgreements")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cartId")
    private val customerAgreementsAdapter: JsonAdapter<CustomerAgreements> = moshi.adapter(CustomerAgreements::class
            .java, emptySet(), "customerAgreements")

    override fun fromJson(reader: JsonReader): FinishTransactionRequest {
        var cartId: String? = null
        var customerAgreements: CustomerAgreements? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, while an absent key is
                // caught only after the loop, by missingProperty.
                0 -> cartId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cartId", "cartId", reader)
                1 -> customerAgreements = customerAgreementsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "customerAgreements",
                        "customerAgreements", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"cartId":"c1","extra":5} skips extra and then throws missingProperty for
        // customerAgreements.
        return FinishTransactionRequest(
                cartId = cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
                customerAgreements = customerAgreements ?: throw Util.missingProperty("customerAgreements",
                        "customerAgreements", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FinishTransactionRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cartId")
        stringAdapter.toJson(writer, value_.cartId)
        writer.name("customerAgreements")
        customerAgreementsAdapter.toJson(writer, value_.customerAgreements)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FinishTransactionRequest)"
}
