/*
 * Converts ApiTransactionDiscount to and from a JSON object with the keys id, campaignTitle,
 * amount, currencyCode and denominator. fromJson accepts these keys in any order and stores each
 * in a local nullable slot, decoding the value with a per-type adapter taken from the Moshi
 * instance at construction. It builds the object only after the closing brace has been read.
 * toJson writes the same five keys in a fixed order.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

@Suppress("DEPRECATION")
internal class ApiTransactionDiscountJsonAdapter(moshi: Moshi) : JsonAdapter<ApiTransactionDiscount>() {
  /**
   * Positions here match the when branches in fromJson, id at 0 through denominator at 4;
   * selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "campaignTitle",
      "amount",
      "currencyCode",
      "denominator")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "id")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "amount")

  /**
   * Boxed Int type lets the adapter yield null, as denominator is the only optional field.
   */
  @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "denominator")

  override fun toString(): String = "GeneratedJsonAdapter(ApiTransactionDiscount)"

  @Suppress("DEPRECATION_ERROR")
  override fun fromJson(reader: JsonReader): ApiTransactionDiscount {
    // Each slot starts null so a key that is absent can be told apart from one that was read; a
    // key repeated in the input overwrites the earlier value.
    var id: String? = null
    var campaignTitle: String? = null
    var amount: BigDecimal? = null
    var currencyCode: String? = null
    var denominator: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here at once with unexpectedNull, while
        // a key that is absent fails later with missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> campaignTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaignTitle",
            "campaignTitle", reader)
        2 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        3 -> currencyCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencyCode",
            "currencyCode", reader)
        // A JSON null leaves denominator null, the same result as an absent key.
        4 -> denominator = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed together with their values, so the reader is positioned on
          // the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after the whole object is read, so {"id":"a","amount":1}
    // fails on campaignTitle, the first missing field in argument order.
    return ApiTransactionDiscount(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        campaignTitle = campaignTitle ?: throw Util.missingProperty("campaignTitle", "campaignTitle", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        currencyCode = currencyCode ?: throw Util.missingProperty("currencyCode", "currencyCode", reader),
        denominator = denominator
    )
  }

  @Suppress("DEPRECATION_ERROR")
  override fun toJson(writer: JsonWriter, value: ApiTransactionDiscount?) {
    // A null value is rejected rather than written as JSON null; wrapping the adapter with
    // nullSafe handles that case.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("campaignTitle")
    stringAdapter.toJson(writer, value.campaignTitle)
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value.amount)
    writer.name("currencyCode")
    stringAdapter.toJson(writer, value.currencyCode)
    writer.name("denominator")
    nullableIntAdapter.toJson(writer, value.denominator)
    writer.endObject()
  }
}
