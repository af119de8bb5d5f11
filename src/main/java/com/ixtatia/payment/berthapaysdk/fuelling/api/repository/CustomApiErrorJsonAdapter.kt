/*
 * Converts one error entry between JSON and CustomApiError, with "code" as a required string and
 * "detail" as an optional one. Unknown keys are skipped while reading.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NAME_SHADOWING")
internal class CustomApiErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CustomApiError>() {
  /**
   * selectName returns a key's index in this list, so 0 is "code" and 1 is "detail"; reordering it
   * changes which branch reads which key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "detail")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  /**
   * A separate nullable adapter lets null detail values pass through instead of failing as a null
   * code would.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "detail")

  override fun toString(): String = "GeneratedJsonAdapter(CustomApiError)"

  override fun fromJson(reader: JsonReader): CustomApiError {
    var code: String? = null
    var detail: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
              reader)
        }
        1 -> {
          // A detail that is null or absent leaves the field null, while "code" fails in both
          // cases.
          detail = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CustomApiError(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        detail = detail
    )
  }

  override fun toJson(writer: JsonWriter, value_: CustomApiError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("detail")
    nullableStringAdapter.toJson(writer, value_.detail)
    writer.endObject()
  }
}
