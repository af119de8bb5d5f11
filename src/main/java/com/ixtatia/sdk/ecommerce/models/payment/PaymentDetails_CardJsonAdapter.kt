/*
 * Converts card payment details to and from a JSON object of four required string fields. Reading
 * collects each field into a local and skips unknown names. It builds the card only once the
 * object is closed, so a missing field or an explicit null fails with a JsonDataException that
 * names it. Writing emits all four fields in a fixed order.
 */
package com.ixtatia.sdk.ecommerce.models.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi's adapter for [PaymentDetails.Card], in the form that its code generation writes (it does not run in this build).
 */
class PaymentDetails_CardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentDetails.Card>() {
  /**
   * The positions of these names are the indexes that selectName returns and the when below
   * matches, so reordering them means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("assetId", "deviceInformation", "lastDigits", "detailedPaymentType")

  /**
   * One String adapter serves all four fields; the last argument only labels the field in error
   * messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "assetId")

  override fun toString(): String = "GeneratedJsonAdapter(PaymentDetails.Card)"

  override fun fromJson(reader: JsonReader): PaymentDetails.Card {
    var assetId: String? = null
    var deviceInformation: String? = null
    var lastDigits: String? = null
    var detailedPaymentType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"lastDigits":"1234","x":1} sets lastDigits at index 2 and skips x at -1,
      // then fails at construction because assetId is missing.
      when (reader.selectName(options)) {
        0 -> assetId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assetId", "assetId", reader)
        1 -> deviceInformation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceInformation", "deviceInformation", reader)
        2 -> lastDigits = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastDigits", "lastDigits", reader)
        3 -> detailedPaymentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detailedPaymentType", "detailedPaymentType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentDetails.Card(
      assetId = assetId ?: throw Util.missingProperty("assetId", "assetId", reader),
      deviceInformation = deviceInformation ?: throw Util.missingProperty("deviceInformation", "deviceInformation", reader),
      lastDigits = lastDigits ?: throw Util.missingProperty("lastDigits", "lastDigits", reader),
      detailedPaymentType = detailedPaymentType ?: throw Util.missingProperty("detailedPaymentType", "detailedPaymentType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentDetails.Card?) {
    // A null value is refused here; wrapping with nullSafe() is the way to write JSON null
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("assetId")
    stringAdapter.toJson(writer, value_.assetId)
    writer.name("deviceInformation")
    stringAdapter.toJson(writer, value_.deviceInformation)
    writer.name("lastDigits")
    stringAdapter.toJson(writer, value_.lastDigits)
    writer.name("detailedPaymentType")
    stringAdapter.toJson(writer, value_.detailedPaymentType)
    writer.endObject()
  }
}
