/*
 * Converts TransactionRequestDataB2B to and from JSON with Moshi, using nested adapters for the
 * "attributes" object and the "type" string. Reading skips unknown keys and treats "attributes" as
 * required: if it is absent, missingProperty is thrown after the loop. "type" has a default,
 * tracked through bit 1 of a mask. When "type" is present, the plain constructor runs. Otherwise a
 * cached reflective defaults constructor receives the mask. Writing always emits both keys in a
 * fixed order.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TransactionRequestDataB2BJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionRequestDataB2B>() {
    /**
     * Index 0 selects "attributes" and index 1 selects "type"; any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attributes", "type")

    private val transactionRequestAttributesB2BAdapter: JsonAdapter<TransactionRequestAttributesB2B> =
            moshi.adapter(TransactionRequestAttributesB2B::class.java, emptySet(), "attributes")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<TransactionRequestDataB2B>? = null

    /**
     * Capacity 47 is 21 characters of prefix, plus 25 of type name, plus 1 for the parenthesis.
     */
    override fun toString(): String = StringBuilder(47).append("GeneratedJsonAdapter(").append("TransactionRequestDataB2B").append(')').toString()

    override fun fromJson(reader: JsonReader): TransactionRequestDataB2B {
        reader.beginObject()
        var mask = -1
        var attributes: TransactionRequestAttributesB2B? = null
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Attributes leaves the mask untouched because it has no default; its absence is
                // only detected after endObject.
                0 -> attributes = transactionRequestAttributesB2BAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("attributes", "attributes", reader)
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    // Clearing bit 1 gives 0xfffffffd and marks the second constructor parameter,
                    // type, as supplied.
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        if (mask == 0xfffffffd.toInt()) {
            // A missing "attributes" key still fails here even when "type" was read.
            return TransactionRequestDataB2B(attributes ?: throw Util.missingProperty("attributes", "attributes",
                    reader), type as String)
        }
        // Looks up the synthetic constructor on first need and stores it. The Int slot takes the
        // mask and the last slot takes the marker.
        val constructorRef: Constructor<TransactionRequestDataB2B> = this.constructorRef ?: TransactionRequestDataB2B::class.java.getDeclaredConstructor(TransactionRequestAttributesB2B::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // With "type" absent, the mask is -1 and type is null, so bit 1 tells the constructor to
        // use its default type.
        return constructorRef.newInstance(attributes ?: throw Util.missingProperty("attributes", "attributes",
                reader), type, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: TransactionRequestDataB2B?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributes")
        transactionRequestAttributesB2BAdapter.toJson(writer, value_.attributes)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
