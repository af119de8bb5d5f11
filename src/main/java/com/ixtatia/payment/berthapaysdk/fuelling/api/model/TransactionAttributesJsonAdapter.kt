/*
 * Converts JSON objects that hold one required "transactions" array to and from
 * TransactionAttributes. The list adapter is resolved once for List<Transaction>, so each element
 * is parsed by whatever adapter Moshi holds for Transaction. fromJson skips unknown keys and
 * throws if the array is null or absent. toJson writes only the one key.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class TransactionAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionAttributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("transactions")
    /**
     * One adapter handles the whole array, and one bad element fails the entire parse.
     */
    private val listOfTransactionAdapter: JsonAdapter<List<Transaction>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Transaction::class.java),
                    emptySet(), "transactions")

    override fun toString(): String {
        // 43 is the exact length of the appended text.
        return buildString(43) {
            append("GeneratedJsonAdapter(TransactionAttributes)")
        }
    }

    override fun fromJson(reader: JsonReader): TransactionAttributes {
        reader.beginObject()
        var transactions: List<Transaction>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array [] gives an empty list, while a JSON null throws here.
                0 -> transactions = listOfTransactionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("transactions", "transactions", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their values, so only "transactions"
                    // is kept.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"other":1} the loop ends without the array and this throws missingProperty.
        return TransactionAttributes(
                transactions = transactions ?: throw Util.missingProperty("transactions", "transactions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransactionAttributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transactions")
        // The list is passed whole, so element order and content come from the Transaction
        // adapter.
        listOfTransactionAdapter.toJson(writer, value_.transactions)
        writer.endObject()
    }
}
