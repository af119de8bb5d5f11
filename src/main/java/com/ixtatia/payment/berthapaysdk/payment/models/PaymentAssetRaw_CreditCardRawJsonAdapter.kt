/*
 * Converts a PaymentAssetRaw.CreditCardRaw to and from a JSON object with the keys cardId,
 * lastDigits, brand and isPreferred, through Moshi. The constructor asks Moshi for delegate
 * adapters for String, Brand and Boolean. fromJson reads keys in any order into nullable locals
 * and builds the object only after the JSON object is closed. toJson writes all four keys in a
 * fixed order, so its output can be read back by fromJson.
 */
package com.ixtatia.payment.berthapaysdk.payment.models

import com.ixtatia.payment.berthapaysdk.payment.Brand
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class PaymentAssetRaw_CreditCardRawJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentAssetRaw.CreditCardRaw>() {
  /**
   * The position of each name here is the number selectName returns in fromJson, so reordering
   * this list means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardId",
      "lastDigits",
      "brand",
      "isPreferred")

  /**
   * One String adapter is reused for both cardId and lastDigits.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cardId")

  private val brandAdapter: JsonAdapter<Brand> = moshi.adapter(Brand::class.java, emptySet(),
      "brand")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isPreferred")

  override fun toString(): String = "GeneratedJsonAdapter(PaymentAssetRaw.CreditCardRaw)"

  override fun fromJson(reader: JsonReader): PaymentAssetRaw.CreditCardRaw {
    reader.beginObject()
    var cardId: String? = null
    var lastDigits: String? = null
    var brand: Brand? = null
    var isPreferred: Boolean? = null
    while (reader.hasNext()) {
      // A key listed in options yields its index and any other key yields -1. A repeated key
      // overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with an unexpected-null error. A key that is absent
        // instead fails after the loop with a missing-property error.
        0 -> cardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardId", "cardId",
            reader)

        1 -> lastDigits = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastDigits",
            "lastDigits", reader)

        2 -> brand = brandAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brand",
            "brand", reader)

        3 -> isPreferred = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isPreferred", "isPreferred", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so extra keys
          // in the payload do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property is required, and the checks run in argument order. For example,
    // {"cardId":"a","brand":…} throws for lastDigits before isPreferred is ever checked.
    return PaymentAssetRaw.CreditCardRaw(
        cardId = cardId ?: throw Util.missingProperty("cardId", "cardId", reader),
        lastDigits = lastDigits ?: throw Util.missingProperty("lastDigits", "lastDigits", reader),
        brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
        isPreferred = isPreferred ?: throw Util.missingProperty("isPreferred", "isPreferred",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentAssetRaw.CreditCardRaw?) {
    if (value_ == null) {
      // nullSafe() handles null before this adapter is reached, so a bare adapter rejects it.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are always written, including isPreferred when false.
    writer.beginObject()
    writer.name("cardId")
    stringAdapter.toJson(writer, value_.cardId)
    writer.name("lastDigits")
    stringAdapter.toJson(writer, value_.lastDigits)
    writer.name("brand")
    brandAdapter.toJson(writer, value_.brand)
    writer.name("isPreferred")
    booleanAdapter.toJson(writer, value_.isPreferred)
    writer.endObject()
  }
}
