/*
 * Converts a ThreeDSSuccessInternal to and from a JSON object with one required "fuelingContext"
 * object. The nested value is handed to the FuelingContextRaw adapter, which is fetched from Moshi
 * once at construction. fromJson holds the field in a local while it walks the object and builds
 * the result only after endObject. toJson writes the same single name, so a value it writes can be
 * read back.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.raw

import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingContextRaw
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FuelingActionRaw_ThreeDSSuccessInternalJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FuelingActionRaw.ThreeDSSuccessInternal>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fuelingContext")

  private val fuelingContextRawAdapter: JsonAdapter<FuelingContextRaw> =
      moshi.adapter(FuelingContextRaw::class.java, emptySet(), "fuelingContext")

  /**
   * Capacity 61 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 39
   * for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("FuelingActionRaw.ThreeDSSuccessInternal").append(')')
  }

  override fun fromJson(reader: JsonReader): FuelingActionRaw.ThreeDSSuccessInternal {
    var fuelingContext: FuelingContextRaw? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "fuelingContext" and -1 for any other name. A repeated key
      // overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> {
            fuelingContext = fuelingContextRawAdapter.fromJson(reader)
            if (fuelingContext == null) {
                throw Util.unexpectedNull("fuelingContext", "fuelingContext", reader)
            }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FuelingActionRaw.ThreeDSSuccessInternal(
        fuelingContext = fuelingContext
            ?: throw Util.missingProperty("fuelingContext", "fuelingContext", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FuelingActionRaw.ThreeDSSuccessInternal?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fuelingContext")
    fuelingContextRawAdapter.toJson(writer, value_.fuelingContext)
    writer.endObject()
  }
}
