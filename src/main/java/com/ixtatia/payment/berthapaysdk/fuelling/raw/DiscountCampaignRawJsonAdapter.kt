/*
 * Converts DiscountCampaignRaw to and from a JSON object with Moshi. Each field goes to an adapter
 * that the supplied Moshi instance resolves when this adapter is built. Reading collects known
 * keys into locals in any order, skips unknown keys and builds the object after the closing brace.
 * A required field fails on an explicit null as soon as it is read, but on absence only at the
 * end. Writing emits all eleven fields in a fixed order.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class DiscountCampaignRawJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiscountCampaignRaw>() {
    /**
     * The positions here are the branch numbers in fromJson: selectName returns 0 for "id" through
     * 10 for "expiryDate", and -1 for any other key, so inserting or reordering a name means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "description",
        "title",
        "subtitle",
        "slogan",
        "subslogan",
        "termsAndConditions",
        "maxDiscounts",
        "discountsRemaining",
        "redeemedDiscounts",
        "expiryDate")

    /**
     * Shared by the required text fields id, title and slogan; it can still return null for a JSON
     * null, which each caller turns into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    private val termsAndConditionsRawAdapter: JsonAdapter<TermsAndConditionsRaw> =
        moshi.adapter(TermsAndConditionsRaw::class.java, emptySet(), "termsAndConditions")

    /**
     * javaObjectType requests the boxed Integer adapter, because a primitive int cannot hold null;
     * it is shared by maxDiscounts and discountsRemaining.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "maxDiscounts")

    /**
     * Built with Types.newParameterizedType so that the element type RedeemedDiscountsRaw is known
     * when reading and writing the list; a JSON null gives a null list.
     */
    private val nullableListOfRedeemedDiscountsRawAdapter:
            JsonAdapter<List<RedeemedDiscountsRaw>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                RedeemedDiscountsRaw::class.java),
            emptySet(), "redeemedDiscounts")

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "expiryDate")

    /**
     * The capacity of 41 is the exact length: 21 characters for "GeneratedJsonAdapter(", 19 for
     * "DiscountCampaignRaw" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("DiscountCampaignRaw").append(')')
    }

    /**
     * Each field starts as null and is set when its key is seen; if a key repeats, the later value
     * overwrites the earlier one, and nullable fields stay null when their key is absent.
     */
    override fun fromJson(reader: JsonReader): DiscountCampaignRaw {
        reader.beginObject()
        var id: String? = null
        var description: String? = null
        var title: String? = null
        var subtitle: String? = null
        var slogan: String? = null
        var subslogan: String? = null
        var termsAndConditions: TermsAndConditionsRaw? = null
        var maxDiscounts: Int? = null
        var discountsRemaining: Int? = null
        var redeemedDiscounts: List<RedeemedDiscountsRaw>? = null
        var expiryDate: OffsetDateTime? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit "id": null fails here at once, with the key named in the error,
                    // whereas a missing id is only reported when the object is built.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                }
                3 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    slogan = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slogan",
                        "slogan", reader)
                }
                5 -> {
                    subslogan = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    termsAndConditions = termsAndConditionsRawAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("termsAndConditions", "termsAndConditions",
                                reader)
                }
                7 -> {
                    maxDiscounts = nullableIntAdapter.fromJson(reader)
                }
                8 -> {
                    discountsRemaining = nullableIntAdapter.fromJson(reader)
                }
                9 -> {
                    redeemedDiscounts = nullableListOfRedeemedDiscountsRawAdapter.fromJson(reader)
                }
                10 -> {
                    expiryDate = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "expiryDate", "expiryDate", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName consumes the unknown key and skipValue its
                    // whole value, including nested objects or arrays, so the next loop step
                    // starts at a key again.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are checked in argument order, so with both title and expiryDate absent
        // the error names title.
        return DiscountCampaignRaw(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            description = description,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle,
            slogan = slogan ?: throw Util.missingProperty("slogan", "slogan", reader),
            subslogan = subslogan,
            termsAndConditions = termsAndConditions ?:
                    throw Util.missingProperty("termsAndConditions", "termsAndConditions", reader),
            maxDiscounts = maxDiscounts,
            discountsRemaining = discountsRemaining,
            redeemedDiscounts = redeemedDiscounts,
            expiryDate = expiryDate ?: throw Util.missingProperty("expiryDate", "expiryDate",
                reader)
        )
    }

    /**
     * Null is rejected rather than written; callers that need JSON null use the nullSafe wrapper
     * named in the message, and by default Moshi's writer drops a name whose value is null.
     */
    override fun toJson(writer: JsonWriter, value_: DiscountCampaignRaw?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("slogan")
        stringAdapter.toJson(writer, value_.slogan)
        writer.name("subslogan")
        nullableStringAdapter.toJson(writer, value_.subslogan)
        writer.name("termsAndConditions")
        termsAndConditionsRawAdapter.toJson(writer, value_.termsAndConditions)
        writer.name("maxDiscounts")
        nullableIntAdapter.toJson(writer, value_.maxDiscounts)
        writer.name("discountsRemaining")
        nullableIntAdapter.toJson(writer, value_.discountsRemaining)
        writer.name("redeemedDiscounts")
        nullableListOfRedeemedDiscountsRawAdapter.toJson(writer, value_.redeemedDiscounts)
        writer.name("expiryDate")
        offsetDateTimeAdapter.toJson(writer, value_.expiryDate)
        writer.endObject()
    }
}
