/*
 * Converts PaymentDetailsRaw to and from JSON with Moshi. fromJson matches each key against
 * options by index, reads it through a per-type adapter into a local, and clears a bit in mask for
 * each present property that has a default. After the object ends it checks the required values.
 * It then builds the object with the plain constructor when every defaulted property was present,
 * or else through a reflectively found constructor that takes the mask and applies Kotlin
 * defaults, cached in constructorRef. toJson writes all twelve properties in the same key order.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class PaymentDetailsRawJsonAdapter(
    moshi: Moshi
): JsonAdapter<PaymentDetailsRaw>() {

    /**
     * selectName returns the position of a key in this list, so the when branches in fromJson
     * depend on this exact order; for example, "total" is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fuelType", "fuelPrice", "quantityVolume",
        "quantityUnit", "originalPrice", "total", "discountAmount", "discountNegativeAmount", "hasDiscount",
        "discountLimitReached", "currencyCode", "appliedDiscounts")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fuelType")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "fuelPrice")

    /**
     * The boxed Double type makes Moshi return null for a JSON null instead of failing, which the
     * nullable properties rely on.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "quantityVolume")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasDiscount")

    private val nullableListOfTransactionDiscountRawAdapter: JsonAdapter<List<TransactionDiscountRaw>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TransactionDiscountRaw::class.java), emptySet(),
            "appliedDiscounts")

    /**
     * Capacity 39 is the exact length of the resulting text: 21 + 17 + 1 characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PaymentDetailsRaw").append(')')
    }

    /**
     * Caches the default-applying constructor after the first lookup. If two threads race, each
     * finds the same constructor, so the only cost is a repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentDetailsRaw>? = null
    override fun fromJson(reader: JsonReader): PaymentDetailsRaw {
        // A null local means the key has not been seen yet. Required values are checked after the
        // loop, so key order in the JSON does not matter.
        var fuelType: String? = null
        var fuelPrice: Double? = null
        var quantityVolume: Double? = null
        var quantityUnit: String? = null
        var originalPrice: Double? = null
        var total: Double? = null
        var discountAmount: Double? = null
        var discountNegativeAmount: Double? = null
        var hasDiscount: Boolean = false
        var discountLimitReached: Boolean = false
        var currencyCode: String? = null
        var appliedDiscounts: List<TransactionDiscountRaw>? = null
        // Bits are cleared for each parameter with a default value that was present in the JSON
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a non-null property fails here with unexpectedNull,
                // while an absent key fails later with missingProperty.
                0 -> fuelType = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("fuelType", "fuelType", reader)
                1 -> fuelPrice = doubleAdapter.fromJson(reader) ?:
                        throw unexpectedNull("fuelPrice", "fuelPrice", reader)
                2 -> quantityVolume = nullableDoubleAdapter.fromJson(reader)
                3 -> quantityUnit = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("quantityUnit", "quantityUnit", reader)
                4 -> {
                    originalPrice = nullableDoubleAdapter.fromJson(reader)
                    // Each defaulted property clears bit 1 shl its parameter index: 16 is bit 4
                    // for originalPrice, and 64, 128, 256 and 512 are bits 6 to 9.
                    mask = mask and 16.inv()
                }
                5 -> total = doubleAdapter.fromJson(reader) ?:
                        throw unexpectedNull("total", "total", reader)
                6 -> {
                    discountAmount = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    discountNegativeAmount = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    // The local starts as false only so that it has a value. When the key is
                    // absent, bit 8 stays set and the constructor applies its own default instead.
                    hasDiscount = booleanAdapter.fromJson(reader) ?:
                            throw unexpectedNull("hasDiscount", "hasDiscount", reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    discountLimitReached = booleanAdapter.fromJson(reader) ?:
                            throw unexpectedNull("discountLimitReached", "discountLimitReached", reader)
                    mask = mask and 512.inv()
                }
                10 -> currencyCode = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("currencyCode", "currencyCode", reader)
                11 -> appliedDiscounts = nullableListOfTransactionDiscountRawAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for a key not in options without consuming it, so both
                    // the name and its value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc2f is -1 with bits 4, 6, 7, 8 and 9 cleared (976 = 16+64+128+256+512), so
        // equality means all five defaulted keys were present. If discountAmount is missing, bit 6
        // stays set, mask becomes 0xfffffc6f, and the else branch runs.
        if (mask == 0xfffffc2f.toInt()) {
            return PaymentDetailsRaw(
                fuelType ?: throw missingProperty("fuelType", "fuelType", reader),
                fuelPrice ?: throw missingProperty("fuelPrice", "fuelPrice", reader),
                quantityVolume,
                quantityUnit ?: throw missingProperty("quantityUnit", "quantityUnit", reader),
                originalPrice,
                total ?: throw missingProperty("total", "total", reader),
                discountAmount,
                discountNegativeAmount,
                hasDiscount,
                discountLimitReached,
                currencyCode ?: throw missingProperty("currencyCode", "currencyCode", reader),
                appliedDiscounts
            )
        } else {
            // Looks up the constructor with the twelve property types plus an Int mask and Moshi's
            // marker class. The parameter types must match the property order exactly, or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor = constructorRef ?:
                PaymentDetailsRaw::class.java.getDeclaredConstructor(String::class.java,
                        Double::class.javaPrimitiveType, Double::class.javaObjectType, String::class.java,
                        Double::class.javaObjectType, Double::class.javaPrimitiveType,
                        Double::class.javaObjectType, Double::class.javaObjectType,
                        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
            // Set mask bits tell the constructor which arguments to replace with defaults, and the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    fuelType ?: throw missingProperty("fuelType", "fuelType", reader),
                    fuelPrice ?: throw missingProperty("fuelPrice", "fuelPrice", reader),
                    quantityVolume,
                    quantityUnit ?: throw missingProperty("quantityUnit", "quantityUnit", reader),
                    originalPrice,
                    total ?: throw missingProperty("total", "total", reader),
                    discountAmount,
                    discountNegativeAmount,
                    hasDiscount,
                    discountLimitReached,
                    currencyCode ?: throw missingProperty("currencyCode", "currencyCode", reader),
                    appliedDiscounts,
                    mask,
                    null
            )
        }
    }

    /**
     * Throws on a null value rather than writing JSON null; wrapping the adapter with nullSafe()
     * allows null. Whether null properties appear as null or are dropped depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentDetailsRaw?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("fuelType")
        stringAdapter.toJson(writer, value_.fuelType)
        writer.name("fuelPrice")
        doubleAdapter.toJson(writer, value_.fuelPrice)
        writer.name("quantityVolume")
        nullableDoubleAdapter.toJson(writer, value_.quantityVolume)
        writer.name("quantityUnit")
        stringAdapter.toJson(writer, value_.quantityUnit)
        writer.name("originalPrice")
        nullableDoubleAdapter.toJson(writer, value_.originalPrice)
        writer.name("total")
        doubleAdapter.toJson(writer, value_.total)
        writer.name("discountAmount")
        nullableDoubleAdapter.toJson(writer, value_.discountAmount)
        writer.name("discountNegativeAmount")
        nullableDoubleAdapter.toJson(writer, value_.discountNegativeAmount)
        writer.name("hasDiscount")
        booleanAdapter.toJson(writer, value_.hasDiscount)
        writer.name("discountLimitReached")
        booleanAdapter.toJson(writer, value_.discountLimitReached)
        writer.name("currencyCode")
        stringAdapter.toJson(writer, value_.currencyCode)
        writer.name("appliedDiscounts")
        nullableListOfTransactionDiscountRawAdapter.toJson(writer, value_.appliedDiscounts)
        writer.endObject()
    }
}
