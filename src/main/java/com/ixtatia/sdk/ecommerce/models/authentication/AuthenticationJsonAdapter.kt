/*
 * Converts Authentication to and from a JSON object with the keys expirationDate and token.
 * Reading goes through the object one key at a time. It matches each name against a fixed option
 * list and passes each value to a per-field adapter taken from the Moshi instance at construction.
 * Both fields must be present and non-null, or reading throws. Writing emits both keys in a fixed
 * order.
 */
package com.ixtatia.sdk.ecommerce.models.authentication

import com.ixtatia.sdk.ecommerce.network.typeadapters.IsoDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

internal class AuthenticationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Authentication>() {
  /**
   * selectName returns indexes in this order: 0 is expirationDate and 1 is token. Any other name
   * gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("expirationDate", "token")

  /**
   * The IsoDateTime qualifier makes Moshi return the LocalDateTime adapter registered for that
   * annotation, so the date text format is set there.
   */
  private val localDateTimeAtIsoDateTimeAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, setOf(IsoDateTime()), "expirationDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("Authentication").append(')')
  }

  override fun fromJson(reader: JsonReader): Authentication {
    var expirationDate: LocalDateTime? = null
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // expirationDate
          expirationDate = localDateTimeAtIsoDateTimeAdapter.fromJson(reader) ?: throw
              // An explicit JSON null is rejected here. Otherwise the local would stay null and be
              // reported later as missing instead.
              Util.unexpectedNull("expirationDate", "expirationDate", reader)
        }
        1 -> {
          // token
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value drops unknown keys, so extra keys in the input do
          // not fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null and throws missingProperty here. If a key
    // appears twice, the last value read wins.
    return Authentication(
        expirationDate = expirationDate ?: throw Util.missingProperty("expirationDate",
                "expirationDate", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Authentication?) {
    if (value_ == null) {
      // Null is refused here. Wrapping the adapter with nullSafe handles null before this method
      // is reached.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // expirationDate
    writer.name("expirationDate")
    localDateTimeAtIsoDateTimeAdapter.toJson(writer, value_.expirationDate)
    // token
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
