/*
 * Converts Address to and from a JSON object with the keys dataStrings, dataObjects and otherData,
 * each read or written by a map adapter taken from the given Moshi. Reading collects the known
 * keys into locals and notes in a bit mask which ones were present. Address is then built with its
 * primary constructor, or, when keys were missing, with the defaults constructor so those maps
 * start empty. Writing emits all three keys, always in the same order.
 */
package com.ixtatia.sdk.ecommerce.models.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {
    /**
     * The index order here fixes the numbers matched in fromJson: 0 for dataStrings, 1 for
     * dataObjects and 2 for otherData.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dataStrings",
            "dataObjects", "otherData")

    private val mutableMapOfStringNullableStringAdapter: JsonAdapter<kotlin.collections.Map<String, String?>?>
            = moshi.adapter(Types.newParameterizedType(kotlin.collections.Map::class.java,
            String::class.java, String::class.java), emptySet(), "dataStrings")

    private val mutableMapOfStringNullableAddressDataObjectAdapter:
            JsonAdapter<kotlin.collections.Map<String,
            com.ixtatia.sdk.ecommerce.models.address.AddressDataObject?>?> =
            moshi.adapter(Types.newParameterizedType(kotlin.collections.Map::class.java,
            String::class.java, AddressDataObject::class.java), emptySet(), "dataObjects")

    private val mutableMapOfStringNullableAnyAdapter: JsonAdapter<kotlin.collections.Map<String,
                Any?>>
            = moshi.adapter(Types.newParameterizedType(kotlin.collections.Map::class.java,
            String::class.java, kotlin.Any::class.java), emptySet(), "otherData")

    /**
     * Caches the reflective constructor lookup after first use; Volatile lets other threads see
     * the cached value, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Address>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Address)"

    override fun fromJson(reader: JsonReader): Address {
        var dataStrings: kotlin.collections.Map<String, String?>? = null
        var dataObjects: kotlin.collections.Map<String, AddressDataObject?>? = null
        var otherData: kotlin.collections.Map<String, Any?>? = null
        // A cleared bit marks a field read from JSON; set bits take the constructor's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dataStrings = mutableMapOfStringNullableStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dataStrings", "dataStrings", reader)
                    // Clears the lowest bit, so the constructor won't put its default in place of
                    // dataStrings.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    dataObjects = mutableMapOfStringNullableAddressDataObjectAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("dataObjects", "dataObjects", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    otherData = mutableMapOfStringNullableAnyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("otherData", "otherData", reader)
                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    // Keys other than the three known names are skipped together with their
                    // values, so extra JSON fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three bits are cleared here: -1 with 1, 2 and 4 removed is -8, so every map came
        // from JSON and no defaults are needed.
        if (mask0 == -8) {
            return Address(
                dataStrings = dataStrings as MutableMap<String, String?>,
                dataObjects = dataObjects as MutableMap<String, AddressDataObject?>,
                otherData = otherData as MutableMap<String, Any?>
            )
        }
        // Reached when some key was missing; for example, reading only dataStrings leaves mask -2.
        // The Kotlin defaults constructor takes the three maps, the mask and a marker, and fills
        // each parameter whose bit is set with its empty default.
        val localConstructor: Constructor<Address> = this.constructorRef
            ?: Address::class.java.getDeclaredConstructor(kotlin.collections.Map::class.java,
                kotlin.collections.Map::class.java, kotlin.collections.Map::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(dataStrings, dataObjects, otherData, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: Address?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dataStrings")
        mutableMapOfStringNullableStringAdapter.toJson(writer, value_.dataStrings)
        writer.name("dataObjects")
        mutableMapOfStringNullableAddressDataObjectAdapter.toJson(writer, value_.dataObjects)
        writer.name("otherData")
        mutableMapOfStringNullableAnyAdapter.toJson(writer, value_.otherData)
        writer.endObject()
    }
}
