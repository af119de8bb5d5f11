/*
 * Converts an Address to and from a JSON object with the keys street, zipcode, city and
 * countryCode, sending every value through one String adapter obtained from Moshi. Reading stores
 * each key in a nullable local and skips unknown keys. Only after the closing brace does it check
 * that all four keys were seen, and then it builds the Address. Writing emits the four keys in a
 * fixed order and rejects a null Address.
 */
package com.ixtatia.payment.berthapaysdk.poi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {
  /**
   * The position of each key here is the index that selectName returns, so the when branches 0 to
   * 3 depend on this order; any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("street", "zipcode", "city",
      "countryCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "street")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Address").append(')') }

  /**
   * A JSON null for any field fails at once with unexpectedNull, while an absent field fails only
   * after endObject with missingProperty; a repeated key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): Address {
    reader.beginObject()
    var street: String? = null
    var zipcode: String? = null
    var city: String? = null
    var countryCode: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> street = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street", "street",
            reader)
        1 -> zipcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zipcode",
            "zipcode", reader)
        2 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
            reader)
        3 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
            "countryCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in declaration order, so when several fields are missing only the first one is
    // reported.
    if (street == null) {
      throw Util.missingProperty("street", "street", reader)
    } else if (zipcode == null) {
      throw Util.missingProperty("zipcode", "zipcode", reader)
    } else if (city == null) {
      throw Util.missingProperty("city", "city", reader)
    } else if (countryCode == null) {
      throw Util.missingProperty("countryCode", "countryCode", reader)
    }
    return Address(
        street = street,
        zipcode = zipcode,
        city = city,
        countryCode = countryCode
    )
  }

  /**
   * Null is refused rather than written as JSON null; a caller that needs null output must wrap
   * this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: Address?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("street")
    stringAdapter.toJson(writer, value.street)
    writer.name("zipcode")
    stringAdapter.toJson(writer, value.zipcode)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("countryCode")
    stringAdapter.toJson(writer, value.countryCode)
    writer.endObject()
  }
}
