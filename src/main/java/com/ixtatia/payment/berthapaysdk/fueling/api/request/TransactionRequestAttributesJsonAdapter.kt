/*
 * Converts TransactionRequestAttributes to and from JSON. Reading stores each recognized key in a
 * nullable local and marks in a bit mask which defaulted fields arrived. It then builds the
 * instance through the class's default-argument constructor, so a missing flow or returnUrl takes
 * its declared default. Writing emits all five keys in declaration order.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class TransactionRequestAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionRequestAttributes>() {

    private val options: JsonReader.Options = JsonReader.Options.of("flow", "returnUrl", "maxAmount", "pumpId", "deviceInformation")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "flow")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "maxAmount")

    /**
     * Caches the constructor after the first read so the reflective lookup is not repeated.
     * Volatile makes the cached value visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<TransactionRequestAttributes>? = null

    override fun toString(): String = StringBuilder(50).append("GeneratedJsonAdapter(").append("TransactionRequestAttributes").append(')').toString()

    override fun fromJson(reader: JsonReader): TransactionRequestAttributes {
        // All bits start set, meaning "use the default"; bit 0 stands for flow and bit 1 for
        // returnUrl.
        var mask = -1
        var flow: String? = null
        var returnUrl: String? = null
        var maxAmount: Int? = null
        var pumpId: String? = null
        var deviceInformation: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { flow = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flow", "flow", reader)
                    mask = mask and 1.inv() }
                1 -> { returnUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returnUrl", "returnUrl", reader)
                    // For example, JSON with only returnUrl clears bit 1 and leaves mask at -3.
                    // Bit 0 stays set, so flow, passed as null, becomes pre-commit.
                    mask = mask and 2.inv() }
                // The three fields without defaults take no mask bit, so they must appear in the
                // JSON.
                2 -> maxAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxAmount", "maxAmount", reader)
                3 -> pumpId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pumpId", "pumpId", reader)
                4 -> deviceInformation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceInformation", "deviceInformation", reader)
                -1 -> { reader.skipName()
                    reader.skipValue() }
            }
        }
        reader.endObject()
        // Looks up the constructor Kotlin generates for default arguments: the five properties,
        // then the mask int, then the marker type.
        val localConstructor: Constructor<TransactionRequestAttributes> = constructorRef ?:
        TransactionRequestAttributes::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Required properties are checked after endObject, so an absent one throws
            // missingProperty. The trailing null fills the marker parameter.
            return localConstructor.newInstance(flow, returnUrl, maxAmount ?: throw Util.missingProperty("maxAmount", "maxAmount", reader), pumpId ?: throw Util.missingProperty("pumpId", "pumpId", reader), deviceInformation ?: throw Util.missingProperty("deviceInformation", "deviceInformation", reader), mask, null)
    }

    override fun toJson(writer: JsonWriter, value: TransactionRequestAttributes?) {
        // Refuses null; callers that need null output must wrap the adapter with nullSafe().
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("flow")
        stringAdapter.toJson(writer, value.flow)
        writer.name("returnUrl")
        stringAdapter.toJson(writer, value.returnUrl)
        writer.name("maxAmount")
        intAdapter.toJson(writer, value.maxAmount)
        writer.name("pumpId")
        stringAdapter.toJson(writer, value.pumpId)
        writer.name("deviceInformation")
        stringAdapter.toJson(writer, value.deviceInformation)
        writer.endObject()
    }
}
