/*
 * Converts between JSON objects and RatingTemplateResponse, with "title", "description" and
 * "stars" all required. One String adapter serves both text fields. The stars array goes to an
 * adapter that Moshi resolves for List<RatingStarResponse>, so each element follows that type's
 * parsing rules. fromJson accepts keys in any order and ignores unknown ones. It checks that all
 * fields are present only after the object closes.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RatingTemplateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RatingTemplateResponse>() {
    /**
     * The positions give selectName the indices 0, 1 and 2, which the when branches in fromJson
     * rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "stars")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * The parameterized type lets Moshi choose the element adapter. A single malformed star, for
     * example one without "label", makes the whole template fail.
     */
    private val listOfRatingStarResponseAdapter: JsonAdapter<List<RatingStarResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RatingStarResponse::class.java),
                    emptySet(), "stars")

    override fun toString(): String {
        // 44 is the exact length of the appended text, so the builder never has to grow.
        return buildString(44) {
            append("GeneratedJsonAdapter(RatingTemplateResponse)")
        }
    }

    override fun fromJson(reader: JsonReader): RatingTemplateResponse {
        reader.beginObject()
        var title: String? = null
        var description: String? = null
        var stars: List<RatingStarResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> description =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)

                // An empty array is accepted and yields an empty list. Only a JSON null is
                // rejected here.
                2 -> stars = listOfRatingStarResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("stars", "stars", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown value is skipped as well as its name, so the loop resumes at the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"title":"t","stars":[]} the description is missing, so this throws missingProperty
        // for "description" even though the other two fields parsed.
        return RatingTemplateResponse(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                description = description ?: throw Util.missingProperty("description", "description", reader),
                stars = stars ?: throw Util.missingProperty("stars", "stars", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RatingTemplateResponse?) {
        if (value_ == null) {
            // A null value is rejected unless the adapter is wrapped with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("stars")
        listOfRatingStarResponseAdapter.toJson(writer, value_.stars)
        writer.endObject()
    }
}
