/*
 * Converts GrantedCredit to and from a JSON object keyed price, totalCredit and creditPortions,
 * and all three are required. fromJson fills locals as keys arrive and skips unknown ones. It
 * checks for missing keys only after the object closes. The list adapter hands each element to the
 * adapter Moshi resolves for CreditPortion, so each element follows that type's own rules.
 */
package com.ixtatia.sdk.ecommerce.models.price

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GrantedCreditJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GrantedCredit>() {
  private val options: JsonReader.Options = JsonReader.Options.of("price", "totalCredit",
      "creditPortions")

  /**
   * One adapter serves both price and totalCredit, since both fields share the Price type.
   */
  private val priceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java, emptySet(),
      "price")

  private val listOfCreditPortionAdapter: JsonAdapter<List<CreditPortion>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CreditPortion::class.java),
      emptySet(), "creditPortions")

  override fun toString(): String = "GeneratedJsonAdapter(GrantedCredit)"

  override fun fromJson(reader: JsonReader): GrantedCredit {
    var price: Price? = null
    var totalCredit: Price? = null
    var creditPortions: List<CreditPortion>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
            reader)
        1 -> totalCredit = priceAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("totalCredit", "totalCredit", reader)
        // An empty array is accepted as an empty list. Only null or absence is rejected.
        2 -> creditPortions = listOfCreditPortionAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("creditPortions", "creditPortions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The properties are checked in declaration order. When several are missing, only the first
    // one, price, is reported.
    return GrantedCredit(
        price = price ?: throw Util.missingProperty("price", "price", reader),
        totalCredit = totalCredit ?: throw Util.missingProperty("totalCredit", "totalCredit",
            reader),
        creditPortions = creditPortions ?: throw Util.missingProperty("creditPortions",
            "creditPortions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GrantedCredit?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("price")
    priceAdapter.toJson(writer, value_.price)
    writer.name("totalCredit")
    priceAdapter.toJson(writer, value_.totalCredit)
    writer.name("creditPortions")
    listOfCreditPortionAdapter.toJson(writer, value_.creditPortions)
    writer.endObject()
  }
}
