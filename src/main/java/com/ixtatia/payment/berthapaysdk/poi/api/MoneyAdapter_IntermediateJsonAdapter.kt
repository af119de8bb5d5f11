/*
 * Reads and writes MoneyAdapter.Intermediate as a JSON object with the fields value and currency.
 * fromJson walks the object once, matches each name against options by index, and builds the
 * result only after endObject, so both fields must have appeared. toJson writes the same two names
 * in a fixed order. The int and string adapters used for the fields come from the Moshi instance
 * passed in.
 */
package com.ixtatia.payment.berthapaysdk.poi.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MoneyAdapter_IntermediateJsonAdapter(moshi: Moshi) : JsonAdapter<MoneyAdapter.Intermediate>() {

    /**
     * The positions here are the indexes that selectName returns: 0 means value and 1 means
     * currency.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "currency")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currency")

    override fun fromJson(reader: JsonReader): MoneyAdapter.Intermediate {
        var value_: Int? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a name is repeated, the later value overwrites the earlier one. An explicit
                // JSON null throws JsonDataException instead of leaving the field unset.
                0 ->
                    value_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value_", "value", reader)

                1 ->
                    currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that never appeared throws through missingProperty, which names both the
        // property and its JSON name.
        return MoneyAdapter.Intermediate(
                value_ ?: throw Util.missingProperty("value_", "value", reader),
                currency ?: throw Util.missingProperty("currency", "currency", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MoneyAdapter.Intermediate?) {
        // A null Intermediate is rejected, so this adapter must be wrapped in nullSafe() to write
        // nulls.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        intAdapter.toJson(writer, value.value)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "MoneyAdapter.Intermediate" + ")")
    }
}
