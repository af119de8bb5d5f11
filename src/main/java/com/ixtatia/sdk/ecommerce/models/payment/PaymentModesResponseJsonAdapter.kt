/*
 * Converts PaymentModesResponse to and from a JSON object with modes, merchantId and currencyIso.
 * Each element of modes goes through the adapter Moshi resolves for PaymentMode. Both string
 * fields share one String adapter. Parsing gathers fields in any order and constructs the response
 * after the closing brace. Writing emits the three fields in a fixed order.
 */
package com.ixtatia.sdk.ecommerce.models.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Specialized [com.squareup.moshi.JsonAdapter] for data class [PaymentModesResponse].
 */
class PaymentModesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentModesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("modes", "merchantId", "currencyIso")
    /**
     * A parameterized List type is needed because the element type is erased at runtime. Plain
     * List::class.java would not tell Moshi how to read each mode.
     */
    private val listOfPaymentModeAdapter: JsonAdapter<List<PaymentMode>> = moshi.adapter(Types.newParameterizedType(List::class.java, PaymentMode::class.java), emptySet(), "modes")
    /**
     * The same String adapter also reads and writes currencyIso.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "merchantId")

    override fun fromJson(reader: JsonReader): PaymentModesResponse {
        var modes: List<PaymentMode>? = null
        var merchantId: String? = null
        var currencyIso: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The indexes follow the options order: 0 is modes, 1 is merchantId and 2 is
            // currencyIso. -1 covers any other name, whose value is skipped.
            when (reader.selectName(options)) {
                // An empty array yields an empty list and is accepted. Only an explicit null
                // throws.
                0 -> modes = listOfPaymentModeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("modes", "modes", reader)
                1 -> merchantId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("merchantId", "merchantId", reader)
                2 -> currencyIso = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currencyIso", "currencyIso", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: for {"modes":[],"merchantId":"m"} the loop ends with currencyIso still null, so
        // missingProperty throws for currencyIso.
        return PaymentModesResponse(
            modes = modes ?: throw Util.missingProperty("modes", "modes", reader),
            merchantId = merchantId ?: throw Util.missingProperty("merchantId", "merchantId", reader),
            currencyIso = currencyIso ?: throw Util.missingProperty("currencyIso", "currencyIso", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentModesResponse?) {
        // Null is rejected here. A caller that needs null output must wrap this adapter with
        // nullSafe.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("modes")
        listOfPaymentModeAdapter.toJson(writer, value_.modes)
        writer.name("merchantId")
        stringAdapter.toJson(writer, value_.merchantId)
        writer.name("currencyIso")
        stringAdapter.toJson(writer, value_.currencyIso)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(PaymentModesResponse)"
}
