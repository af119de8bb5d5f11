/*
 * Converts Category to and from a JSON object whose only recognised key is "name". Reading walks
 * the object's keys, keeps the last "name" value and skips every other key. A missing key yields a
 * Category with a null name.
 */
package com.ixtatia.sdk.ecommerce.models.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {

    private val options = JsonReader.Options.of("name")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(Category)"

    override fun fromJson(reader: JsonReader): Category {
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                else -> {
                    // selectName gave -1 for an unrecognised key, so both its name and its value
                    // must be consumed before the loop reads the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Category(name)
    }

    override fun toJson(writer: JsonWriter, value_: Category?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
