/*
 * Maps the exteriorlightdelayedswitchofftime JSON:API resource, which holds one integer value, and
 * its metadata, whose acceptedValues.exact lists the allowed integers.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "exteriorlightdelayedswitchofftime")
class ApiExteriorLightShutOffEntry : Resource() {
    @Json(name = "value")
    var value: Int = 0

    data class ApiExteriorLightShutOffMetaData(
        @Json(name = "acceptedValues")
        val acceptedValues: ApiAcceptedValuesWrapper
    ) : RcpApiMetadata() {
        data class ApiAcceptedValuesWrapper(
            @Json(name = "exact") val exact: List<Int>
        )
    }
}
