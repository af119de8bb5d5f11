/*
 * Converts ProductDescription to and from a JSON object with six keys by passing each value to one
 * of three nested adapters taken from the given Moshi instance. Reading matches each key by its
 * position in the options table, so that order must agree with the branches in fromJson. Writing
 * emits the keys in one fixed order.
 */
package com.ixtatia.sdk.ecommerce.models.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JSON moshi adapter to read and write [ProductDescription].
 */
internal class ProductDescriptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductDescription?>() {
    /**
     * selectName returns a name's index in this list, so reordering it would put values into the
     * wrong fields in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "shortDescription",
        "faq",
        "legalInformation",
        "technicalRequirements",
        "summary",
        "summaryRemark")
    /**
     * One adapter serves all four String fields because they share a type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "shortDescription")
    /**
     * Built for the parameterized type List<Faq>, so each element goes through the adapter Moshi
     * resolves for Faq.
     */
    private val nullableListOfFaqAdapter: JsonAdapter<List<Faq>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Faq::class.java),
            emptySet(),
            "faq")

    /**
     * Used only for the summary lines.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "summary")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProductDescription)"
    }

    /**
     * Any key missing from the JSON leaves its field null, so an empty object still yields a
     * ProductDescription with all fields null, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ProductDescription? {
        var shortDescription: String? = null
        var faq: List<Faq>? = null
        var legalInformation: String? = null
        var technicalRequirements: String? = null
        var summary: List<String>? = null
        var summaryRemark: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> shortDescription = nullableStringAdapter.fromJson(reader)
                1 -> faq = nullableListOfFaqAdapter.fromJson(reader)
                2 -> legalInformation = nullableStringAdapter.fromJson(reader)
                3 -> technicalRequirements = nullableStringAdapter.fromJson(reader)
                4 -> summary = nullableListOfStringAdapter.fromJson(reader)
                5 -> summaryRemark = nullableStringAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace only after hasNext reports that no names are left.
        reader.endObject()
        return ProductDescription(
            shortDescription = shortDescription,
            faq = faq,
            legalInformation = legalInformation,
            technicalRequirements = technicalRequirements,
            summary = summary,
            summaryRemark = summaryRemark
        )
    }

    /**
     * A null value throws instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ProductDescription?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as in options.
        writer.beginObject()
        writer.name("shortDescription")
        nullableStringAdapter.toJson(writer, value_.shortDescription)
        writer.name("faq")
        nullableListOfFaqAdapter.toJson(writer, value_.faq)
        writer.name("legalInformation")
        nullableStringAdapter.toJson(writer, value_.legalInformation)
        writer.name("technicalRequirements")
        nullableStringAdapter.toJson(writer, value_.technicalRequirements)
        writer.name("summary")
        nullableListOfStringAdapter.toJson(writer, value_.summary)
        writer.name("summaryRemark")
        nullableStringAdapter.toJson(writer, value_.summaryRemark)
        writer.endObject()
    }
}
