/*
 * Converts a JSON object with one required "data" member to and from FillingStationResponse. The
 * member's body is handled by the adapter Moshi supplies for FillingStationDetailsRaw. Reading
 * scans keys with the precomputed options, skips unknown ones and builds the result only after the
 * closing brace. Writing emits the same single key.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FillingStationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FillingStationResponse>() {
  /**
   * Index 0 of these options is "data", and selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val fillingStationDetailsRawAdapter:
      JsonAdapter<FillingStationDetailsRaw> =
      moshi.adapter(FillingStationDetailsRaw::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(FillingStationResponse)"

  override fun fromJson(reader: JsonReader): FillingStationResponse {
    var data_: FillingStationDetailsRaw? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key given twice keeps its last value. An explicit JSON null for "data" fails at once
      // instead of counting as missing.
      when (reader.selectName(options)) {
        0 -> data_ = fillingStationDetailsRawAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FillingStationResponse(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FillingStationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    fillingStationDetailsRawAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
