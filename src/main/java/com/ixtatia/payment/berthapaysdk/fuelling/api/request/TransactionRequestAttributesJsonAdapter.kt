/*
 * Converts TransactionRequestAttributes to and from a JSON object with eight members. flow,
 * maxAmount, pumpId and deviceInformation must be present and non-null, while fuelTypeId,
 * userFiscalId and vin may be null or absent. returnUrl is the one member tracked in a bit mask.
 * fromJson gathers members into locals in any order, then calls the plain constructor if returnUrl
 * was read, or else a reflected, cached defaults constructor that receives the mask. Unknown
 * members are skipped, and toJson writes all eight members in the fixed order of the options list.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/***
 * Moshi Json Adapter class for [TransactionRequestAttributes].
 */
class TransactionRequestAttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionRequestAttributes>() {

    /**
     * Each name's position is the index selectName returns and the case number in fromJson.
     * returnUrl at index 1 maps to mask bit 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "flow",
        "returnUrl",
        "maxAmount",
        "pumpId",
        "fuelTypeId",
        "deviceInformation",
        "userFiscalId",
        "vin"
    )

    /**
     * One non-null String adapter serves flow, returnUrl, pumpId and deviceInformation.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "flow")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "maxAmount")

    /**
     * Shared by the three nullable members fuelTypeId, userFiscalId and vin.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "fuelTypeId")

    @Volatile
    private var constructorRef: Constructor<TransactionRequestAttributes>? = null

    /**
     * 50 is the length of "GeneratedJsonAdapter(TransactionRequestAttributes)": 20 + 1 + 28 + 1.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter").append('(').append("TransactionRequestAttributes")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): TransactionRequestAttributes {
        reader.beginObject()
        var flow: String? = null
        var returnUrl: String? = null
        var maxAmount: Int? = null
        var pumpId: String? = null
        var fuelTypeId: String? = null
        var deviceInformation: String? = null
        var userFiscalId: String? = null
        var vin: String? = null
        // All bits are set at the start, and only bit 1, for returnUrl, is ever cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Reading flow does not touch the mask; its presence is enforced by
                    // missingProperty when the object is built.
                    flow = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "flow", "flow", reader
                    )
                }
                1 -> {
                    returnUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "returnUrl", "returnUrl", reader
                    )
                    // -1 and 0x7FFFFFFD leaves only bit 1 clear, giving exactly 0x7FFFFFFD.
                    mask0 = mask0 and 0x7FFFFFFD
                }
                2 -> {
                    maxAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "maxAmount", "maxAmount", reader
                    )
                }
                3 -> {
                    pumpId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pumpId", "pumpId", reader
                    )
                }
                4 -> {
                    // fuelTypeId, userFiscalId and vin skip the null check, so {"fuelTypeId":null}
                    // and an absent key both yield null.
                    fuelTypeId = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    deviceInformation =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "deviceInformation", "deviceInformation", reader
                        )
                }
                6 -> {
                    userFiscalId = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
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
        // Reached only when returnUrl was read non-null, so the cast below cannot see null.
        if (mask0 == 0x7FFFFFFD) {
            @Suppress("UNCHECKED_CAST")
            return TransactionRequestAttributes(
                flow = flow ?: throw Util.missingProperty("flow", "flow", reader),
                returnUrl = returnUrl as String,
                maxAmount = maxAmount ?: throw Util.missingProperty(
                    "maxAmount", "maxAmount", reader
                ),
                pumpId = pumpId ?: throw Util.missingProperty("pumpId", "pumpId", reader),
                fuelTypeId = fuelTypeId,
                deviceInformation = deviceInformation ?: throw Util.missingProperty(
                    "deviceInformation", "deviceInformation", reader
                ),
                userFiscalId = userFiscalId,
                vin = vin
            )
        } else {
            // Looks up the constructor taking the eight properties plus an Int mask and the
            // default-constructor marker. The null passed last in newInstance fills the marker
            // slot.
            @Suppress("DEPRECATION")
            val constructorRef =
                this.constructorRef
                    ?: TransactionRequestAttributes::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // mask0 is still -1 here, so bit 1 is set. This tells the constructor to apply
            // returnUrl's declared default in place of the null passed for it, while required
            // members are still checked before the call.
            return constructorRef.newInstance(
                flow ?: throw Util.missingProperty("flow", "flow", reader),
                returnUrl,
                maxAmount ?: throw Util.missingProperty("maxAmount", "maxAmount", reader),
                pumpId ?: throw Util.missingProperty("pumpId", "pumpId", reader),
                fuelTypeId,
                deviceInformation ?: throw Util.missingProperty(
                    "deviceInformation", "deviceInformation", reader
                ),
                userFiscalId,
                vin,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TransactionRequestAttributes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("flow")
        stringAdapter.toJson(writer, value.flow)
        writer.name("returnUrl")
        stringAdapter.toJson(writer, value.returnUrl)
        writer.name("maxAmount")
        intAdapter.toJson(writer, value.maxAmount)
        writer.name("pumpId")
        stringAdapter.toJson(writer, value.pumpId)
        // Nullable members are always named; a null value's appearance in the output depends on
        // the writer's serializeNulls setting.
        writer.name("fuelTypeId")
        nullableStringAdapter.toJson(writer, value.fuelTypeId)
        writer.name("deviceInformation")
        stringAdapter.toJson(writer, value.deviceInformation)
        writer.name("userFiscalId")
        nullableStringAdapter.toJson(writer, value.userFiscalId)
        writer.name("vin")
        nullableStringAdapter.toJson(writer, value.vin)
        writer.endObject()
    }
}
