/*
 * Converts ProductStatus to and from JSON with Moshi, using one delegate adapter per field type,
 * each fetched once from the Moshi instance when the adapter is built. fromJson matches the
 * object's names in any order through the options table and keeps each value in a nullable local.
 * Only after the closing brace does it check that every required field was seen, and then it calls
 * the constructor. toJson writes all twelve fields in constructor order, so adding a property
 * means adding a name here, a branch in fromJson and a write in toJson.
 */
package com.ixtatia.sdk.ecommerce.models.product.status

import com.ixtatia.sdk.ecommerce.models.product.Expiration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductStatusJsonAdapter(moshi: Moshi) : JsonAdapter<ProductStatus>() {
    /**
     * The index of each name in this list is what selectName returns, so the numbered branches in
     * fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
            "acquired",
            "archived",
            "cancellationInProgress",
            "expiresOn",
            "purchasedVariantCode",
            "exFactory",
            "licenseType",
            "licenseStatus",
            "trialInProgress",
            "isIndirectSubscription",
            "licenseInformations",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "code")

    /**
     * A single instance serves acquired, archived, exFactory and isIndirectSubscription; the label
     * only names the first field that requested it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "acquired")

    /**
     * javaObjectType requests the boxed Boolean, whose standard adapter accepts a JSON null,
     * unlike the primitive boolean adapter above.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "cancellationInProgress")

    private val nullableExpirationAdapter: JsonAdapter<Expiration?> =
            moshi.adapter(Expiration::class.java, emptySet(),
            "expiresOn")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(),
            "purchasedVariantCode")

    /**
     * Moshi's standard enum adapter throws on a name that is not in AcquiredLicenseType, so an
     * unknown license type fails the whole parse.
     */
    private val acquiredLicenseTypeAdapter: JsonAdapter<AcquiredLicenseType> =
            moshi.adapter(AcquiredLicenseType::class.java, emptySet(),
            "licenseType")

    private val licenseStatusAdapter: JsonAdapter<LicenseStatus> =
            moshi.adapter(LicenseStatus::class.java, emptySet(),
            "licenseStatus")

    /**
     * The element type is built with Types.newParameterizedType because a plain Class cannot
     * express List<LicenseInformation>.
     */
    private val listOfLicenseInformationAdapter: JsonAdapter<List<LicenseInformation>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            LicenseInformation::class.java), emptySet(), "licenseInformations")

    override fun toString(): String = "GeneratedJsonAdapter(ProductStatus)"

    override fun fromJson(reader: JsonReader): ProductStatus {
        // Each local starts null, so after the loop null means the name never appeared or, for
        // nullable fields, arrived as null; if a name repeats, the later value overwrites the
        // earlier one.
        var code: String? = null
        var acquired: Boolean? = null
        var archived: Boolean? = null
        var cancellationInProgress: Boolean? = null
        var expiresOn: Expiration? = null
        var purchasedVariantCode: String? = null
        var exFactory: Boolean? = null
        var licenseType: AcquiredLicenseType? = null
        var licenseStatus: LicenseStatus? = null
        var trialInProgress: Boolean? = null
        var isIndirectSubscription: Boolean? = null
        var licenseInformations: List<LicenseInformation>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown name returns -1 and is skipped together with its value, so a payload with
            // extra fields still decodes.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Required fields reject an explicit JSON null at once; unexpectedNull reports
                    // the reader's current path.
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                1 -> {
                    acquired = booleanAdapter.fromJson(reader)
                    if (acquired == null) {
                        throw Util.unexpectedNull("acquired", "acquired", reader)
                    }
                }
                2 -> {
                    archived = booleanAdapter.fromJson(reader)
                    if (archived == null) {
                        throw Util.unexpectedNull("archived", "archived", reader)
                    }
                }
                3 -> {
                    // Nullable fields keep whatever the adapter returns, so an explicit null and
                    // an absent name end up the same.
                    cancellationInProgress = nullableBooleanAdapter.fromJson(reader)
                }
                4 -> {
                    expiresOn = nullableExpirationAdapter.fromJson(reader)
                }
                5 -> {
                    purchasedVariantCode = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    exFactory = booleanAdapter.fromJson(reader)
                    if (exFactory == null) {
                        throw Util.unexpectedNull("exFactory", "exFactory", reader)
                    }
                }
                7 -> {
                    licenseType = acquiredLicenseTypeAdapter.fromJson(reader)
                    if (licenseType == null) {
                        throw Util.unexpectedNull("licenseType", "licenseType", reader)
                    }
                }
                8 -> {
                    licenseStatus = licenseStatusAdapter.fromJson(reader)
                    if (licenseStatus == null) {
                        throw Util.unexpectedNull("licenseStatus", "licenseStatus", reader)
                    }
                }
                9 -> {
                    trialInProgress = nullableBooleanAdapter.fromJson(reader)
                }
                10 -> {
                    isIndirectSubscription = booleanAdapter.fromJson(reader)
                    if (isIndirectSubscription == null) {
                        throw Util.unexpectedNull("isIndirectSubscription", "isIndirectSubscription", reader)
                    }
                }
                11 -> {
                    licenseInformations = listOfLicenseInformationAdapter.fromJson(reader)
                    if (licenseInformations == null) {
                        throw Util.unexpectedNull("licenseInformations", "licenseInformations", reader)
                    }
                }
            }
        }
        // The required-field checks wait until the whole object is consumed, because names may
        // arrive in any order.
        reader.endObject()

        // A missing required name raises missingProperty; for example, {"code":"x"} passes this
        // check and then fails at acquired.
        if (code == null) {
            throw Util.missingProperty("code", "code", reader)
        }
        if (acquired == null) {
            throw Util.missingProperty("acquired", "acquired", reader)
        }
        if (archived == null) {
            throw Util.missingProperty("archived", "archived", reader)
        }
        if (exFactory == null) {
            throw Util.missingProperty("exFactory", "exFactory", reader)
        }
        if (licenseType == null) {
            throw Util.missingProperty("licenseType", "licenseType", reader)
        }
        if (licenseStatus == null) {
            throw Util.missingProperty("licenseStatus", "licenseStatus", reader)
        }
        if (isIndirectSubscription == null) {
            throw Util.missingProperty("isIndirectSubscription", "isIndirectSubscription", reader)
        }
        if (licenseInformations == null) {
            throw Util.missingProperty("licenseInformations", "licenseInformations", reader)
        }

        // The checks above smart-cast every required local to non-null, so each can be passed
        // straight to the constructor.
        return ProductStatus(
                code = code,
                acquired = acquired,
                archived = archived,
                cancellationInProgress = cancellationInProgress,
                expiresOn = expiresOn,
                purchasedVariantCode = purchasedVariantCode,
                exFactory = exFactory,
                licenseType = licenseType,
                licenseStatus = licenseStatus,
                trialInProgress = trialInProgress,
                isIndirectSubscription = isIndirectSubscription,
                licenseInformations = licenseInformations
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductStatus?) {
        // This adapter cannot write a null ProductStatus itself; wrapping it with nullSafe()
        // handles that case before this method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The write order matches the order of options, and because the properties are typed
        // non-null, no required-field checks are needed here.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("acquired")
        booleanAdapter.toJson(writer, value_.acquired)
        writer.name("archived")
        booleanAdapter.toJson(writer, value_.archived)
        writer.name("cancellationInProgress")
        nullableBooleanAdapter.toJson(writer, value_.cancellationInProgress)
        writer.name("expiresOn")
        nullableExpirationAdapter.toJson(writer, value_.expiresOn)
        writer.name("purchasedVariantCode")
        nullableStringAdapter.toJson(writer, value_.purchasedVariantCode)
        writer.name("exFactory")
        booleanAdapter.toJson(writer, value_.exFactory)
        writer.name("licenseType")
        acquiredLicenseTypeAdapter.toJson(writer, value_.licenseType)
        writer.name("licenseStatus")
        licenseStatusAdapter.toJson(writer, value_.licenseStatus)
        writer.name("trialInProgress")
        nullableBooleanAdapter.toJson(writer, value_.trialInProgress)
        writer.name("isIndirectSubscription")
        booleanAdapter.toJson(writer, value_.isIndirectSubscription)
        writer.name("licenseInformations")
        // Elements are written in list order; an empty list becomes an empty JSON array.
        listOfLicenseInformationAdapter.toJson(writer, value_.licenseInformations)
        writer.endObject()
    }
}
