/*
 * Maps FuelingActionRaw.PrePaymentSuccessInternal to and from a JSON object with one required
 * member, "fuelingContext". That member is parsed and written through the FuelingContextRaw
 * adapter Moshi provides at construction. Parsing loops over keys, skips any it does not
 * recognise, and fails with a JsonDataException when the member is null or absent. Writing refuses
 * a null action.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.raw

import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingContextRaw
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FuelingActionRaw_PrePaymentSuccessInternalJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FuelingActionRaw.PrePaymentSuccessInternal>() {
  /**
   * Options are matched against the exact key text, so a differently cased key such as
   * "FuelingContext" is treated as unknown and skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fuelingContext")

  private val fuelingContextRawAdapter: JsonAdapter<FuelingContextRaw> =
      moshi.adapter(FuelingContextRaw::class.java, emptySet(), "fuelingContext")

  override fun toString(): String =
      "GeneratedJsonAdapter(FuelingActionRaw.PrePaymentSuccessInternal)"

  override fun fromJson(reader: JsonReader): FuelingActionRaw.PrePaymentSuccessInternal {
    var fuelingContext_: FuelingContextRaw? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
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
    return FuelingActionRaw.PrePaymentSuccessInternal(
        fuelingContext = fuelingContext_ ?: throw Util.missingProperty("fuelingContext",
            "fuelingContext", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FuelingActionRaw.PrePaymentSuccessInternal?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // For a non-null action the output is always {"fuelingContext": ...}, with the body written by
    // the nested adapter.
    writer.beginObject()
    writer.name("fuelingContext")
    fuelingContextRawAdapter.toJson(writer, value_.fuelingContext)
    writer.endObject()
  }
}
