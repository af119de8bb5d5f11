package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

/**
 * An API response for the ambient light following the display style setting: on or off.
 */
@JsonApi(type = "amblightfollowdisplaystyle")
class ApiAmbLightFollowDisplayStyleEntry : Resource() {

    @Json(name = "value")
    var value: Boolean = false
}
