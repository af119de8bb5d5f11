/*
 * Converts CartEntryRequest to and from a JSON object with four known keys, using one Moshi
 * sub-adapter per property, each resolved once from the Moshi instance passed in. fromJson gathers
 * values into locals and skips unknown keys. It then builds the object with the plain constructor
 * when vehicleContext was read, or otherwise through a cached reflective constructor that takes a
 * default mask. toJson writes the same four keys in a fixed order.
 */
package com.ixtatia.sdk.ecommerce.models.cart

import com.ixtatia.sdk.ecommerce.models.product.availability.LicenseRemoval
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CartEntryRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CartEntryRequest>() {
    /**
     * Indices follow this order: 0 productCode, 1 termsAndConditions, 2 vehicleContext, 3
     * toBeRemovedServiceMasters; selectName gives -1 for any other key, so reordering here shifts
     * the branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "productCode", "termsAndConditions", "vehicleContext", "toBeRemovedServiceMasters")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "productCode")

    private val nullableEntryConsentsAdapter =
        moshi.adapter<EntryConsents?>(EntryConsents::class.java, emptySet(), "termsAndConditions")

    private val vehicleContextAdapter =
        moshi.adapter<VehicleContext>(VehicleContext::class.java, emptySet(), "vehicleContext")

    private val nullableListOfLicenseRemovalAdapter = moshi.adapter<List<LicenseRemoval>?>(
        Types.newParameterizedType(List::class.java, LicenseRemoval::class.java),
        emptySet(),
        "toBeRemovedServiceMasters")

    @Volatile
    private var constructorRef: Constructor<CartEntryRequest>? = null

    /**
     * Keys may arrive in any order, and a repeated key keeps its last value; JSON null is rejected
     * for productCode and vehicleContext but kept for the two nullable properties.
     */
    override fun fromJson(reader: JsonReader): CartEntryRequest {
        var productCode: String? = null
        var termsAndConditions: EntryConsents? = null
        var vehicleContext: VehicleContext? = null
        var toBeRemovedServiceMasters: List<LicenseRemoval>? = null
        // Bit 2 is cleared once vehicleContext is read; a set bit makes the constructor use its default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    productCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productCode", "productCode", reader)
                1 ->
                    termsAndConditions = nullableEntryConsentsAdapter.fromJson(reader)

                2 -> {
                    vehicleContext =
                        vehicleContextAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("vehicleContext", "vehicleContext", reader)
                    // -5 is -1 minus 4: every bit set except bit 2, whose value is 4.
                    mask = -5
                }

                3 ->
                    toBeRemovedServiceMasters = nullableListOfLicenseRemovalAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // A missing productCode is found only after the whole object is consumed and throws
        // missingProperty, not unexpectedNull.
        reader.endObject()
        // The mask is -5 only when vehicleContext was read, so the cast below cannot fail.
        if (mask == -5) {
            return CartEntryRequest(
                productCode = productCode ?: throw Util.missingProperty("productCode", "productCode", reader),
                termsAndConditions = termsAndConditions,
                vehicleContext = vehicleContext as VehicleContext,
                toBeRemovedServiceMasters = toBeRemovedServiceMasters
            )
        }
        // The mask stays -1 here; the constructor takes the four values, the mask and a trailing
        // null marker argument, leaving defaults to the class declaration.
        val localConstructor: Constructor<CartEntryRequest> = this.constructorRef
            ?: CartEntryRequest::class.java.getDeclaredConstructor(
                String::class.java,
                EntryConsents::class.java,
                VehicleContext::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            productCode ?: throw Util.missingProperty("productCode", "productCode", reader),
            termsAndConditions,
            vehicleContext,
            toBeRemovedServiceMasters,
            mask,
            null
        )
    }

    /**
     * All four names are always written; nulls go to the nullable adapters, and a null
     * CartEntryRequest itself is refused unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CartEntryRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("productCode")
        stringAdapter.toJson(writer, value_.productCode)
        writer.name("termsAndConditions")
        nullableEntryConsentsAdapter.toJson(writer, value_.termsAndConditions)
        writer.name("vehicleContext")
        vehicleContextAdapter.toJson(writer, value_.vehicleContext)
        writer.name("toBeRemovedServiceMasters")
        nullableListOfLicenseRemovalAdapter.toJson(writer, value_.toBeRemovedServiceMasters)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CartEntryRequest)"
    }
}
