/*
 * Maps ValidationMessage to and from a JSON object whose four optional string fields use the keys
 * "200", "201", "202" and "302". fromJson skips unknown keys and clears one mask bit for each key
 * it sees. It builds the object directly when all four keys came, and otherwise through a cached
 * reflected constructor that applies the defaults. toJson always writes all four names in that
 * order.
 */
package com.ixtatia.sdk.ecommerce.models.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidationMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidationMessage>() {
  /**
   * selectName returns 0 to 3 in this order, matching mask bits 0 to 3, or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("200", "201", "202", "302")

  @Volatile
  private var constructorRef: Constructor<ValidationMessage>? = null

  /**
   * A single String? adapter serves all four fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "errorMinLength")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ValidationMessage").append(')')
  }

  override fun fromJson(reader: JsonReader): ValidationMessage {
    var errorMinLength: String? = null
    var errorMaxLength: String? = null
    var errorPattern: String? = null
    var errorMandatory: String? = null
    // Each bit stays set while its key is absent; a repeated key overwrites the value and clears
    // the same bit again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          errorMinLength = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          errorMaxLength = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          errorPattern = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          errorMandatory = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 are all cleared. With only "200" and "302" present, mask0 is
    // 0xfffffff6, leaving bits 1 and 2 set, so max length and pattern take their defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ValidationMessage(errorMinLength, errorMaxLength, errorPattern, errorMandatory)
    }
    // Looked up once and then cached; the extra int and marker parameters match Kotlin's
    // constructor for default arguments.
    val localConstructor: Constructor<ValidationMessage> = this.constructorRef ?:
        ValidationMessage::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
        }
    // Call the synthetic constructor with the parameters, the mask and a null marker
    return localConstructor.newInstance(
        errorMinLength,
        errorMaxLength,
        errorPattern,
        errorMandatory,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ValidationMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("200")
    nullableStringAdapter.toJson(writer, value_.errorMinLength)
    writer.name("201")
    nullableStringAdapter.toJson(writer, value_.errorMaxLength)
    writer.name("202")
    nullableStringAdapter.toJson(writer, value_.errorPattern)
    writer.name("302")
    nullableStringAdapter.toJson(writer, value_.errorMandatory)
    writer.endObject()
  }
}
