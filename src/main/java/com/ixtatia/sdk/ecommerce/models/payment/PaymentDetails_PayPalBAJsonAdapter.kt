/*
 * Converts the PayPalBA payment details to and from a JSON object with two required strings,
 * assetId and clientMerchantId. Unknown members are skipped. A null or absent value for either
 * field fails the read with a JsonDataException, and writing always emits both.
 */
package com.ixtatia.sdk.ecommerce.models.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi's adapter for [PaymentDetails.PayPalBA], in the form that its code generation writes (it does not run in this build).
 */
class PaymentDetails_PayPalBAJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentDetails.PayPalBA>() {
  /**
   * Index 0 is assetId and 1 is clientMerchantId, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("assetId", "clientMerchantId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "assetId")

  override fun toString(): String = "GeneratedJsonAdapter(PaymentDetails.PayPalBA)"

  override fun fromJson(reader: JsonReader): PaymentDetails.PayPalBA {
    var assetId: String? = null
    var clientMerchantId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name keeps the last value read, since each branch simply overwrites its local.
      when (reader.selectName(options)) {
        0 -> assetId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assetId", "assetId", reader)
        1 -> clientMerchantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientMerchantId", "clientMerchantId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checked only after endObject, so a missing field is reported once the whole object has been
    // consumed.
    return PaymentDetails.PayPalBA(
      assetId = assetId ?: throw Util.missingProperty("assetId", "assetId", reader),
      clientMerchantId = clientMerchantId ?: throw Util.missingProperty("clientMerchantId", "clientMerchantId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentDetails.PayPalBA?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("assetId")
    stringAdapter.toJson(writer, value_.assetId)
    writer.name("clientMerchantId")
    stringAdapter.toJson(writer, value_.clientMerchantId)
    writer.endObject()
  }
}
