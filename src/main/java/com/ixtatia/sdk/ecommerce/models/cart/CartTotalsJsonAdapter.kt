/*
 * Converts CartTotals to and from a JSON object with three CartTotal values, of which only
 * oneOffPriceDetails is required and must be non-null. Reading records in a bit mask which of the
 * two optional keys appeared. If both appeared, the public constructor is called. Otherwise a
 * reflectively found constructor receives the mask so CartTotals supplies its own defaults, and
 * that constructor is cached across calls. Writing always emits all three keys in the same order.
 */
package com.ixtatia.sdk.ecommerce.models.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CartTotalsJsonAdapter(moshi: Moshi) : JsonAdapter<CartTotals>() {

    /**
     * Cached constructor that takes defaults; volatile so a reference stored by one thread is
     * visible to others calling fromJson.
     */
    @Volatile
    private var constructorRef: Constructor<CartTotals>? = null

    /**
     * The position of each name here is what selectName returns, so the order must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("oneOffPriceDetails",
        "recurringPriceDetails", "fixedLicenseTotal")
    private val cartTotalAdapter: JsonAdapter<CartTotal> = moshi.adapter(CartTotal::class.java,
            emptySet(), "oneOffPriceDetails")
    private val nullableCartTotalAdapter: JsonAdapter<CartTotal?> =
            moshi.adapter(CartTotal::class.java, emptySet(), "recurringPriceDetails")
    override fun fromJson(reader: JsonReader): CartTotals {
        // Cleared bits mark optional properties that were present in the JSON
        var mask = -1
        var oneOffPriceDetails: CartTotal? = null
        var recurringPriceDetails: CartTotal? = null
        var fixedLicenseTotal: CartTotal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> oneOffPriceDetails = cartTotalAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("oneOffPriceDetails", "oneOffPriceDetails",
                                reader)
                1 -> {
                    recurringPriceDetails = nullableCartTotalAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // kept instead of the default.
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    fixedLicenseTotal = nullableCartTotalAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // -7 has every bit set except 2 and 4, meaning both optional keys were seen. For example,
        // JSON with only recurringPriceDetails gives -1 and not 2 = -3, so the else branch runs
        // and fixedLicenseTotal gets its default.
        return if (mask == -7) {
            CartTotals(
                    oneOffPriceDetails ?: throw Util.missingProperty("oneOffPriceDetails",
                            "oneOffPriceDetails", reader),
                    recurringPriceDetails,
                    fixedLicenseTotal
            )
        } else {
            // The parameters are the three properties, the Int mask and the marker type, matching
            // the constructor Kotlin generates for default arguments; the final null passed below
            // fills the marker.
            val constructorRef = this.constructorRef ?:
            CartTotals::class.java.getDeclaredConstructor(CartTotal::class.java,
                    CartTotal::class.java, CartTotal::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
            constructorRef.newInstance(
                    oneOffPriceDetails ?: throw Util.missingProperty("oneOffPriceDetails",
                            "oneOffPriceDetails", reader),
                    recurringPriceDetails,
                    fixedLicenseTotal,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CartTotals?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("oneOffPriceDetails")
        cartTotalAdapter.toJson(writer, value.oneOffPriceDetails)
        writer.name("recurringPriceDetails")
        nullableCartTotalAdapter.toJson(writer, value.recurringPriceDetails)
        writer.name("fixedLicenseTotal")
        nullableCartTotalAdapter.toJson(writer, value.fixedLicenseTotal)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CartTotals)"
    }
}
