/*
 * Turns FuelingTransactionRaw into a JSON object of two optional string ids, and back. Reading
 * matches each key against options, fills the matching local, skips keys it does not know and
 * builds the object after the closing brace. Writing emits both names in a fixed order, and one
 * nullable string adapter serves both fields.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FuelingTransactionRawJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FuelingTransactionRaw>() {
  /**
   * Index 0 is pumpnGoTransactionId and index 1 is paymentTransactionId; the when arms in fromJson
   * rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pumpnGoTransactionId",
      "paymentTransactionId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pumpnGoTransactionId")

  /**
   * 43 is the exact length of the result: 21 characters for the prefix, 21 for the class name and
   * 1 for the parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("FuelingTransactionRaw").append(')') }

  override fun fromJson(reader: JsonReader): FuelingTransactionRaw {
    var pumpnGoTransactionId: String? = null
    var paymentTransactionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing key and an explicit null both leave the id null, and a repeated key keeps the
        // last value.
        0 -> pumpnGoTransactionId = nullableStringAdapter.fromJson(reader)
        1 -> paymentTransactionId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FuelingTransactionRaw(
        pumpnGoTransactionId = pumpnGoTransactionId,
        paymentTransactionId = paymentTransactionId
    )
  }

  override fun toJson(writer: JsonWriter, value_: FuelingTransactionRaw?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pumpnGoTransactionId")
    nullableStringAdapter.toJson(writer, value_.pumpnGoTransactionId)
    writer.name("paymentTransactionId")
    nullableStringAdapter.toJson(writer, value_.paymentTransactionId)
    writer.endObject()
  }
}
