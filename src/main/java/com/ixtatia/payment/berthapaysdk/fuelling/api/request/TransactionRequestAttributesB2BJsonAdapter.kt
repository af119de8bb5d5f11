/*
 * Reads and writes TransactionRequestAttributesB2B as JSON. pumpId and odometerReading are
 * required, vin may be null or absent, and an absent flow takes the class default. fromJson
 * collects each member into a local and records in a bit mask whether flow was seen. It then calls
 * the plain constructor when flow is present; otherwise it calls Kotlin's synthetic defaults
 * constructor, looked up by reflection once and cached. toJson writes all four members in
 * declaration order.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/***
 * Moshi Json Adapter class for [TransactionRequestAttributesB2B].
 */
class TransactionRequestAttributesB2BJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionRequestAttributesB2B>() {

    /**
     * Indices 0 to 3 here line up with the when branches in fromJson, and index 0 also matches bit
     * 0 of mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "flow", "pumpId", "odometerReading", "vin"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "flow")

    /**
     * Backed by the primitive int type, so odometerReading is read and written as a JSON number.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "odometerReading")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "vin")

    @Volatile
    private var constructorRef: Constructor<TransactionRequestAttributesB2B>? = null

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter").append('(').append("TransactionRequestAttributesB2B")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): TransactionRequestAttributesB2B {
        reader.beginObject()
        var flow: String? = null
        var pumpId: String? = null
        var odometerReading: Int? = null
        var vin: String? = null
        // Starts with every bit set. A set bit asks the defaults constructor to use that
        // parameter's default, and bit 0 belongs to flow.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    flow = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "flow", "flow", reader
                    )
                    // Clears bit 0: -1 and 0x7FFFFFFE gives 0x7FFFFFFE, the value the fast path
                    // below checks for.
                    mask0 = mask0 and 0x7FFFFFFE
                }
                1 -> {
                    pumpId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pumpId", "pumpId", reader
                    )
                }
                2 -> {
                    odometerReading = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "odometerReading", "odometerReading", reader
                    )
                }
                3 -> {
                    // No null check here, so an explicit null and an absent key both leave vin
                    // null.
                    vin = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality holds only when flow was read non-null, which is why the cast to String below
        // cannot see null.
        if (mask0 == 0x7FFFFFFE) {
            @Suppress("UNCHECKED_CAST")
            return TransactionRequestAttributesB2B(
                flow = flow as String,
                pumpId = pumpId ?: throw Util.missingProperty("pumpId", "pumpId", reader),
                odometerReading = odometerReading ?: throw Util.missingProperty(
                    "odometerReading",
                    "odometerReading", reader
                ),
                vin = vin
            )
        } else {
            // The parameter types mirror the constructor, followed by the Int mask and the marker
            // type Kotlin adds to defaults constructors. The null passed last in newInstance fills
            // the marker slot.
            @Suppress("DEPRECATION")
            val constructorRef =
                this.constructorRef
                    ?: TransactionRequestAttributesB2B::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // A null flow falls back to the constructor's default value.
            return constructorRef.newInstance(
                flow,
                pumpId ?: throw Util.missingProperty("pumpId", "pumpId", reader),
                odometerReading ?: throw Util.missingProperty("odometerReading", "odometerReading",
                    reader),
                vin,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TransactionRequestAttributesB2B?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("flow")
        stringAdapter.toJson(writer, value.flow)
        writer.name("pumpId")
        stringAdapter.toJson(writer, value.pumpId)
        writer.name("odometerReading")
        intAdapter.toJson(writer, value.odometerReading)
        // vin is always named even when null; whether a null pair appears in the output depends on
        // the writer's serializeNulls setting.
        writer.name("vin")
        nullableStringAdapter.toJson(writer, value.vin)
        writer.endObject()
    }
}
