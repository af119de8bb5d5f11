/*
 * Converts ErrorCode to and from a JSON object with the string keys "value" and "messageKey",
 * reading and writing both through one shared String adapter. Both keys are required. A JSON null
 * fails at once with unexpectedNull. A missing key fails after the object closes with
 * missingProperty. toJson writes both keys in a fixed order.
 */
package com.ixtatia.sdk.ecommerce.models.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorCodeJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorCode>() {
  /**
   * selectName returns 0 for "value" and 1 for "messageKey", which are the indices the when
   * branches in fromJson test.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "messageKey")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  override fun toString(): String = "GeneratedJsonAdapter(ErrorCode)"

  override fun fromJson(reader: JsonReader): ErrorCode {
    var value__: String? = null
    var messageKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and any key not in options yields -1 and is
      // skipped along with its value.
      when (reader.selectName(options)) {
        0 -> value__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        1 -> messageKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageKey",
            "messageKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ErrorCode(
        value__ ?: throw Util.missingProperty("value__", "value", reader),
        messageKey ?: throw Util.missingProperty("messageKey", "messageKey", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ErrorCode?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("messageKey")
    stringAdapter.toJson(writer, value_.messageKey)
    writer.endObject()
  }
}
