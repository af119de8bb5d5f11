/*
 * Converts Entry to and from JSON with Moshi. Reading matches names through options, passes prices
 * and consents to nested adapters taken from the same Moshi instance, and builds Entry with named
 * arguments once the object ends. variantCode, productCode and isSubscriptionTrial are required:
 * an explicit null fails at once, and an absent name fails after endObject. Writing emits all
 * eight names in a fixed order.
 */
package com.ixtatia.sdk.ecommerce.models.cart

import com.ixtatia.sdk.ecommerce.models.price.Price
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi [JsonAdapter] for [Entry].
 */
class EntryJsonAdapter(moshi: Moshi) : JsonAdapter<Entry>() {
  /**
   * The order of these names must match the indexes used in the when branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("variantCode", "productCode",
      "price", "priceBeforeDiscount", "priceBeforeCredit", "totalCredit", "consents",
      "isSubscriptionTrial")

  /**
   * A non-null adapter shared by variantCode and productCode.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "variantCode")

  /**
   * Shared by all four price fields; a JSON null or a missing name leaves that field null.
   */
  private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java,
      emptySet(), "price")

  /**
   * A missing or null consents object leaves consents null rather than building one with default
   * flags.
   */
  private val nullableEntryConsentsAdapter: JsonAdapter<EntryConsents?> =
      moshi.adapter(EntryConsents::class.java, emptySet(), "consents")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSubscriptionTrial")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Entry").append(')') }

  override fun fromJson(reader: JsonReader): Entry {
    var variantCode: String? = null
    var productCode: String? = null
    var price: Price? = null
    var priceBeforeDiscount: Price? = null
    var priceBeforeCredit: Price? = null
    var totalCredit: Price? = null
    var consents: EntryConsents? = null
    // Unlike EntryConsentsJsonAdapter there is no mask here. Every field starts null and no Entry
    // default is applied, so absent optional fields are passed as null.
    var isSubscriptionTrial: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null throws here and reports the JSON path; a missing name is caught only
          // after the loop.
          variantCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variantCode",
              "variantCode", reader)
        }
        1 -> {
          productCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productCode",
              "productCode", reader)
        }
        2 -> price = nullablePriceAdapter.fromJson(reader)
        3 -> priceBeforeDiscount = nullablePriceAdapter.fromJson(reader)
        4 -> priceBeforeCredit = nullablePriceAdapter.fromJson(reader)
        5 -> totalCredit = nullablePriceAdapter.fromJson(reader)
        6 -> consents = nullableEntryConsentsAdapter.fromJson(reader)
        7 -> {
          isSubscriptionTrial = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isSubscriptionTrial", "isSubscriptionTrial", reader)
        }
      }
    }
    reader.endObject()
    // Example: an object holding only variantCode and productCode fails on the missing
    // isSubscriptionTrial, even though every price may be absent.
    return Entry(
        variantCode = variantCode ?: throw Util.missingProperty("variantCode", "variantCode", reader),
        productCode = productCode ?: throw Util.missingProperty("productCode", "productCode", reader),
        price = price,
        priceBeforeDiscount = priceBeforeDiscount,
        priceBeforeCredit = priceBeforeCredit,
        totalCredit = totalCredit,
        consents = consents,
        isSubscriptionTrial = isSubscriptionTrial ?: throw
            Util.missingProperty("isSubscriptionTrial", "isSubscriptionTrial", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Entry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("variantCode")
    stringAdapter.toJson(writer, value_.variantCode)
    writer.name("productCode")
    stringAdapter.toJson(writer, value_.productCode)
    writer.name("price")
    nullablePriceAdapter.toJson(writer, value_.price)
    writer.name("priceBeforeDiscount")
    nullablePriceAdapter.toJson(writer, value_.priceBeforeDiscount)
    writer.name("priceBeforeCredit")
    nullablePriceAdapter.toJson(writer, value_.priceBeforeCredit)
    writer.name("totalCredit")
    nullablePriceAdapter.toJson(writer, value_.totalCredit)
    writer.name("consents")
    nullableEntryConsentsAdapter.toJson(writer, value_.consents)
    writer.name("isSubscriptionTrial")
    // isSubscriptionTrial is non-null, so it is always written as a JSON boolean.
    booleanAdapter.toJson(writer, value_.isSubscriptionTrial)
    writer.endObject()
  }
}
