/*
 * Converts between FuelingStatusJson and a flat JSON object, where prices are plain doubles and
 * the currency comes as a raw isoCurrency string plus a denominator integer. Only pumpId is
 * required; the other fourteen keys may be missing or null and end up as null properties. fromJson
 * matches keys by their index in options and skips unknown ones. toJson writes all fifteen keys
 * back in that same order. Delegate adapters are fetched from Moshi once per instance and reused
 * by every key of the same type.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class FuelingStatusJsonJsonAdapter(moshi: Moshi) : JsonAdapter<FuelingStatusJson>() {
    /**
     * Each name's index is its when branch in fromJson ("quantity" is 2, "discounts" is 14), so
     * inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pumpId", "pumpTitle",
            "quantity", "isoCurrency", "denominator", "fuelingStatus", "unitPrice", "fuelType",
            "totalPrice", "redirectUrl3DS", "discountAmount", "originalPrice", "paymentGatewayTxId",
            "errorReason", "discounts")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "pumpId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "pumpTitle")

    /**
     * Shared by quantity, unitPrice, totalPrice, discountAmount and originalPrice; the boxed
     * Double lets a JSON null come through as null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "quantity")

    /**
     * Boxed Int, so a missing or null denominator stays null rather than defaulting to zero.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "denominator")

    /**
     * Here the PumpnGoState value is read from the key "fuelingStatus", whereas
     * FuelingStatusJsonAdapter reads it from "pumpnGoState".
     */
    private val nullablePumpnGoStateAdapter: JsonAdapter<PumpnGoState?> =
            moshi.adapter(PumpnGoState::class.java, emptySet(), "fuelingStatus")

    private val nullableListOfApiTransactionDiscountAdapter:
            JsonAdapter<List<ApiTransactionDiscount>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ApiTransactionDiscount::class.java),
            emptySet(), "discounts")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("FuelingStatusJson").append(')') }

    override fun fromJson(reader: JsonReader): FuelingStatusJson {
        var pumpId: String? = null
        var pumpTitle: String? = null
        var quantity: Double? = null
        var isoCurrency: String? = null
        var denominator: Int? = null
        var fuelingStatus: PumpnGoState? = null
        var unitPrice: Double? = null
        var fuelType: String? = null
        var totalPrice: Double? = null
        var redirectUrl3DS: String? = null
        var discountAmount: Double? = null
        var originalPrice: Double? = null
        var paymentGatewayTxId: String? = null
        var errorReason: String? = null
        var discounts: List<ApiTransactionDiscount>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The only non-null read in this adapter: a JSON null for pumpId throws
                // immediately.
                0 -> { pumpId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pumpId",
                        "pumpId", reader)
                    }
                1 -> { pumpTitle = nullableStringAdapter.fromJson(reader) }
                2 -> { quantity = nullableDoubleAdapter.fromJson(reader) }
                // isoCurrency stays a raw string; this adapter does no Currency conversion or
                // validation.
                3 -> { isoCurrency = nullableStringAdapter.fromJson(reader) }
                4 -> { denominator = nullableIntAdapter.fromJson(reader) }
                5 -> { fuelingStatus = nullablePumpnGoStateAdapter.fromJson(reader) }
                6 -> { unitPrice = nullableDoubleAdapter.fromJson(reader) }
                7 -> { fuelType = nullableStringAdapter.fromJson(reader) }
                8 -> { totalPrice = nullableDoubleAdapter.fromJson(reader) }
                9 -> { redirectUrl3DS = nullableStringAdapter.fromJson(reader) }
                10 -> { discountAmount = nullableDoubleAdapter.fromJson(reader) }
                11 -> { originalPrice = nullableDoubleAdapter.fromJson(reader) }
                12 -> { paymentGatewayTxId = nullableStringAdapter.fromJson(reader) }
                13 -> { errorReason = nullableStringAdapter.fromJson(reader) }
                14 -> { discounts = nullableListOfApiTransactionDiscountAdapter.fromJson(reader)
                    }
                -1 -> { reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only pumpId is checked after the loop, and it throws missingProperty when absent. Every
        // other field goes through as read, and a duplicated key keeps its last value.
        return FuelingStatusJson(
            pumpId = pumpId ?: throw Util.missingProperty("pumpId", "pumpId", reader),
            pumpTitle = pumpTitle,
            quantity = quantity,
            isoCurrency = isoCurrency,
            denominator = denominator,
            fuelingStatus = fuelingStatus,
            unitPrice = unitPrice,
            fuelType = fuelType,
            totalPrice = totalPrice,
            redirectUrl3DS = redirectUrl3DS,
            discountAmount = discountAmount,
            originalPrice = originalPrice,
            paymentGatewayTxId = paymentGatewayTxId,
            errorReason = errorReason,
            discounts = discounts
        )
    }

    override fun toJson(writer: JsonWriter, value: FuelingStatusJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes keys in options order, so this output parses back through the same indices.
        writer.beginObject()
        writer.name("pumpId")
        stringAdapter.toJson(writer, value.pumpId)
        writer.name("pumpTitle")
        nullableStringAdapter.toJson(writer, value.pumpTitle)
        writer.name("quantity")
        nullableDoubleAdapter.toJson(writer, value.quantity)
        writer.name("isoCurrency")
        nullableStringAdapter.toJson(writer, value.isoCurrency)
        writer.name("denominator")
        nullableIntAdapter.toJson(writer, value.denominator)
        writer.name("fuelingStatus")
        nullablePumpnGoStateAdapter.toJson(writer, value.fuelingStatus)
        writer.name("unitPrice")
        nullableDoubleAdapter.toJson(writer, value.unitPrice)
        writer.name("fuelType")
        nullableStringAdapter.toJson(writer, value.fuelType)
        writer.name("totalPrice")
        nullableDoubleAdapter.toJson(writer, value.totalPrice)
        writer.name("redirectUrl3DS")
        nullableStringAdapter.toJson(writer, value.redirectUrl3DS)
        writer.name("discountAmount")
        nullableDoubleAdapter.toJson(writer, value.discountAmount)
        writer.name("originalPrice")
        nullableDoubleAdapter.toJson(writer, value.originalPrice)
        writer.name("paymentGatewayTxId")
        nullableStringAdapter.toJson(writer, value.paymentGatewayTxId)
        writer.name("errorReason")
        nullableStringAdapter.toJson(writer, value.errorReason)
        writer.name("discounts")
        nullableListOfApiTransactionDiscountAdapter.toJson(writer, value.discounts)
        writer.endObject()
    }
}
