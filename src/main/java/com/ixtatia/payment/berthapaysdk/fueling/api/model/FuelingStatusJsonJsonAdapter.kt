/*
 * Converts FuelingStatusJson to and from JSON objects with Moshi. fromJson reads names in any
 * order into local nullable variables, matching each name to an index in a fixed options table,
 * and builds the object only after the closing brace. toJson writes the same twelve names in a
 * fixed order. Only pumpId is required; the other eleven may be absent or null. The field adapters
 * are resolved once from the Moshi instance given to the constructor and are reused in both
 * directions.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

internal class FuelingStatusJsonJsonAdapter(moshi: Moshi) : JsonAdapter<FuelingStatusJson>() {
    /**
     * The position of each name here is the case number selectName returns in fromJson, so
     * reordering this list means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pumpId", "quantity", "currency",
            "fuelingStatus", "unitPrice", "fuelType", "totalPrice", "redirectUrl3DS", "discountAmount",
            "originalPrice", "paymentGatewayTxId", "errorReason")

    /**
     * Non-null String adapter used only for pumpId; Moshi uses the field-name argument only in its
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "pumpId")

    /**
     * javaObjectType asks for boxed Double, so a JSON null reads as null instead of failing as a
     * primitive.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "quantity")

    /**
     * One adapter serves currency, fuelType, redirectUrl3DS, paymentGatewayTxId and errorReason;
     * the "currency" label names only the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "currency")

    private val nullablePumpnGoStateAdapter: JsonAdapter<PumpnGoState?> =
            moshi.adapter(PumpnGoState::class.java, emptySet(), "fuelingStatus")

    /**
     * Shared by the four money fields, which keeps amounts such as 1.239 exact where Double would
     * round; Moshi has no built-in BigDecimal adapter, so the Moshi passed in must supply one.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "unitPrice")

    override fun toString(): String = "GeneratedJsonAdapter(FuelingStatusJson)"

    override fun fromJson(reader: JsonReader): FuelingStatusJson {
        // Every local starts null, so an absent name and an explicit JSON null end up the same for
        // every field except pumpId; a repeated name overwrites the earlier value, so the last one
        // wins.
        var pumpId: String? = null
        var quantity: Double? = null
        var currency: String? = null
        var fuelingStatus: PumpnGoState? = null
        var unitPrice: BigDecimal? = null
        var fuelType: String? = null
        var totalPrice: BigDecimal? = null
        var redirectUrl3DS: String? = null
        var discountAmount: BigDecimal? = null
        var originalPrice: BigDecimal? = null
        var paymentGatewayTxId: String? = null
        var errorReason: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for pumpId fails at once and reports the JSON path, rather than
                // waiting for the end-of-object check.
                0 -> pumpId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pumpId",
                        "pumpId", reader)
                1 -> quantity = nullableDoubleAdapter.fromJson(reader)
                2 -> currency = nullableStringAdapter.fromJson(reader)
                3 -> fuelingStatus = nullablePumpnGoStateAdapter.fromJson(reader)
                4 -> unitPrice = nullableBigDecimalAdapter.fromJson(reader)
                5 -> fuelType = nullableStringAdapter.fromJson(reader)
                6 -> totalPrice = nullableBigDecimalAdapter.fromJson(reader)
                7 -> redirectUrl3DS = nullableStringAdapter.fromJson(reader)
                8 -> discountAmount = nullableBigDecimalAdapter.fromJson(reader)
                9 -> originalPrice = nullableBigDecimalAdapter.fromJson(reader)
                10 -> paymentGatewayTxId = nullableStringAdapter.fromJson(reader)
                11 -> errorReason = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and its value keeps the reader aligned; without
                    // skipValue the next selectName would land on a value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace before construction leaves the reader positioned after this
        // object for whatever reads next.
        reader.endObject()
        // If pumpId never appeared, missingProperty fails here: {"quantity":12.5} throws, while
        // {"pumpId":"3"} yields an object with eleven null fields.
        return FuelingStatusJson(
                pumpId = pumpId ?: throw Util.missingProperty("pumpId", "pumpId", reader),
                quantity = quantity,
                currency = currency,
                fuelingStatus = fuelingStatus,
                unitPrice = unitPrice,
                fuelType = fuelType,
                totalPrice = totalPrice,
                redirectUrl3DS = redirectUrl3DS,
                discountAmount = discountAmount,
                originalPrice = originalPrice,
                paymentGatewayTxId = paymentGatewayTxId,
                errorReason = errorReason
        )
    }

    override fun toJson(writer: JsonWriter, value: FuelingStatusJson?) {
        // A null top-level value is refused here; an adapter wrapped with nullSafe() writes JSON
        // null instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties still go through the nullable adapters, which write JSON null; whether
        // the name is kept then depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("pumpId")
        stringAdapter.toJson(writer, value.pumpId)
        writer.name("quantity")
        nullableDoubleAdapter.toJson(writer, value.quantity)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)
        writer.name("fuelingStatus")
        nullablePumpnGoStateAdapter.toJson(writer, value.fuelingStatus)
        writer.name("unitPrice")
        nullableBigDecimalAdapter.toJson(writer, value.unitPrice)
        writer.name("fuelType")
        nullableStringAdapter.toJson(writer, value.fuelType)
        writer.name("totalPrice")
        nullableBigDecimalAdapter.toJson(writer, value.totalPrice)
        writer.name("redirectUrl3DS")
        nullableStringAdapter.toJson(writer, value.redirectUrl3DS)
        writer.name("discountAmount")
        nullableBigDecimalAdapter.toJson(writer, value.discountAmount)
        writer.name("originalPrice")
        nullableBigDecimalAdapter.toJson(writer, value.originalPrice)
        writer.name("paymentGatewayTxId")
        nullableStringAdapter.toJson(writer, value.paymentGatewayTxId)
        writer.name("errorReason")
        nullableStringAdapter.toJson(writer, value.errorReason)
        writer.endObject()
    }
}
