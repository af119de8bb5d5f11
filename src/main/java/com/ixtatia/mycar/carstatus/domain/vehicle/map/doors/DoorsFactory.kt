/*
 * Wraps the overall lock state that mapLockOverallState derives from the door lock attribute into
 * MappedDoors.
 */
package com.ixtatia.mycar.carstatus.domain.vehicle.map.doors

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.shared.extension.mapLockOverallState

/**
 * Maps the vehicle's doors.
 */
class DoorsFactory {

    fun create(vehicleStatus: VehicleStatus): MappedDoors =
        MappedDoors(vehicleStatus.vehicle.doorLockState.mapLockOverallState())
}
