/*
 * Reads and writes MetaData, whose only field is the paymentsUnavailable flag. A missing key gives
 * MetaData's default of false, an explicit JSON null is an error, and writing always emits the
 * flag.
 */
package com.ixtatia.payment.berthapaysdk.poi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetaDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MetaData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paymentsUnavailable")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "paymentsUnavailable")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("MetaData").append(')') }

  override fun fromJson(reader: JsonReader): MetaData {
    var paymentsUnavailable: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // booleanAdapter yields null only for a JSON null, which Util.unexpectedNull turns into a
        // JsonDataException that names the field and the reader's path.
        0 -> paymentsUnavailable = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("paymentsUnavailable", "paymentsUnavailable", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Any other key is skipped along with its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When the key was absent, the constructor is called without arguments so the Kotlin default
    // applies. For example, {} reads as false and {"paymentsUnavailable":true} reads as true.
    return if (paymentsUnavailable == null) MetaData() else MetaData(paymentsUnavailable = paymentsUnavailable)
  }

  override fun toJson(writer: JsonWriter, value_: MetaData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentsUnavailable")
    booleanAdapter.toJson(writer, value_.paymentsUnavailable)
    writer.endObject()
  }
}
