/*
 * Converts Egui to and from a JSON object that holds one required key, passing the nested value to
 * Moshi's InvoiceDeliveryPreference adapter. fromJson accepts fields in any order, skips unknown
 * names, and throws when the key is missing or null. toJson throws on a null Egui and otherwise
 * always writes the key.
 */
package com.ixtatia.sdk.ecommerce.models.egui

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EguiJsonAdapter(moshi: Moshi) : JsonAdapter<Egui>() {
  /**
   * selectName returns 0 for this key and -1 for any other name, and the loop in fromJson switches
   * on that result.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("invoiceDeliveryPreferences")

  private val invoiceDeliveryPreferenceAdapter: JsonAdapter<InvoiceDeliveryPreference> =
      moshi.adapter<InvoiceDeliveryPreference>(InvoiceDeliveryPreference::class.java, emptySet(),
      "invoiceDeliveryPreferences")

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Egui").append(')') }

  override fun fromJson(reader: JsonReader): Egui {
    var invoiceDeliveryPreferences1: InvoiceDeliveryPreference? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> invoiceDeliveryPreferences1 =
            invoiceDeliveryPreferenceAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("invoiceDeliveryPreferences", "invoiceDeliveryPreferences", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null here means the key never appeared, because an explicit JSON null already threw inside
    // the loop.
    return Egui(
        invoiceDeliveryPreferences = invoiceDeliveryPreferences1 ?: throw
            Util.missingProperty("invoiceDeliveryPreferences", "invoiceDeliveryPreferences",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Egui?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("invoiceDeliveryPreferences")
    invoiceDeliveryPreferenceAdapter.toJson(writer, value_.invoiceDeliveryPreferences)
    writer.endObject()
  }
}
