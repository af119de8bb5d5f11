/*
 * Models the dateformat JSON:API resource. Its value holds a date pattern string, its metadata
 * carries the exact accepted patterns, and the enum lists five known patterns as keys.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

/**
 * An API response for the Date Format attribute.
 * */
@JsonApi(type = "dateformat")
class ApiDateFormatEntry : Resource() {

    /**
     * Defaults to "DD.MM.YYYY", the key of DD_MM_YYYY_DOT, until deserialization sets another
     * string.
     */
    @Json(name = "value")
    var value: String = ApiDateFormatType.DD_MM_YYYY_DOT.getKey()

    data class ApiDateFormatMetaData(@Json(name = "acceptedValues") val acceptedValues: ApiAcceptedValuesWrapper) : RcpApiMetadata() {

        data class ApiAcceptedValuesWrapper(@Json(name = "exact") val exact: List<String>)
    }

    /**
     * Keys differ only by field order and separator. For example, YYYY_MM_DD_SLASH is
     * "YYYY/MM/DD", and YYYY_MM_DD_DASH is "YYYY-MM-DD".
     */
    enum class ApiDateFormatType(private val key: String) : KeyAwareEnum {
        DD_MM_YYYY_DOT("DD.MM.YYYY"),
        DD_MM_YYYY_SLASH("DD/MM/YYYY"),
        MM_DD_YYYY("MM/DD/YYYY"),
        YYYY_MM_DD_SLASH("YYYY/MM/DD"),
        YYYY_MM_DD_DASH("YYYY-MM-DD");

        override fun getKey(): String {
            return key
        }
    }


}
