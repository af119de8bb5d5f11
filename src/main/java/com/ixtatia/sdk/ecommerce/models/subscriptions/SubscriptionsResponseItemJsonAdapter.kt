/*
 * Converts a subscription item from the backend to and from JSON. Seventeen known names map onto
 * locals by index. Only orderId and status are required strings, and a null or missing value for
 * either fails the read with a JsonDataException naming the field. Every other field is optional
 * and stays null when it is absent or null, including the nested add-on subscription, which is
 * handed to Moshi's adapter for AddOnActiveSubscription. Writing emits the same seventeen names in
 * the order of the options list.
 */
package com.ixtatia.sdk.ecommerce.models.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi's adapter for [SubscriptionsResponseItem], in the form that its code generation writes (it does not run in this build).
 */
internal class SubscriptionsResponseItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriptionsResponseItem>() {
  /**
   * Indexes 0 to 16 here are the branch numbers in fromJson, so a new field must be appended here,
   * given a branch and written in toJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "orderId", "vehicleId", "productId", "productVariantId", "productName", "paymentAssetId", "status", "formattedStartDate", "formattedEndDate", "formattedNextPaymentDate", "cancellationInProgress", "failedPayment", "inTrialPeriod", "monthlyPay", "addOnActiveSubscription", "leasing")

  /**
   * Shared by all the optional string fields; the name argument only labels errors.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Used only for orderId and status, the two fields that may not be null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  /**
   * Built from the boxed Boolean type so that JSON null reads as null rather than failing as a
   * primitive would. The flags cancellationInProgress, failedPayment, inTrialPeriod and leasing
   * all share it.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "cancellationInProgress")

  /**
   * Delegates the nested addOnActiveSubscription object to the adapter Moshi supplies for that
   * type.
   */
  private val nullableAddOnActiveSubscriptionAdapter: JsonAdapter<AddOnActiveSubscription?> = moshi.adapter(AddOnActiveSubscription::class.java, emptySet(),
      "addOnActiveSubscription")

  override fun toString(): String = "GeneratedJsonAdapter(SubscriptionsResponseItem)"

  override fun fromJson(reader: JsonReader): SubscriptionsResponseItem {
    // Locals start as null, so after the loop null means the name never appeared or held JSON
    // null.
    var id: String? = null
    var orderId: String? = null
    var vehicleId: String? = null
    var productId: String? = null
    var productVariantId: String? = null
    var productName: String? = null
    var paymentAssetId: String? = null
    var status: String? = null
    var formattedStartDate: String? = null
    var formattedEndDate: String? = null
    var formattedNextPaymentDate: String? = null
    var cancellationInProgress: Boolean? = null
    var failedPayment: Boolean? = null
    var inTrialPeriod: Boolean? = null
    var monthlyPay: String? = null
    var addOnActiveSubscription: AddOnActiveSubscription? = null
    var leasing: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"orderId":"o1","status":"ACTIVE","extra":5} selects 1 and 7, skips extra at -1
      // and yields an item with only those two fields set.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        // Fails at once on an explicit null, before the rest of the object has been read.
        1 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId", "orderId", reader)
        2 -> vehicleId = nullableStringAdapter.fromJson(reader)
        3 -> productId = nullableStringAdapter.fromJson(reader)
        4 -> productVariantId = nullableStringAdapter.fromJson(reader)
        5 -> productName = nullableStringAdapter.fromJson(reader)
        6 -> paymentAssetId = nullableStringAdapter.fromJson(reader)
        7 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        8 -> formattedStartDate = nullableStringAdapter.fromJson(reader)
        9 -> formattedEndDate = nullableStringAdapter.fromJson(reader)
        10 -> formattedNextPaymentDate = nullableStringAdapter.fromJson(reader)
        11 -> cancellationInProgress = nullableBooleanAdapter.fromJson(reader)
        12 -> failedPayment = nullableBooleanAdapter.fromJson(reader)
        13 -> inTrialPeriod = nullableBooleanAdapter.fromJson(reader)
        14 -> monthlyPay = nullableStringAdapter.fromJson(reader)
        15 -> addOnActiveSubscription = nullableAddOnActiveSubscriptionAdapter.fromJson(reader)
        // leasing is the last index, 16; like the other flags it keeps null when absent, so false
        // and unknown stay distinct.
        16 -> leasing = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required checks run only here, after endObject, so an absent orderId or status is
    // reported as missing rather than as null.
    return SubscriptionsResponseItem(
      id = id,
      orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
      vehicleId = vehicleId,
      productId = productId,
      productVariantId = productVariantId,
      productName = productName,
      paymentAssetId = paymentAssetId,
      status = status ?: throw Util.missingProperty("status", "status", reader),
      formattedStartDate = formattedStartDate,
      formattedEndDate = formattedEndDate,
      formattedNextPaymentDate = formattedNextPaymentDate,
      cancellationInProgress = cancellationInProgress,
      failedPayment = failedPayment,
      inTrialPeriod = inTrialPeriod,
      monthlyPay = monthlyPay,
      addOnActiveSubscription = addOnActiveSubscription,
      leasing = leasing
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubscriptionsResponseItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("orderId")
    stringAdapter.toJson(writer, value_.orderId)
    writer.name("vehicleId")
    nullableStringAdapter.toJson(writer, value_.vehicleId)
    writer.name("productId")
    nullableStringAdapter.toJson(writer, value_.productId)
    writer.name("productVariantId")
    nullableStringAdapter.toJson(writer, value_.productVariantId)
    writer.name("productName")
    nullableStringAdapter.toJson(writer, value_.productName)
    writer.name("paymentAssetId")
    nullableStringAdapter.toJson(writer, value_.paymentAssetId)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("formattedStartDate")
    nullableStringAdapter.toJson(writer, value_.formattedStartDate)
    writer.name("formattedEndDate")
    nullableStringAdapter.toJson(writer, value_.formattedEndDate)
    writer.name("formattedNextPaymentDate")
    nullableStringAdapter.toJson(writer, value_.formattedNextPaymentDate)
    writer.name("cancellationInProgress")
    nullableBooleanAdapter.toJson(writer, value_.cancellationInProgress)
    writer.name("failedPayment")
    nullableBooleanAdapter.toJson(writer, value_.failedPayment)
    writer.name("inTrialPeriod")
    nullableBooleanAdapter.toJson(writer, value_.inTrialPeriod)
    writer.name("monthlyPay")
    nullableStringAdapter.toJson(writer, value_.monthlyPay)
    writer.name("addOnActiveSubscription")
    // The nested object is written through its own adapter, so its fields follow that adapter's
    // rules.
    nullableAddOnActiveSubscriptionAdapter.toJson(writer, value_.addOnActiveSubscription)
    writer.name("leasing")
    nullableBooleanAdapter.toJson(writer, value_.leasing)
    writer.endObject()
  }
}
