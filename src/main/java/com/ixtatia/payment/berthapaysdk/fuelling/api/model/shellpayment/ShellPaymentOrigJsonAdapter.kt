/*
 * Converts JSON objects to ShellPaymentOrig values and back, with five string fields keyed by
 * their JSON names. All five use a String adapter fetched from the Moshi instance at construction.
 * card_last_digits is the only required, non-null field; the other four may be absent or null.
 * fromJson gathers values into locals and builds the object only after the closing brace is
 * consumed, so a missing field is reported once the whole object has been read.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.model.shellpayment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ShellPaymentOrigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShellPaymentOrig>() {
  /**
   * selectName returns a name's position in this list, so this order must match the numbered
   * branches in fromJson. Matching is on the exact JSON name, such as expiration_date, not the
   * Kotlin property name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dpanLast4", "brand", "holder",
      "expiration_date", "card_last_digits")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "dpanLast4")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "cardLastDigits")

  /**
   * A capacity of 38 is the exact label length: 21 characters for "GeneratedJsonAdapter(", 16 for
   * the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ShellPaymentOrig").append(')') }

  override fun fromJson(reader: JsonReader): ShellPaymentOrig {
    reader.beginObject()
    var dpanLast4: String? = null
    var brand: String? = null
    var holder: String? = null
    var expirationDate: String? = null
    var cardLastDigits: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dpanLast4 = nullableStringAdapter.fromJson(reader)
        1 -> brand = nullableStringAdapter.fromJson(reader)
        2 -> holder = nullableStringAdapter.fromJson(reader)
        3 -> expirationDate = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null throws here at once, while an absent key is caught later by
        // missingProperty. A repeated key simply overwrites the earlier value.
        4 -> cardLastDigits = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardLastDigits", "card_last_digits",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShellPaymentOrig(
        dpanLast4 = dpanLast4,
        brand = brand,
        holder = holder,
        expirationDate = expirationDate,
        cardLastDigits = cardLastDigits ?: throw Util.missingProperty("cardLastDigits", "card_last_digits", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ShellPaymentOrig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dpanLast4")
    // Null values go through writer.nullValue(), so whether these names appear in the output
    // depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.dpanLast4)
    writer.name("brand")
    nullableStringAdapter.toJson(writer, value_.brand)
    writer.name("holder")
    nullableStringAdapter.toJson(writer, value_.holder)
    writer.name("expiration_date")
    nullableStringAdapter.toJson(writer, value_.expirationDate)
    writer.name("card_last_digits")
    stringAdapter.toJson(writer, value_.cardLastDigits)
    writer.endObject()
  }
}
