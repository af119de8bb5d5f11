/*
 * Converts ApiFillingStation values to and from JSON objects with Moshi's streaming JsonReader and
 * JsonWriter. The constructor asks the supplied Moshi instance for one delegate adapter per
 * property type, and both fromJson and toJson hand each property to its matching delegate. Reading
 * matches keys against a fixed option table and collects values into locals. The object is built
 * only after the closing brace, so a required key may appear anywhere in the object. Writing emits
 * the keys in the same order as the option table.
 */
package com.ixtatia.payment.berthapaysdk.poi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.UUID
import org.threeten.bp.OffsetDateTime

/**
 * Every field is a val set once at construction. Each fromJson call keeps its partial values in
 * its own locals, so nothing carries over from one call to the next.
 */
class ApiFillingStationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiFillingStation>() {

  /**
   * selectName returns the position of a name in this list, so the when branches 0 to 15 in
   * fromJson depend on this exact order. Inserting or reordering a name shifts every branch after
   * it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
      "brand_id", "brand_name", "lat", "lng", "address", "structured_address", "prices",
      "prices_updated_at", "is_open_247", "opening_hours", "next_opening_times",
      "pay_at_pump_id", "is_holiday", "features")

  /**
   * The last argument names only the first property that needed this adapter. The same delegate is
   * reused for every other property of that type.
   */
  private val uUIDAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(), "id")

  /**
   * Requested with the same type as nullableStringAdapter, so it can still yield null for a JSON
   * null. The non-null guarantee for name, brand_id and address comes from the explicit checks in
   * fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "brand_name")

  /**
   * In Kotlin, Double::class.java is the primitive double class. lat and lng are decoded as
   * numbers through it.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "lat")

  private val addressAdapter: JsonAdapter<Address> = moshi.adapter(Address::class.java,
      emptySet(), "structured_address")

  /**
   * Types.newParameterizedType builds the List<Price> type, so Moshi returns a collection adapter
   * that decodes each element with the Price adapter.
   */
  private val listOfPriceAdapter: JsonAdapter<List<Price>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Price::class.java), emptySet(), "prices")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "prices_updated_at")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "is_open_247")

  private val listOfOpeningHourAdapter: JsonAdapter<List<OpeningHour>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OpeningHour::class.java),
          emptySet(), "opening_hours")

  private val nullableListOfOpeningSlotAdapter: JsonAdapter<List<OpeningSlot>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OpeningSlot::class.java),
          emptySet(), "next_opening_times")

  private val listOfFillingStationFeatureAdapter: JsonAdapter<List<FillingStationFeature>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FillingStationFeature::class.java),
          emptySet(), "features")

  override fun toString(): String = "GeneratedJsonAdapter(ApiFillingStation)"

  /**
   * A JSON null for a required key fails at once with unexpectedNull. An absent required key fails
   * only after the loop, with missingProperty. If a key repeats, the later value overwrites the
   * earlier one.
   */
  override fun fromJson(reader: JsonReader): ApiFillingStation {
    var id: UUID? = null
    var name: String? = null
    var brandId: String? = null
    var brandName: String? = null
    var lat: Double? = null
    var lng: Double? = null
    var address: String? = null
    var structuredAddress: Address? = null
    var prices: List<Price>? = null
    var pricesUpdatedAt: OffsetDateTime? = null
    var isOpen247: Boolean? = null
    var openingHours: List<OpeningHour>? = null
    var nextOpeningTimes: List<OpeningSlot>? = null
    var payAtPumpId: String? = null
    var isHoliday: Boolean? = null
    var features: List<FillingStationFeature>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name outside the option table yields -1.
      when (reader.selectName(options)) {
        0 -> id = uUIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> brandId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brand_id",
            "brand_id", reader)
        // brand_name accepts null, and an absent key also leaves it null. prices_updated_at,
        // next_opening_times and pay_at_pump_id follow the same rule.
        3 -> brandName = nullableStringAdapter.fromJson(reader)
        4 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
        5 -> lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng", reader)
        6 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        7 -> structuredAddress = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "structured_address", "structured_address", reader)
        8 -> prices = listOfPriceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prices",
            "prices", reader)
        9 -> pricesUpdatedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
        10 -> isOpen247 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_open_247",
            "is_open_247", reader)
        11 -> openingHours = listOfOpeningHourAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "opening_hours", "opening_hours", reader)
        12 -> nextOpeningTimes = nullableListOfOpeningSlotAdapter.fromJson(reader)
        13 -> payAtPumpId = nullableStringAdapter.fromJson(reader)
        14 -> isHoliday = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_holiday",
            "is_holiday", reader)
        15 -> features = listOfFillingStationFeatureAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("features", "features", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue must follow skipName so the cursor passes the whole value, including any
          // nested object or array, before the next hasNext.
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, leaving the reader positioned after this object.
    reader.endObject()
    // Arguments are checked in order. For input with id and name but no brand_id, the id and name
    // checks pass, and brand_id then throws missingProperty before lat is looked at.
    return ApiFillingStation(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        brand_id = brandId ?: throw Util.missingProperty("brand_id", "brand_id", reader),
        brand_name = brandName,
        lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
        lng = lng ?: throw Util.missingProperty("lng", "lng", reader),
        address = address ?: throw Util.missingProperty("address", "address", reader),
        structured_address = structuredAddress ?: throw Util.missingProperty("structured_address",
            "structured_address", reader),
        prices = prices ?: throw Util.missingProperty("prices", "prices", reader),
        prices_updated_at = pricesUpdatedAt,
        is_open_247 = isOpen247 ?: throw Util.missingProperty("is_open_247", "is_open_247", reader),
        opening_hours = openingHours ?: throw Util.missingProperty("opening_hours", "opening_hours",
            reader),
        next_opening_times = nextOpeningTimes,
        pay_at_pump_id = payAtPumpId,
        is_holiday = isHoliday ?: throw Util.missingProperty("is_holiday", "is_holiday", reader),
        features = features ?: throw Util.missingProperty("features", "features", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiFillingStation?) {
    if (value == null) {
      throw NullPointerException(
          "value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // fromJson matches keys by name, so readers of this output do not depend on this order.
    writer.beginObject()
    writer.name("id")
    uUIDAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("brand_id")
    stringAdapter.toJson(writer, value.brand_id)
    writer.name("brand_name")
    // Whether a null here is written as JSON null or drops the key depends on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.brand_name)
    writer.name("lat")
    doubleAdapter.toJson(writer, value.lat)
    writer.name("lng")
    doubleAdapter.toJson(writer, value.lng)
    writer.name("address")
    stringAdapter.toJson(writer, value.address)
    writer.name("structured_address")
    addressAdapter.toJson(writer, value.structured_address)
    writer.name("prices")
    listOfPriceAdapter.toJson(writer, value.prices)
    writer.name("prices_updated_at")
    nullableOffsetDateTimeAdapter.toJson(writer, value.prices_updated_at)
    writer.name("is_open_247")
    booleanAdapter.toJson(writer, value.is_open_247)
    writer.name("opening_hours")
    listOfOpeningHourAdapter.toJson(writer, value.opening_hours)
    writer.name("next_opening_times")
    nullableListOfOpeningSlotAdapter.toJson(writer, value.next_opening_times)
    writer.name("pay_at_pump_id")
    nullableStringAdapter.toJson(writer, value.pay_at_pump_id)
    writer.name("is_holiday")
    booleanAdapter.toJson(writer, value.is_holiday)
    writer.name("features")
    listOfFillingStationFeatureAdapter.toJson(writer, value.features)
    writer.endObject()
  }
}
