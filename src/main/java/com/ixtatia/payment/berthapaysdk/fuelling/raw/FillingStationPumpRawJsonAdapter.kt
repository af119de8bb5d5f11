/*
 * Converts between JSON objects and FillingStationPumpRaw values using Moshi, with delegate
 * adapters fetched from the given Moshi at construction. fromJson collects values by key index
 * into nullable locals and builds the pump after the object ends. id, title, status and
 * automaticPump are required, while fuelTypes and priceAuthorizationLimits may be null or absent.
 * toJson writes all six properties under the same keys, in options order.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] that handles reading a [FillingStationPumpRaw]
 * from a JSON payload.
 */
public class FillingStationPumpRawJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FillingStationPumpRaw>() {
  /**
   * The index of each name here is the when branch that handles it in fromJson, so any reordering
   * must be mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "status",
      "automaticPump", "fuelTypes", "priceAuthorizationLimits")

  /**
   * Shared by id and title; fromJson turns a null it returns into an unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val pumpStatusRawAdapter: JsonAdapter<PumpStatusRaw> =
      moshi.adapter(PumpStatusRaw::class.java, emptySet(), "status")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "automaticPump")

  /**
   * Element type supplied through Types.newParameterizedType; a null list is stored as is.
   */
  private val nullableListOfFuelTypeRawAdapter: JsonAdapter<List<FuelTypeRaw>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FuelTypeRaw::class.java), emptySet(),
      "fuelTypes")

  private val nullablePriceAuthorizationLimitsRawAdapter:
      JsonAdapter<PriceAuthorizationLimitsRaw?> =
      moshi.adapter(PriceAuthorizationLimitsRaw::class.java, emptySet(), "priceAuthorizationLimits")

  /**
   * Capacity 43 is the exact length of the result: 21 characters for GeneratedJsonAdapter(, 21 for
   * FillingStationPumpRaw and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("FillingStationPumpRaw").append(')')
  }

  /**
   * Each local stays null until its key is read; a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): FillingStationPumpRaw {
    var id: String? = null
    var title: String? = null
    var status: PumpStatusRaw? = null
    var automaticPump: Boolean? = null
    var fuelTypes: List<FuelTypeRaw>? = null
    var priceAuthorizationLimits: PriceAuthorizationLimitsRaw? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        2 -> {
          // status is required, so a JSON null fails immediately instead of at construction.
          status = pumpStatusRawAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
        }
        3 -> {
          automaticPump = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "automaticPump", "automaticPump", reader)
        }
        4 -> {
          fuelTypes = nullableListOfFuelTypeRawAdapter.fromJson(reader)
        }
        5 -> {
          priceAuthorizationLimits =
              nullablePriceAuthorizationLimitsRawAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the whole unknown value, including any nested structure, before the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object that has id, title and status but no automaticPump fails here with
    // missingProperty for automaticPump, while a missing fuelTypes just stays null.
    return FillingStationPumpRaw(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        automaticPump = automaticPump ?: throw Util.missingProperty("automaticPump",
            "automaticPump", reader),
        fuelTypes = fuelTypes,
        priceAuthorizationLimits = priceAuthorizationLimits
    )
  }

  /**
   * Refuses a null pump; to write null, callers must wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: FillingStationPumpRaw?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("status")
    pumpStatusRawAdapter.toJson(writer, value_.status)
    writer.name("automaticPump")
    booleanAdapter.toJson(writer, value_.automaticPump)
    writer.name("fuelTypes")
    nullableListOfFuelTypeRawAdapter.toJson(writer, value_.fuelTypes)
    writer.name("priceAuthorizationLimits")
    nullablePriceAuthorizationLimitsRawAdapter.toJson(writer, value_.priceAuthorizationLimits)
    writer.endObject()
  }
}
