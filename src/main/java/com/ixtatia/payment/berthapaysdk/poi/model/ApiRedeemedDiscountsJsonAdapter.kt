/*
 * Reads and writes ApiRedeemedDiscounts, whose single required field date is converted by the
 * OffsetDateTime adapter that Moshi supplies. Unknown keys are skipped; a JSON null date throws
 * unexpectedNull and an absent date throws missingProperty.
 */
package com.ixtatia.payment.berthapaysdk.poi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

internal class ApiRedeemedDiscountsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiRedeemedDiscounts>() {
  private val options: JsonReader.Options = JsonReader.Options.of("date")

   /**
    * Looked up once per adapter instance and reused for every read and write.
    */
   private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "date")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ApiRedeemedDiscounts").append(')') }

  override fun fromJson(reader: JsonReader): ApiRedeemedDiscounts {
      reader.beginObject()
      var date: OffsetDateTime? = null
      `object`@while (reader.hasNext()) {
        when (reader.selectName(options)) { 
           -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          } 
          0 -> {
            date = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date",
                "date", reader)
          } 
          else -> {  }
        }
      }
      reader.endObject()
      // Example: {"date":null} fails inside the loop, {} fails here, and an object holding an
      // extra key x plus a valid date succeeds after x is skipped.
      return ApiRedeemedDiscounts(
          date = date ?: throw Util.missingProperty("date", "date", reader)
      )
  }

  override fun toJson(writer: JsonWriter, `value`: ApiRedeemedDiscounts?) {
    // Null models are refused; use nullSafe() to write JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
      writer.beginObject()
      writer.name("date")
      offsetDateTimeAdapter.toJson(writer, value.date)
      writer.endObject()
  }
}
