/*
 * Models the dlcustomimage JSON:API resource. Its value is a string-to-string map, and its
 * metadata lists the accepted values as exact maps of the same shape.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "dlcustomimage")
class ApiDlCustomImageEntry : Resource() {

    /**
     * Empty until the payload sets it.
     */
    @Json(name = "value")
    var value: Map<String, String> = mapOf()

    data class ApiDlCustomImageMetaData(@Json(name = "acceptedValues") val acceptedValues: ApiAcceptedValuesWrapper) : RcpApiMetadata() {

        data class ApiAcceptedValuesWrapper(@Json(name = "exact") val exact: List<Map<String, String>>)
    }
}
