/*
 * Converts FuelingActionRaw.PostCommitPumpingFinishedInternal to and from a JSON object with two
 * required members, "fuelingContext" and "fuelingSummary". Each member is delegated to its own
 * adapter, fetched from Moshi when this adapter is built. fromJson fills two nullable locals as
 * keys arrive in any order, skips unrecognised keys, and constructs the action only once the
 * object has closed and both locals are set. toJson always writes fuelingContext first and
 * fuelingSummary second.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.raw

import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingContextRaw
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingSummaryRaw
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FuelingActionRaw_PostCommitPumpingFinishedInternalJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FuelingActionRaw.PostCommitPumpingFinishedInternal>() {
  /**
   * The index returned by selectName follows this order: 0 for "fuelingContext", 1 for
   * "fuelingSummary" and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fuelingContext",
      "fuelingSummary")

  private val fuelingContextRawAdapter: JsonAdapter<FuelingContextRaw> =
      moshi.adapter(FuelingContextRaw::class.java, emptySet(), "fuelingContext")

  private val fuelingSummaryRawAdapter: JsonAdapter<FuelingSummaryRaw> =
      moshi.adapter(FuelingSummaryRaw::class.java, emptySet(), "fuelingSummary")

  override fun toString(): String =
      "GeneratedJsonAdapter(FuelingActionRaw.PostCommitPumpingFinishedInternal)"

  override fun fromJson(reader: JsonReader): FuelingActionRaw.PostCommitPumpingFinishedInternal {
    var fuelingContext_: FuelingContextRaw? = null
    var fuelingSummary_: FuelingSummaryRaw? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> fuelingContext_ = fuelingContextRawAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("fuelingContext", "fuelingContext", reader)
        // An explicit null summary throws even if the context was already read.
        1 -> fuelingSummary_ = fuelingSummaryRawAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("fuelingSummary", "fuelingSummary", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both members are absent, the error names fuelingContext, because constructor arguments
    // are evaluated top to bottom and the first throw wins.
    return FuelingActionRaw.PostCommitPumpingFinishedInternal(
        fuelingContext = fuelingContext_ ?: throw Util.missingProperty("fuelingContext",
            "fuelingContext", reader),
        fuelingSummary = fuelingSummary_ ?: throw Util.missingProperty("fuelingSummary",
            "fuelingSummary", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: FuelingActionRaw.PostCommitPumpingFinishedInternal?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fuelingContext")
    fuelingContextRawAdapter.toJson(writer, value_.fuelingContext)
    writer.name("fuelingSummary")
    fuelingSummaryRawAdapter.toJson(writer, value_.fuelingSummary)
    writer.endObject()
  }
}
