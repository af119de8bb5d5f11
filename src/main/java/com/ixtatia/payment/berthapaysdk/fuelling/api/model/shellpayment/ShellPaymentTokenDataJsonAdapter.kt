/*
 * Reads and writes ShellPaymentTokenData as a JSON object with two required keys: a reference_id
 * string and an orig object. The orig value is handed to the ShellPaymentOrig adapter Moshi
 * returns, so that adapter's own rules decide how the nested object is parsed. Unknown keys are
 * skipped. A null or absent value for either field makes fromJson throw.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.model.shellpayment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ShellPaymentTokenDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShellPaymentTokenData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reference_id", "orig")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "referenceId")

  private val shellPaymentOrigAdapter: JsonAdapter<ShellPaymentOrig> =
      moshi.adapter(ShellPaymentOrig::class.java, emptySet(), "orig")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ShellPaymentTokenData").append(')') }

  override fun fromJson(reader: JsonReader): ShellPaymentTokenData {
    reader.beginObject()
    var referenceId: String? = null
    var orig: ShellPaymentOrig? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> referenceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referenceId", "reference_id", reader)
        // The delegate adapter consumes the whole nested object. A JSON null for orig fails here,
        // not at the missing-property check after endObject.
        1 -> orig = shellPaymentOrigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orig", "orig", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShellPaymentTokenData(
        referenceId = referenceId ?: throw Util.missingProperty("referenceId", "reference_id", reader),
        orig = orig ?: throw Util.missingProperty("orig", "orig", reader)
    )
  }

  /**
   * Both model fields are non-null, so toJson always writes both names. A null value_ is rejected
   * unless the adapter is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ShellPaymentTokenData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reference_id")
    stringAdapter.toJson(writer, value_.referenceId)
    writer.name("orig")
    shellPaymentOrigAdapter.toJson(writer, value_.orig)
    writer.endObject()
  }
}
