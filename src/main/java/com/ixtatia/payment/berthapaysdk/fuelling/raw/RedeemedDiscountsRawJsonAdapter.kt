/*
 * Reads and writes RedeemedDiscountsRaw as a JSON object with one required date, converted by the
 * OffsetDateTime adapter that the Moshi instance supplies.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class RedeemedDiscountsRawJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RedeemedDiscountsRaw>() {
  private val options: JsonReader.Options = JsonReader.Options.of("date")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "date")

  /**
   * 42 is the exact length of the result: 21 characters for the prefix, 20 for the class name and
   * 1 for the parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RedeemedDiscountsRaw").append(')') }

  override fun fromJson(reader: JsonReader): RedeemedDiscountsRaw {
    var date: OffsetDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here at once, for example {"date": null}; a repeated key keeps
        // the last value.
        0 -> date = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date",
            "date", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key is caught only after the object is closed: {} reads through and then fails
    // with a missing-property error.
    return RedeemedDiscountsRaw(
        date = date ?: throw Util.missingProperty("date", "date", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RedeemedDiscountsRaw?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    offsetDateTimeAdapter.toJson(writer, value_.date)
    writer.endObject()
  }
}
