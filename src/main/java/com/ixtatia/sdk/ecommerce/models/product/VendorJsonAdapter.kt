/*
 * Reads and writes Vendor as a JSON object with a single legalName string, and passes the string
 * itself to Moshi's String adapter. fromJson picks out legalName, skips every other key, and then
 * requires the value to be present. toJson writes the value back.
 */
package com.ixtatia.sdk.ecommerce.models.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VendorJsonAdapter(moshi: Moshi) : JsonAdapter<Vendor>() {
    private val options: JsonReader.Options = JsonReader.Options.of("legalName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "legalName")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Vendor)"
    }

    override fun fromJson(reader: JsonReader): Vendor? {
        var legalName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, and an absent key fails later at construction.
                0 -> legalName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("legalName", "legalName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked only after endObject, so a missing legalName is reported once the whole object
        // has been consumed.
        return Vendor(
                legalName = legalName ?: throw Util.missingProperty("legalName", "legalName",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Vendor?) {
        // Writing a null Vendor is refused; use nullSafe() to emit JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("legalName")
        stringAdapter.toJson(writer, value.legalName)

        writer.endObject()
    }
}
