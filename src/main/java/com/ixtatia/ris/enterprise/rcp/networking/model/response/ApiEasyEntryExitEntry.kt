/*
 * Maps the easyentryexit JSON:API resource, whose value is a mode written as a string. An enum
 * holds the four mode keys, and a metadata class mirrors acceptedValues.exact as a list of mode
 * strings.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "easyentryexit")
class ApiEasyEntryExitEntry : Resource() {
    @Json(name = "value")
    var value: String = ApiEasyEntryExitEntry.ApiEasyEntryExitType.OFF.key

    /**
     * Keys are in upper camel case, such as SteeringAndSeat, so string comparisons must use this
     * exact casing.
     */
    enum class ApiEasyEntryExitType(private val key: String) : KeyAwareEnum {
        OFF("Off"),
        SEAT("Seat"),
        STEERING_WHEEL("SteeringWheel"),
        STEERING_AND_SEAT("SteeringAndSeat");

        override fun getKey(): String = key
    }

    data class ApiEasyEntryExitEntryMetaData(
        @Json(name = "acceptedValues")
        val acceptedValues: ApiAcceptedValuesWrapper
    ) : RcpApiMetadata() {
        data class ApiAcceptedValuesWrapper(
            @Json(name = "exact") val exact: List<String>
        )
    }
}
