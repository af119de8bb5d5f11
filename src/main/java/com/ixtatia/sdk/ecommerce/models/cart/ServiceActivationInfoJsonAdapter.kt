/*
 * Converts a ServiceActivationInfo to and from a JSON object with two required keys: serviceIds,
 * an array of integers, and text. fromJson reads the keys in any order and skips unknown ones. It
 * rejects explicit nulls at once and absent keys after endObject. toJson writes serviceIds, then
 * text.
 */
package com.ixtatia.sdk.ecommerce.models.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ServiceActivationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceActivationInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("serviceIds", "text")

    /**
     * The elements use the boxed type Int::class.javaObjectType because a parameterized List type
     * cannot hold the primitive int.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Int::class.javaObjectType), emptySet(), "serviceIds")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "text")

    override fun fromJson(reader: JsonReader): ServiceActivationInfo {
        var serviceIds: List<Int>? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A serviceIds that is present but null fails here; an empty array [] is accepted
                // and yields an empty list.
                0 -> serviceIds = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceIds",
                        "serviceIds", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"text":"ok"} reaches this point with serviceIds still null, so missingProperty
        // is thrown naming serviceIds.
        return ServiceActivationInfo(
                serviceIds = serviceIds ?: throw Util.missingProperty("serviceIds", "serviceIds", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServiceActivationInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceIds")
        listOfIntAdapter.toJson(writer, value_.serviceIds)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ServiceActivationInfo)"
}
