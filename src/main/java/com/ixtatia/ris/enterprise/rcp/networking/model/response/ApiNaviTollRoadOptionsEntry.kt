/*
 * Models the navitollroadoptions JSON:API resource. Its value maps string keys to booleans. The
 * enum lists the cash, credit-card and transponder keys, and the metadata carries an exclusive
 * flag.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "navitollroadoptions")
class ApiNaviTollRoadOptionsEntry : Resource() {
    @Json(name = "value")
    var value: Map<String, Boolean> = emptyMap()

    enum class ApiNaviTollRoadOption(private val key: String): KeyAwareEnum {
        USE_CASH("useCash"),
        USE_CREDIT_CARD("useCreditCard"),
        USE_TRANSPONDER("useTransponder"),
        ;

        override fun getKey(): String = key
    }

    /**
     * exclusive defaults to false when the object is constructed without it.
     */
    data class ApiNaviTollRoadOptionMetaData(
        @Json(name = "exclusive")
        val exclusive: Boolean = false
    ) : RcpApiMetadata()
}
