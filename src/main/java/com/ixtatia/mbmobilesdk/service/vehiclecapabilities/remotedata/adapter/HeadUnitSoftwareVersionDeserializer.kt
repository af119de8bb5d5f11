/*
 * Gson adapter that turns a JSON value into a HeadUnitSoftwareVersion by comparing its string form
 * with the name of each enum constant, falling back to UNKNOWN.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.remotedata.adapter

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiDeviceCapabilitiesVehicle
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class HeadUnitSoftwareVersionDeserializer :
    JsonDeserializer<ApiDeviceCapabilitiesVehicle.HeadUnitSoftwareVersion> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ApiDeviceCapabilitiesVehicle.HeadUnitSoftwareVersion {
        json?.let {
            for (value in ApiDeviceCapabilitiesVehicle.HeadUnitSoftwareVersion.values()) {
                // The match is exact and case-sensitive, so a string that differs only in letter
                // case ends at UNKNOWN, as does a null element. An element with no string form
                // makes asString throw instead.
                if (value.name == it.asString) {
                    return value
                }
            }
        }
        return ApiDeviceCapabilitiesVehicle.HeadUnitSoftwareVersion.UNKNOWN
    }
}
