/*
 * Converts ServiceMaster to and from a JSON object with Moshi, using adapters looked up once when
 * this adapter is built. fromJson matches names by their index in options, keeps each value in a
 * local and builds ServiceMaster after the object closes. toJson writes the four fields back under
 * the same names. There is no default-value handling, so each constructor argument comes from the
 * JSON or is null.
 */
package com.ixtatia.sdk.ecommerce.models.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ServiceMasterJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceMaster>() {
    /**
     * Each name's index is the number selectName returns and must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("serviceMasterId", "name", "description",
        "mediaInformation")
    /**
     * Shared by serviceMasterId and name, which are both required strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "serviceMasterId")
    private val nullableListOfDescriptionAdapter: JsonAdapter<List<Description>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Description::class.java), emptySet(),
            "description")
    private val nullableMediaInformationAdapter: JsonAdapter<MediaInformation?> = moshi.adapter(MediaInformation::class
        .java, emptySet(), "mediaInformation")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ServiceMaster)"
    }

    /**
     * serviceMasterId and name throw unexpectedNull on JSON null and missingProperty when absent.
     * description and mediaInformation are null when absent or null. A repeated name keeps the
     * last value.
     */
    override fun fromJson(reader: JsonReader): ServiceMaster {
        reader.beginObject()
        var serviceMasterId: String? = null
        var name: String? = null
        var description: List<Description>? = null
        var mediaInformation: MediaInformation? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 0 -> serviceMasterId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceMasterId",
                    "serviceMasterId", reader)
                 1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                 2 -> description = nullableListOfDescriptionAdapter.fromJson(reader)
                 3 -> mediaInformation = nullableMediaInformationAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming both the unknown name and its value keeps the reader aligned on
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required-field checks run only after endObject, so the whole object is consumed
        // before a missing field is reported.
        return ServiceMaster(
            serviceMasterId = serviceMasterId ?: throw Util.missingProperty("serviceMasterId", "serviceMasterId",
                reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description,
            mediaInformation = mediaInformation
        )
    }

    /**
     * A null value throws instead of writing JSON null. Null description or mediaInformation
     * values are handed to their adapters, and whether they are written follows the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ServiceMaster?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceMasterId")
        stringAdapter.toJson(writer, value.serviceMasterId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        nullableListOfDescriptionAdapter.toJson(writer, value.description)
        writer.name("mediaInformation")
        nullableMediaInformationAdapter.toJson(writer, value.mediaInformation)
        writer.endObject()
    }
}
