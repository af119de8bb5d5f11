/*
 * Reads and writes a CorpFleetRaw as a JSON object whose three keys match its properties. Reading
 * fills nullable locals key by key and builds the object only after the whole object is consumed.
 * Writing emits the keys in a fixed order.
 */
package com.ixtatia.payment.berthapaysdk.payment.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("SpellCheckingInspection", "ClassName")
class PaymentAssetRaw_CorpFleetRawJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentAssetRaw.CorpFleetRaw>() {
  /**
   * The position in this table is the index that selectName returns, so the numbered branches in
   * fromJson depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("corpFleetId", "lastDigits",
      "isPreferred")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "corpFleetId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isPreferred")

  @Suppress("DEPRECATION")
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter").append('(').append("PaymentAssetRaw.CorpFleetRaw").append(')')
  }

  override fun fromJson(reader: JsonReader): PaymentAssetRaw.CorpFleetRaw {
    var corpFleetId: String? = null
    var lastDigits: String? = null
    var isPreferred: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> {
            corpFleetId = stringAdapter.fromJson(reader)
            // An explicit JSON null fails here at once, while an absent key is caught only after
            // the loop.
            if (corpFleetId==null) throw Util.unexpectedNull("corpFleetId", "corpFleetId", reader)
        }
        1 -> {
            lastDigits = stringAdapter.fromJson(reader)
            if (lastDigits==null) throw Util.unexpectedNull("lastDigits", "lastDigits", reader)
        }
        2 -> {
            isPreferred = booleanAdapter.fromJson(reader)
            if (isPreferred==null) throw Util.unexpectedNull("isPreferred", "isPreferred", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A property still null here never appeared in the input; for example, an object with only
    // corpFleetId fails on lastDigits.
    return PaymentAssetRaw.CorpFleetRaw(
        corpFleetId = corpFleetId ?: throw Util.missingProperty("corpFleetId", "corpFleetId",
            reader),
        lastDigits = lastDigits ?: throw Util.missingProperty("lastDigits", "lastDigits", reader),
        isPreferred = isPreferred ?: throw Util.missingProperty("isPreferred", "isPreferred",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentAssetRaw.CorpFleetRaw?) {
    // Null is rejected instead of being written as JSON null; the message points callers to the
    // nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("corpFleetId")
    stringAdapter.toJson(writer, value_.corpFleetId)
    writer.name("lastDigits")
    stringAdapter.toJson(writer, value_.lastDigits)
    writer.name("isPreferred")
    booleanAdapter.toJson(writer, value_.isPreferred)
    writer.endObject()
  }
}
