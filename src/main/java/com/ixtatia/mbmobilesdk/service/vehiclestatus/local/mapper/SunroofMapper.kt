/*
 * Builds a Sunroof domain object from a map of raw vehicle attribute statuses keyed by string id.
 * Each of its five fields comes from one mapFromProto call. That call reads the entry for a single
 * ApiVehicleKey and passes the typed value to an enum's valueOf.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper

import com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus
import com.ixtatia.mbmobilesdk.persistence.DomainMapper
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ActiveState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Sunroof
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.SunroofBlindState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.SunroofEventState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.SunroofState

object SunroofMapper : DomainMapper<Map<String, VehicleAttributeStatus>, Sunroof> {

    override fun mapToDomain(input: Map<String, VehicleAttributeStatus>): Sunroof = Sunroof(
        event = mapFromProto(Int::class, input, ApiVehicleKey.SUNROOF_EVENT, false) {
            SunroofEventState.valueOf(it)
        },
        isEventActive = mapFromProto(Boolean::class, input, ApiVehicleKey.SUNROOF_EVENT_ACTIVE, false) {
            ActiveState.valueOf(it)
        },
        status = mapFromProto(Int::class, input, ApiVehicleKey.SUNROOF_STATUS, false) {
            SunroofState.valueOf(it)
        },
        blindFront = mapFromProto(Int::class, input, ApiVehicleKey.SUNROOF_BLIND_STATUS_FRONT, false) {
            SunroofBlindState.valueOf(it)
        },
        blindRear = mapFromProto(Int::class, input, ApiVehicleKey.SUNROOF_BLIND_STATUS_REAR, false) {
            SunroofBlindState.valueOf(it)
        }
    )
}
