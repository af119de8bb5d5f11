/*
 * Converts between JSON objects and RatingStarResponse using the keys "value", "label" and
 * "feedback". The constructor resolves one delegate adapter per field type, and both fromJson and
 * toJson reuse these adapters on every call. fromJson accepts the fields in any order and collects
 * them into local nullables. It checks that the required fields arrived only after the object
 * closes. toJson always writes all three keys in a fixed order.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RatingStarResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RatingStarResponse>() {
    /**
     * selectName returns the position of a name in this list, so "value" is 0, "label" 1 and
     * "feedback" 2. Reordering this list without changing the when branches would assign values to
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "label", "feedback")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")
    private val nullableFeedbackResponseAdapter: JsonAdapter<FeedbackResponse?> =
            moshi.adapter(FeedbackResponse::class.java, emptySet(), "feedback")

    override fun toString(): String {
        // The capacity of 40 is the exact length of the appended text: 21 for the prefix, 18 for
        // the type name and 1 for the closing parenthesis.
        return buildString(40) {
            append("GeneratedJsonAdapter(RatingStarResponse)")
        }
    }

    override fun fromJson(reader: JsonReader): RatingStarResponse {
        reader.beginObject()
        var value_: Int? = null
        var label: String? = null
        var feedback: FeedbackResponse? = null
        while (reader.hasNext()) {
            // If a key repeats, a later occurrence overwrites the earlier one, so the last value
            // wins.
            when (reader.selectName(options)) {
                // A JSON null for "value" or "label" fails at once, and the error names both the
                // Kotlin name and the JSON name. An absent key is caught only after the loop.
                0 -> value_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                // feedback is optional, so both an explicit null and a missing key leave it null.
                2 -> feedback = nullableFeedbackResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unknown name unconsumed, so both the name and its value
                    // are skipped to keep the reader positioned at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required local that is still null here means its key never appeared, which throws
        // missingProperty.
        return RatingStarResponse(
                value = value_ ?: throw Util.missingProperty("value__", "value", reader),
                label = label ?: throw Util.missingProperty("label", "label", reader),
                feedback = feedback
        )
    }

    override fun toJson(writer: JsonWriter, value_: RatingStarResponse?) {
        if (value_ == null) {
            // A null value is rejected. Callers who need to write null must use the nullSafe
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("feedback")
        nullableFeedbackResponseAdapter.toJson(writer, value_.feedback)
        writer.endObject()
    }
}
