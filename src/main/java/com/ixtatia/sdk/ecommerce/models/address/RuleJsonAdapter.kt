/*
 * Converts Rule to and from a JSON object whose ten keys match its properties, sharing one Moshi
 * child adapter per distinct property type. fromJson reads names through the options table, keeps
 * each value in a local, and clears one bit of mask0 per key it sees. If all ten keys appeared,
 * the plain constructor is called; otherwise a reflected default-argument constructor, cached in
 * constructorRef, receives the mask so it can fill the missing properties. No key is required, and
 * unknown keys are skipped. toJson writes all ten names in declaration order.
 */
package com.ixtatia.sdk.ecommerce.models.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RuleJsonAdapter(moshi: Moshi) : JsonAdapter<Rule>() {
  /**
   * Positions 0 to 9 match the when branches and the bit each branch clears in mask0, so the
   * names, branches and masks must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "label", "fieldType",
      "validationMessages", "pattern", "values", "minLength", "maxLength", "readOnly", "mandatory")

  /**
   * Shared by key, label and pattern, since all three are String?.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "key")

  private val nullableFieldTypeAdapter: JsonAdapter<FieldType?> =
      moshi.adapter(FieldType::class.java, emptySet(), "fieldType")

  private val nullableValidationMessageAdapter: JsonAdapter<ValidationMessage?> =
      moshi.adapter(ValidationMessage::class.java, emptySet(), "validationMessages")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "values")

  /**
   * javaObjectType gives a boxed Integer, so a JSON null can be returned; this adapter is shared
   * by minLength and maxLength.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "minLength")

  /**
   * Boxed Boolean for the same reason; shared by readOnly and mandatory.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "readOnly")

  @Volatile
  private var constructorRef: Constructor<Rule>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Rule)"

  override fun fromJson(reader: JsonReader): Rule {
    reader.beginObject()
    var key: String? = null
    var label: String? = null
    var fieldType: FieldType? = null
    var validationMessages: ValidationMessage? = null
    var pattern: String? = null
    var values: Map<String, String>? = null
    var minLength: Int? = null
    var maxLength: Int? = null
    var readOnly: Boolean? = null
    var mandatory: Boolean? = null
    // Bit n stands for option n; each branch clears its bit when that key is read, whether or not
    // the value is null.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader on the next name, so
          // unrecognised keys never fail the parse.
          reader.skipValue()
        }
        0 -> {
          key = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          fieldType = nullableFieldTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          validationMessages = nullableValidationMessageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          pattern = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          values = nullableMapOfStringStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          minLength = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          maxLength = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          readOnly = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          mandatory = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 is -1 with bits 0 to 9 cleared, which is reached only when all ten keys appeared.
    // Example: JSON with only key and label leaves 0xfffffffc, so the reflective constructor gets
    // that mask and uses defaults for the other eight properties.
    if (mask0 == 0xfffffc00.toInt()) {
      return Rule(
          key = key,
          label = label,
          fieldType = fieldType,
          validationMessages = validationMessages,
          pattern = pattern,
          values = values,
          minLength = minLength,
          maxLength = maxLength,
          readOnly = readOnly,
          mandatory = mandatory
      )
    } else {
      // The parameter list mirrors Rule's ten properties, with nullable numbers and booleans
      // boxed, followed by the Int mask and the marker type that selects the default-argument
      // constructor; it is looked up once and then reused.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?: Rule::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, FieldType::class.java, ValidationMessage::class.java,
          String::class.java, Map::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // Since every Rule default is null, this path yields the same values as passing the locals
      // directly; the mask only tells the constructor which arguments to replace with defaults.
      return localConstructor.newInstance(
          /* key = */key,
          /* label = */label,
          /* fieldType = */fieldType,
          /* validationMessages = */validationMessages,
          /* pattern = */pattern,
          /* values = */values,
          /* minLength = */minLength,
          /* maxLength = */maxLength,
          /* readOnly = */readOnly,
          /* mandatory = */mandatory,
          /* mask = */mask0,
          /* DefaultConstructorMarker = */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Rule?) {
    // Null values are rejected unless the adapter is wrapped with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each property is passed even when null, and the writer's own null handling decides how such
    // values appear.
    writer.beginObject()
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("fieldType")
    nullableFieldTypeAdapter.toJson(writer, value_.fieldType)
    writer.name("validationMessages")
    nullableValidationMessageAdapter.toJson(writer, value_.validationMessages)
    writer.name("pattern")
    nullableStringAdapter.toJson(writer, value_.pattern)
    writer.name("values")
    nullableMapOfStringStringAdapter.toJson(writer, value_.values)
    writer.name("minLength")
    nullableIntAdapter.toJson(writer, value_.minLength)
    writer.name("maxLength")
    nullableIntAdapter.toJson(writer, value_.maxLength)
    writer.name("readOnly")
    nullableBooleanAdapter.toJson(writer, value_.readOnly)
    writer.name("mandatory")
    nullableBooleanAdapter.toJson(writer, value_.mandatory)
    writer.endObject()
  }
}
