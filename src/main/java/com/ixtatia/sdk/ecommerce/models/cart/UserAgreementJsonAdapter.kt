/*
 * Converts UserAgreement to and from JSON objects with Moshi. fromJson reads keys in any order
 * into nullable locals, matching names through the options table. Once the object ends, it builds
 * the record and fails if phrase or either flag was absent or null. toJson writes all seven keys
 * in a fixed order, using the same three delegate adapters that were built from the Moshi instance
 * passed in.
 */
package com.ixtatia.sdk.ecommerce.models.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserAgreementJsonAdapter(moshi: Moshi) : JsonAdapter<UserAgreement>() {
    /**
     * Key order fixes the index that selectName returns, so the when branches in fromJson must
     * keep the same numbering, from phrase at 0 to confirmationRequired at 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phrase",
        "agreementId",
        "documentRef",
        "name",
        "versionId",
        "generalUserAgreement",
        "confirmationRequired")

    /**
     * String adapter for phrase; if it returns null, fromJson turns that into an unexpectedNull
     * error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "phrase")

    /**
     * Serves all four optional strings, and a JSON null is kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "agreementId")

    /**
     * Primitive boolean adapter shared by both flags; it can yield null for a JSON null, and
     * fromJson rejects that.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "generalUserAgreement")

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("UserAgreement").append(')') }

    override fun fromJson(reader: JsonReader): UserAgreement {
        // Locals start null so that a null after the loop means the key never appeared.
        var phrase: String? = null
        var agreementId: String? = null
        var documentRef: String? = null
        var name: String? = null
        var versionId: String? = null
        var generalUserAgreement: Boolean? = null
        var confirmationRequired: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped together with their values, while a repeated
            // known key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for phrase fails here, and a phrase that is missing
                // entirely fails later through missingProperty.
                0 -> phrase = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phrase",
                    "phrase", reader)
                1 -> agreementId = nullableStringAdapter.fromJson(reader)
                2 -> documentRef = nullableStringAdapter.fromJson(reader)
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> versionId = nullableStringAdapter.fromJson(reader)
                5 -> generalUserAgreement =
                       booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                           "generalUserAgreement", "generalUserAgreement", reader)
                6 ->
                    confirmationRequired =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "confirmationRequired", "confirmationRequired", reader)
            }
        }
        reader.endObject()
        // Required fields still null here were absent from the input; for example, an object
        // holding only phrase and generalUserAgreement fails on confirmationRequired.
        return UserAgreement(
            phrase = phrase ?: throw Util.missingProperty("phrase", "phrase", reader),
            agreementId = agreementId,
            documentRef = documentRef,
            name = name,
            versionId = versionId,
            generalUserAgreement =
            generalUserAgreement ?: throw Util.missingProperty("generalUserAgreement",
                "generalUserAgreement", reader),
            confirmationRequired =
            confirmationRequired ?: throw Util.missingProperty("confirmationRequired",
                "confirmationRequired", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserAgreement?) {
        // A null value is rejected rather than written, so callers that need null output must wrap
        // the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is passed to the writer in the options order, including optional strings whose
        // value is null.
        writer.beginObject()
        writer.name("phrase")
        stringAdapter.toJson(writer, value_.phrase)
        writer.name("agreementId")
        nullableStringAdapter.toJson(writer, value_.agreementId)
        writer.name("documentRef")
        nullableStringAdapter.toJson(writer, value_.documentRef)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("versionId")
        nullableStringAdapter.toJson(writer, value_.versionId)
        writer.name("generalUserAgreement")
        booleanAdapter.toJson(writer, value_.generalUserAgreement)
        writer.name("confirmationRequired")
        booleanAdapter.toJson(writer, value_.confirmationRequired)
        writer.endObject()
    }
}
