/*
 * Converts between JSON objects and FillingStationFuelingDetailRaw values using Moshi. The
 * constructor fetches one delegate adapter per field type from the supplied Moshi, and both
 * fromJson and toJson pass each property through those delegates. fromJson matches keys by their
 * index in the options table and collects the values into local nullable variables. It builds the
 * object only after the whole JSON object has been read, so required fields are checked at the
 * end. toJson writes all twenty-two properties in a fixed order, and the discount campaigns list
 * is read and written under the key discountCampaignsNew rather than under its property name.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.raw

import com.ixtatia.payment.berthapaysdk.poi.model.Address
import com.ixtatia.payment.berthapaysdk.poi.model.ApiService
import com.ixtatia.payment.berthapaysdk.poi.model.OpeningHour
import com.ixtatia.payment.berthapaysdk.poi.model.OpeningSlot
import com.ixtatia.payment.berthapaysdk.poi.model.PaymentMethodType
import com.ixtatia.payment.berthapaysdk.poi.model.PriceJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

/**
 * [JsonAdapter] that handles reading a [FillingStationFuelingDetailRaw]
 * from a JSON payload.
 */
public class FillingStationFuelingDetailRawJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FillingStationFuelingDetailRaw>() {
  /**
   * Key table for selectName. The position of each name is the index tested in the when of
   * fromJson, so inserting or reordering names here means renumbering those branches. Index 21,
   * discountCampaignsNew, fills the discountCampaigns property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "online",
      "address", "structuredAddress", "brand", "brandId", "autocommit", "country", "lat", "lng",
      "pumps", "priceSuggestions", "prices", "isOpen247", "pricesUpdatedAt", "openingHours",
      "nextOpeningTimes", "isHoliday", "services", "paymentMethods", "discountCampaignsNew")

  /**
   * Shared by the required string fields id, name, address, brand and brandId. fromJson turns a
   * null it returns into an unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Primitive boolean adapter reused for online, autocommit, isOpen247 and isHoliday, all of which
   * are required.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "online")

  private val addressAdapter: JsonAdapter<Address> =
      moshi.adapter(Address::class.java, emptySet(), "structuredAddress")

  /**
   * Same String type as stringAdapter, but fromJson uses it only for country, the one string field
   * whose null value is kept rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "country")

  /**
   * Shared by lat and lng, both of which are required.
   */
  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "lat")

  /**
   * The list adapters are built with Types.newParameterizedType so Moshi knows the element type;
   * the value they read may be null and is stored as is.
   */
  private val nullableListOfFillingStationPumpRawAdapter:
      JsonAdapter<List<FillingStationPumpRaw>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FillingStationPumpRaw::class.java), emptySet(), "pumps")

  private val nullablePriceSuggestionsRawAdapter: JsonAdapter<PriceSuggestionsRaw?> =
      moshi.adapter(PriceSuggestionsRaw::class.java, emptySet(), "priceSuggestions")

  private val nullableListOfPriceJsonAdapter: JsonAdapter<List<PriceJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PriceJson::class.java),
      emptySet(), "prices")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "pricesUpdatedAt")

  private val nullableListOfOpeningHourAdapter: JsonAdapter<List<OpeningHour>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OpeningHour::class.java),
      emptySet(), "openingHours")

  private val nullableListOfOpeningSlotAdapter: JsonAdapter<List<OpeningSlot>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OpeningSlot::class.java),
      emptySet(), "nextOpeningTimes")

  /**
   * services is read into a Set, so duplicate ApiService entries in the JSON array end up as a
   * single element.
   */
  private val nullableSetOfApiServiceAdapter: JsonAdapter<Set<ApiService>?> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, ApiService::class.java),
      emptySet(), "services")

  private val nullableListOfPaymentMethodTypeAdapter: JsonAdapter<List<PaymentMethodType>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PaymentMethodType::class.java),
      emptySet(), "paymentMethods")

  /**
   * Registered under the property name discountCampaigns, while the JSON key read and written for
   * it is discountCampaignsNew.
   */
  private val nullableListOfDiscountCampaignRawAdapter: JsonAdapter<List<DiscountCampaignRaw>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DiscountCampaignRaw::class.java),
      emptySet(), "discountCampaigns")

  /**
   * Capacity 52 is the exact length of the result: 21 characters for GeneratedJsonAdapter(, 30 for
   * FillingStationFuelingDetailRaw and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("FillingStationFuelingDetailRaw").append(')')
  }

  /**
   * Every property starts as null, so after the loop a null means the key never appeared or held
   * an accepted null. If a key appears twice, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): FillingStationFuelingDetailRaw {
    var id: String? = null
    var name: String? = null
    var online: Boolean? = null
    var address: String? = null
    var structuredAddress: Address? = null
    var brand: String? = null
    var brandId: String? = null
    var autocommit: Boolean? = null
    var country: String? = null
    var lat: Double? = null
    var lng: Double? = null
    var pumps: List<FillingStationPumpRaw>? = null
    var priceSuggestions: PriceSuggestionsRaw? = null
    var prices: List<PriceJson>? = null
    var isOpen247: Boolean? = null
    var pricesUpdatedAt: OffsetDateTime? = null
    var openingHours: List<OpeningHour>? = null
    var nextOpeningTimes: List<OpeningSlot>? = null
    var isHoliday: Boolean? = null
    var services: Set<ApiService>? = null
    var paymentMethods: List<PaymentMethodType>? = null
    var discountCampaigns: List<DiscountCampaignRaw>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the position of the key in options, or -1 for a key not listed there.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a required field fails immediately with unexpectedNull, which names
          // the field and the reader path.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
          online = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("online", "online",
              reader)
        }
        3 -> {
          address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
              "address", reader)
        }
        4 -> {
          structuredAddress = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "structuredAddress", "structuredAddress", reader)
        }
        5 -> {
          brand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brand", "brand",
              reader)
        }
        6 -> {
          brandId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brandId",
              "brandId", reader)
        }
        7 -> {
          autocommit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autocommit",
              "autocommit", reader)
        }
        8 -> {
          // country, like the other fields read without a throw, accepts both an explicit null and
          // a missing key.
          country = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat",
              reader)
        }
        10 -> {
          lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng",
              reader)
        }
        11 -> {
          pumps = nullableListOfFillingStationPumpRawAdapter.fromJson(reader)
        }
        12 -> {
          priceSuggestions = nullablePriceSuggestionsRawAdapter.fromJson(reader)
        }
        13 -> {
          prices = nullableListOfPriceJsonAdapter.fromJson(reader)
        }
        14 -> {
          isOpen247 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOpen247",
              "isOpen247", reader)
        }
        15 -> {
          pricesUpdatedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
        }
        16 -> {
          openingHours = nullableListOfOpeningHourAdapter.fromJson(reader)
        }
        17 -> {
          nextOpeningTimes = nullableListOfOpeningSlotAdapter.fromJson(reader)
        }
        18 -> {
          isHoliday = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHoliday",
              "isHoliday", reader)
        }
        19 -> {
          services = nullableSetOfApiServiceAdapter.fromJson(reader)
        }
        20 -> {
          paymentMethods = nullableListOfPaymentMethodTypeAdapter.fromJson(reader)
        }
        21 -> {
          discountCampaigns = nullableListOfDiscountCampaignRawAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // continues at the next key.
          reader.skipValue()
        }
      }
    }
    // The object is closed before construction, so the required-field checks below see everything
    // gathered from the complete object.
    reader.endObject()
    // Example: a payload without lat gets through the loop and then fails here with
    // missingProperty for lat, while a payload without pumps simply leaves pumps null.
    return FillingStationFuelingDetailRaw(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        online = online ?: throw Util.missingProperty("online", "online", reader),
        address = address ?: throw Util.missingProperty("address", "address", reader),
        structuredAddress = structuredAddress ?: throw Util.missingProperty("structuredAddress",
            "structuredAddress", reader),
        brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
        brandId = brandId ?: throw Util.missingProperty("brandId", "brandId", reader),
        autocommit = autocommit ?: throw Util.missingProperty("autocommit", "autocommit", reader),
        country = country,
        lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
        lng = lng ?: throw Util.missingProperty("lng", "lng", reader),
        pumps = pumps,
        priceSuggestions = priceSuggestions,
        prices = prices,
        isOpen247 = isOpen247 ?: throw Util.missingProperty("isOpen247", "isOpen247", reader),
        pricesUpdatedAt = pricesUpdatedAt,
        openingHours = openingHours,
        nextOpeningTimes = nextOpeningTimes,
        isHoliday = isHoliday ?: throw Util.missingProperty("isHoliday", "isHoliday", reader),
        services = services,
        paymentMethods = paymentMethods,
        discountCampaigns = discountCampaigns
    )
  }

  /**
   * Refuses a null station; to write null, callers must wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: FillingStationFuelingDetailRaw?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the same order as the options table, and every property is written each
    // time. For null optional values, the serializeNulls setting of the writer decides whether the
    // entry appears.
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("online")
    booleanAdapter.toJson(writer, value_.online)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("structuredAddress")
    addressAdapter.toJson(writer, value_.structuredAddress)
    writer.name("brand")
    stringAdapter.toJson(writer, value_.brand)
    writer.name("brandId")
    stringAdapter.toJson(writer, value_.brandId)
    writer.name("autocommit")
    booleanAdapter.toJson(writer, value_.autocommit)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.lat)
    writer.name("lng")
    doubleAdapter.toJson(writer, value_.lng)
    writer.name("pumps")
    nullableListOfFillingStationPumpRawAdapter.toJson(writer, value_.pumps)
    writer.name("priceSuggestions")
    nullablePriceSuggestionsRawAdapter.toJson(writer, value_.priceSuggestions)
    writer.name("prices")
    nullableListOfPriceJsonAdapter.toJson(writer, value_.prices)
    writer.name("isOpen247")
    booleanAdapter.toJson(writer, value_.isOpen247)
    writer.name("pricesUpdatedAt")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.pricesUpdatedAt)
    writer.name("openingHours")
    nullableListOfOpeningHourAdapter.toJson(writer, value_.openingHours)
    writer.name("nextOpeningTimes")
    nullableListOfOpeningSlotAdapter.toJson(writer, value_.nextOpeningTimes)
    writer.name("isHoliday")
    booleanAdapter.toJson(writer, value_.isHoliday)
    writer.name("services")
    nullableSetOfApiServiceAdapter.toJson(writer, value_.services)
    writer.name("paymentMethods")
    nullableListOfPaymentMethodTypeAdapter.toJson(writer, value_.paymentMethods)
    // This key matches index 21 of options rather than the property name, so a value written here
    // is read back into discountCampaigns.
    writer.name("discountCampaignsNew")
    nullableListOfDiscountCampaignRawAdapter.toJson(writer, value_.discountCampaigns)
    writer.endObject()
  }
}
