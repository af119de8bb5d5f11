/*
 * Maps MoneyRaw to a three-field JSON object and back, using one adapter per field type taken from
 * Moshi. fromJson gathers the fields into nullable locals, so keys may come in any order. An
 * explicit null for price or currency is rejected at once, and a missing one after the object
 * closes; denominator may be absent or null. toJson always writes all three names in a fixed
 * order.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class MoneyRawJsonAdapter(moshi: Moshi) : JsonAdapter<MoneyRaw>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deciCentPrice", "isoCurrency", "denominator")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "deciCentPrice")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "isoCurrency")

  /**
   * javaObjectType requests the boxed Integer adapter, which passes a JSON null through as null
   * instead of failing, matching the nullable property.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "denominator")

  /**
   * 30 = 21 for "GeneratedJsonAdapter(" + 8 for "MoneyRaw" + 1 for ")".
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("MoneyRaw").append(')')
  }

  override fun fromJson(reader: JsonReader): MoneyRaw {
    var deciCentPrice: BigDecimal? = null
    var isoCurrency: String? = null
    var denominator: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            deciCentPrice = bigDecimalAdapter.fromJson(reader)
            if (deciCentPrice == null) {
                throw Util.unexpectedNull("deciCentPrice", "deciCentPrice", reader)
            }
        }
        1 -> {
            isoCurrency = stringAdapter.fromJson(reader)
            if (isoCurrency == null) {
                throw Util.unexpectedNull("isoCurrency", "isoCurrency", reader)
            }
        }
        // There is no null check here, so both {"denominator": null} and a missing key leave
        // denominator as null.
        2 -> denominator = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MoneyRaw(
        deciCentPrice = deciCentPrice ?: throw Util.missingProperty("deciCentPrice", "deciCentPrice",
            reader),
        isoCurrency = isoCurrency ?: throw Util.missingProperty("isoCurrency", "isoCurrency", reader),
        denominator = denominator
    )
  }

  override fun toJson(writer: JsonWriter, value_: MoneyRaw?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deciCentPrice")
    bigDecimalAdapter.toJson(writer, value_.deciCentPrice)
    writer.name("isoCurrency")
    stringAdapter.toJson(writer, value_.isoCurrency)
    // A null denominator is written as a JSON null. A writer with serializeNulls turned off drops
    // the name along with it.
    writer.name("denominator")
    nullableIntAdapter.toJson(writer, value_.denominator)
    writer.endObject()
  }
}
