/*
 * Reads and writes InitiateTransactionRequest as a JSON object with the keys cartId and
 * paymentDetails, both required and non-null. fromJson collects each value into a nullable local
 * while scanning keys in any order, then checks for missing keys after the object closes. toJson
 * writes both keys in a fixed order.
 */
package com.ixtatia.sdk.ecommerce.models.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class InitiateTransactionRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<InitiateTransactionRequest>() {
    /**
     * Index 0 is cartId and 1 is paymentDetails, and these must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cartId", "paymentDetails")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cartId")

    private val paymentDetailsAdapter: JsonAdapter<PaymentDetails> =
            moshi.adapter(PaymentDetails::class.java, emptySet(), "paymentDetails")

    /**
     * 48 = 20 for "GeneratedJsonAdapter" + 26 for "InitiateTransactionRequest" + the two
     * parentheses.
     */
    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter").append('(').append("InitiateTransactionRequest")
            .append(')') }

    override fun fromJson(reader: JsonReader): InitiateTransactionRequest? {
        var cartId: String? = null
        var paymentDetails: PaymentDetails? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unrecognised key (-1) is skipped with its value, and a repeated key overwrites
            // the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cartId = stringAdapter.fromJson(reader)
                    // An explicit null fails immediately via unexpectedNull, while an absent key
                    // is caught after endObject via missingProperty.
                    if (cartId == null) {
                        throw Util.unexpectedNull("cartId", "cartId", reader)
                    }
                }
                1 -> {
                    paymentDetails = paymentDetailsAdapter.fromJson(reader)
                    if (paymentDetails == null) {
                        throw Util.unexpectedNull("paymentDetails", "paymentDetails", reader)
                    }
                }
            }
        }
        reader.endObject()
        // cartId is checked before paymentDetails, so when both are absent the error names cartId.
        if (cartId == null) {
            throw Util.missingProperty("cartId", "cartId", reader)
        }
        if (paymentDetails == null) {
            throw Util.missingProperty("paymentDetails", "paymentDetails", reader)
        }
        return InitiateTransactionRequest(
                cartId = cartId,
                paymentDetails = paymentDetails
        )
    }

    override fun toJson(writer: JsonWriter, value_: InitiateTransactionRequest?) {
        // Null values are not written here; the adapter must be wrapped with nullSafe() to handle
        // them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cartId")
        stringAdapter.toJson(writer, value_.cartId)
        writer.name("paymentDetails")
        paymentDetailsAdapter.toJson(writer, value_.paymentDetails)
        writer.endObject()
    }
}
