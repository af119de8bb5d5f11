/*
 * Maps ShellPaymentToken to a JSON object whose single required key, data, holds a
 * ShellPaymentTokenData object. That object is read and written by the adapter Moshi supplies for
 * the type. Any other keys are read past and dropped, so they are lost when a value is read and
 * then written back.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.model.shellpayment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ShellPaymentTokenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShellPaymentToken>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val shellPaymentTokenDataAdapter: JsonAdapter<ShellPaymentTokenData> =
      moshi.adapter(ShellPaymentTokenData::class.java, emptySet(), "data")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ShellPaymentToken").append(')') }

  override fun fromJson(reader: JsonReader): ShellPaymentToken {
    reader.beginObject()
    var data: ShellPaymentTokenData? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error messages name the property data_ while the JSON name stays data. A null value
        // here and a missing key both stop parsing with an exception.
        0 -> data = shellPaymentTokenDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShellPaymentToken(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ShellPaymentToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    shellPaymentTokenDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
