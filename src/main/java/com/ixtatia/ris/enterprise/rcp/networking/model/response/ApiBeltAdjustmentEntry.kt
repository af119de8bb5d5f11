package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

/**
 * An API response for the belt adjustment setting: on or off.
 */
@JsonApi(type = "beltadjustment")
class ApiBeltAdjustmentEntry : Resource() {

    @Json(name = "value")
    var value: Boolean = false
}
