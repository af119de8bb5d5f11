/*
 * Maps TransactionRequestData to and from JSON with Moshi, delegating "attributes" to an adapter
 * for TransactionRequestAttributes and "type" to a String adapter. While reading, unknown keys are
 * skipped and a mask records whether "type" arrived. "attributes" is mandatory and raises
 * missingProperty when absent. If "type" arrived, the regular constructor is used. Otherwise a
 * reflective defaults constructor, cached in constructorRef, receives the mask so that the default
 * type applies. Serialising writes "attributes" and then "type".
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TransactionRequestDataJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionRequestData>() {
    /**
     * Key order fixes the indices: "attributes" is 0 and "type" is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attributes", "type")

    private val transactionRequestAttributesAdapter: JsonAdapter<TransactionRequestAttributes> =
            moshi.adapter(TransactionRequestAttributes::class.java, emptySet(), "attributes")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<TransactionRequestData>? = null

    /**
     * Capacity 44 is 21 characters of prefix, plus 22 of type name, plus 1 for the parenthesis.
     */
    override fun toString(): String = StringBuilder(44).append("GeneratedJsonAdapter(").append("TransactionRequestData").append(')').toString()

    override fun fromJson(reader: JsonReader): TransactionRequestData {
        reader.beginObject()
        var mask = -1
        var attributes: TransactionRequestAttributes? = null
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here throws unexpectedNull rather than storing null; attributes
                // never changes the mask.
                0 -> attributes = transactionRequestAttributesAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("attributes", "attributes", reader)
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    // Bit 1 is cleared only for type, the second constructor parameter, so the
                    // mask becomes 0xfffffffd.
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Matches only when type was read. An absent type keeps the mask at -1 and falls through
        // to the defaults path.
        if (mask == 0xfffffffd.toInt()) {
            return TransactionRequestData(attributes ?: throw Util.missingProperty("attributes", "attributes",
                    reader), type as String)
        }
        // Elvis with also stores the looked-up constructor, so later reads reuse it. Its
        // parameters are attributes, type, the mask Int and the marker.
        val constructorRef: Constructor<TransactionRequestData> = this.constructorRef ?: TransactionRequestData::class.java.getDeclaredConstructor(TransactionRequestAttributes::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // attributes is checked again because the defaults path bypasses the earlier check.
        return constructorRef.newInstance(attributes ?: throw Util.missingProperty("attributes", "attributes",
                reader), type, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: TransactionRequestData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributes")
        transactionRequestAttributesAdapter.toJson(writer, value_.attributes)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
