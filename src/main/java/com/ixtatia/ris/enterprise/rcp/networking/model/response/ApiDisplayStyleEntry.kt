/*
 * Models the displaystyle JSON:API resource, whose value is a style name string. Its metadata
 * gives the exact accepted styles, and the enum pairs five constants with their key strings.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

/**
 * An API response for the DisplayStyle attribute.
 * */
@JsonApi(type = "displaystyle")
class ApiDisplayStyleEntry : Resource() {

    /**
     * Starts as "Classic", the key of CLASSIC, until the payload sets it.
     */
    @Json(name = "value")
    var value: String = ApiDisplayStyleType.CLASSIC.getKey()

    data class ApiDisplayStyleTypeMetaData(@Json(name = "acceptedValues") val acceptedValues: ApiAcceptedValuesWrapper) : RcpApiMetadata() {

        data class ApiAcceptedValuesWrapper(@Json(name = "exact") val exact: List<String>)
    }

    /**
     * Keys use capitalised words with no separator, so SUPER_SPORT has the key "SuperSport".
     */
    enum class ApiDisplayStyleType(private val key: String) : KeyAwareEnum {
        CLASSIC("Classic"),
        PROGRESSIVE("Progressive"),
        RESPONSIBLE("Responsible"),
        SPORT("Sport"),
        SUPER_SPORT("SuperSport");

        override fun getKey(): String {
            return key
        }
    }


}
