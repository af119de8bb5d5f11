/*
 * Converts a PaymentAssetRaw.SepaRaw to and from a JSON object with the keys sepaId, lastDigits
 * and isPreferred. It follows the same read-then-validate pattern as the card adapter, but without
 * a brand field. Moshi supplies the String and Boolean delegates at construction, and the String
 * delegate is shared by both text fields.
 */
package com.ixtatia.payment.berthapaysdk.payment.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class PaymentAssetRaw_SepaRawJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentAssetRaw.SepaRaw>() {
  /**
   * The when branches in fromJson depend on this order: sepaId is 0, lastDigits is 1 and
   * isPreferred is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sepaId", "lastDigits",
      "isPreferred")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sepaId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isPreferred")

  override fun toString(): String = "GeneratedJsonAdapter(PaymentAssetRaw.SepaRaw)"

  override fun fromJson(reader: JsonReader): PaymentAssetRaw.SepaRaw {
    reader.beginObject()
    var sepaId: String? = null
    var lastDigits: String? = null
    var isPreferred: Boolean? = null
    while (reader.hasNext()) {
      // A repeated key simply replaces the value read earlier.
      when (reader.selectName(options)) {
        // A present key whose value is null is rejected here, separately from a key that never
        // appears.
        0 -> sepaId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sepaId", "sepaId",
            reader)

        1 -> lastDigits = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastDigits",
            "lastDigits", reader)

        2 -> isPreferred = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isPreferred", "isPreferred", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed together with their entire value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key still missing at this point throws for the first absent property in argument order,
    // for example sepaId before lastDigits.
    return PaymentAssetRaw.SepaRaw(
        sepaId = sepaId ?: throw Util.missingProperty("sepaId", "sepaId", reader),
        lastDigits = lastDigits ?: throw Util.missingProperty("lastDigits", "lastDigits", reader),
        isPreferred = isPreferred ?: throw Util.missingProperty("isPreferred", "isPreferred",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentAssetRaw.SepaRaw?) {
    // Writing null requires wrapping the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The key order here matches the options list, and every key is always emitted.
    writer.beginObject()
    writer.name("sepaId")
    stringAdapter.toJson(writer, value_.sepaId)
    writer.name("lastDigits")
    stringAdapter.toJson(writer, value_.lastDigits)
    writer.name("isPreferred")
    booleanAdapter.toJson(writer, value_.isPreferred)
    writer.endObject()
  }
}
