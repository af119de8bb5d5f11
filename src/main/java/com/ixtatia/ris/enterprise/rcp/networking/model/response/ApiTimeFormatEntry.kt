/*
 * Declares the JSON:API time format resource, which holds the chosen format as a string, metadata
 * that lists the accepted values, and an enum whose keys match those strings.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "timeformat")
class ApiTimeFormatEntry : Resource() {
    /**
     * Defaults to the key string of FORMAT_12, not the enum itself.
     */
    @Json(name = "value") var value = ApiTimeFormatType.FORMAT_12.key

    data class ApiTimeFormatMetaData(
        @Json(name = "acceptedValues") val acceptedValues: ApiAcceptedValuesWrapper) : RcpApiMetadata() {
        data class ApiAcceptedValuesWrapper(@Json(name = "exact") val exact: List<String>)
    }

    @Suppress("EnumEntryName")
    enum class ApiTimeFormatType(private val key: String) : KeyAwareEnum {
        FORMAT_12("FORMAT_12"),
        FORMAT_24("FORMAT_24");

        override fun getKey(): String = key
    }
}
