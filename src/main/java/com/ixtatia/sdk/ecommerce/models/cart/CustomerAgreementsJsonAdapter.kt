/*
 * Reads and writes CustomerAgreements as a JSON object with three keys, all required. Reading
 * skips unknown keys and fails at once on an explicit null for any known key. After the object
 * ends, it fails on any key that never appeared, and a repeated key keeps its last value. Writing
 * emits all three keys in a fixed order and refuses a null CustomerAgreements.
 */
package com.ixtatia.sdk.ecommerce.models.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CustomerAgreementsJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerAgreements>() {

    private val options: JsonReader.Options = JsonReader.Options.of("allMandatoryAgreementsAccepted",
        "isMitConsentGiven", "agreements")
    /**
     * One Boolean adapter serves both flags; fromJson turns a null result into an error, so JSON
     * null is never read as false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "allMandatoryAgreementsAccepted")
    /**
     * Built from the parameterized List<Agreement> type so Moshi knows the element type of the
     * list.
     */
    private val listOfAgreementAdapter: JsonAdapter<List<Agreement>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, Agreement::class.java), emptySet(),
            "agreements")

    override fun fromJson(reader: JsonReader): CustomerAgreements {
        // Null in these locals means the key has not been seen yet; each is checked after
        // endObject.
        var allMandatoryAgreementsAccepted: Boolean? = null
        var isMitConsentGiven: Boolean? = null
        var agreements: List<Agreement>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> allMandatoryAgreementsAccepted = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("allMandatoryAgreementsAccepted",
                                "allMandatoryAgreementsAccepted", reader)
                1 -> isMitConsentGiven = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isMitConsentGiven",
                                "isMitConsentGiven", reader)
                2 -> agreements = listOfAgreementAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("agreements", "agreements", reader)
            }
        }
        reader.endObject()
        // None of these properties has a default, so the public constructor is called directly and
        // no presence mask is needed.
        return CustomerAgreements(
                allMandatoryAgreementsAccepted ?: throw Util.missingProperty(
                        "allMandatoryAgreementsAccepted", "allMandatoryAgreementsAccepted", reader),
                isMitConsentGiven ?: throw Util.missingProperty("isMitConsentGiven",
                        "isMitConsentGiven", reader),
                agreements ?: throw Util.missingProperty("agreements", "agreements", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomerAgreements?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("allMandatoryAgreementsAccepted")
        booleanAdapter.toJson(writer, value.allMandatoryAgreementsAccepted)
        writer.name("isMitConsentGiven")
        booleanAdapter.toJson(writer, value.isMitConsentGiven)
        writer.name("agreements")
        listOfAgreementAdapter.toJson(writer, value.agreements)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CustomerAgreements)"
    }
}
