/*
 * Reads and writes the Bancontact card payment details, which carry no fields, so any JSON object
 * reads as a fresh empty instance and writing gives {}.
 */
package com.ixtatia.sdk.ecommerce.models.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi's adapter for [PaymentDetails.BancontactCard], in the form that its code generation writes (it does not run in this build).
 */
class PaymentDetails_BancontactCardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentDetails.BancontactCard>() {
  override fun toString(): String = "GeneratedJsonAdapter(PaymentDetails.BancontactCard)"

  override fun fromJson(reader: JsonReader): PaymentDetails.BancontactCard {
    reader.beginObject()
    while (reader.hasNext()) {
      // Every member is dropped whatever its name or value, so extra fields from the backend never
      // make the read fail.
      reader.skipName()
      reader.skipValue()
    }
    reader.endObject()
    return PaymentDetails.BancontactCard()
  }

  override fun toJson(writer: JsonWriter, value_: PaymentDetails.BancontactCard?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
