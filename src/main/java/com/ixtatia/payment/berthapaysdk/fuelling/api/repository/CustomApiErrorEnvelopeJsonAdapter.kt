/*
 * Reads and writes the JSON object that wraps a 422 error response. Its only known field,
 * "errors", is a list whose elements go through the CustomApiError adapter that Moshi supplies,
 * and any other key is skipped while reading.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("NAME_SHADOWING")
internal class CustomApiErrorEnvelopeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CustomApiErrorEnvelope>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  /**
   * Asking Moshi for the parameterized List<CustomApiError> type lets it pick the element adapter
   * for CustomApiError.
   */
  private val listOfCustomApiErrorAdapter: JsonAdapter<List<CustomApiError>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CustomApiError::class.java),
      emptySet(), "errors")

  override fun toString(): String = "GeneratedJsonAdapter(CustomApiErrorEnvelope)"

  override fun fromJson(reader: JsonReader): CustomApiErrorEnvelope {
    var errors: List<CustomApiError>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for "errors" fails here, and a missing key fails after endObject.
          // Either way the envelope is rejected, which apiCall turns into a generic error carrying
          // the raw body.
          errors = listOfCustomApiErrorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errors", "errors", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CustomApiErrorEnvelope(
        errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CustomApiErrorEnvelope?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    listOfCustomApiErrorAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
