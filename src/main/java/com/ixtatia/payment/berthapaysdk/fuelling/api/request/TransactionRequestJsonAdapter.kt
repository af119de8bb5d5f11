/*
 * Converts TransactionRequest to and from JSON with Moshi, with the nested "data" object handled
 * by a TransactionRequestData adapter from the supplied Moshi instance. Reading keeps only the
 * "data" key, and a mask records whether it was supplied. When it was, the ordinary constructor is
 * called. Otherwise a reflective constructor taking eight parameters plus a mask and marker is
 * resolved once, cached and invoked so that every parameter uses its default. Writing outputs only
 * "data".
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TransactionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionRequest>() {
    /**
     * "data" maps to index 0; every other key returns -1 and is skipped along with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val transactionRequestDataAdapter: JsonAdapter<TransactionRequestData> =
            moshi.adapter(TransactionRequestData::class.java, emptySet(), "data")

    /**
     * Holds the defaults constructor once it is resolved. It is volatile for cross-thread
     * visibility; concurrent first reads may each resolve it.
     */
    @Volatile
    private var constructorRef: Constructor<TransactionRequest>? = null

    /**
     * Capacity 40 is 21 characters of prefix, plus 18 of type name, plus 1 for the parenthesis.
     */
    override fun toString(): String = StringBuilder(40).append("GeneratedJsonAdapter(").append("TransactionRequest").append(')').toString()

    override fun fromJson(reader: JsonReader): TransactionRequest {
        var localConstructorRef = constructorRef
        reader.beginObject()
        // Starts with all bits set. Data is the eighth parameter, so reading it clears bit 7 and
        // yields 0xffffff7f.
        var mask = -1
        var data: TransactionRequestData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = transactionRequestDataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("data_", "data", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // Taken only when data was read. If it is absent, the mask stays -1 and defaults fill all
        // eight parameters.
        if (mask == 0xffffff7f.toInt()) {
            @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
            return TransactionRequest(
                data = data as TransactionRequestData
            )
        }
        if (localConstructorRef == null) {
            localConstructorRef = TransactionRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    TransactionRequestData::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructorRef
        }
        // Seven nulls and a zero occupy the default slots, data sits eighth, then the mask, and
        // null fills the marker.
        return localConstructorRef!!.newInstance(
                null,
                0,
                null,
                null,
                null,
                null,
                null,
                data,
                mask,
                null
            )
    }

    /**
     * A null value throws, so callers wrap the adapter with nullSafe to write nulls.
     */
    override fun toJson(writer: JsonWriter, value_: TransactionRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        transactionRequestDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
