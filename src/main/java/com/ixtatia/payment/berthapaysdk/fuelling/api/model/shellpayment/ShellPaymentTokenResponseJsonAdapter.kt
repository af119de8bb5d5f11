/*
 * Handles the outermost JSON object, whose one required key, payment_token, holds a
 * ShellPaymentToken. Reading it hands the nested object to whichever adapter Moshi resolved for
 * ShellPaymentToken at construction, so any failure inside that nested object fails the whole
 * response.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.model.shellpayment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ShellPaymentTokenResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShellPaymentTokenResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payment_token")

  private val shellPaymentTokenAdapter: JsonAdapter<ShellPaymentToken> =
      moshi.adapter(ShellPaymentToken::class.java, emptySet(), "paymentToken")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ShellPaymentTokenResponse").append(')') }

  override fun fromJson(reader: JsonReader): ShellPaymentTokenResponse {
    reader.beginObject()
    var paymentToken: ShellPaymentToken? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> paymentToken = shellPaymentTokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentToken", "payment_token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // missingProperty runs only after endObject, so a response without payment_token is still read
    // to its closing brace before this throws.
    return ShellPaymentTokenResponse(
        paymentToken = paymentToken ?: throw Util.missingProperty("paymentToken", "payment_token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ShellPaymentTokenResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_token")
    // Writing uses the same nested adapter as reading, so the output has the payment_token nesting
    // that fromJson expects.
    shellPaymentTokenAdapter.toJson(writer, value_.paymentToken)
    writer.endObject()
  }
}
