/*
 * Converts PriceJson to and from a JSON object of seven keys, where the JSON key "type" maps to
 * the fuelTypeId property. "type", "name", "unit" and "value" are required and must not be null.
 * "isoCurrency", "denominator" and "expensiveness" may be absent or null, and in either case they
 * stay null. The delegate adapters are fetched from Moshi once, in the constructor. Reading
 * gathers keys in any order into locals before building the object, and writing always emits all
 * seven keys in a fixed order.
 */
package com.ixtatia.payment.berthapaysdk.poi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PriceJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PriceJson>() {

    /**
     * Each key's position is the index selectName returns, so reordering this list changes which
     * branch of fromJson handles that key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "name", "unit", "isoCurrency", "denominator", "value", "expensiveness")

    /**
     * Shared by the three required string keys; the "fuelTypeId" label only names the field in
     * lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "fuelTypeId")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "isoCurrency")
    /**
     * Uses the boxed Integer class so that a JSON null reads as null, while intAdapter below
     * targets the primitive and serves the required "value".
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "denominator")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "value")
    private val nullableExpensivenessAdapter: JsonAdapter<Expensiveness?> =
        moshi.adapter(Expensiveness::class.java, emptySet(), "expensiveness")

    override fun toString(): String {
        // The capacity of 31 is 21 prefix characters, 9 for "PriceJson" and 1 for the closing
        // parenthesis.
        val sb = StringBuilder(31).append("GeneratedJsonAdapter(").append("PriceJson").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): PriceJson {
        var writeType: String? = null
        var writeName: String? = null
        var writeUnit: String? = null
        var writeIsoCurrency: String? = null
        var writeDenominator: Int? = null
        var writeValue: Int? = null
        var writeExpensiveness: Expensiveness? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->  {
                    writeType = stringAdapter.fromJson(reader)
                    if (writeType == null) {
                        // Errors report the property as fuelTypeId and the JSON key as type, the
                        // same mapping used when the result is built.
                        throw Util.unexpectedNull("fuelTypeId", "type", reader)
                    }
                    continue
                }
                1 -> {
                    writeName = stringAdapter.fromJson(reader)
                    if (writeName == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    continue
                }
                2 -> {
                    writeUnit = stringAdapter.fromJson(reader)
                    if (writeUnit == null) {
                        throw Util.unexpectedNull("unit", "unit", reader)
                    }
                    continue
                }
                // Optional keys take whatever their adapter returns, including null, with no
                // check, and a later duplicate overwrites an earlier one.
                3 -> writeIsoCurrency = nullableStringAdapter.fromJson(reader)
                4 -> writeDenominator = nullableIntAdapter.fromJson(reader)
                5 -> {
                    writeValue = intAdapter.fromJson(reader)
                    if (writeValue == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                    continue
                }
                6 -> {
                    writeExpensiveness = nullableExpensivenessAdapter.fromJson(reader)
                    continue
                }
                // unknown name, skip
                -1 -> {
                    // selectName does not consume an unmatched name, so the name is skipped along
                    // with its value to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys that never appeared throw missingProperty here, only after the whole
        // object has been read.
        return PriceJson(
                fuelTypeId = writeType ?: throw Util.missingProperty("fuelTypeId", "type", reader),
                name = writeName ?: throw Util.missingProperty("name", "name", reader),
                unit = writeUnit ?: throw Util.missingProperty("unit", "unit", reader),
                isoCurrency = writeIsoCurrency,
                denominator = writeDenominator,
                value = writeValue ?: throw Util.missingProperty("value__", "value", reader),
                expensiveness = writeExpensiveness
        )
    }

    override fun toJson(writer: JsonWriter, value_: PriceJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        // fuelTypeId is written back under the JSON key "type", so a round trip keeps the same key
        // that fromJson reads.
        stringAdapter.toJson(writer, value_.fuelTypeId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("unit")
        stringAdapter.toJson(writer, value_.unit)
        writer.name("isoCurrency")
        nullableStringAdapter.toJson(writer, value_.isoCurrency)
        writer.name("denominator")
        nullableIntAdapter.toJson(writer, value_.denominator)
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.name("expensiveness")
        nullableExpensivenessAdapter.toJson(writer, value_.expensiveness)

        writer.endObject()
    }

}
