/*
 * Converts a FinishTransactionResponse to and from a JSON object with the keys orderId and
 * serviceActivationInfo, both optional. fromJson collects whichever keys appear into local
 * variables and passes their values to nullable sub-adapters from the Moshi instance. Absent or
 * null keys stay null, so an empty object {} yields a response with both fields null. toJson
 * writes both names in a fixed order.
 */
package com.ixtatia.sdk.ecommerce.models.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FinishTransactionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FinishTransactionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("orderId", "serviceActivationInfo")

    /**
     * Nullable adapter, so a JSON null passes through as null instead of failing, unlike the
     * required fields in the request adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "orderId")
    private val nullableServiceActivationInfoAdapter: JsonAdapter<ServiceActivationInfo?> =
            moshi.adapter(ServiceActivationInfo::class.java,
                    emptySet(), "serviceActivationInfo")

    override fun fromJson(reader: JsonReader): FinishTransactionResponse {
        var orderId: String? = null
        var serviceActivationInfo: ServiceActivationInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> orderId = nullableStringAdapter.fromJson(reader)
                1 -> serviceActivationInfo = nullableServiceActivationInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FinishTransactionResponse(
                orderId = orderId,
                serviceActivationInfo = serviceActivationInfo
        )
    }

    override fun toJson(writer: JsonWriter, value_: FinishTransactionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderId")
        nullableStringAdapter.toJson(writer, value_.orderId)
        writer.name("serviceActivationInfo")
        // When the value is null, the writer's serializeNulls setting decides whether this name
        // and a null are emitted.
        nullableServiceActivationInfoAdapter.toJson(writer, value_.serviceActivationInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FinishTransactionResponse)"
}
