/*
 * Converts CreditCardWebFeature to and from a JSON object with Moshi, treating both keys as
 * required and non-null. fromJson reads keys in any order into nullable locals, skips unknown
 * keys, and builds the object only after the closing brace. toJson writes the two keys in a fixed
 * order.
 */
package com.ixtatia.sdk.ecommerce.models.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreditCardWebFeatureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreditCardWebFeature>() {
    /**
     * selectName returns the position of a matched key in this list, so the order here must match
     * the 0 and 1 branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("requireConsent",
            "integrationId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "requireConsent")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "integrationId")

    override fun fromJson(reader: JsonReader): CreditCardWebFeature {
        var requireConsent: Boolean? = null
        var integrationId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, while an absent key is
                // caught after the loop with missingProperty.
                0 -> requireConsent = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("requireConsent", "requireConsent", reader)

                1 -> integrationId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("integrationId", "integrationId", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key seen twice keeps the last value, and either key missing throws before any object
        // is built.
        return CreditCardWebFeature(
                requireConsent = requireConsent ?: throw Util.missingProperty("requireConsent",
                        "requireConsent", reader),
                integrationId = integrationId ?: throw Util.missingProperty("integrationId",
                        "integrationId", reader)
        )
    }

    /**
     * Both keys are written even for values such as false or an empty string.
     */
    override fun toJson(writer: JsonWriter, value_: CreditCardWebFeature?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("requireConsent")
        booleanAdapter.toJson(writer, value_.requireConsent)
        writer.name("integrationId")
        stringAdapter.toJson(writer, value_.integrationId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreditCardWebFeature)"
}
