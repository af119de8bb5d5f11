/*
 * Reads and writes InvoiceDeliveryPreference as a JSON object with one required "option" name. The
 * value is handed to whatever adapter the given Moshi instance supplies for PutEguiOption. Unknown
 * names are skipped, and a null or absent option throws instead of building the object.
 */
package com.ixtatia.sdk.ecommerce.models.egui

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InvoiceDeliveryPreferenceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InvoiceDeliveryPreference>() {
  private val options: JsonReader.Options = JsonReader.Options.of("option")

  private val putEguiOptionAdapter: JsonAdapter<PutEguiOption> = moshi.adapter(PutEguiOption::class.java,
      emptySet(), "option")

  override fun toString(): String = "GeneratedJsonAdapter(InvoiceDeliveryPreference)"

  override fun fromJson(reader: JsonReader): InvoiceDeliveryPreference {
    reader.beginObject()
    var option: PutEguiOption? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once with unexpectedNull, while an absent name fails
        // after the loop with missingProperty. If the name repeats, the last value wins.
        0 -> option = putEguiOptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("option",
            "option", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InvoiceDeliveryPreference(
        option = option ?: throw Util.missingProperty("option", "option", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InvoiceDeliveryPreference?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("option")
    putEguiOptionAdapter.toJson(writer, value_.option)
    writer.endObject()
  }
}
