/*
 * Converts PriceAuthorizationLimitsRaw to and from a JSON object with four required fields. One
 * String adapter serves min, max and isoCurrency, and an Int adapter serves denominator; both are
 * resolved from Moshi when this adapter is built. fromJson matches each name against the options
 * table, so keys may arrive in any order, and every value must be non-null. After endObject, each
 * field that never appeared triggers missingProperty, checked in the order min, max, isoCurrency,
 * denominator. toJson writes the four names in that same order.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PriceAuthorizationLimitsRawJsonAdapter(moshi: Moshi) : JsonAdapter<PriceAuthorizationLimitsRaw>() {
  private val options: JsonReader.Options = JsonReader.Options.of("min", "max", "isoCurrency",
      "denominator")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "min")

  /**
   * Int::class.java is the primitive int type, whose adapter does not map JSON null to null,
   * unlike the boxed adapter that MoneyRawJsonAdapter uses.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "denominator")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("PriceAuthorizationLimitsRaw").append(')')
  }

  override fun fromJson(reader: JsonReader): PriceAuthorizationLimitsRaw {
    var min: String? = null
    var max: String? = null
    var isoCurrency: String? = null
    var denominator: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // min and max are kept as the strings that were sent. No numeric parsing is done, and
            // no check is made that min is below max.
            min = stringAdapter.fromJson(reader)
            if (min == null) {
                throw Util.unexpectedNull("min", "min", reader)
            }
        }
        1 -> {
            max = stringAdapter.fromJson(reader)
            if (max == null) {
                throw Util.unexpectedNull("max", "max", reader)
            }
        }
        2 -> {
            isoCurrency = stringAdapter.fromJson(reader)
            if (isoCurrency == null) {
                throw Util.unexpectedNull("isoCurrency", "isoCurrency", reader)
            }
        }
        3 -> {
            denominator = intAdapter.fromJson(reader)
            if (denominator == null) {
                throw Util.unexpectedNull("denominator", "denominator", reader)
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"min":"1","max":"9","isoCurrency":"EUR"} fails here on denominator, the only
    // absent field and the last one checked in this order.
    return PriceAuthorizationLimitsRaw(
        min = min ?: throw Util.missingProperty("min", "min", reader),
        max = max ?: throw Util.missingProperty("max", "max", reader),
        isoCurrency = isoCurrency ?: throw Util.missingProperty("isoCurrency", "isoCurrency", reader),
        denominator = denominator ?: throw Util.missingProperty("denominator", "denominator", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PriceAuthorizationLimitsRaw?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("min")
    stringAdapter.toJson(writer, value_.min)
    writer.name("max")
    stringAdapter.toJson(writer, value_.max)
    writer.name("isoCurrency")
    stringAdapter.toJson(writer, value_.isoCurrency)
    writer.name("denominator")
    intAdapter.toJson(writer, value_.denominator)
    writer.endObject()
  }
}
