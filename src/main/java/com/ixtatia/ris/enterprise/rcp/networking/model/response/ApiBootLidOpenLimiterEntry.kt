package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

/**
 * An API response for the boot lid opening limiter setting: on or off.
 */
@JsonApi(type = "bootlidopenlimiter")
class ApiBootLidOpenLimiterEntry : Resource() {

    @Json(name = "value")
    var value: Boolean = false
}
