/*
 * Converts EguiResponse to and from a JSON object with Moshi, reading the five known names through
 * nullable delegate adapters and skipping any other names. fromJson tracks which names appeared in
 * a bitmask. When all five appeared it calls the primary constructor. Otherwise it looks up the
 * synthetic defaults constructor once, caches it in a volatile field, and passes the mask so
 * absent properties take their declared defaults. toJson always writes all five names in the same
 * fixed order.
 */
package com.ixtatia.sdk.ecommerce.models.egui

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EguiResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EguiResponse>() {
  /**
   * The option indices 0 to 4 follow this order and must stay in step with the when branches and
   * the mask bit positions in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("valid", "headline",
      "description", "consentHint", "eguiOptions")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "valid")

  /**
   * This one adapter serves headline, description and consentHint.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "headline")

  private val nullableListOfEguiOptionsAdapter: JsonAdapter<List<EguiOptions>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EguiOptions::class.java),
      emptySet(), "eguiOptions")

  /**
   * Volatile makes a constructor cached by one thread visible to other threads; if two threads
   * race, both just repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<EguiResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(EguiResponse)"

  override fun fromJson(reader: JsonReader): EguiResponse {
    reader.beginObject()
    var valid: Boolean? = null
    var headline: String? = null
    var description: String? = null
    var consentHint: String? = null
    var eguiOptions: List<EguiOptions>? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A name that is present with a JSON null still clears its bit, so the explicit null is
          // kept rather than replaced by the default.
          valid = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          headline = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          consentHint = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          eguiOptions = nullableListOfEguiOptionsAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is all ones with the low five bits cleared. For example, if only valid and
    // headline appear, mask0 ends as 0xfffffffc, which differs, so the defaults path runs.
    if (mask0 == 0xffffffe0.toInt()) {
      // All properties were present, no defaults needed.
      return EguiResponse(
          valid = valid,
          headline = headline,
          description = description,
          consentHint = consentHint,
          eguiOptions = eguiOptions
      )
    }
    // Use the synthetic defaults constructor so missing properties get their default values.
    val localConstructor: Constructor<EguiResponse> = this.constructorRef
        ?: EguiResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
            String::class.java, String::class.java, String::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // The synthetic constructor takes the five values, then the mask, whose set bits select
    // defaults, then null for the marker parameter.
    return localConstructor.newInstance(
        valid,
        headline,
        description,
        consentHint,
        eguiOptions,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: EguiResponse?) {
    if (value_ == null) {
      // Null values are rejected here, so callers must wrap the adapter with nullSafe to write
      // them.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("valid")
    nullableBooleanAdapter.toJson(writer, value_.valid)
    writer.name("headline")
    nullableStringAdapter.toJson(writer, value_.headline)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("consentHint")
    nullableStringAdapter.toJson(writer, value_.consentHint)
    writer.name("eguiOptions")
    nullableListOfEguiOptionsAdapter.toJson(writer, value_.eguiOptions)
    writer.endObject()
  }
}
