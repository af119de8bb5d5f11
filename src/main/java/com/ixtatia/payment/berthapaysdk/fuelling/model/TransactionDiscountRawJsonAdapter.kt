/*
 * Converts TransactionDiscountRaw to and from JSON with Moshi, passing the nested amount to the
 * MoneyRaw adapter that Moshi supplies. fromJson collects fields into nullable locals in any key
 * order and skips unknown keys, then fails on any required field that was absent. toJson always
 * writes id, campaignTitle and discountAmount in that order.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.model

import com.ixtatia.payment.berthapaysdk.fuelling.raw.MoneyRaw
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

class TransactionDiscountRawJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionDiscountRaw>() {
    /**
     * selectName maps these keys to 0, 1 and 2, and the when branches below rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "campaignTitle",
            "discountAmount")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * This adapter is resolved once at construction, so Moshi must already be able to build a
     * MoneyRaw adapter when this adapter is created.
     */
    private val moneyRawAdapter: JsonAdapter<MoneyRaw> = moshi.adapter(MoneyRaw::class.java,
            emptySet(), "discountAmount")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): TransactionDiscountRaw {
        var id: String? = null
        var campaignTitle: String? = null
        var discountAmount: MoneyRaw? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> campaignTitle = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("campaignTitle", "campaignTitle", reader)
                // A JSON null amount throws here instead of leaving the field null.
                2 -> discountAmount = moneyRawAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("discountAmount", "discountAmount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so if both id and campaignTitle are missing, the error
        // names id.
        return TransactionDiscountRaw(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                campaignTitle = campaignTitle ?: throw Util.missingProperty("campaignTitle",
                        "campaignTitle", reader),
                discountAmount = discountAmount ?: throw Util.missingProperty("discountAmount",
                        "discountAmount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransactionDiscountRaw?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("campaignTitle")
        stringAdapter.toJson(writer, value_.campaignTitle)
        writer.name("discountAmount")
        moneyRawAdapter.toJson(writer, value_.discountAmount)
        writer.endObject()
    }

    /**
     * 44 is the exact length of the resulting label, so the builder never has to grow.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("TransactionDiscountRaw").append(')')
    }
}
