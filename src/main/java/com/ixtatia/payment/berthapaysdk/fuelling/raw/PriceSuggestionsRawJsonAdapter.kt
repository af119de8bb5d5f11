/*
 * Converts PriceSuggestionsRaw to and from a JSON object with Moshi, using one delegate adapter
 * per field type and a fixed name table to match keys. fromJson reads keys in any order into local
 * nullable slots and skips unknown ones. It builds the object only after the closing brace, and
 * fails if isoCurrency or values is absent or null. toJson writes all four keys in a fixed order,
 * including a null denominator or preSelectedIndex.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PriceSuggestionsRawJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PriceSuggestionsRaw>() {
  /**
   * The position of each name is what selectName returns, so this order must match branches 0 to 3
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isoCurrency", "denominator",
      "values", "preSelectedIndex")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "isoCurrency")

  /**
   * Shared by denominator and preSelectedIndex; the boxed Int type lets a JSON null come back as
   * Kotlin null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "denominator")

  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "values")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PriceSuggestionsRaw").append(')') }

  override fun fromJson(reader: JsonReader): PriceSuggestionsRaw {
    var isoCurrency: String? = null
    var denominator: Int? = null
    var values: List<Int>? = null
    var preSelectedIndex: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the last value wins. An explicit null throws unexpectedNull
        // here, while a missing key is only caught after the loop by missingProperty.
        0 -> isoCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isoCurrency",
            "isoCurrency", reader)
        1 -> denominator = nullableIntAdapter.fromJson(reader)
        2 -> values = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("values",
            "values", reader)
        3 -> preSelectedIndex = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PriceSuggestionsRaw(
        isoCurrency = isoCurrency ?: throw Util.missingProperty("isoCurrency", "isoCurrency", reader),
        denominator = denominator,
        values = values ?: throw Util.missingProperty("values", "values", reader),
        preSelectedIndex = preSelectedIndex
    )
  }

  /**
   * Rejects a null object instead of writing JSON null, but null fields inside a non-null object
   * are still written.
   */
  override fun toJson(writer: JsonWriter, value_: PriceSuggestionsRaw?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isoCurrency")
    stringAdapter.toJson(writer, value_.isoCurrency)
    writer.name("denominator")
    nullableIntAdapter.toJson(writer, value_.denominator)
    writer.name("values")
    listOfIntAdapter.toJson(writer, value_.values)
    writer.name("preSelectedIndex")
    nullableIntAdapter.toJson(writer, value_.preSelectedIndex)
    writer.endObject()
  }
}
