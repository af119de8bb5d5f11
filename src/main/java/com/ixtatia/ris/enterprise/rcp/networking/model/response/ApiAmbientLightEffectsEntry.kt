/*
 * Models the ambientlighteffects JSON:API resource. Its value maps effect name strings to Boolean
 * flags, and the nested enum gives the key strings for the known effects.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

/**
 * An API response for the AmbientLightEffects attribute.
 * */
@JsonApi(type = "ambientlighteffects")
class ApiAmbientLightEffectsEntry : Resource() {

    /**
     * Starts empty. A key that is absent from the map has no flag at all, which differs from a key
     * mapped to false.
     */
    @Json(name = "value")
    var value: Map<String, Boolean> = mapOf()

    /**
     * Keys are lowercase and sometimes differ from the constant names. For example,
     * LAN_KEEPING_ASSIST has the key "lanekeepingassist".
     */
    enum class ApiAmbientLightEffectsType(private val key: String) : KeyAwareEnum {
        WELCOME("welcome"),
        CLIMATE("climate"),
        VOICE_INPUT("voiceinput"),
        CHARGING("charging"),
        GET_OF_WARNING("getoffwarning"),
        BLIND_SPOT_ASSIST("blindspotassist"),
        LAN_KEEPING_ASSIST("lanekeepingassist"),
        BRAKE_ASSIST("brakeassist"),
        HAF_TAKE_OVER("haftakeover");

        override fun getKey(): String {
            return key
        }

    }

}
