/*
 * Maps FuelingData to a JSON object with the keys id, type and attributes, where the attributes
 * object is carried in the Kotlin property fuelingStatus. All three are required: an explicit null
 * fails while the object is read, and an absent key fails when the object is built. The nested
 * attributes value is parsed and written by the adapter Moshi supplies for FuelingStatus.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
internal class FuelingDataJsonAdapter(moshi: Moshi) : JsonAdapter<FuelingData>() {
  /**
   * The JSON key attributes sits at index 2 and fills fuelingStatus; no property of that name is
   * involved.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "type",
      "attributes")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "id")

  private val fuelingStatusAdapter: JsonAdapter<FuelingStatus> =
      moshi.adapter<FuelingStatus>(FuelingStatus::class.java, emptySet(), "fuelingStatus")

  override fun toString(): String = "GeneratedJsonAdapter(FuelingData)"

  @Suppress("DEPRECATION_ERROR")
  override fun fromJson(reader: JsonReader): FuelingData {
    var id: String? = null
    var type: String? = null
    var fuelingStatus: FuelingStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        // Errors name both the property and the JSON key, fuelingStatus and attributes, so the
        // message points at the right place in the input.
        2 -> fuelingStatus = fuelingStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fuelingStatus",
            "attributes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction happens only after the object is closed, so a missing id is reported ahead of a
    // missing type or attributes.
    return FuelingData(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        fuelingStatus = fuelingStatus ?: throw Util.missingProperty("fuelingStatus", "attributes",
            reader)
    )
  }

  @Suppress("DEPRECATION_ERROR")
  override fun toJson(writer: JsonWriter, value: FuelingData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    // The value is written back under attributes, matching the key fromJson reads, so the output
    // can be read again.
    writer.name("attributes")
    fuelingStatusAdapter.toJson(writer, value.fuelingStatus)
    writer.endObject()
  }
}
