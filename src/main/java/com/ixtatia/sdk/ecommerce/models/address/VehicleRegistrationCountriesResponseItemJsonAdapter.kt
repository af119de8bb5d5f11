/*
 * Maps VehicleRegistrationCountriesResponseItem to and from a JSON object with required "isocode"
 * and "name" strings. fromJson rejects a JSON null for either field as soon as it is read, and an
 * absent field after the object closes. No bitmask or reflection is needed, since neither property
 * has a default.
 */
package com.ixtatia.sdk.ecommerce.models.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VehicleRegistrationCountriesResponseItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VehicleRegistrationCountriesResponseItem>() {
  /**
   * Index 0 is "isocode" and 1 is "name"; -1 means any other key, which is skipped along with its
   * value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isocode", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "isocode")

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("VehicleRegistrationCountriesResponseItem").append(')')
  }

  override fun fromJson(reader: JsonReader): VehicleRegistrationCountriesResponseItem {
    var isocode: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null value fails here with unexpectedNull; a repeated key keeps the later value.
        0 -> isocode = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isocode", "isocode", reader)
        1 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
      }
    }
    reader.endObject()
    // A field that is still null here was never seen, so missingProperty names the first absent
    // one, checking isocode before name.
    return VehicleRegistrationCountriesResponseItem(
        isocode = isocode ?: throw Util.missingProperty("isocode", "isocode", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VehicleRegistrationCountriesResponseItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isocode")
    stringAdapter.toJson(writer, value_.isocode)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
