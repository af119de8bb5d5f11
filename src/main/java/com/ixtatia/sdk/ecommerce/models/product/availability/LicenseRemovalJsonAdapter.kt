/*
 * Converts LicenseRemoval to and from a JSON object with Moshi. The Moshi adapters are fetched
 * once in the constructor and reused by both directions. fromJson matches each key against a
 * prebuilt options table and hands its value to the matching typed adapter. It collects results in
 * nullable locals so it can tell an absent key from an explicit null. toJson writes the four keys
 * in a fixed order.
 */
package com.ixtatia.sdk.ecommerce.models.product.availability

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LicenseRemovalJsonAdapter(moshi: Moshi) : JsonAdapter<LicenseRemoval>() {
  /**
   * selectName returns the index of a matched name in this list, so this order must match the 0–3
   * branches in fromJson; -1 means an unmatched key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("endDate", "removableDuration",
      "removableDurationDays", "serviceMasterId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "endDate")

  /**
   * This is the same String adapter as nullableStringAdapter; non-null values are enforced by the
   * callers, which throw when it returns null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "removableDuration")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "removableDurationDays")

  override fun toString(): String = "GeneratedJsonAdapter(LicenseRemoval)"

  override fun fromJson(reader: JsonReader): LicenseRemoval {
    // A local that is still null after the loop means its key never appeared.
    var endDate: String? = null
    var removableDuration: String? = null
    var removableDurationDays: Int? = null
    var serviceMasterId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // endDate takes a JSON null, and it also stays null if the key is absent.
        0 -> endDate = nullableStringAdapter.fromJson(reader)
        // If a key repeats, the later value overwrites the earlier one. For example,
        // {"removableDuration": null} throws unexpectedNull here, while omitting the key throws
        // missingProperty later.
        1 -> removableDuration =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("removableDuration",
                "removableDuration", reader)
        2 -> removableDurationDays =
            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("removableDurationDays",
                "removableDurationDays", reader)
        3 -> serviceMasterId =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceMasterId",
                "serviceMasterId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in argument order, so if several are missing the error names
    // removableDuration.
    return LicenseRemoval(endDate, removableDuration ?: throw Util.missingProperty(
        "removableDuration", "removableDuration", reader), removableDurationDays ?:
    throw Util.missingProperty("removableDurationDays", "removableDurationDays", reader),
        serviceMasterId ?: throw Util.missingProperty("serviceMasterId", "serviceMasterId",
            reader))
  }

  override fun toJson(writer: JsonWriter, value_: LicenseRemoval?) {
    // A null value is rejected instead of written; callers needing nulls wrap the adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("endDate")
    nullableStringAdapter.toJson(writer, value_.endDate)
    writer.name("removableDuration")
    stringAdapter.toJson(writer, value_.removableDuration)
    writer.name("removableDurationDays")
    intAdapter.toJson(writer, value_.removableDurationDays)
    writer.name("serviceMasterId")
    stringAdapter.toJson(writer, value_.serviceMasterId)
    writer.endObject()
  }
}
