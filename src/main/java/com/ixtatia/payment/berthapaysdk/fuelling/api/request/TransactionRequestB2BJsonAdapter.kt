/*
 * Converts TransactionRequestB2B to and from JSON with Moshi, handing the nested "data" object to
 * an adapter obtained from the given Moshi instance. Reading walks the object's keys, skips
 * unknown ones and records in a bit mask whether "data" was supplied. When it was, the normal
 * constructor is called. Otherwise a reflective constructor that fills defaults is looked up once,
 * cached in constructorRef and invoked with the mask. Writing emits a single "data" key through
 * the same nested adapter.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TransactionRequestB2BJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionRequestB2B>() {
    /**
     * Only "data" is recognised: selectName returns 0 for it and -1 for any other key, whose value
     * is then skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val transactionRequestDataB2BAdapter: JsonAdapter<TransactionRequestDataB2B> =
            moshi.adapter(TransactionRequestDataB2B::class.java, emptySet(), "data")

    /**
     * Caches the defaults constructor after the first read that lacks "data". It is volatile so
     * other threads see the stored reference; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TransactionRequestB2B>? = null

    /**
     * Capacity 43 is 21 characters of prefix, plus 21 of type name, plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = StringBuilder(43).append("GeneratedJsonAdapter(").append("TransactionRequestB2B").append(')').toString()

    override fun fromJson(reader: JsonReader): TransactionRequestB2B {
        var localConstructorRef = constructorRef
        reader.beginObject()
        // All bits set means every parameter takes its default. Reading data clears bit 3, the
        // fourth constructor parameter, giving 0xfffffff7.
        var mask = -1
        var data: TransactionRequestDataB2B? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = transactionRequestDataB2BAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("data_", "data", reader)
                    // A repeated "data" key overwrites the earlier value and clears the same bit
                    // again.
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffff7 only when data was read. Without it the mask stays -1 and
        // control reaches the defaults path.
        if (mask == 0xfffffff7.toInt()) {
            @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
            return TransactionRequestB2B(
                data = data as TransactionRequestDataB2B
            )
        }
        if (localConstructorRef == null) {
            localConstructorRef = TransactionRequestB2B::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    TransactionRequestDataB2B::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructorRef
        }
        // Nulls and zeros fill the slots whose mask bits are set, so the constructor substitutes
        // defaults for them. The final null fills the marker slot.
        return localConstructorRef!!.newInstance(
                null,
                0,
                null,
                data,
                mask,
                null
            )
    }

    override fun toJson(writer: JsonWriter, value_: TransactionRequestB2B?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        transactionRequestDataB2BAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
