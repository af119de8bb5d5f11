package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

/**
 * The primary data of the vehicle's settings document: the keys of the settings the vehicle
 * supports (the other settings come as included resources).
 */
@JsonApi(type = "settings")
class ApiSettingsListEntry : Resource() {

    @Json(name = "supportedSettings")
    var supportedSettings: List<String> = listOf()
}
