package com.ixtatia.sdk.ecommerce.network.typeadapters

import com.ixtatia.sdk.ecommerce.models.address.Address
import com.ixtatia.sdk.ecommerce.models.address.AddressDataObject
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Custom JSON adapter for the [Address] class, which handles the "dataStrings", "dataObjects"
 *   and "other data" fields separately.
 */
class AddressJsonAdapter : JsonAdapter<Address>() {

    @FromJson
    override fun fromJson(jsonReader: JsonReader): Address {
        // Strings (including JSON nulls) go to dataStrings, wrapped objects to dataObjects, and
        // booleans and numbers to otherData.
        val dataStrings: MutableMap<String, String?> = mutableMapOf()
        val dataObjects: MutableMap<String, AddressDataObject?> = mutableMapOf()
        val otherData: MutableMap<String, Any?> = mutableMapOf()

        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            val name = jsonReader.nextName()
            // Always verify what type the JsonReader expects, since we might have a type mismatch
            //  if the JSON received from the server was unexpected
            when (jsonReader.peek()) {
                // Arrays are dropped. Skipping the value keeps the reader aligned on the next
                // name.
                null,
                JsonReader.Token.BEGIN_ARRAY,
                JsonReader.Token.END_ARRAY,
                JsonReader.Token.END_OBJECT,
                JsonReader.Token.END_DOCUMENT -> jsonReader.skipValue()
                JsonReader.Token.STRING -> dataStrings[name] = jsonReader.nextString()
                JsonReader.Token.BOOLEAN -> otherData[name] = jsonReader.nextBoolean()
                JsonReader.Token.BEGIN_OBJECT -> {
                    // For data objects we only support the name and an identifier, so we have
                    //  to look for the object's inner fields. Objects of unknown categories are skipped
                    val dataObject = if (!Address.WRAPPED_FIELDS.containsKey(name)) {
                        jsonReader.skipValue()
                        null
                    } else {
                        jsonReader.beginObject()
                        var objectName: String? = null
                        var innerObjectName: String? = null
                        var innerObjectCode: String? = null
                        // Inner fields are read in any order. Unmatched or non-string fields are
                        // skipped.
                        while (jsonReader.hasNext() && jsonReader.peek() != JsonReader.Token.END_OBJECT) {
                            val innerName = jsonReader.nextName()
                            when {
                                // Only string values are taken from wrapped objects
                                innerName == "name" && jsonReader.peek() == JsonReader.Token.STRING ->
                                    objectName = jsonReader.nextString()
                                // If WRAPPED_FIELDS maps "x" to "y", then "x": {"name": "A", "y":
                                // "B"} yields name "A", codeKey "y" and code "B".
                                innerName == Address.WRAPPED_FIELDS[name] && jsonReader.peek() == JsonReader.Token.STRING -> {
                                    innerObjectCode = jsonReader.nextString()
                                    innerObjectName = innerName
                                }
                                else -> jsonReader.skipValue()
                            }
                        }
                        jsonReader.endObject()

                        // All three parts are required. Otherwise the key is left out of
                        // dataObjects rather than stored as null.
                        if (objectName == null || innerObjectCode == null || innerObjectName == null) {
                            null
                        } else {
                            AddressDataObject(
                                name = objectName,
                                codeKey = innerObjectName,
                                code = innerObjectCode
                            )
                        }
                    }

                    if (dataObject != null) {
                        dataObjects[name] = dataObject
                    }
                }
                // Moshi reads numbers here as Double, so 12 is kept in otherData as 12.0.
                JsonReader.Token.NUMBER -> otherData[name] = jsonReader.readJsonValue()
                JsonReader.Token.NAME,
                JsonReader.Token.NULL -> dataStrings[name] = jsonReader.nextNull<String>()
            }
        }
        jsonReader.endObject()

        return Address(dataStrings, dataObjects, otherData)
    }

    @ToJson
    override fun toJson(jsonWriter: JsonWriter, address: Address?) {
        // A null address is written as an empty object, not as JSON null.
        jsonWriter.beginObject()

        // First, we serialize all of our Strings, ready made for consumption
        address?.dataStrings?.forEach { entry ->
            jsonWriter.name(entry.key)
            jsonWriter.value(entry.value)
        }

        // Then, we serialize all number and boolean entries (other data)
        address?.otherData?.forEach { entry ->
            jsonWriter.name(entry.key)
            when (entry.value) {
                is Boolean -> jsonWriter.value(entry.value == true)
                is Number -> jsonWriter.value(entry.value as Number)
            }
        }

        // Finally, objects, which are written with their name and their code under its own key
        address?.dataObjects?.forEach { entry ->
            jsonWriter.name(entry.key)
            val object2serialize = entry.value
            when (object2serialize) {
                null -> jsonWriter.nullValue()
                else -> {
                    jsonWriter.beginObject()
                    jsonWriter.name("name")
                    jsonWriter.value(object2serialize.name)
                    // codeKey becomes the field name, which mirrors the lookup in fromJson so the
                    // object round-trips.
                    jsonWriter.name(object2serialize.codeKey)
                    jsonWriter.value(object2serialize.code)
                    jsonWriter.endObject()
                }
            }
        }

        jsonWriter.endObject()
    }
}
