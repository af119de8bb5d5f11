/*
 * Converts B2BPrePaymentParamsRaw to and from a JSON object with the keys poiId, lat, lng and
 * odometerReading. Reading puts each key into a nullable local and builds the object only after
 * the whole JSON object has been read, so key order in the input does not matter. Writing emits
 * all four keys in a fixed order.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class B2BPrePaymentParamsRawJsonAdapter(moshi: Moshi) :
    JsonAdapter<B2BPrePaymentParamsRaw>() {
  /**
   * The position in this list is the index selectName returns, so cases 0 to 3 in fromJson must
   * stay in step with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("poiId", "lat", "lng",
      "odometerReading")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "poiId")

  /**
   * A JSON null for lat or lng ends in an exception rather than a value.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "lat")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "odometerReading")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("B2BPrePaymentParamsRaw").append(')') }

  override fun fromJson(reader: JsonReader): B2BPrePaymentParamsRaw {
    var poiId: String? = null
    var lat: Double? = null
    var lng: Double? = null
    var odometerReading: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws unexpectedNull here; a key that appears twice is read twice and
        // the last value wins.
        0 -> poiId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poiId", "poiId",
            reader)
        1 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
        2 -> lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng", reader)
        3 -> odometerReading = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "odometerReading", "odometerReading", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which is reported as missingProperty; for
    // example {"poiId":"a","lat":1.0,"lng":2.0} fails on odometerReading.
    return B2BPrePaymentParamsRaw(
        poiId = poiId ?: throw Util.missingProperty("poiId", "poiId", reader),
        lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
        lng = lng ?: throw Util.missingProperty("lng", "lng", reader),
        odometerReading = odometerReading ?: throw Util.missingProperty("odometerReading",
            "odometerReading", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: B2BPrePaymentParamsRaw?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("poiId")
    stringAdapter.toJson(writer, value_.poiId)
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.lat)
    writer.name("lng")
    doubleAdapter.toJson(writer, value_.lng)
    writer.name("odometerReading")
    intAdapter.toJson(writer, value_.odometerReading)
    writer.endObject()
  }
}
