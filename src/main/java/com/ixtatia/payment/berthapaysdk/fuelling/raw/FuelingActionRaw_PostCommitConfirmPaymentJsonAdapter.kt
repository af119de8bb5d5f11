/*
 * Maps FuelingActionRaw.PostCommitConfirmPayment to and from a JSON object carrying one required
 * "fuelingContext" member. The member's body is handled by the FuelingContextRaw adapter, obtained
 * from Moshi once at construction. fromJson walks the object's keys, keeps the last
 * "fuelingContext" it sees and skips all others, while toJson writes that member alone.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.raw

import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingContextRaw
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FuelingActionRaw_PostCommitConfirmPaymentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FuelingActionRaw.PostCommitConfirmPayment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fuelingContext")

  private val fuelingContextRawAdapter: JsonAdapter<FuelingContextRaw> =
      moshi.adapter(FuelingContextRaw::class.java, emptySet(), "fuelingContext")

  override fun toString(): String = "GeneratedJsonAdapter(FuelingActionRaw.PostCommitConfirmPayment)"

  override fun fromJson(reader: JsonReader): FuelingActionRaw.PostCommitConfirmPayment {
    var fuelingContext_: FuelingContextRaw? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws straight away with the reader's path, so null never reaches the
        // missing-property check below.
        0 -> fuelingContext_ = fuelingContextRawAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("fuelingContext", "fuelingContext", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after endObject, so an object without "fuelingContext", such as {}, fails here
    // with a missing-property error.
    return FuelingActionRaw.PostCommitConfirmPayment(
        fuelingContext = fuelingContext_ ?: throw Util.missingProperty("fuelingContext",
            "fuelingContext", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FuelingActionRaw.PostCommitConfirmPayment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fuelingContext")
    fuelingContextRawAdapter.toJson(writer, value_.fuelingContext)
    writer.endObject()
  }
}
