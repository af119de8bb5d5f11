/*
 * Reads and writes AvailabilityStatusResponse as a JSON object with three optional Boolean keys.
 * While reading, a bit mask records which keys appeared: bit 0 is available, bit 1 is maintenance
 * and bit 2 is marketNotSupported. Each bit is cleared when its key is read. If all three keys
 * appeared, the primary constructor is called directly. Otherwise a constructor found by
 * reflection receives the mask, so absent properties take their declared defaults.
 */
package com.ixtatia.sdk.ecommerce.models.availability

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AvailabilityStatusResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AvailabilityStatusResponse>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of("available", "maintenance", "marketNotSupported")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "available")

  @Volatile private var constructorRef: Constructor<AvailabilityStatusResponse>? = null

  override fun toString(): String =
      buildString(48) { append("GeneratedJsonAdapter(").append("AvailabilityStatusResponse").
          append(')') }

  override fun fromJson(reader: JsonReader): AvailabilityStatusResponse {
    var available: Boolean? = null
    var maintenance: Boolean? = null
    var marketNotSupported: Boolean? = null
    // -1 has every bit set, so every parameter starts as not provided.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // available
          available = nullableBooleanAdapter.fromJson(reader)
          // An explicit JSON null still counts as provided and clears the bit.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // maintenance
          maintenance = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // marketNotSupported
          marketNotSupported = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the low three bits cleared, so this branch runs only when all three
    // keys were read.
    if (mask0 == 0xfffffff8.toInt()) {
      return AvailabilityStatusResponse(
          available = available,
          maintenance = maintenance,
          marketNotSupported = marketNotSupported
      )
    } else {
      // The trailing Int and marker parameters match Kotlin's default-argument constructor, where
      // each set bit selects that parameter's default.
      val localConstructor: Constructor<AvailabilityStatusResponse> = this.constructorRef ?:
          AvailabilityStatusResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
              Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: for the input {"available":true}, mask0 is 0xfffffffe. Bits 1 and 2 stay set, so
      // maintenance and marketNotSupported get their null defaults. The final null is the marker
      // argument.
      return localConstructor.newInstance(
          available,
          maintenance,
          marketNotSupported,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AvailabilityStatusResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("available")
    nullableBooleanAdapter.toJson(writer, value_.available)
    writer.name("maintenance")
    nullableBooleanAdapter.toJson(writer, value_.maintenance)
    writer.name("marketNotSupported")
    nullableBooleanAdapter.toJson(writer, value_.marketNotSupported)
    writer.endObject()
  }
}
