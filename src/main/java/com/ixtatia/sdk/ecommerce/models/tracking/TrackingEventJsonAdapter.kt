/*
 * Reads and writes TrackingEvent as a JSON object with a required string name and a required
 * params object whose values may be any JSON type. fromJson walks the keys, skips unknown ones and
 * throws on a null or missing name or params. toJson writes name then params and refuses a null
 * event.
 */
package com.ixtatia.sdk.ecommerce.models.tracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class TrackingEventJsonAdapter(moshi: Moshi) : JsonAdapter<TrackingEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "params")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * params values go through Moshi's adapter for Any, so when reading, nested objects become maps
   * and JSON numbers become Double.
   */
  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      Any::class.java), emptySet(), "params")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TrackingEvent").append(')') }

  override fun fromJson(reader: JsonReader): TrackingEvent {
    var name: String? = null
    var params: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for name or params throws immediately; a key that never appears throws only
        // once the object has been closed.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> params = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params",
            "params", reader)
      }
    }
    reader.endObject()

    return TrackingEvent(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        params = params ?: throw Util.missingProperty("params", "params", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TrackingEvent?) {
    // Callers writing an optional event must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("params")
    mapOfStringAnyAdapter.toJson(writer, value_.params)
    writer.endObject()
  }
}
