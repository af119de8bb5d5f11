/*
 * Converts VariantAvailability objects to and from JSON objects with Moshi. Adapters for each
 * field type are fetched from Moshi once, when the adapter is built, and fields of the same type
 * share one adapter. fromJson matches each key against the options table by index and skips
 * unknown keys. It checks the required fields only after the object is closed. If trialAvailable
 * was present it calls the constructor directly; otherwise it uses Kotlin's default-argument
 * constructor, found by reflection and cached in constructorRef. toJson writes all twelve fields
 * in the same order as the options table.
 */
package com.ixtatia.sdk.ecommerce.models.product.availability

import com.ixtatia.sdk.ecommerce.models.product.Expiration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VariantAvailabilityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VariantAvailability>() {

    /**
     * selectName returns a name's index in this list, and the when branches in fromJson depend on
     * that order, so inserting or moving a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code", "purchasable", "renewableDate", "trialAvailable", "notPurchasableReason",
        "conflictingSubscriptions", "startDate", "predictedEndDate", "licenseRemovals",
        "subscriptionRemovals", "upsellingConsentTerms", "requiredBaseProduct"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    /**
     * Shared by purchasable and trialAvailable.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "purchasable")
    private val nullableExpirationAdapter: JsonAdapter<Expiration?> =
        moshi.adapter(Expiration::class.java, emptySet(), "renewableDate")
    private val nullableNotPurchasableReasonAdapter: JsonAdapter<NotPurchasableReason?> =
        moshi.adapter(NotPurchasableReason::class.java, emptySet(), "notPurchasableReason")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "conflictingSubscriptions"
        )
    /**
     * Shared by startDate, predictedEndDate and upsellingConsentTerms.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "startDate")
    /**
     * This adapter and the one for subscriptionRemovals are typed non-null, but fromJson still
     * checks their result and rejects a JSON null.
     */
    private val listOfLicenseRemovalAdapter: JsonAdapter<List<LicenseRemoval>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, LicenseRemoval::class.java),
            emptySet(),
            "licenseRemovals"
        )
    private val listOfSubscriptionRemovalAdapter: JsonAdapter<List<SubscriptionRemoval>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SubscriptionRemoval::class.java),
            emptySet(),
            "subscriptionRemovals"
        )
    private val nullableRequiredBaseProductAdapter: JsonAdapter<RequiredBaseProduct?> =
        moshi.adapter(RequiredBaseProduct::class.java, emptySet(), "requiredBaseProduct")

    @Volatile
    private var constructorRef: Constructor<VariantAvailability>? = null

    override fun toString(): String = "GeneratedJsonAdapter(VariantAvailability)"

    override fun fromJson(reader: JsonReader): VariantAvailability {
        // Required fields are still nullable locals, so a field that never appeared stays null and
        // can be detected after the loop.
        var code: String? = null
        var purchasable: Boolean? = null
        var renewableDate: Expiration? = null
        // Placeholder for the primitive slot. When the key is absent, this false is passed but
        // ignored, because mask bit 3 tells the constructor to use the declared default.
        var trialAvailable: Boolean = false
        var notPurchasableReason: NotPurchasableReason? = null
        var conflictingSubscriptions: List<String>? = null
        var startDate: String? = null
        var predictedEndDate: String? = null
        var licenseRemovals: List<LicenseRemoval>? = null
        var subscriptionRemovals: List<SubscriptionRemoval>? = null
        var upsellingConsentTerms: String? = null
        var requiredBaseProduct: RequiredBaseProduct? = null
        // Bit mask of parameters left to their default values
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value moves the reader past the whole value,
                    // including any nested object or array, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field fails here with unexpectedNull. An
                // absent field fails later with missingProperty. A repeated key overwrites the
                // earlier value.
                0 -> code = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> purchasable = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("purchasable", "purchasable", reader)
                // Optional fields accept JSON null and stay null.
                2 -> renewableDate = nullableExpirationAdapter.fromJson(reader)
                3 -> {
                    trialAvailable = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("trialAvailable", "trialAvailable", reader)
                    // -9 is -1 with bit 3 (value 8) cleared. Bit 3 is trialAvailable's position as
                    // the fourth constructor parameter, and a clear bit means the value was
                    // supplied. A repeated key leaves the mask at -9.
                    mask0 = -9
                }
                4 -> notPurchasableReason = nullableNotPurchasableReasonAdapter.fromJson(reader)
                5 -> conflictingSubscriptions = nullableListOfStringAdapter.fromJson(reader)
                6 -> startDate = nullableStringAdapter.fromJson(reader)
                7 -> predictedEndDate = nullableStringAdapter.fromJson(reader)
                8 -> licenseRemovals = listOfLicenseRemovalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("licenseRemovals", "licenseRemovals", reader)
                9 -> subscriptionRemovals = listOfSubscriptionRemovalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subscriptionRemovals", "subscriptionRemovals", reader)
                10 -> upsellingConsentTerms = nullableStringAdapter.fromJson(reader)
                11 -> requiredBaseProduct = nullableRequiredBaseProductAdapter.fromJson(reader)
            }
        }
        // Required fields are checked after the closing brace is consumed, so a missing field is
        // reported only after the whole object has been read.
        reader.endObject()
        // No other branch touches mask0, so it is either -1 or -9. At -9 every defaulted parameter
        // was supplied, and the plain constructor is used without reflection.
        if (mask0 == -9) {
            return VariantAvailability(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                purchasable = purchasable ?: throw Util.missingProperty("purchasable", "purchasable", reader),
                renewableDate = renewableDate,
                trialAvailable = trialAvailable,
                notPurchasableReason = notPurchasableReason,
                conflictingSubscriptions = conflictingSubscriptions,
                startDate = startDate,
                predictedEndDate = predictedEndDate,
                licenseRemovals = licenseRemovals ?: throw Util.missingProperty("licenseRemovals", "licenseRemovals", reader),
                subscriptionRemovals = subscriptionRemovals ?: throw Util.missingProperty("subscriptionRemovals", "subscriptionRemovals", reader),
                upsellingConsentTerms = upsellingConsentTerms,
                requiredBaseProduct = requiredBaseProduct
            )
        }
        // trialAvailable was absent: the synthetic defaults constructor applies its default value
        val localConstructor: Constructor<VariantAvailability> = this.constructorRef
            ?: VariantAvailability::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Expiration::class.java,
                Boolean::class.javaPrimitiveType,
                NotPurchasableReason::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                String::class.java,
                RequiredBaseProduct::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments follow constructor order, then mask0 (-1, so bit 3 is set and Kotlin
        // substitutes the default trialAvailable), then null for the marker slot. An exception
        // thrown inside the constructor surfaces wrapped in InvocationTargetException.
        return localConstructor.newInstance(
            code ?: throw Util.missingProperty("code", "code", reader),
            purchasable ?: throw Util.missingProperty("purchasable", "purchasable", reader),
            renewableDate,
            trialAvailable,
            notPurchasableReason,
            conflictingSubscriptions,
            startDate,
            predictedEndDate,
            licenseRemovals ?: throw Util.missingProperty("licenseRemovals", "licenseRemovals", reader),
            subscriptionRemovals ?: throw Util.missingProperty("subscriptionRemovals", "subscriptionRemovals", reader),
            upsellingConsentTerms,
            requiredBaseProduct,
            mask0,
            null
        )
    }

    /**
     * Every field is written, including null ones. A null VariantAvailability is rejected here, so
     * nullable values need a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: VariantAvailability?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Each name is written before its value, as JsonWriter requires, and the order matches the
        // options table.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("purchasable")
        booleanAdapter.toJson(writer, value.purchasable)
        writer.name("renewableDate")
        nullableExpirationAdapter.toJson(writer, value.renewableDate)
        writer.name("trialAvailable")
        booleanAdapter.toJson(writer, value.trialAvailable)
        writer.name("notPurchasableReason")
        nullableNotPurchasableReasonAdapter.toJson(writer, value.notPurchasableReason)
        writer.name("conflictingSubscriptions")
        nullableListOfStringAdapter.toJson(writer, value.conflictingSubscriptions)
        writer.name("startDate")
        nullableStringAdapter.toJson(writer, value.startDate)
        writer.name("predictedEndDate")
        nullableStringAdapter.toJson(writer, value.predictedEndDate)
        writer.name("licenseRemovals")
        listOfLicenseRemovalAdapter.toJson(writer, value.licenseRemovals)
        writer.name("subscriptionRemovals")
        listOfSubscriptionRemovalAdapter.toJson(writer, value.subscriptionRemovals)
        writer.name("upsellingConsentTerms")
        nullableStringAdapter.toJson(writer, value.upsellingConsentTerms)
        writer.name("requiredBaseProduct")
        nullableRequiredBaseProductAdapter.toJson(writer, value.requiredBaseProduct)
        writer.endObject()
    }
}
