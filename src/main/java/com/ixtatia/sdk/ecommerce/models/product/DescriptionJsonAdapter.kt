/*
 * Reads and writes Description as a JSON object with "headline" and "description" keys. When both
 * keys arrive, fromJson calls the primary constructor directly. When either is missing, it builds
 * the object through the data class's defaults-aware constructor, passing a bitmask of the absent
 * parameters, and caches that constructor in constructorRef.
 */
package com.ixtatia.sdk.ecommerce.models.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DescriptionJsonAdapter(moshi: Moshi) : JsonAdapter<Description>() {

    private val options = JsonReader.Options.of("headline", "description")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "headline")

    /**
     * Written without locking: two threads may both look up the constructor, and either result is
     * stored.
     */
    @Volatile
    private var constructorRef: Constructor<Description>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Description)"

    override fun fromJson(reader: JsonReader): Description {
        var headline: String? = null
        var description: String? = null
        // Bits still set mark parameters that were absent and take their default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Clearing bit 0 records that headline was given, even when its value is JSON
                // null.
                0 -> { headline = nullableStringAdapter.fromJson(reader); mask = mask and 0x1.inv() }
                1 -> { description = nullableStringAdapter.fromJson(reader); mask = mask and 0x2.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were seen. With only "headline"
        // present the mask is -2, so bit 1 sends description to its default.
        if (mask == -4) return Description(headline, description)
        // Defaults path — fall back to constructor reflection
        val ctor = constructorRef ?: Description::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return ctor.newInstance(headline, description, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: Description?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("headline")
        nullableStringAdapter.toJson(writer, value_.headline)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
