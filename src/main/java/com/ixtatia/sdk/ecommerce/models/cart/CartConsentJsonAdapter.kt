/*
 * Converts CartConsent objects to and from JSON with Moshi. fromJson reads names by index from a
 * fixed option list and skips unknown names with their values. Required fields reject an explicit
 * JSON null at once, and a missing required field is reported after the object closes. Optional
 * fields accept null or absence and stay null. toJson always emits all six names in the same
 * order.
 */
package com.ixtatia.sdk.ecommerce.models.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CartConsentJsonAdapter(moshi: Moshi) : JsonAdapter<CartConsent>() {
  /**
   * The index order here must match the when branches in fromJson: id 0, consentType 1, checked 2,
   * information 3, version 4, timestamp 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "consentType", "checked",
      "information", "version", "timestamp")

  /**
   * This adapter is shared by id and consentType, and on reading it throws through unexpectedNull
   * when it meets a JSON null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(), "checked")

  /**
   * This adapter is shared by information, version and timestamp, and it returns null instead of
   * throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "information")

  override fun toString(): String = "GeneratedJsonAdapter(CartConsent)"

  override fun fromJson(reader: JsonReader): CartConsent {
    var id: String? = null
    var consentType: String? = null
    var checked: Boolean? = null
    var information: String? = null
    var version: String? = null
    var timestamp: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> consentType = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("consentType", "consentType", reader)
        2 -> checked = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("checked", "checked", reader)
        // For example, "information": null and a missing information key both leave the value
        // null.
        3 -> information = nullableStringAdapter.fromJson(reader)
        4 -> version = nullableStringAdapter.fromJson(reader)
        5 -> timestamp = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only id, consentType and checked are checked for presence, in that order.
    return CartConsent(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        consentType = consentType ?: throw Util.missingProperty("consentType", "consentType", reader),
        checked = checked ?: throw Util.missingProperty("checked", "checked", reader),
        information = information,
        version = version,
        timestamp = timestamp
    )
  }

  override fun toJson(writer: JsonWriter, value_: CartConsent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("consentType")
    stringAdapter.toJson(writer, value_.consentType)
    writer.name("checked")
    booleanAdapter.toJson(writer, value_.checked)
    // The optional fields go through the nullable adapter, so a null value here does not throw.
    writer.name("information")
    nullableStringAdapter.toJson(writer, value_.information)
    writer.name("version")
    nullableStringAdapter.toJson(writer, value_.version)
    writer.name("timestamp")
    nullableStringAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }
}
