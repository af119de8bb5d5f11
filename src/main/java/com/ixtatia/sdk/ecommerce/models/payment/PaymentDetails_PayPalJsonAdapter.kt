package com.ixtatia.sdk.ecommerce.models.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi's adapter for [PaymentDetails.PayPal], in the form that its code generation writes (it does not run in this build).
 */
class PaymentDetails_PayPalJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentDetails.PayPal>() {
  override fun toString(): String = "GeneratedJsonAdapter(PaymentDetails.PayPal)"

  override fun fromJson(reader: JsonReader): PaymentDetails.PayPal {
    reader.beginObject()
    while (reader.hasNext()) {
      reader.skipName()
      reader.skipValue()
    }
    reader.endObject()
    return PaymentDetails.PayPal()
  }

  override fun toJson(writer: JsonWriter, value_: PaymentDetails.PayPal?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
