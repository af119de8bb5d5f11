/*
 * Reads and writes FuelTypeRaw as a JSON object whose "id" and "marketingName" members are both
 * required strings. One string adapter from Moshi serves both members. fromJson collects each
 * member into a nullable local, accepts the keys in any order, and checks both only after the
 * object closes. When both are absent, the error names id, because constructor arguments are
 * evaluated in order.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FuelTypeRawJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FuelTypeRaw>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "marketingName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = "GeneratedJsonAdapter(FuelTypeRaw)"

  override fun fromJson(reader: JsonReader): FuelTypeRaw {
    var id_: String? = null
    var marketingName_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"marketingName":"b","id":"a","x":1} yields id a and marketingName b, with
        // x skipped. By contrast, "id":null throws here rather than at the missing-property check.
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> marketingName_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "marketingName", "marketingName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FuelTypeRaw(
        id = id_ ?: throw Util.missingProperty("id", "id", reader),
        marketingName = marketingName_ ?: throw Util.missingProperty("marketingName",
            "marketingName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FuelTypeRaw?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("marketingName")
    stringAdapter.toJson(writer, value_.marketingName)
    writer.endObject()
  }
}
