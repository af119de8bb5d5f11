/*
 * Reads and writes a TransactionsData as a JSON object with required id, type and attributes keys.
 * Like the Transaction adapter, it matches each key by index, decodes the value into a nullable
 * local, then verifies the locals and constructs the object. The attributes value is handed to a
 * TransactionAttributes adapter obtained from Moshi, so that adapter decides its inner shape.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NAME_SHADOWING")
class TransactionsDataJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionsData>() {
  /**
   * selectName returns index 0, 1 or 2 for these names, matching the when branches in fromJson;
   * any other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "attributes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
  /**
   * The lookup happens at construction, so this adapter cannot be built unless Moshi can supply
   * one for TransactionAttributes.
   */
  private val transactionAttributesAdapter: JsonAdapter<TransactionAttributes> = moshi.adapter(TransactionAttributes::class.java, emptySet(), "attributes")

  override fun toString(): String = "GeneratedJsonAdapter(TransactionsData)"

  override fun fromJson(reader: JsonReader): TransactionsData {
    var id: String? = null
    var type: String? = null
    var attributes: TransactionAttributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        // The attributes adapter parses the whole nested object before the loop reads the next
        // key, and a null result fails at once.
        2 -> attributes = this.transactionAttributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes", "attributes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required key is checked in order, so a body holding only id reports type as missing.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    if (type == null) {
      throw Util.missingProperty("type", "type", reader)
    }
    if (attributes == null) {
      throw Util.missingProperty("attributes", "attributes", reader)
    }
    return TransactionsData(
        id = id,
        type = type,
        attributes = attributes
    )
  }

  override fun toJson(writer: JsonWriter, value_: TransactionsData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    this.stringAdapter.toJson(writer, value_.type)
    writer.name("attributes")
    this.transactionAttributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
