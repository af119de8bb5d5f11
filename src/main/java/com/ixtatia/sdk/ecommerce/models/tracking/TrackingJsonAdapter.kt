/*
 * Reads and writes Tracking as a JSON object keyed app_instance_id, events and user_properties.
 * app_instance_id must be a non-null string; events and user_properties may be null or absent.
 * fromJson records in a bit mask which optional keys appeared. It builds the object with the
 * primary constructor when both appeared, or else with a reflectively found defaults constructor,
 * so absent keys get the class's declared defaults.
 */
package com.ixtatia.sdk.ecommerce.models.tracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TrackingJsonAdapter(moshi: Moshi) : JsonAdapter<Tracking>() {
  private val options: JsonReader.Options = JsonReader.Options.of("app_instance_id", "events",
      "user_properties")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appInstanceId")

  private val nullableListOfTrackingEventAdapter: JsonAdapter<List<TrackingEvent>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TrackingEvent::class.java),
      emptySet(), "events")

  private val nullableMapOfStringMapOfStringStringAdapter:
      JsonAdapter<Map<String, Map<String, String>>?> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
          Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java)),
          emptySet(), "userProperties")

  @Volatile
  private var constructorRef: Constructor<Tracking>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Tracking").append(')') }

  override fun fromJson(reader: JsonReader): Tracking {
    var appInstanceId: String? = null
    var events: List<TrackingEvent>? = null
    var userProperties: Map<String, Map<String, String>>? = null
    // All bits start set; bit 1 (value 2) is cleared once events is seen and bit 2 (value 4) once
    // user_properties is seen, even when the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> appInstanceId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("appInstanceId", "app_instance_id", reader)
        1 -> {
          events = nullableListOfTrackingEventAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          userProperties = nullableMapOfStringMapOfStringStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Example: with both keys present, -1 and ~2 and ~4 gives 0xfffffff9. With only events present
    // the mask stays 0xfffffffd, and its set bit 2 makes the defaults constructor apply the
    // default for userProperties.
    if (mask0 == 0xfffffff9.toInt()) {
      // Every defaulted field was present, so the primary constructor is enough.
      return Tracking(
          appInstanceId = appInstanceId ?: throw Util.missingProperty("appInstanceId",
              "app_instance_id", reader),
          events = events,
          userProperties = userProperties
      )
    }
    // Some defaulted fields are missing: use the synthetic defaults constructor with the mask.
    val localConstructorRef: Constructor<Tracking> = this.constructorRef
        ?: Tracking::class.java.getDeclaredConstructor(String::class.java, List::class.java,
            Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The trailing null fills the marker parameter that identifies this constructor; appInstanceId
    // is still required on this path.
    return localConstructorRef.newInstance(
        appInstanceId ?: throw Util.missingProperty("appInstanceId", "app_instance_id", reader),
        events,
        userProperties,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Tracking?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("app_instance_id")
    stringAdapter.toJson(writer, value_.appInstanceId)
    writer.name("events")
    // A null events or userProperties is handed to the nullable adapter; the writer's
    // serializeNulls setting decides whether the key is written with null or dropped.
    nullableListOfTrackingEventAdapter.toJson(writer, value_.events)
    writer.name("user_properties")
    nullableMapOfStringMapOfStringStringAdapter.toJson(writer, value_.userProperties)
    writer.endObject()
  }
}
