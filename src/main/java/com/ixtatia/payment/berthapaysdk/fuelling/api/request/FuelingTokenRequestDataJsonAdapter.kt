/*
 * Converts the envelope of a fuelling token request between JSON and FuelingTokenRequestData,
 * reading "attributes" as an untyped value and "type" as a string. Only type has a default, so one
 * mask bit records whether it was read. The object is built directly when it was, and through the
 * reflective defaults constructor when it was not.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NAME_SHADOWING")
internal class FuelingTokenRequestDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FuelingTokenRequestData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attributes", "type")

  /**
   * Reading through the Any adapter yields Moshi's generic JSON forms, such as maps, lists,
   * strings, numbers and booleans, rather than a typed attributes class.
   */
  private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(),
      "attributes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  @Volatile
  private var constructorRef: Constructor<FuelingTokenRequestData>? = null

  override fun toString(): String = "GeneratedJsonAdapter(FuelingTokenRequestData)"

  override fun fromJson(reader: JsonReader): FuelingTokenRequestData {
    var attributes: Any? = null
    var type: String? = null
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          attributes = anyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes",
              "attributes", reader)
        }
        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          // Mark the defaulted parameter as present
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with "type" present, mask0 = -1 and 0xfffffffd = 0xfffffffd, which matches here.
    // Without it, mask0 stays -1 and the reflective branch runs with bit 1 set, so type takes its
    // default.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FuelingTokenRequestData(
          attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
          type = type as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<FuelingTokenRequestData> = this.constructorRef
          ?: FuelingTokenRequestData::class.java.getDeclaredConstructor(Any::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(
          attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
          type,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FuelingTokenRequestData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    anyAdapter.toJson(writer, value_.attributes)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
