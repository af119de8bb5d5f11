/*
 * Converts FuelingStatus to and from JSON with Moshi, written in the shape of a generated adapter.
 * The constructor builds one delegate adapter per value type from the supplied Moshi, and both
 * directions reuse them. Reading matches each key against a fixed options table and keeps values
 * in locals until the object ends. Only pumpId and discountDetails are required, and unknown keys
 * are skipped. Writing emits every property in a fixed key order.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.model

import com.ixtatia.payment.berthapaysdk.api.Money
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class FuelingStatusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FuelingStatus>() {

    /**
     * The position of each key is the index that selectName returns, so reordering this list means
     * renumbering the branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "pumpId",
        "quantity",
        "unitPrice",
        "fuelType",
        "pumpnGoState",
        "totalPrice",
        "redirectUrl3DS",
        "discountAmount",
        "originalPrice",
        "paymentTransactionId",
        "errorReason",
        "discountDetails",
    )
    /**
     * The third argument only names the property in Moshi error messages; null rejection for
     * pumpId comes from the explicit throw in fromJson, not from this adapter.
     */
    private val stringAdapter = moshi.adapter(String::class.java, emptySet(), "pumpId")
    /**
     * javaObjectType asks for the boxed Double, whose adapter accepts a JSON null and returns null
     * instead of failing as the primitive would.
     */
    private val nullableDoubleAdapter = moshi.adapter(Double::class.javaObjectType, emptySet(), "quantity")
    /**
     * A single Money adapter is shared by unitPrice, totalPrice, discountAmount and originalPrice.
     */
    private val nullableMoneyAdapter = moshi.adapter(Money::class.java, emptySet(), "unitPrice")
    private val nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "fuelType")
    private val nullablePumpnGoStateAdapter = moshi.adapter(PumpnGoState::class.java, emptySet(), "pumpnGoState")
    /**
     * newParameterizedType builds the generic List<DiscountDetail> type so that Moshi can resolve
     * the element adapter.
     */
    private val listOfDiscountDetailAdapter = moshi.adapter<List<DiscountDetail>>(
        Types.newParameterizedType(List::class.java, DiscountDetail::class.java),
        emptySet(),
        "discountDetails",
    )

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(")
        append("FuelingStatus")
        append(')')
    }

    /**
     * Each local starts as null and is overwritten when its key appears, so a duplicated key keeps
     * its last value.
     */
    override fun fromJson(reader: JsonReader): FuelingStatus {
        reader.beginObject()
        var pumpId: String? = null
        var quantity: Double? = null
        var unitPrice: Money? = null
        var fuelType: String? = null
        var state: PumpnGoState? = null
        var totalPrice: Money? = null
        var redirectUrl3DS: String? = null
        var discountAmount: Money? = null
        var originalPrice: Money? = null
        var paymentTransactionId: String? = null
        var errorReason: String? = null
        var discountDetails: List<DiscountDetail>? = null

        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a name that is not listed.
            when (reader.selectName(options)) {
                // An explicit null for pumpId fails here at once, while a missing pumpId is caught
                // only when the object is built.
                0 -> pumpId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pumpId", "pumpId", reader)
                1 -> quantity = nullableDoubleAdapter.fromJson(reader)
                2 -> unitPrice = nullableMoneyAdapter.fromJson(reader)
                3 -> fuelType = nullableStringAdapter.fromJson(reader)
                4 -> state = nullablePumpnGoStateAdapter.fromJson(reader)
                5 -> totalPrice = nullableMoneyAdapter.fromJson(reader)
                6 -> redirectUrl3DS = nullableStringAdapter.fromJson(reader)
                7 -> discountAmount = nullableMoneyAdapter.fromJson(reader)
                8 -> originalPrice = nullableMoneyAdapter.fromJson(reader)
                9 -> paymentTransactionId = nullableStringAdapter.fromJson(reader)
                10 -> errorReason = nullableStringAdapter.fromJson(reader)
                11 -> discountDetails = listOfDiscountDetailAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("discountDetails", "discountDetails", reader)

                -1 -> {
                    // The unknown name and its whole value, nested objects included, are
                    // discarded, so {"pumpId":"3","extra":{"a":1}} reads the same as
                    // {"pumpId":"3"}.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"pumpId":"7"} throws missingProperty for discountDetails, while
        // {"pumpId":"7","discountDetails":[]} yields an empty list and null for every other
        // property.
        return FuelingStatus(
            pumpId = pumpId ?: throw Util.missingProperty("pumpId", "pumpId", reader),
            quantity = quantity,
            unitPrice = unitPrice,
            fuelType = fuelType,
            pumpnGoState = state,
            totalPrice = totalPrice,
            redirectUrl3DS = redirectUrl3DS,
            discountAmount = discountAmount,
            originalPrice = originalPrice,
            paymentTransactionId = paymentTransactionId,
            discountDetails = discountDetails
                ?: throw Util.missingProperty("discountDetails", "discountDetails", reader),
            errorReason = errorReason,
        )
    }

    /**
     * Null input is rejected because this adapter writes only non-null objects; wrapping it with
     * nullSafe handles null.
     */
    override fun toJson(writer: JsonWriter, value: FuelingStatus?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties go through the same delegate adapters, and whether their keys appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("pumpId")
        stringAdapter.toJson(writer, value.pumpId)
        writer.name("quantity")
        nullableDoubleAdapter.toJson(writer, value.quantity)
        writer.name("unitPrice")
        nullableMoneyAdapter.toJson(writer, value.unitPrice)
        writer.name("fuelType")
        nullableStringAdapter.toJson(writer, value.fuelType)
        writer.name("pumpnGoState")
        nullablePumpnGoStateAdapter.toJson(writer, value.pumpnGoState)
        writer.name("totalPrice")
        nullableMoneyAdapter.toJson(writer, value.totalPrice)
        writer.name("redirectUrl3DS")
        nullableStringAdapter.toJson(writer, value.redirectUrl3DS)
        writer.name("discountAmount")
        nullableMoneyAdapter.toJson(writer, value.discountAmount)
        writer.name("originalPrice")
        nullableMoneyAdapter.toJson(writer, value.originalPrice)
        writer.name("paymentTransactionId")
        nullableStringAdapter.toJson(writer, value.paymentTransactionId)
        writer.name("errorReason")
        nullableStringAdapter.toJson(writer, value.errorReason)
        writer.name("discountDetails")
        listOfDiscountDetailAdapter.toJson(writer, value.discountDetails)
        writer.endObject()
    }
}
