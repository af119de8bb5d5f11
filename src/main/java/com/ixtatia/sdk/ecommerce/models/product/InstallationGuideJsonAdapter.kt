/*
 * Maps InstallationGuide to and from JSON, reading "sortOrder" as a nullable integer and
 * "document" as a required nested object. The document is decoded by the Document adapter from the
 * same Moshi instance. fromJson loops over the object's names, keeps the last value seen for each
 * and skips unknown ones. It builds the guide only after endObject. toJson writes both names in
 * the same order each time.
 */
package com.ixtatia.sdk.ecommerce.models.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InstallationGuideJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InstallationGuide>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sortOrder", "document")

  /**
   * Int::class.javaObjectType requests the boxed Integer adapter, so a JSON null can come back as
   * a Kotlin null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "sortOrder")

  private val documentAdapter: JsonAdapter<Document> = moshi.adapter(Document::class.java,
      emptySet(), "document")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("InstallationGuide").append(')') }

  override fun fromJson(reader: JsonReader): InstallationGuide {
    var sortOrder: Int? = null
    var document: Document? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If sortOrder is absent or null, it stays null and no error is raised.
        0 -> sortOrder = nullableIntAdapter.fromJson(reader)
        1 -> document = documentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("document",
            "document", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only document is checked for absence. For example, {"sortOrder": 3} throws a
    // missing-property error for document.
    return InstallationGuide(
        sortOrder = sortOrder,
        document = document ?: throw Util.missingProperty("document", "document", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InstallationGuide?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sortOrder")
    nullableIntAdapter.toJson(writer, value_.sortOrder)
    writer.name("document")
    documentAdapter.toJson(writer, value_.document)
    writer.endObject()
  }
}
