/*
 * Converts ErrorMessage to and from a JSON object with Moshi, passing each field to a child
 * adapter fetched once from the Moshi instance at construction. fromJson reads keys in any order
 * into locals and builds the ErrorMessage only after the closing brace. toJson writes the same
 * five keys in a fixed order. errorCode is the only key that must be present, and
 * validationMessages may be absent but not null.
 */
package com.ixtatia.sdk.ecommerce.models.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ErrorMessageJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorMessage>() {
    /**
     * This order fixes the indexes selectName returns, errorCode 0 through validationMessages 4,
     * and it must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "message",
            "additionalErrorMessages", "offendingValues", "validationMessages")

    private val errorCodeAdapter: JsonAdapter<ErrorCode> = moshi.adapter(ErrorCode::class.java,
            emptySet(), "errorCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    /**
     * Used for both additionalErrorMessages and offendingValues, since both are nullable string
     * lists.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "additionalErrorMessages")

    private val mapOfStringNullableStringAdapter: JsonAdapter<Map<String, String?>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                    String::class.java), emptySet(), "validationMessages")

    /**
     * Capacity 34 is exactly the length of "GeneratedJsonAdapter(ErrorMessage)": 20 + 1 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter").append('(').append("ErrorMessage").append(')') }

    override fun fromJson(reader: JsonReader): ErrorMessage? {
        var errorCode: ErrorCode? = null
        var message: String? = null
        var additionalErrorMessages: List<String>? = null
        var offendingValues: List<String>? = null
        var validationMessages: Map<String, String?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1 and is skipped with its value, so extra fields do not fail
            // parsing; a repeated known key just overwrites the earlier local.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    errorCode = errorCodeAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once, whereas a missing key fails later
                    // through missingProperty.
                    if (errorCode == null) {
                        throw Util.unexpectedNull("errorCode", "errorCode", reader)
                    }
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    additionalErrorMessages = nullableListOfStringAdapter.fromJson(reader)
                }
                3 -> {
                    offendingValues = nullableListOfStringAdapter.fromJson(reader)
                }
                4 -> {
                    validationMessages = mapOfStringNullableStringAdapter.fromJson(reader)
                    if (validationMessages == null) {
                        throw Util.unexpectedNull("validationMessages", "validationMessages",
                                reader)
                    }
                }
            }
        }
        reader.endObject()
        // Checked only after the whole object is consumed, because the key may appear anywhere in
        // it.
        if (errorCode == null) {
            throw Util.missingProperty("errorCode", "errorCode", reader)
        }
        return ErrorMessage(
                errorCode = errorCode,
                message = message,
                additionalErrorMessages = additionalErrorMessages,
                offendingValues = offendingValues
        ).apply {
            // When the key was absent the local is still null, so the value the ErrorMessage
            // constructor set is kept rather than replaced.
            this.validationMessages = validationMessages ?: this.validationMessages
        }
    }

    override fun toJson(writer: JsonWriter, value_: ErrorMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether null entries reach the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("errorCode")
        errorCodeAdapter.toJson(writer, value_.errorCode)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("additionalErrorMessages")
        nullableListOfStringAdapter.toJson(writer, value_.additionalErrorMessages)
        writer.name("offendingValues")
        nullableListOfStringAdapter.toJson(writer, value_.offendingValues)
        writer.name("validationMessages")
        mapOfStringNullableStringAdapter.toJson(writer, value_.validationMessages)
        writer.endObject()
    }
}
