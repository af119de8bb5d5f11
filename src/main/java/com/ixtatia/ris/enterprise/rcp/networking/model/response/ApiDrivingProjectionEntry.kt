/*
 * Maps a JSON:API resource of type drivingprojection, whose value maps string keys to booleans,
 * and defines an enum of three keys that each return their wire string through getKey.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "drivingprojection")
class ApiDrivingProjectionEntry : Resource() {
    @Json(name = "value")
    var value: Map<String, Boolean> = mapOf()

    enum class ApiDrivingProjectionType(private val key: String) : KeyAwareEnum {
        SPOT_LIGHT("spotlight"),
        WARNINGS("warnings"),
        INDICATIONS("indications");

        override fun getKey(): String = key
    }
}
