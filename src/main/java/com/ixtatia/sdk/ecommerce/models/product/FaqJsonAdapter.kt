/*
 * Converts Faq objects to and from JSON objects that hold the string fields "answer" and
 * "question". Both fields share one String adapter, taken from the Moshi instance when the adapter
 * is built. fromJson matches each name against a prebuilt options table, skips unknown names and
 * builds the Faq only after the object closes. toJson writes both fields in a fixed order.
 */
package com.ixtatia.sdk.ecommerce.models.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FaqJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Faq>() {
  private val options: JsonReader.Options = JsonReader.Options.of("answer", "question")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "answer")

  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Faq").append(')') }

  override fun fromJson(reader: JsonReader): Faq {
    var answer: String? = null
    var question: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for answer fails at once and names the property, instead of waiting for the
        // missing check below.
        0 -> answer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answer",
            "answer", reader)
        1 -> question = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question",
            "question", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent field leaves its local null, so this step throws a missing-property error. If a
    // name repeats, the later value overwrites the earlier one.
    return Faq(
        answer = answer ?: throw Util.missingProperty("answer", "answer", reader),
        question = question ?: throw Util.missingProperty("question", "question", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Faq?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("answer")
    stringAdapter.toJson(writer, value_.answer)
    writer.name("question")
    stringAdapter.toJson(writer, value_.question)
    writer.endObject()
  }
}
