package com.ixtatia.sdk.ecommerce.models.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi's adapter for [PaymentDetails.Ideal], in the form that its code generation writes (it does not run in this build).
 */
class PaymentDetails_IdealJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentDetails.Ideal>() {
  override fun toString(): String = "GeneratedJsonAdapter(PaymentDetails.Ideal)"

  override fun fromJson(reader: JsonReader): PaymentDetails.Ideal {
    reader.beginObject()
    while (reader.hasNext()) {
      reader.skipName()
      reader.skipValue()
    }
    reader.endObject()
    return PaymentDetails.Ideal()
  }

  override fun toJson(writer: JsonWriter, value_: PaymentDetails.Ideal?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
