/*
 * Serializes EguiOptions to a flat JSON object and rebuilds it, applying the class's declared
 * defaults for keys the JSON leaves out. fromJson records which of the eight keys it read in a
 * bitmask. When all eight were present it calls the primary constructor; otherwise it calls
 * Kotlin's synthetic defaults constructor, which it finds by reflection once and then caches.
 * toJson writes all eight keys in declaration order.
 */
package com.ixtatia.sdk.ecommerce.models.egui

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class EguiOptionsJsonAdapter(moshi: Moshi) : JsonAdapter<EguiOptions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("placeholder", "label", "hintText",
      "key", "validationPattern", "validationErrorMessage", "maxLength", "isDefault")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "placeholder")

  /**
   * The boxed Integer type lets a JSON null decode to a null maxLength.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "maxLength")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isDefault")

  @Volatile
  private var constructorRef: Constructor<EguiOptions>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("EguiOptions").append(')') }

  override fun fromJson(reader: JsonReader): EguiOptions? {
    var placeholder: String? = null
    var label: String? = null
    var hintText: String? = null
    var key: String? = null
    var validationPattern: String? = null
    var validationErrorMessage: String? = null
    var maxLength: Int? = null
    var isDefault: Boolean? = false
    // Starts with all bits set; reading key i clears bit i, so a bit in 0..7 that is still set
    // marks a parameter left to its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          placeholder = nullableStringAdapter.fromJson(reader)
          // For example, reading "placeholder" turns mask0 from -1 into 0xfffffffe.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          hintText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          key = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          validationPattern = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          validationErrorMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          maxLength = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          // isDefault may be omitted and then falls back to false, but an explicit null is
          // rejected.
          isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault",
              "isDefault", reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading all eight keys leaves only bits 8..31 set, which is 0xffffff00; if maxLength was
    // absent, bit 6 stays set, giving 0xffffff40 and taking the reflective path.
    return if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      EguiOptions(
          placeholder = placeholder,
          label = label,
          hintText = hintText,
          key = key,
          validationPattern = validationPattern,
          validationErrorMessage = validationErrorMessage,
          maxLength = maxLength,
          isDefault = isDefault!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily cached)
      val localConstructor: Constructor<EguiOptions> = this.constructorRef ?:
          EguiOptions::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaObjectType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Arguments follow parameter order, then mask0, then null for the marker slot; the
      // constructor swaps in the default for each parameter whose bit is set.
      val `instance` = localConstructor.newInstance(
          placeholder, // 0
          label, // 1
          hintText, // 2
          key, // 3
          validationPattern, // 4
          validationErrorMessage, // 5
          maxLength, // 6
          isDefault, // 7
          mask0, // 8
          null // 9
      )
      `instance`
    }
  }

  override fun toJson(writer: JsonWriter, value_: EguiOptions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Unlike fromJson, no default handling applies here: every field, null or not, is handed to
    // its adapter.
    writer.beginObject()
    writer.name("placeholder")
    nullableStringAdapter.toJson(writer, value_.placeholder)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("hintText")
    nullableStringAdapter.toJson(writer, value_.hintText)
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.name("validationPattern")
    nullableStringAdapter.toJson(writer, value_.validationPattern)
    writer.name("validationErrorMessage")
    nullableStringAdapter.toJson(writer, value_.validationErrorMessage)
    writer.name("maxLength")
    nullableIntAdapter.toJson(writer, value_.maxLength)
    writer.name("isDefault")
    booleanAdapter.toJson(writer, value_.isDefault)
    writer.endObject()
  }
}
