/*
 * Converts JSON objects whose only required key is "data" to and from TransactionHistoryResponse.
 * The nested object is delegated to the TransactionsData adapter that Moshi supplies. fromJson
 * discards other keys and throws when "data" is null or missing, so a parsed response always
 * carries data. toJson writes the single key.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TransactionHistoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionHistoryResponse>() {
    /**
     * "data" is index 0, and every other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val transactionsDataAdapter: JsonAdapter<TransactionsData> = moshi.adapter(TransactionsData::class.java,
            emptySet(), "data")

    override fun toString(): String {
        // 48 is the exact length of the appended text.
        return buildString(48) {
            append("GeneratedJsonAdapter(TransactionHistoryResponse)")
        }
    }

    override fun fromJson(reader: JsonReader): TransactionHistoryResponse {
        reader.beginObject()
        var data_: TransactionsData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null "data" fails here, and the error names "data_" as the Kotlin name.
                0 -> data_ = transactionsDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown name and its value are both consumed so the loop stays aligned.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"meta":{}} the data is never set, so this throws missingProperty.
        return TransactionHistoryResponse(
                data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransactionHistoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // The nested object is written entirely by the delegate adapter.
        transactionsDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
