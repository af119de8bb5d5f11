/*
 * Serializes FuelingActionRaw.PostCommitContinuePumping as a JSON object whose only member,
 * "fuelingContext", is required and is delegated to Moshi's FuelingContextRaw adapter.
 * Deserializing skips extra keys, so {"fuelingContext":{...},"other":[1,2]} reads the same as the
 * object without "other".
 */
package com.ixtatia.payment.berthapaysdk.fuelling.raw

import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingContextRaw
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FuelingActionRaw_PostCommitContinuePumpingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FuelingActionRaw.PostCommitContinuePumping>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fuelingContext")

  private val fuelingContextRawAdapter: JsonAdapter<FuelingContextRaw> =
      moshi.adapter(FuelingContextRaw::class.java, emptySet(), "fuelingContext")

  override fun toString(): String = "GeneratedJsonAdapter(FuelingActionRaw.PostCommitContinuePumping)"

  override fun fromJson(reader: JsonReader): FuelingActionRaw.PostCommitContinuePumping {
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
    return FuelingActionRaw.PostCommitContinuePumping(
        fuelingContext = fuelingContext_ ?: throw Util.missingProperty("fuelingContext",
            "fuelingContext", reader)
    )
  }

  /**
   * A null value is refused rather than written as JSON null, so callers that need nulls must use
   * the nullSafe() wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: FuelingActionRaw.PostCommitContinuePumping?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fuelingContext")
    fuelingContextRawAdapter.toJson(writer, value_.fuelingContext)
    writer.endObject()
  }
}
