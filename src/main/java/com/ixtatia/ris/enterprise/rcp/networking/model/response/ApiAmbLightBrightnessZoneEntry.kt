/*
 * Models a JSON:API resource of type amblightbrightnesszones, read through the jsonapi2 Moshi
 * support. Its value maps string keys to integers. The nested metadata holds integer min and max
 * bounds and an optional order map. The enum gives each zone its wire key through KeyAwareEnum.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "amblightbrightnesszones")
class ApiAmbLightBrightnessZoneEntry: Resource() {
    /**
     * Starts as an empty map, so an entry without a value field reads as empty rather than null.
     */
    @Json(name = "value")
    var value: Map<String, Int> = emptyMap()

    /**
     * order is nullable, so metadata without an order field still has a place to land.
     */
    data class ApiAmbLightBrightnessZoneMetaData(
        @Json(name = "acceptedValues")
        val acceptedValues: ApiAcceptedValuesWrapper,
        @Json(name = "order")
        val order: Map<String, Int>?
    ): RcpApiMetadata() {
        data class ApiAcceptedValuesWrapper(
            @Json(name = "min")
            val min: Int,
            @Json(name = "max")
            val max: Int,
        )
    }

    /**
     * getKey returns the lowercase wire string rather than the constant name, so LIGHT_BAND yields
     * light-band.
     */
    enum class ApiAmbLightBrightnessZoneType(private val key: String): KeyAwareEnum {
        ALL("all"),
        ACCENT("accent"),
        AMBIENT("ambient"),
        DISPLAY("display"),
        FRONT("front"),
        INTERIOR("interior"),
        NOZZLE("nozzle"),
        REAR("rear"),
        ROOF("roof"),
        VENTS("vents"),
        SILHOUETTE("silhouette"),
        FOCUS("focus"),
        IMPRESSION("impression"),
        EMPHASIS("emphasis"),
        LIGHT_BAND("light-band"),
        DIRECT("direct"),
        INDIRECT("indirect"),
        ;

        override fun getKey(): String = key
    }
}
