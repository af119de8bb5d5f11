/*
 * Converts a Transaction to and from a flat JSON object whose eleven keys are all required, using
 * Moshi adapters for ZonedDateTime, String, Int and Double. Reading matches each key against a
 * fixed name table, decodes its value with the adapter for its type and keeps it in a nullable
 * local. Only after the object closes does it check that every key arrived and build the
 * Transaction. Writing emits the same eleven names in the same order. The adapters are looked up
 * once in the constructor and reused on every call.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

@Suppress("NAME_SHADOWING")
class TransactionJsonAdapter(moshi: Moshi) : JsonAdapter<Transaction>() {
  /**
   * selectName returns the position of the matched key in this list, and the when branches in
   * fromJson depend on that numbering: "pumpNumber" yields 2, "denominator" yields 10, and any
   * name not listed yields -1. Adding or reordering a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dateTime", "fuelType",
      "pumpNumber", "unitPrice", "totalPrice", "quantity", "poiAddress", "poiBrand", "status",
      "isoCurrency", "denominator")

  /**
   * Moshi resolves the adapter here, so building this class fails if the Moshi instance cannot
   * supply a ZonedDateTime adapter.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =  moshi.adapter(ZonedDateTime::class.java, emptySet(), "dateTime")
  /**
   * One String adapter serves all five text fields and one Double adapter serves all three
   * amounts; the field name passed in only labels this lookup.
   */
  private val stringAdapter:JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fuelType")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pumpNumber")
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "unitPrice")

  override fun toString(): String = "GeneratedJsonAdapter(Transaction)"
  
  override fun fromJson(reader: JsonReader): Transaction {
    // Every local starts as null, so after the loop a null means the key never appeared.
    var dateTime: ZonedDateTime? = null
    var fuelType: String? = null
    var pumpNumber: Int? = null
    var unitPrice: Double? = null
    var totalPrice: Double? = null
    var quantity: Double? = null
    var poiAddress: String? = null
    var poiBrand: String? = null
    var status: String? = null
    var isoCurrency: String? = null
    var denominator: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites its earlier value, so the last one wins.
      when (reader.selectName(this.options)) {
        // A null result from the adapter throws unexpectedNull at once, which is a different error
        // from a key that never appears; missingProperty reports that one after the loop.
        0 -> dateTime = this.zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "dateTime", "dateTime", reader)
        1 -> fuelType = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "fuelType", "fuelType", reader)
        2 -> pumpNumber = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "pumpNumber", "pumpNumber", reader)
        3 -> unitPrice = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "unitPrice", "unitPrice", reader)
        4 -> totalPrice = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "totalPrice", "totalPrice", reader)
        5 -> quantity = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "quantity", "quantity", reader)
        6 -> poiAddress = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "poiAddress", "poiAddress", reader)
        7 -> poiBrand = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "poiBrand", "poiBrand", reader)
        8 -> status = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "status", "status", reader)
        9 -> isoCurrency = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "isoCurrency", "isoCurrency", reader)
        10 -> denominator = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "denominator", "denominator", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so unknown keys of any shape are
          // ignored instead of failing the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in this fixed order and stop at the first gap: an object missing both status
    // and denominator reports status.
    if (dateTime == null) {
      throw Util.missingProperty("dateTime", "dateTime", reader)
    }
    if (fuelType == null) {
      throw Util.missingProperty("fuelType", "fuelType", reader)
    }
    if (pumpNumber == null) {
      throw Util.missingProperty("pumpNumber", "pumpNumber", reader)
    }
    if (unitPrice == null) {
      throw Util.missingProperty("unitPrice", "unitPrice", reader)
    }
    if (totalPrice == null) {
      throw Util.missingProperty("totalPrice", "totalPrice", reader)
    }
    if (quantity == null) {
      throw Util.missingProperty("quantity", "quantity", reader)
    }
    if (poiAddress == null) {
      throw Util.missingProperty("poiAddress", "poiAddress", reader)
    }
    if (poiBrand == null) {
      throw Util.missingProperty("poiBrand", "poiBrand", reader)
    }
    if (status == null) {
      throw Util.missingProperty("status", "status", reader)
    }
    if (isoCurrency == null) {
      throw Util.missingProperty("isoCurrency", "isoCurrency", reader)
    }
    if (denominator == null) {
      throw Util.missingProperty("denominator", "denominator", reader)
    }
    // Every local is smart-cast to non-null by this point, so each constructor argument is a
    // decoded value.
    return Transaction(
        dateTime = dateTime,
        fuelType = fuelType,
        pumpNumber = pumpNumber,
        unitPrice = unitPrice,
        totalPrice = totalPrice,
        quantity = quantity,
        poiAddress = poiAddress,
        poiBrand = poiBrand,
        status = status,
        isoCurrency = isoCurrency,
        denominator = denominator
    )
  }

  override fun toJson(writer: JsonWriter, value_: Transaction?) {
    // A null Transaction is refused; callers that need null output wrap this adapter with
    // nullSafe, as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each of the eleven keys is written on every call, in the same order as the options table.
    writer.beginObject()
    writer.name("dateTime")
    this.zonedDateTimeAdapter.toJson(writer, value_.dateTime)
    writer.name("fuelType")
   this.stringAdapter.toJson(writer, value_.fuelType)
    writer.name("pumpNumber")
    this.intAdapter.toJson(writer, value_.pumpNumber)
    writer.name("unitPrice")
    // Moshi's JsonWriter rejects NaN and infinite doubles unless it is lenient, so such an amount
    // throws here with the object half written.
    this.doubleAdapter.toJson(writer,value_.unitPrice)
    writer.name("totalPrice")
    this.doubleAdapter.toJson(writer,value_.totalPrice)
    writer.name("quantity")
    this.doubleAdapter.toJson(writer, value_.quantity)
    writer.name("poiAddress")
    stringAdapter.toJson(writer, value_.poiAddress)
    writer.name("poiBrand")
    this.stringAdapter.toJson(writer, value_.poiBrand)
    writer.name("status")
    this.stringAdapter.toJson(writer, value_.status)
    writer.name("isoCurrency")
    this.stringAdapter.toJson(writer, value_.isoCurrency)
    writer.name("denominator")
    this.intAdapter.toJson(writer, value_.denominator)
    writer.endObject()
  }
}
