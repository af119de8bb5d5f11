/*
 * Builds the Windows model from a map of attribute statuses. Each of the four side windows, the
 * overall state, the flip window and the three rear blinds is read through mapFromProto with its
 * ApiVehicleKey and a valueOf transform. The sunroof is handed off to SunroofMapper, which gets
 * the whole map. The result is built with positional arguments, so their order must match the
 * Windows constructor.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper

import com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus
import com.ixtatia.mbmobilesdk.persistence.DomainMapper
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OpenStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.WindowBlindState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.WindowState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Windows
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.WindowsOverallStatus

object WindowsMapper: DomainMapper<Map<String, VehicleAttributeStatus>, Windows> {
    override fun mapToDomain(input: Map<String, VehicleAttributeStatus>): Windows {
        val frontLeft = input.mapFromProto(
            key = ApiVehicleKey.WINDOW_STATUS_FRONT_LEFT,
            transform = WindowState::valueOf
        )

        val frontRight = input.mapFromProto(
            key = ApiVehicleKey.WINDOW_STATUS_FRONT_RIGHT,
            transform = WindowState::valueOf
        )

        val rearLeft = input.mapFromProto(
            key = ApiVehicleKey.WINDOW_STATUS_REAR_LEFT,
            transform = WindowState::valueOf
        )

        val rearRight = input.mapFromProto(
            key = ApiVehicleKey.WINDOW_STATUS_REAR_RIGHT,
            transform = WindowState::valueOf
        )

        // SunroofMapper receives the full map and picks out its own keys.
        val sunRoof = SunroofMapper.mapToDomain(input)

        val windowsOverall = input.mapFromProto(
            key = ApiVehicleKey.WINDOW_STATUS_OVERALL,
            transform = WindowsOverallStatus::valueOf
        )

        // The type arguments are written out here, naming Boolean as the raw value that
        // OpenStatus.valueOf converts.
        val windowFlip = input.mapFromProto<Boolean, OpenStatus>(
            key = ApiVehicleKey.WINDOW_STATUS_FLIP,
            transform = OpenStatus::valueOf
        )

        val windowBlindRear = input.mapFromProto(
            key = ApiVehicleKey.WINDOW_BLIND_STATUS_REAR,
            transform = WindowBlindState::valueOf
        )

        val windowBlindRearLeft = input.mapFromProto(
            key = ApiVehicleKey.WINDOW_BLIND_STATUS_REAR_LEFT,
            transform = WindowBlindState::valueOf
        )

        val windowBlindRearRight = input.mapFromProto(
            key = ApiVehicleKey.WINDOW_BLIND_STATUS_REAR_RIGHT,
            transform = WindowBlindState::valueOf
        )

        // Arguments are positional: swapping two of the same type, for example frontLeft and
        // frontRight, still compiles but stores each window in the other's slot.
        return Windows(
            frontLeft,
            frontRight,
            rearLeft,
            rearRight,
            sunRoof,
            windowsOverall,
            windowFlip,
            windowBlindRear,
            windowBlindRearLeft,
            windowBlindRearRight
        )

    }
}
