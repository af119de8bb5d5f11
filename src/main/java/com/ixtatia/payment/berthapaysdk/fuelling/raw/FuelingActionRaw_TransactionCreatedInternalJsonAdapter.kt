/*
 * Reads and writes a TransactionCreatedInternal as a JSON object whose only field,
 * "fuelingContext", is required and non-null. The nested object is passed to the FuelingContextRaw
 * adapter taken from Moshi once at construction. Parsing keeps the field in a local until the
 * object closes, then throws if the field never appeared. Writing emits exactly that one name.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.raw

import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingContextRaw
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FuelingActionRaw_TransactionCreatedInternalJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FuelingActionRaw.TransactionCreatedInternal>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fuelingContext")

  private val fuelingContextRawAdapter: JsonAdapter<FuelingContextRaw> =
      moshi.adapter(FuelingContextRaw::class.java, emptySet(), "fuelingContext")

  /**
   * 65 = 21 for "GeneratedJsonAdapter(" + 43 for the type name + 1 for ")".
   */
  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("FuelingActionRaw.TransactionCreatedInternal")
      .append(')')
  }

  override fun fromJson(reader: JsonReader): FuelingActionRaw.TransactionCreatedInternal {
    var fuelingContext: FuelingContextRaw? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null fails here at once, with the field's path. An absent key fails
            // only after endObject, through missingProperty.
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
    return FuelingActionRaw.TransactionCreatedInternal(
        fuelingContext = fuelingContext
            ?: throw Util.missingProperty("fuelingContext", "fuelingContext", reader)
    )
  }

  override
      fun toJson(writer: JsonWriter, value_: FuelingActionRaw.TransactionCreatedInternal?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fuelingContext")
    fuelingContextRawAdapter.toJson(writer, value_.fuelingContext)
    writer.endObject()
  }
}
