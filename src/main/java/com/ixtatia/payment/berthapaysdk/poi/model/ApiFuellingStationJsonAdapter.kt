/*
 * Maps one fuelling station JSON object to ApiFuellingStation and back using Moshi. A fixed table
 * of seventeen names drives fromJson, which sends each recognised key to a child adapter, skips
 * unknown keys and keeps the last value when a key repeats. Nine properties are required and
 * checked twice: a JSON null fails inside the loop, and an absent key fails when the constructor
 * is called. The constructor is called directly with every argument, and the JSON key
 * discountCampaigns is read into and written from the property discountCampaignIds.
 */
package com.ixtatia.payment.berthapaysdk.poi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

internal class ApiFuellingStationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiFuellingStation>() {
  /**
   * Index i of this table is the value selectName returns for that name and matches branch i in
   * fromJson; reordering names without moving the branches would send values into the wrong
   * variables.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "brandId",
      "brandName", "lat", "lng", "address", "structuredAddress", "prices", "pricesUpdatedAt",
      "isOpen247", "openingHours", "nextOpeningTimes", "isHoliday", "services", "paymentMethods",
      "discountCampaigns")

   /**
    * Shared by the four required string properties id, name, brandId and address.
    */
   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

   /**
    * Only brandName uses the nullable string adapter, so it is the only string that accepts JSON
    * null or may be absent.
    */
   private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "brandName")

   /**
    * One primitive double adapter serves both lat and lng; a JSON null for either one fails the
    * read.
    */
   private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "lat")

   private val addressAdapter: JsonAdapter<Address> = moshi.adapter(Address::class.java,
      emptySet(), "structuredAddress")

   private val nullableListOfPriceJsonAdapter: JsonAdapter<List<PriceJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PriceJson::class.java),
      emptySet(), "prices")

   private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "pricesUpdatedAt")

   /**
    * Shared by isOpen247 and isHoliday, both of which are required.
    */
   private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isOpen247")

   private val nullableListOfOpeningHourAdapter: JsonAdapter<List<OpeningHour>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OpeningHour::class.java),
      emptySet(), "openingHours")

   private val nullableListOfOpeningSlotAdapter: JsonAdapter<List<OpeningSlot>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OpeningSlot::class.java),
      emptySet(), "nextOpeningTimes")

   /**
    * Services are read into a Set, so repeated entries in the JSON array collapse into one.
    */
   private val nullableSetOfApiServiceAdapter: JsonAdapter<Set<ApiService>?> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, ApiService::class.java),
      emptySet(), "services")

   private val nullableListOfPaymentMethodTypeAdapter: JsonAdapter<List<PaymentMethodType>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PaymentMethodType::class.java),
      emptySet(), "paymentMethods")

   /**
    * Stored as discountCampaignIds on the model but read and written under the JSON key
    * discountCampaigns.
    */
   private val nullableListOfApiDiscountCampaignIdAdapter:
      JsonAdapter<List<ApiDiscountCampaignId>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ApiDiscountCampaignId::class.java), emptySet(), "discountCampaignIds")

   override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ApiFuellingStation").append(')') }

  override fun fromJson(reader: JsonReader): ApiFuellingStation {
      reader.beginObject()
      // Every slot starts null, so after the loop null means the key never appeared, and the
      // constructor call turns that into missingProperty for required fields.
      var id: String? = null
      var name: String? = null
      var brandId: String? = null
      var brandName: String? = null
      var lat: Double? = null
      var lng: Double? = null
      var address: String? = null
      var structuredAddress: Address? = null
      var prices: List<PriceJson>? = null
      var pricesUpdatedAt: OffsetDateTime? = null
      var isOpen247: Boolean? = null
      var openingHours: List<OpeningHour>? = null
      var nextOpeningTimes: List<OpeningSlot>? = null
      var isHoliday: Boolean? = null
      var services: Set<ApiService>? = null
      var paymentMethods: List<PaymentMethodType>? = null
      var discountCampaigns: List<ApiDiscountCampaignId>? = null
      `object`@while (reader.hasNext()) {
        // -1 means the name is not in options; skipping both the name and its value leaves the
        // reader at the next key.
        when (reader.selectName(options)) { 
           -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          } 
          0 -> {
            // Required string: a JSON null throws here, naming the property and the reader's path.
            id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          } 
          1 -> {
            name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          } 
          2 -> {
            brandId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brandId", "brandId", reader)
          } 
          3 -> {
            brandName = nullableStringAdapter.fromJson(reader)
          } 
          4 -> {
            lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
          } 
          5 -> {
            lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng", reader)
          } 
          6 -> {
            address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                "address", reader)
          } 
          7 -> {
            // structuredAddress is an object parsed by the Address adapter and, like address, is
            // required.
            structuredAddress = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("structuredAddress",
                "structuredAddress", reader)
          } 
          8 -> {
            prices = nullableListOfPriceJsonAdapter.fromJson(reader)
          } 
          9 -> {
            pricesUpdatedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
          } 
          10 -> {
            // Accepts JSON booleans only; a null throws unexpectedNull even though the local
            // variable is nullable.
            isOpen247 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOpen247",
                "isOpen247", reader)
          } 
          11 -> {
            openingHours = nullableListOfOpeningHourAdapter.fromJson(reader)
          } 
          12 -> {
            nextOpeningTimes = nullableListOfOpeningSlotAdapter.fromJson(reader)
          } 
          13 -> {
            isHoliday = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHoliday",
                "isHoliday", reader)
          } 
          14 -> {
            services = nullableSetOfApiServiceAdapter.fromJson(reader)
          } 
          15 -> {
            paymentMethods = nullableListOfPaymentMethodTypeAdapter.fromJson(reader)
          } 
          16 -> {
            // Assigned to a local named discountCampaigns, which is passed on as
            // discountCampaignIds.
            discountCampaigns = nullableListOfApiDiscountCampaignIdAdapter.fromJson(reader)
          } 
          else -> {  }
        }
      }
      reader.endObject()
      // Example: an object with id, name, brandId, lat, lng, address, structuredAddress, isOpen247
      // and isHoliday succeeds with all eight optional properties null; dropping isHoliday makes
      // this call throw missingProperty.
      return ApiFuellingStation(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          brandId = brandId ?: throw Util.missingProperty("brandId", "brandId", reader),
          brandName = brandName,
          lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
          lng = lng ?: throw Util.missingProperty("lng", "lng", reader),
          address = address ?: throw Util.missingProperty("address", "address", reader),
          structuredAddress = structuredAddress ?: throw Util.missingProperty("structuredAddress",
              "structuredAddress", reader),
          prices = prices,
          pricesUpdatedAt = pricesUpdatedAt,
          isOpen247 = isOpen247 ?: throw Util.missingProperty("isOpen247", "isOpen247", reader),
          openingHours = openingHours,
          nextOpeningTimes = nextOpeningTimes,
          isHoliday = isHoliday ?: throw Util.missingProperty("isHoliday", "isHoliday", reader),
          services = services,
          paymentMethods = paymentMethods,
          discountCampaignIds = discountCampaigns
  )  }

  override fun toJson(writer: JsonWriter, `value`: ApiFuellingStation?) {
    // A null value is refused rather than written; callers that need JSON null wrap the adapter
    // with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
      // All seventeen names are written in table order; the nullable properties hand null to their
      // adapter, and whether the key then appears depends on the writer's serializeNulls setting.
      writer.beginObject()
      writer.name("id")
      stringAdapter.toJson(writer, value.id)
      writer.name("name")
      stringAdapter.toJson(writer, value.name)
      writer.name("brandId")
      stringAdapter.toJson(writer, value.brandId)
      writer.name("brandName")
      nullableStringAdapter.toJson(writer, value.brandName)
      writer.name("lat")
      doubleAdapter.toJson(writer, value.lat)
      writer.name("lng")
      doubleAdapter.toJson(writer, value.lng)
      writer.name("address")
      stringAdapter.toJson(writer, value.address)
      writer.name("structuredAddress")
      addressAdapter.toJson(writer, value.structuredAddress)
      writer.name("prices")
      nullableListOfPriceJsonAdapter.toJson(writer, value.prices)
      writer.name("pricesUpdatedAt")
      nullableOffsetDateTimeAdapter.toJson(writer, value.pricesUpdatedAt)
      writer.name("isOpen247")
      booleanAdapter.toJson(writer, value.isOpen247)
      writer.name("openingHours")
      nullableListOfOpeningHourAdapter.toJson(writer, value.openingHours)
      writer.name("nextOpeningTimes")
      nullableListOfOpeningSlotAdapter.toJson(writer, value.nextOpeningTimes)
      writer.name("isHoliday")
      booleanAdapter.toJson(writer, value.isHoliday)
      writer.name("services")
      nullableSetOfApiServiceAdapter.toJson(writer, value.services)
      writer.name("paymentMethods")
      nullableListOfPaymentMethodTypeAdapter.toJson(writer, value.paymentMethods)
      writer.name("discountCampaigns")
      nullableListOfApiDiscountCampaignIdAdapter.toJson(writer, value.discountCampaignIds)
      writer.endObject()
  }
}
