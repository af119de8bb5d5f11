/*
 * Reads and writes Price as a JSON object through Moshi. It uses one Double adapter, one String
 * adapter shared by currencyIso and formattedValue, and a nullable Boolean adapter. fromJson fills
 * a local per key from a fixed name table and constructs Price after the object closes. It
 * requires value, currencyIso and formattedValue, while isGross may be null or absent. toJson
 * writes all four names in the same order as the table.
 */
package com.ixtatia.sdk.ecommerce.models.price

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PriceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Price>() {
    /**
     * Position in this list is the index selectName returns below: value 0, currencyIso 1, isGross
     * 2, formattedValue 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "currencyIso",
      "isGross", "formattedValue")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currencyIso")

    /**
     * javaObjectType requests the boxed Boolean, so the adapter can carry null, which a primitive
     * boolean could not.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isGross")

    override fun fromJson(reader: JsonReader): Price {
        var value__: Double? = null
        var currencyIso: String? = null
        var isGross: Boolean? = null
        var formattedValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for value throws here; the error names the local value__ and the
                    // JSON key value.
                    value__ = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                      "value__", "value", reader)
                }
                1 -> {
                    currencyIso = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                      "currencyIso", "currencyIso", reader)
                }
                2 -> {
                    // Null, true and false are all stored. A missing key also leaves isGross null,
                    // so the two cases look the same afterwards.
                    isGross = nullableBooleanAdapter.fromJson(reader)
                }
                3 -> {
                    formattedValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                      "formattedValue", "formattedValue", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are detected only here, after endObject, so the whole object is
        // consumed before failing.
        return Price(
          value = value__ ?: throw Util.missingProperty("value__", "value", reader),
          currencyIso = currencyIso ?: throw Util.missingProperty("currencyIso",
            "currencyIso", reader),
          isGross = isGross,
          formattedValue = formattedValue ?: throw Util.missingProperty("formattedValue",
            "formattedValue", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Price?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        doubleAdapter.toJson(writer, value.value)
        writer.name("currencyIso")
        stringAdapter.toJson(writer, value.currencyIso)
        writer.name("isGross")
        nullableBooleanAdapter.toJson(writer, value.isGross)
        writer.name("formattedValue")
        stringAdapter.toJson(writer, value.formattedValue)
        writer.endObject()
    }

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Price").append(')')
    }
}
