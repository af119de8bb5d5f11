/*
 * Maps Salutation to and from a JSON object with optional "code" and "name" strings. fromJson
 * tracks which keys were present in a bitmask, then uses either the plain constructor or a cached
 * reflected constructor that fills in defaults. toJson writes both names.
 */
package com.ixtatia.sdk.ecommerce.models.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SalutationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Salutation>() {
  /**
   * Index 0 is "code" and 1 is "name"; -1 means any other key, which the loop skips along with its
   * value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name")

  /**
   * Set on the first lookup and reused after that; volatile so other threads see the stored
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Salutation>? = null

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "code")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Salutation").append(')')
  }

  override fun fromJson(reader: JsonReader): Salutation {
    var code: String? = null
    var name: String? = null
    // Every bit is set at the start and reading a key clears its bit, so a bit that is still set
    // marks a property absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // For example, if only "code" is present, mask0 is 0xfffffffe: bit 1 stays set, so the
    // constructor below uses name's default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Salutation(code, name)
    }
    val localConstructor: Constructor<Salutation> = this.constructorRef ?:
        Salutation::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
        }
    // Call the synthetic constructor with the parameters, the mask and a null marker
    return localConstructor.newInstance(
        code,
        name,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Salutation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null values are written or dropped according to the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
