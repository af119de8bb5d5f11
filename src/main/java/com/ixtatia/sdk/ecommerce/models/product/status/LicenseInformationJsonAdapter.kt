/*
 * Converts LicenseInformation objects to and from JSON objects with Moshi. fromJson reads keys by
 * their index in the options table and skips unknown keys. expiresOn is optional. An explicit null
 * for any of the other three fails at once with unexpectedNull, and an absent one fails with
 * missingProperty after the object is closed. toJson writes all four fields in a fixed order and
 * rejects a null value.
 */
package com.ixtatia.sdk.ecommerce.models.product.status

import com.ixtatia.sdk.ecommerce.models.product.Expiration
import com.ixtatia.sdk.ecommerce.models.product.LicenseType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Builds each field adapter once from the given Moshi, when the adapter is constructed.
 */
class LicenseInformationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LicenseInformation>() {

    /**
     * Indices 0 to 3 in this list are the branch labels used in fromJson, so the order must match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("expiresOn", "serviceMasterId", "type", "status")

    private val nullableExpirationAdapter: JsonAdapter<Expiration?> =
        moshi.adapter(Expiration::class.java, emptySet(), "expiresOn")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "serviceMasterId")

    private val licenseTypeAdapter: JsonAdapter<LicenseType> =
        moshi.adapter(LicenseType::class.java, emptySet(), "type")

    private val licenseStatusAdapter: JsonAdapter<LicenseStatus> =
        moshi.adapter(LicenseStatus::class.java, emptySet(), "status")

    override fun toString(): String = "GeneratedJsonAdapter(LicenseInformation)"

    override fun fromJson(reader: JsonReader): LicenseInformation {
        // Every local starts null, so absent required fields can be detected after the loop.
        var expiresOn: Expiration? = null
        var serviceMasterId: String? = null
        var type: LicenseType? = null
        var status: LicenseStatus? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Accepts JSON null. If the key is repeated, the last value wins.
                    expiresOn = nullableExpirationAdapter.fromJson(reader)
                }
                1 -> {
                    // A JSON null here throws at once, before the rest of the object is read.
                    serviceMasterId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("serviceMasterId", "serviceMasterId", reader)
                }
                2 -> {
                    type = licenseTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }
                3 -> {
                    status = licenseStatusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested content, so reading
                    // resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // No field has a default, so the primary constructor is always called directly with no
        // mask or reflection.
        return LicenseInformation(
            expiresOn = expiresOn,
            serviceMasterId = serviceMasterId
                ?: throw Util.missingProperty("serviceMasterId", "serviceMasterId", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    /**
     * Writes expiresOn even when it is null. Passing a null LicenseInformation throws.
     */
    override fun toJson(writer: JsonWriter, value: LicenseInformation?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("expiresOn")
        nullableExpirationAdapter.toJson(writer, value.expiresOn)
        writer.name("serviceMasterId")
        stringAdapter.toJson(writer, value.serviceMasterId)
        writer.name("type")
        licenseTypeAdapter.toJson(writer, value.type)
        writer.name("status")
        licenseStatusAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
