/*
 * Converts Document to and from a JSON object with keys "fileName", "size", "url" and "format",
 * all read and written through one nullable String adapter. Reading fills the four locals in
 * whatever order the keys appear. A repeated key overwrites the earlier value, absent keys leave
 * null, and unknown keys are skipped before the constructor runs.
 */
package com.ixtatia.sdk.ecommerce.models.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DocumentJsonAdapter(moshi: Moshi) : JsonAdapter<Document>() {

    /**
     * Option indexes 0 to 3 match the branches in fromJson, so adding or reordering a key means
     * changing both.
     */
    private val options = JsonReader.Options.of("fileName", "size", "url", "format")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "fileName")

    override fun toString(): String = "GeneratedJsonAdapter(Document)"

    override fun fromJson(reader: JsonReader): Document {
        var fileName: String? = null
        var size: String? = null
        var url: String? = null
        var format: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fileName = nullableStringAdapter.fromJson(reader)
                1 -> size = nullableStringAdapter.fromJson(reader)
                2 -> url = nullableStringAdapter.fromJson(reader)
                3 -> format = nullableStringAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Document(fileName, size, url, format)
    }

    /**
     * Null input throws instead of writing JSON null; wrapping with nullSafe() handles null first.
     */
    override fun toJson(writer: JsonWriter, value_: Document?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fileName")
        nullableStringAdapter.toJson(writer, value_.fileName)
        writer.name("size")
        nullableStringAdapter.toJson(writer, value_.size)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("format")
        nullableStringAdapter.toJson(writer, value_.format)
        writer.endObject()
    }
}
