/*
 * Reads and writes InitiateTransactionResponse as a JSON object with three required keys:
 * transactionId, paymentActionRequired and status. fromJson scans keys in any order, skips unknown
 * ones and rejects an explicit null as soon as it is read. After the object closes, it rejects any
 * required key that never appeared. toJson writes the three keys in a fixed order, and each value
 * goes through a child adapter fetched from Moshi once at construction.
 */
package com.ixtatia.sdk.ecommerce.models.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class InitiateTransactionResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<InitiateTransactionResponse>() {
    /**
     * Indexes 0, 1 and 2 follow this order and must stay aligned with the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("transactionId",
            "paymentActionRequired", "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "transactionId")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java,
            emptySet(), "paymentActionRequired")

    private val transactionStatusAdapter: JsonAdapter<TransactionStatus> =
            moshi.adapter(TransactionStatus::class.java, emptySet(), "status")

    /**
     * 49 = 20 for "GeneratedJsonAdapter" + 27 for "InitiateTransactionResponse" + the two
     * parentheses.
     */
    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter").append('(').append("InitiateTransactionResponse")
            .append(')') }

    override fun fromJson(reader: JsonReader): InitiateTransactionResponse? {
        var transactionId: String? = null
        // A nullable Boolean lets null mean "key not seen yet", which is distinct from a real
        // false.
        var paymentActionRequired: Boolean? = null
        var status: TransactionStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 covers any key outside the options, and a repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    transactionId = stringAdapter.fromJson(reader)
                    if (transactionId == null) {
                        throw Util.unexpectedNull("transactionId", "transactionId", reader)
                    }
                }
                1 -> {
                    paymentActionRequired = booleanAdapter.fromJson(reader)
                    if (paymentActionRequired == null) {
                        throw Util.unexpectedNull("paymentActionRequired", "paymentActionRequired",
                                reader)
                    }
                }
                2 -> {
                    status = transactionStatusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in the order transactionId, paymentActionRequired, status, so
        // only the first absent one is named in the error.
        if (transactionId == null) {
            throw Util.missingProperty("transactionId", "transactionId", reader)
        }
        if (paymentActionRequired == null) {
            throw Util.missingProperty("paymentActionRequired", "paymentActionRequired", reader)
        } else {
            // This copy, made inside the else branch, holds the non-null Boolean for the
            // constructor call below.
            val paymentActionRequired_ = paymentActionRequired
            if (status == null) {
                throw Util.missingProperty("status", "status", reader)
            }
            return InitiateTransactionResponse(
                    transactionId = transactionId,
                    paymentActionRequired = paymentActionRequired_,
                    status = status
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: InitiateTransactionResponse?) {
        // Null must be handled by wrapping the adapter with nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transactionId")
        stringAdapter.toJson(writer, value_.transactionId)
        writer.name("paymentActionRequired")
        booleanAdapter.toJson(writer, value_.paymentActionRequired)
        writer.name("status")
        transactionStatusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
