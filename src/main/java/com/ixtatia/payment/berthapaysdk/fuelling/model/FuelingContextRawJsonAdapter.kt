/*
 * Converts FuelingContextRaw to and from JSON, reading eleven named keys and skipping any others.
 * Four properties (station, pump, price, paymentAsset) must be present and non-null; the other
 * seven may be null or absent. While reading, each of those seven clears its own bit in mask0.
 * After the object ends, the mask decides how the result is built: a direct constructor call when
 * all seven were seen, otherwise Kotlin's default-arguments constructor, found by reflection and
 * cached in constructorRef, so absent properties take their declared defaults. Writing emits all
 * eleven keys in a fixed order.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.model

import com.ixtatia.payment.berthapaysdk.fuelling.api.repository.FuelingFlowType
import com.ixtatia.payment.berthapaysdk.fuelling.raw.FillingStationDetailsRaw
import com.ixtatia.payment.berthapaysdk.fuelling.raw.FillingStationPumpRaw
import com.ixtatia.payment.berthapaysdk.fuelling.raw.MoneyRaw
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentAssetRaw
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class FuelingContextRawJsonAdapter(moshi: Moshi) : JsonAdapter<FuelingContextRaw>() {
  /**
   * The position in this list is the index selectName returns and also the mask0 bit cleared for
   * properties with defaults, so reordering it breaks both fromJson and the mask constant.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("flowType", "transaction",
      "station", "pump", "price", "paymentAsset", "fuelTypeId", "mileage", "companyName",
      "userTaxId", "b2BPrePaymentParams")

  private val nullableFuelingFlowTypeAdapter: JsonAdapter<FuelingFlowType?> =
      moshi.adapter(FuelingFlowType::class.java, emptySet(), "flowType")

  private val nullableFuelingTransactionRawAdapter: JsonAdapter<FuelingTransactionRaw?> =
      moshi.adapter(FuelingTransactionRaw::class.java, emptySet(), "transaction")

  private val fillingStationDetailsRawAdapter: JsonAdapter<FillingStationDetailsRaw> =
      moshi.adapter(FillingStationDetailsRaw::class.java, emptySet(), "station")

  private val fillingStationPumpRawAdapter: JsonAdapter<FillingStationPumpRaw> =
      moshi.adapter(FillingStationPumpRaw::class.java, emptySet(), "pump")

  private val moneyRawAdapter: JsonAdapter<MoneyRaw> = moshi.adapter(MoneyRaw::class.java,
      emptySet(), "price")

  private val paymentAssetRawAdapter: JsonAdapter<PaymentAssetRaw> =
      moshi.adapter(PaymentAssetRaw::class.java, emptySet(), "paymentAsset")

  /**
   * Shared by fuelTypeId, companyName and userTaxId, and accepts JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fuelTypeId")

  /**
   * Uses the boxed Integer type so that a JSON null for mileage reads as null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "mileage")

  private val nullableB2BPrePaymentParamsRawAdapter: JsonAdapter<B2BPrePaymentParamsRaw?> =
      moshi.adapter(B2BPrePaymentParamsRaw::class.java, emptySet(), "b2BPrePaymentParams")

  /**
   * Holds the reflected default-arguments constructor after its first lookup; it is volatile so a
   * value stored by one thread is seen by others, and a race only causes an extra lookup.
   */
  @Volatile
  private var constructorRef: Constructor<FuelingContextRaw>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("FuelingContextRaw").append(')') }

  override fun fromJson(reader: JsonReader): FuelingContextRaw {
    var flowType: FuelingFlowType? = null
    var transaction: FuelingTransactionRaw? = null
    var station: FillingStationDetailsRaw? = null
    var pump: FillingStationPumpRaw? = null
    var price: MoneyRaw? = null
    var paymentAsset: PaymentAssetRaw? = null
    var fuelTypeId: String? = null
    var mileage: Int? = null
    var companyName: String? = null
    var userTaxId: String? = null
    var b2BPrePaymentParams: B2BPrePaymentParamsRaw? = null
    // Starts with all 32 bits set; a set bit tells the default-arguments constructor to use the
    // declared default for that parameter, so each property that is read clears its bit to keep
    // the value from the JSON.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present key clears its bit even when its value is null, so an explicit null replaces
          // the declared default; -1 xor 1 is ~1, which clears only bit 0, and the cases below
          // clear bits 1 and 6 to 10 the same way.
          flowType = nullableFuelingFlowTypeAdapter.fromJson(reader)
          // $mask = $mask and (1 inv)
          mask0 = mask0 and (-1 xor 1)
        }
        1 -> {
          transaction = nullableFuelingTransactionRawAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 1 inv)
          mask0 = mask0 and (-1 xor (1 shl 1))
        }
        // Required properties touch no mask bit; an explicit null throws unexpectedNull at once,
        // while absence is only caught after the loop.
        2 -> station = fillingStationDetailsRawAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("station", "station", reader)
        3 -> pump = fillingStationPumpRawAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("pump", "pump", reader)
        4 -> price = moneyRawAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
            reader)
        5 -> paymentAsset = paymentAssetRawAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("paymentAsset", "paymentAsset", reader)
        6 -> {
          fuelTypeId = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 6 inv)
          mask0 = mask0 and (-1 xor (1 shl 6))
        }
        7 -> {
          mileage = nullableIntAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 7 inv)
          mask0 = mask0 and (-1 xor (1 shl 7))
        }
        8 -> {
          companyName = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 8 inv)
          mask0 = mask0 and (-1 xor (1 shl 8))
        }
        9 -> {
          userTaxId = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 9 inv)
          mask0 = mask0 and (-1 xor (1 shl 9))
        }
        10 -> {
          b2BPrePaymentParams = nullableB2BPrePaymentParamsRawAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 10 inv)
          mask0 = mask0 and (-1 xor (1 shl 10))
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff83c has every bit set except 0, 1, 6, 7, 8, 9 and 10, meaning every defaulted
    // property was read, even if as null. If mileage alone were absent, mask0 would be 0xfffff8bc
    // and the reflective path would be taken.
    if (mask0 == 0xfffff83c.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FuelingContextRaw(
          flowType = flowType,
          transaction = transaction,
          station = station ?: throw Util.missingProperty("station", "station", reader),
          pump = pump ?: throw Util.missingProperty("pump", "pump", reader),
          price = price ?: throw Util.missingProperty("price", "price", reader),
          paymentAsset = paymentAsset ?: throw Util.missingProperty("paymentAsset", "paymentAsset",
              reader),
          fuelTypeId = fuelTypeId,
          mileage = mileage,
          companyName = companyName,
          userTaxId = userTaxId,
          b2BPrePaymentParams = b2BPrePaymentParams
      )
      } else {
      // Reflection with reduced number of reflected constructors
      val localConstructor = this.constructorRef ?:
          FuelingContextRaw::class.java.getDeclaredConstructor(FuelingFlowType::class.java,
          FuelingTransactionRaw::class.java, FillingStationDetailsRaw::class.java,
          FillingStationPumpRaw::class.java, MoneyRaw::class.java, PaymentAssetRaw::class.java,
          String::class.java, java.lang.Integer::class.java, String::class.java, String::class.java,
          B2BPrePaymentParamsRaw::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The mask goes in the Int slot after the eleven properties and null fills the marker slot;
      // required properties are still checked for absence here before the call.
      return localConstructor.newInstance(
          flowType,
          transaction,
          station ?: throw Util.missingProperty("station", "station", reader),
          pump ?: throw Util.missingProperty("pump", "pump", reader),
          price ?: throw Util.missingProperty("price", "price", reader),
          paymentAsset ?: throw Util.missingProperty("paymentAsset", "paymentAsset", reader),
          fuelTypeId,
          mileage,
          companyName,
          userTaxId,
          b2BPrePaymentParams,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Nullable properties are passed to their adapters as null; whether the name and null are
   * actually emitted follows the writer's serializeNulls setting. A null value_ itself is refused.
   */
  override fun toJson(writer: JsonWriter, value_: FuelingContextRaw?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("flowType")
    nullableFuelingFlowTypeAdapter.toJson(writer, value_.flowType)
    writer.name("transaction")
    nullableFuelingTransactionRawAdapter.toJson(writer, value_.transaction)
    writer.name("station")
    fillingStationDetailsRawAdapter.toJson(writer, value_.station)
    writer.name("pump")
    fillingStationPumpRawAdapter.toJson(writer, value_.pump)
    writer.name("price")
    moneyRawAdapter.toJson(writer, value_.price)
    writer.name("paymentAsset")
    paymentAssetRawAdapter.toJson(writer, value_.paymentAsset)
    writer.name("fuelTypeId")
    nullableStringAdapter.toJson(writer, value_.fuelTypeId)
    writer.name("mileage")
    nullableIntAdapter.toJson(writer, value_.mileage)
    writer.name("companyName")
    nullableStringAdapter.toJson(writer, value_.companyName)
    writer.name("userTaxId")
    nullableStringAdapter.toJson(writer, value_.userTaxId)
    writer.name("b2BPrePaymentParams")
    nullableB2BPrePaymentParamsRawAdapter.toJson(writer, value_.b2BPrePaymentParams)
    writer.endObject()
  }
}
