/*
 * Models the ambientlightcolor JSON:API resource for Moshi. Its value maps integer keys to
 * strings, and its metadata lists the accepted values as exact maps of the same shape.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

/**
 * An API response for the AmbientLightColor attribute.
 */
@JsonApi(type = "ambientlightcolor")
class ApiAmbientLightColorEntry : Resource() {

    /**
     * Starts empty, so a payload without a value leaves an empty map rather than null.
     */
    @Json(name = "value")
    var value: Map<Int, String> = mapOf()

    data class ApiAmbientLightColorMetadata(@Json(name = "acceptedValues") val acceptedValues: ApiAcceptedValuesWrapper) : RcpApiMetadata() {

        data class ApiAcceptedValuesWrapper(@Json(name = "exact") val exact : List<Map<Int, String>>)
    }
}
