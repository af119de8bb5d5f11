/*
 * Converts CpasVehicleInformation to and from a JSON object with the string keys
 * registrationCountry, vin and fin. Reading matches each name against a prebuilt options table,
 * keeps values in local variables and builds the object after the closing brace. Writing emits all
 * three keys, including null values.
 */
package com.ixtatia.sdk.ecommerce.models.vehicle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CpasVehicleInformationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CpasVehicleInformation>() {

  /**
   * The order here fixes the indexes 0, 1 and 2 that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("registrationCountry", "vin", "fin")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "registrationCountry")

  override fun fromJson(reader: JsonReader): CpasVehicleInformation? {

    var registrationCountry: String? = null
    var vin: String? = null
    // A key missing from the JSON leaves its field null, so parsing still succeeds.
    var fin: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
          registrationCountry = nullableStringAdapter.fromJson(reader)

        1 ->
          vin = nullableStringAdapter.fromJson(reader)

        2 ->
          fin = nullableStringAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader positioned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CpasVehicleInformation(
        registrationCountry = registrationCountry,
        vin = vin,
        fin = fin
    )
  }

  override fun toJson(writer: JsonWriter, value_: CpasVehicleInformation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("registrationCountry")
    nullableStringAdapter.toJson(writer, value_.registrationCountry)
    writer.name("vin")
    nullableStringAdapter.toJson(writer, value_.vin)
    writer.name("fin")
    nullableStringAdapter.toJson(writer, value_.fin)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CpasVehicleInformation)"
}
