/*
 * Declares the JSON:API resource for temperature zones, whose value maps zone keys to numeric
 * temperatures; the nested enum names the zone keys, each exposed through KeyAwareEnum.getKey.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "temperaturezones")
class ApiTemperatureZonesEntry : Resource() {
    @Json(name = "value") var value = emptyMap<String, Double>()

    @Suppress("EnumEntryName")
    enum class ApiTemperatureZonesType(private val key: String) : KeyAwareEnum {
        FRONT_LEFT("frontLeft"),
        FRONT_RIGHT("frontRight"),
        FRONT_CENTER("frontCenter"),
        REAR_LEFT("rearLeft"),
        REAR_RIGHT("rearRight"),
        REAR_CENTER("rearCenter"),
        REAR_2_LEFT("rear2left"),
        REAR_2_RIGHT("rear2right"),
        REAR_2_CENTER("rear2center");

        override fun getKey(): String = key
    }
}
