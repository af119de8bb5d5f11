/*
 * Converts TransactionRequest to and from JSON with Moshi, reading and writing only the "data"
 * field through a delegate adapter for TransactionRequestData. Reading records in a bit mask which
 * constructor parameters were supplied. It then builds the object through a reflectively found,
 * cached constructor that fills in defaults for the rest. Writing emits an object holding only
 * "data".
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TransactionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionRequest>() {

    /**
     * selectName returns 0 for "data" and -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("data")
    private val transactionRequestDataAdapter: JsonAdapter<TransactionRequestData> =
        moshi.adapter(TransactionRequestData::class.java, emptySet(), "data")

    /**
     * Looked up lazily on first read; volatile so other threads see the stored reference, and a
     * race merely repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TransactionRequest>? = null

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("TransactionRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): TransactionRequest {
        var data: TransactionRequestData? = null
        // All bits set means every parameter starts out as "use the default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for "data" throws rather than being stored.
                    data = transactionRequestDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
                    // Marks the fourth constructor parameter (data) as supplied
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields are
                    // tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<TransactionRequest> = this.constructorRef
            ?: TransactionRequest::class.java.getDeclaredConstructor(
                Integer.TYPE,
                String::class.java,
                String::class.java,
                TransactionRequestData::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The first three arguments keep their mask bits set, so the constructor uses their
        // defaults instead of the values passed.
        return localConstructor.newInstance(0, null, null, data, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: TransactionRequest?) {
        if (value == null) {
            // A null value is rejected here; callers needing nulls must use nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        transactionRequestDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

}
