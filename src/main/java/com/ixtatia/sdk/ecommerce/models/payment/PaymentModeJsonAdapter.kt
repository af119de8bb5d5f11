/*
 * Reads and writes PaymentMode as a JSON object with id and subscriptionSupported fields. It hands
 * each value to an adapter taken from the Moshi instance at construction. fromJson gathers fields
 * in any order into nullable locals and builds the object only after the closing brace. toJson
 * always writes both fields in a fixed order.
 */
package com.ixtatia.sdk.ecommerce.models.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Specialized [com.squareup.moshi.JsonAdapter] for data class [PaymentMode].
 */
class PaymentModeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentMode>() {
    /**
     * The option order fixes the selectName indexes in fromJson: 0 is id and 1 is
     * subscriptionSupported.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "subscriptionSupported")
    private val paymentModeIdAdapter: JsonAdapter<PaymentModeId> = moshi.adapter(PaymentModeId::class.java, emptySet(), "id")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "subscriptionSupported")

    override fun fromJson(reader: JsonReader): PaymentMode {
        var id: PaymentModeId? = null
        var subscriptionSupported: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options. Both the name and its value are
            // skipped, so unknown fields are ignored.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once. A field that never appears is caught
                // later, when the object is constructed.
                0 -> id = paymentModeIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> subscriptionSupported = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "subscriptionSupported",
                        "subscriptionSupported",
                        reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A field that was never read is still null and raises missingProperty. If a field
        // repeats, the value read last wins.
        return PaymentMode(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            subscriptionSupported = subscriptionSupported
                ?: throw Util.missingProperty(
                    "subscriptionSupported",
                    "subscriptionSupported",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentMode?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        paymentModeIdAdapter.toJson(writer, value_.id)
        writer.name("subscriptionSupported")
        booleanAdapter.toJson(writer, value_.subscriptionSupported)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(PaymentMode)"
}
