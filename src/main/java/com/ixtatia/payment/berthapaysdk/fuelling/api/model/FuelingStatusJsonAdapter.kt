/*
 * Converts between FuelingStatus and a JSON object with fifteen keys; each key's position in
 * options is the branch number that fromJson tests. The constructor fetches one delegate adapter
 * from Moshi per property type, and every key of that type shares it, so the Money adapter serves
 * four prices. fromJson collects values into nullable locals, skips unknown keys, and then builds
 * the object. pumpId, quantityUnit and currency must be present and non-null, while any other key
 * may be missing or null. toJson writes all fifteen keys in the same order and passes null
 * properties to the nullable adapters.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.model

import com.ixtatia.payment.berthapaysdk.fuelling.model.Money
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Currency

internal class FuelingStatusJsonAdapter(moshi: Moshi) : JsonAdapter<FuelingStatus>() {
    /**
     * Order is part of the contract: each name's index is its when branch in fromJson, so
     * inserting or moving a name (for example, "currency" off index 14) sends values into the
     * wrong variable.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pumpId", "pumpTitle",
            "quantityVolume", "quantityUnit", "unitPrice", "fuelType", "pumpnGoState", "totalPrice",
            "redirectUrl3DS", "discountAmount", "originalPrice", "paymentTransactionId",
            "errorReason", "discounts", "currency")

    /**
     * Used for pumpId and quantityUnit, the two required string keys; when it returns null, the
     * caller turns that into an unexpectedNull error naming the key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "pumpId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "pumpTitle")

    /**
     * javaObjectType asks Moshi for the boxed Double, so a JSON null can come back as null instead
     * of needing a primitive value.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "quantityVolume")

    /**
     * Shared by unitPrice, totalPrice, discountAmount and originalPrice; the Money adapter
     * registered with Moshi decides how a Money is encoded, not this class.
     */
    private val nullableMoneyAdapter: JsonAdapter<Money?> = moshi.adapter(Money::class.java,
            emptySet(), "unitPrice")

    private val nullablePumpnGoStateAdapter: JsonAdapter<PumpnGoState?> =
            moshi.adapter(PumpnGoState::class.java, emptySet(), "pumpnGoState")

    /**
     * newParameterizedType keeps the element type, so Moshi reads each entry as an
     * ApiTransactionDiscount rather than as an untyped value.
     */
    private val nullableListOfApiTransactionDiscountAdapter:
            JsonAdapter<List<ApiTransactionDiscount>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ApiTransactionDiscount::class.java),
            emptySet(), "discounts")

    /**
     * Typed non-null: a JSON null for "currency" throws in fromJson instead of being stored.
     */
    private val currencyAdapter: JsonAdapter<Currency> = moshi.adapter(Currency::class.java,
            emptySet(), "currency")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("FuelingStatus").append(')') }

    override fun fromJson(reader: JsonReader): FuelingStatus {
        var pumpId: String? = null
        var pumpTitle: String? = null
        var quantityVolume: Double? = null
        var quantityUnit: String? = null
        var unitPrice: Money? = null
        var fuelType: String? = null
        var pumpnGoState: PumpnGoState? = null
        var totalPrice: Money? = null
        var redirectUrl3DS: String? = null
        var discountAmount: Money? = null
        var originalPrice: Money? = null
        var paymentTransactionId: String? = null
        var errorReason: String? = null
        var discounts: List<ApiTransactionDiscount>? = null
        var currency: Currency? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null pumpId fails here, reporting both the property name and the
                // JSON key.
                0 -> { pumpId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pumpId",
                        "pumpId", reader)
                    }
                1 -> { pumpTitle = nullableStringAdapter.fromJson(reader) }
                2 -> { quantityVolume = nullableDoubleAdapter.fromJson(reader) }
                3 -> { quantityUnit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "quantityUnit", "quantityUnit", reader) }
                4 -> { unitPrice = nullableMoneyAdapter.fromJson(reader) }
                5 -> { fuelType = nullableStringAdapter.fromJson(reader) }
                6 -> { pumpnGoState = nullablePumpnGoStateAdapter.fromJson(reader) }
                7 -> { totalPrice = nullableMoneyAdapter.fromJson(reader) }
                8 -> { redirectUrl3DS = nullableStringAdapter.fromJson(reader) }
                9 -> { discountAmount = nullableMoneyAdapter.fromJson(reader) }
                10 -> { originalPrice = nullableMoneyAdapter.fromJson(reader) }
                11 -> { paymentTransactionId = nullableStringAdapter.fromJson(reader) }
                12 -> { errorReason = nullableStringAdapter.fromJson(reader) }
                13 -> { discounts = nullableListOfApiTransactionDiscountAdapter.fromJson(reader) }
                14 -> { currency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currency", "currency", reader) }
                -1 -> { reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys leave their locals null, and only the three required ones throw here, after
        // endObject. If a key appears twice, the later value overwrites the earlier one because
        // each branch simply reassigns.
        return FuelingStatus(
            pumpId = pumpId ?: throw Util.missingProperty("pumpId", "pumpId", reader),
            pumpTitle = pumpTitle,
            quantityVolume = quantityVolume,
            quantityUnit = quantityUnit ?: throw Util.missingProperty("quantityUnit",
                    "quantityUnit", reader),
            unitPrice = unitPrice,
            fuelType = fuelType,
            pumpnGoState = pumpnGoState,
            totalPrice = totalPrice,
            redirectUrl3DS = redirectUrl3DS,
            discountAmount = discountAmount,
            originalPrice = originalPrice,
            paymentTransactionId = paymentTransactionId,
            errorReason = errorReason,
            discounts = discounts,
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FuelingStatus?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order, so reading this output back with fromJson hits each
        // when branch exactly once.
        writer.beginObject()
        writer.name("pumpId")
        stringAdapter.toJson(writer, value.pumpId)
        writer.name("pumpTitle")
        nullableStringAdapter.toJson(writer, value.pumpTitle)
        writer.name("quantityVolume")
        nullableDoubleAdapter.toJson(writer, value.quantityVolume)
        writer.name("quantityUnit")
        stringAdapter.toJson(writer, value.quantityUnit)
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
        writer.name("discounts")
        nullableListOfApiTransactionDiscountAdapter.toJson(writer, value.discounts)
        writer.name("currency")
        currencyAdapter.toJson(writer, value.currency)
        writer.endObject()
    }
}
