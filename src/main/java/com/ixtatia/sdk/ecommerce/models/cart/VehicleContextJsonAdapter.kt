/*
 * Converts VehicleContext to and from JSON objects with Moshi. fromJson collects both keys and
 * tracks in a bit mask whether the optional country key appeared. If it did, the plain constructor
 * is used. If it did not, fromJson calls a reflective defaults constructor, looked up once and
 * cached, so the class default applies. toJson always writes both keys.
 */
package com.ixtatia.sdk.ecommerce.models.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VehicleContextJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleContext>() {
    private val options: JsonReader.Options = JsonReader.Options.of("vehicleId",
        "vehicleRegistrationCountry")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "vehicleId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "vehicleRegistrationCountry")

    /**
     * Cached reflective constructor; Volatile lets other threads see it once it is set, and
     * parallel first calls may each look it up, with the last write kept.
     */
    @Volatile
    private var constructorRef: Constructor<VehicleContext>? = null

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("VehicleContext").append(')') }

    override fun fromJson(reader: JsonReader): VehicleContext {
        var vehicleId: String? = null
        var vehicleRegistrationCountry: String? = null
        // Each set bit marks a parameter still to be defaulted, so starting at -1 marks all of
        // them.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> vehicleId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "vehicleId", "vehicleId", reader)
                1 -> {
                    vehicleRegistrationCountry = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 (value 2), the country parameter, so -1 becomes -3, which
                    // equals 0xfffffffd.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // This holds only when the country key was read, even as a JSON null; for example, an
        // object with just vehicleId leaves mask0 at -1 and takes the else branch.
        if (mask0 == 0xfffffffd.toInt()) {
            return VehicleContext(
                vehicleId = vehicleId ?: throw Util.missingProperty("vehicleId", "vehicleId",
                    reader),
                vehicleRegistrationCountry = vehicleRegistrationCountry
            )
        } else {
            // Fall back to the synthetic defaults constructor so missing optional fields get their defaults
            val localConstructor: Constructor<VehicleContext> =
                this.constructorRef ?: VehicleContext::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).apply { this@VehicleContextJsonAdapter.constructorRef = this }
            // Arguments follow the constructor signature: the two values, the mask telling Kotlin
            // which defaults to apply, and a null marker. Because bit 1 is still set, the null
            // country passed here is replaced by the default.
            return localConstructor.newInstance(
                vehicleId ?: throw Util.missingProperty("vehicleId", "vehicleId", reader),
                vehicleRegistrationCountry,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VehicleContext?) {
        // A null value is rejected rather than written, so callers that need null output must wrap
        // the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vehicleId")
        stringAdapter.toJson(writer, value_.vehicleId)
        writer.name("vehicleRegistrationCountry")
        nullableStringAdapter.toJson(writer, value_.vehicleRegistrationCountry)
        writer.endObject()
    }
}
