/*
 * Reads and writes TokenResponse as JSON with a single required key, "access_token", mapped to the
 * property accessToken. fromJson ignores other keys and rejects a null token. It throws if the key
 * never appears, and toJson writes only that key.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TokenResponse>() {
    /**
     * With one name in the list, selectName returns 0 for "access_token" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accessToken")

    override fun toString(): String {
        // 35 is the exact length of the appended text.
        return buildString(35) {
            append("GeneratedJsonAdapter(TokenResponse)")
        }
    }

    override fun fromJson(reader: JsonReader): TokenResponse {
        reader.beginObject()
        var accessToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error names both the property and the JSON key, which helps trace failures
                // caused by the renaming.
                0 -> accessToken = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("accessToken", "access_token", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Extra keys are discarded whole, so the reader stays aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches this point with no token and throws missingProperty.
        return TokenResponse(
                accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.endObject()
    }
}
