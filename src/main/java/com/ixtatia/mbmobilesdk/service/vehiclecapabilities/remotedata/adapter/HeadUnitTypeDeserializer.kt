/*
 * Gson adapter that maps a JSON string onto HeadUnitType by each constant's value property rather
 * than its name, so the text on the wire may differ from the Kotlin identifier. Null or unmatched
 * input yields UNKNOWN.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.remotedata.adapter

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiDeviceCapabilitiesVehicle
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class HeadUnitTypeDeserializer : JsonDeserializer<ApiDeviceCapabilitiesVehicle.HeadUnitType> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ApiDeviceCapabilitiesVehicle.HeadUnitType {
        json?.let {
            for (value in ApiDeviceCapabilitiesVehicle.HeadUnitType.values()) {
                // The first constant in declaration order whose value equals the string wins, so
                // duplicate values would always resolve to the earlier one.
                if (value.value == it.asString) {
                    return value
                }
            }
        }
        return ApiDeviceCapabilitiesVehicle.HeadUnitType.UNKNOWN
    }
}
