/*
 * Converts AddOnActiveSubscription to and from a JSON object with two required string fields, and
 * both fields share one String adapter. fromJson matches each name against a fixed option list and
 * stores the value in a nullable local. It skips unknown names, and only after endObject does it
 * check that both fields arrived before building the object. toJson always writes subscriptionId
 * and then orderId.
 */
package com.ixtatia.sdk.ecommerce.models.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddOnActiveSubscriptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddOnActiveSubscription>() {
  /**
   * Name order matters here: selectName returns 0 for subscriptionId and 1 for orderId, which are
   * the indices the when branches below rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subscriptionId", "orderId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "subscriptionId")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AddOnActiveSubscription").append(')') }

  override fun fromJson(reader: JsonReader): AddOnActiveSubscription {
    var subscriptionId: String? = null
    var orderId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit JSON null fails at once, instead of being treated like an absent key.
        0 -> subscriptionId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "subscriptionId", "subscriptionId", reader)
        1 -> orderId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
            "orderId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared in the object leaves its local null, so it fails here with a
    // missing-property error.
    val subscriptionIdValue = subscriptionId
          ?: throw Util.missingProperty("subscriptionId", "subscriptionId", reader)
    val orderIdValue = orderId
          ?: throw Util.missingProperty("orderId", "orderId", reader)
    return AddOnActiveSubscription(subscriptionIdValue, orderIdValue)
  }

  override fun toJson(writer: JsonWriter, value_: AddOnActiveSubscription?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscriptionId")
    this.stringAdapter.toJson(writer, value_.subscriptionId)
    writer.name("orderId")
    this.stringAdapter.toJson(writer, value_.orderId)
    writer.endObject()
  }
}
