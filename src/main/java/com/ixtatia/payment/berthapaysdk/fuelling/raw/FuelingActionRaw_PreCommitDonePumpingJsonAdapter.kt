/*
 * Reads and writes FuelingActionRaw.PreCommitDonePumping as a JSON object holding a single
 * required "fuelingContext". Its contents are parsed and written by the FuelingContextRaw adapter
 * looked up from Moshi. The read loop tolerates unknown keys and repeated keys, with the last
 * occurrence winning, and the write side emits just the one key.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.raw

import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingContextRaw
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FuelingActionRaw_PreCommitDonePumpingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FuelingActionRaw.PreCommitDonePumping>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fuelingContext")

  private val fuelingContextRawAdapter: JsonAdapter<FuelingContextRaw> =
      moshi.adapter(FuelingContextRaw::class.java, emptySet(), "fuelingContext")

  override fun toString(): String = "GeneratedJsonAdapter(FuelingActionRaw.PreCommitDonePumping)"

  override fun fromJson(reader: JsonReader): FuelingActionRaw.PreCommitDonePumping {
    var fuelingContext_: FuelingContextRaw? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The nested adapter consumes the whole member value, so the loop resumes at the next key.
        // A null value throws with the reader's path.
        0 -> fuelingContext_ = fuelingContextRawAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("fuelingContext", "fuelingContext", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the caller's reader is positioned after this object.
    reader.endObject()
    return FuelingActionRaw.PreCommitDonePumping(
        fuelingContext = fuelingContext_ ?: throw Util.missingProperty("fuelingContext",
            "fuelingContext", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FuelingActionRaw.PreCommitDonePumping?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fuelingContext")
    fuelingContextRawAdapter.toJson(writer, value_.fuelingContext)
    writer.endObject()
  }
}
