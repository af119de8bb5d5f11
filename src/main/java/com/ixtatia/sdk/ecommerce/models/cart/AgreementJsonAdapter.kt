/*
 * Converts Agreement objects to and from JSON with Moshi. fromJson walks the object's names,
 * matches each against a fixed option list by index, and skips unknown names with their values. If
 * a name appears twice, the later value wins. Once the object closes, it builds an Agreement and
 * throws if any of the three fields never appeared. toJson writes all three fields in a fixed
 * order.
 */
package com.ixtatia.sdk.ecommerce.models.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AgreementJsonAdapter(moshi: Moshi) : JsonAdapter<Agreement>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is agreementId, 1 is
   * isAccepted, 2 is version.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("agreementId", "isAccepted", "version")

  /**
   * This one string adapter reads and writes both agreementId and version.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "agreementId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(), "isAccepted")

  override fun toString(): String = "GeneratedJsonAdapter(Agreement)"

  override fun fromJson(reader: JsonReader): Agreement {
    var agreementId: String? = null
    var isAccepted: Boolean? = null
    var version: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, while a name that is absent is caught only after the
        // loop, by missingProperty.
        0 -> agreementId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("agreementId", "agreementId", reader)
        1 -> isAccepted = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isAccepted", "isAccepted", reader)
        2 -> version = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("version", "version", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The three elvis checks run in field order, so the first missing field is the one reported.
    return Agreement(
        agreementId = agreementId ?: throw Util.missingProperty("agreementId", "agreementId", reader),
        isAccepted = isAccepted ?: throw Util.missingProperty("isAccepted", "isAccepted", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Agreement?) {
    // A null Agreement throws rather than being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agreementId")
    stringAdapter.toJson(writer, value_.agreementId)
    writer.name("isAccepted")
    booleanAdapter.toJson(writer, value_.isAccepted)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
