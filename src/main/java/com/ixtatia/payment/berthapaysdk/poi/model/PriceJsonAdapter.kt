/*
 * Converts Price to and from a JSON object for Moshi. fromJson gathers each field into a nullable
 * local and builds Price only after the whole object is read, so keys may come in any order.
 * toJson writes all five keys in a fixed order, using field adapters that are fetched from Moshi
 * once at construction.
 */
package com.ixtatia.payment.berthapaysdk.poi.model

import com.ixtatia.payment.berthapaysdk.api.Money
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PriceJsonAdapter(moshi: Moshi) : JsonAdapter<Price>() {
    /**
     * selectName returns a position in this list, so the order must match the when branches: 0 is
     * "type" and 4 is "expensiveness".
     */
    private val options = JsonReader.Options.of(
        "type", "name", "unit", "price", "expensiveness"
    )
    /**
     * This one String adapter is shared by type, name and unit.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "fuelTypeId")
    private val moneyAdapter = moshi.adapter<Money>(Money::class.java, emptySet(), "price")
    private val nullableExpensivenessAdapter =
        moshi.adapter<Expensiveness?>(Expensiveness::class.java, emptySet(), "expensiveness")

    override fun toString(): String {
        return StringBuilder(27)
            .append("GeneratedJsonAdapter(")
            .append("Price")
            .append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): Price {
        var fuelTypeId: String? = null
        var name: String? = null
        var unit: String? = null
        var price: Money? = null
        var expensiveness: Expensiveness? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                // An explicit JSON null for a required field fails here at once; a missing key
                // fails later, when Price is built.
                0 -> fuelTypeId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fuelTypeId", "type", reader)
                1 -> name =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> unit =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit", reader)
                3 -> price =
                    moneyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                // Expensiveness is nullable, so an explicit null and an absent key both leave it
                // null.
                4 -> expensiveness = nullableExpensivenessAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Any required field still null had no key, e.g. {"name":"x"} fails on "type" first, since
        // arguments are checked in order.
        return Price(
            fuelTypeId ?: throw Util.missingProperty("fuelTypeId", "type", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            unit ?: throw Util.missingProperty("unit", "unit", reader),
            price ?: throw Util.missingProperty("price", "price", reader),
            expensiveness
        )
    }

    override fun toJson(writer: JsonWriter, value: Price?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.fuelTypeId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("unit")
        stringAdapter.toJson(writer, value.unit)
        writer.name("price")
        moneyAdapter.toJson(writer, value.price)
        // The key is written even when expensiveness is null; its adapter decides how the null
        // value is emitted.
        writer.name("expensiveness")
        nullableExpensivenessAdapter.toJson(writer, value.expensiveness)
        writer.endObject()
    }
}
