/*
 * Reads and writes CartResponse as a JSON object with six keys through per-property Moshi adapters
 * built once in the constructor. fromJson gathers values into nullable locals, skips unknown keys
 * and calls the constructor directly, since every property is either required or nullable and none
 * needs a default. toJson writes all six keys in a fixed order.
 */
package com.ixtatia.sdk.ecommerce.models.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CartResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CartResponse>() {
    /**
     * Indices 0 to 5 match the branches in fromJson; any other key gives -1 and is skipped
     * together with its value.
     */
    private val options = JsonReader.Options.of("id", "entries", "vehicleContext", "cartTotals", "cartType", "isGross")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val nullableListOfEntryAdapter = moshi.adapter<List<Entry>?>(
        Types.newParameterizedType(List::class.java, Entry::class.java), emptySet(), "entries")

    private val nullableVehicleContextAdapter =
        moshi.adapter<VehicleContext?>(VehicleContext::class.java, emptySet(), "vehicleContext")

    private val cartTotalsAdapter = moshi.adapter<CartTotals>(CartTotals::class.java, emptySet(), "cartTotals")

    private val cartTypeAdapter = moshi.adapter<CartType>(CartType::class.java, emptySet(), "cartType")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
        "isGross")

    /**
     * A key repeated in the input keeps its last value; JSON null throws unexpectedNull for id,
     * cartTotals, cartType and isGross, while entries and vehicleContext accept null.
     */
    override fun fromJson(reader: JsonReader): CartResponse {
        var id: String? = null
        var entries: List<Entry>? = null
        var vehicleContext: VehicleContext? = null
        var cartTotals: CartTotals? = null
        var cartType: CartType? = null
        var isGross: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                1 ->
                    entries = nullableListOfEntryAdapter.fromJson(reader)

                2 ->
                    vehicleContext = nullableVehicleContextAdapter.fromJson(reader)

                3 ->
                    cartTotals = cartTotalsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cartTotals", "cartTotals", reader)

                4 ->
                    cartType = cartTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cartType", "cartType", reader)

                5 ->
                    isGross = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isGross", "isGross", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required keys absent from the object are reported only here, after endObject, through
        // missingProperty; entries and vehicleContext simply stay null when absent, so no default
        // mask or reflective constructor is needed.
        reader.endObject()
        return CartResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            entries = entries,
            vehicleContext = vehicleContext,
            cartTotals = cartTotals ?: throw Util.missingProperty("cartTotals", "cartTotals", reader),
            cartType = cartType ?: throw Util.missingProperty("cartType", "cartType", reader),
            isGross = isGross ?: throw Util.missingProperty("isGross", "isGross", reader)
        )
    }

    /**
     * Writes the six keys in declaration order; nulls for entries and vehicleContext are passed to
     * their nullable adapters, while a null CartResponse itself is refused, so callers that need
     * null output must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CartResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("entries")
        nullableListOfEntryAdapter.toJson(writer, value_.entries)
        writer.name("vehicleContext")
        nullableVehicleContextAdapter.toJson(writer, value_.vehicleContext)
        writer.name("cartTotals")
        cartTotalsAdapter.toJson(writer, value_.cartTotals)
        writer.name("cartType")
        cartTypeAdapter.toJson(writer, value_.cartType)
        writer.name("isGross")
        booleanAdapter.toJson(writer, value_.isGross)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CartResponse)"
    }
}
