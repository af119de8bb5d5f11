/*
 * Reads and writes FeedbackItemResponse as a JSON object holding two required strings, key and
 * label, both decoded and encoded by one shared String adapter. fromJson accepts the keys in
 * either order and constructs the object only after the closing brace; toJson writes key, then
 * label.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
internal class FeedbackItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackItemResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key",
      "label")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "key")

  override fun toString(): String = "GeneratedJsonAdapter(FeedbackItemResponse)"

  @Suppress("DEPRECATION_ERROR")
  override fun fromJson(reader: JsonReader): FeedbackItemResponse {
    var key: String? = null
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both fields reject an explicit JSON null immediately, before the end of the object is
        // reached.
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognised keys are skipped together with their value, however deeply that value is
          // nested.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared, such as label in {"key":"k"}, throws missingProperty here.
    return FeedbackItemResponse(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader)
    )
  }

  @Suppress("DEPRECATION_ERROR")
  override fun toJson(writer: JsonWriter, value: FeedbackItemResponse?) {
    // Null is refused instead of being written; callers that need JSON null must use nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.endObject()
  }
}
