/*
 * Converts CheckoutAddressResponse to and from a JSON object with the keys address, rules and
 * privacyCollectionStatement, using one Moshi child adapter per property type. fromJson matches
 * each name against the options table and stores its value in a local. It records in mask0 whether
 * the one defaultable property was seen, and that result picks either the plain constructor or a
 * reflected default-argument constructor, which is cached in constructorRef. address and rules
 * must be present and non-null, while privacyCollectionStatement may be null or absent. toJson
 * writes the same three names in a fixed order.
 */
package com.ixtatia.sdk.ecommerce.models.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckoutAddressResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckoutAddressResponse>() {
  /**
   * The index order is the contract with the when branches in fromJson: address is 0, rules is 1
   * and privacyCollectionStatement is 2, so reordering the strings without the branches would
   * route values to the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "rules",
      "privacyCollectionStatement")

  private val addressAdapter: JsonAdapter<Address> = moshi.adapter(Address::class.java, emptySet(),
      "address")

  private val listOfRuleAdapter: JsonAdapter<List<Rule>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Rule::class.java), emptySet(),
      "rules")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "privacyCollectionStatement")

  @Volatile
  private var constructorRef: Constructor<CheckoutAddressResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CheckoutAddressResponse)"

  override fun fromJson(reader: JsonReader): CheckoutAddressResponse {
    reader.beginObject()
    var address: Address? = null
    var rules: List<Rule>? = null
    var privacyCollectionStatement: String? = null
    // Starts with every bit set; clearing bit 2 records that privacyCollectionStatement appeared,
    // even when its value is JSON null.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null for address fails here with unexpectedNull, while a missing key fails
          // later with missingProperty.
          address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
              "address", reader)
        }
        1 -> {
          rules = listOfRuleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rules", "rules",
              reader)
        }
        2 -> {
          privacyCollectionStatement = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Example: with all three keys, -1 and 0xfffffffb gives 0xfffffffb, so the plain constructor
    // runs; without privacyCollectionStatement mask0 stays -1 and the reflective path lets the
    // declared default apply.
    if (mask0 == 0xfffffffb.toInt()) {
      return CheckoutAddressResponse(
          address = address ?: throw Util.missingProperty("address", "address", reader),
          rules = rules ?: throw Util.missingProperty("rules", "rules", reader),
          privacyCollectionStatement = privacyCollectionStatement
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          CheckoutAddressResponse::class.java.getDeclaredConstructor(Address::class.java,
              List::class.java, String::class.java, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The two false values fill Boolean slots that no JSON key maps to; their mask bits 3 and 4
      // are never cleared, so the constructor uses its own defaults for them instead.
      return localConstructor.newInstance(
          address ?: throw Util.missingProperty("address", "address", reader),
          rules ?: throw Util.missingProperty("rules", "rules", reader),
          privacyCollectionStatement,
          false,
          false,
          /* mask = */ mask0,
          /* DefaultConstructorMarker = */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CheckoutAddressResponse?) {
    // Writing a null response is refused here; wrapping the adapter with nullSafe() is the way to
    // allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    addressAdapter.toJson(writer, value_.address)
    writer.name("rules")
    listOfRuleAdapter.toJson(writer, value_.rules)
    writer.name("privacyCollectionStatement")
    nullableStringAdapter.toJson(writer, value_.privacyCollectionStatement)
    writer.endObject()
  }
}
