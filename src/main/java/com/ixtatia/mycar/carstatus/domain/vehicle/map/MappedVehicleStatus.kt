/*
 * Holds one vehicle's status as a single immutable value. It keeps the raw VehicleStatus it was
 * built from next to one mapped view per area (doors, windows, sunroof, tank, engine and others),
 * plus the connection state, any number of blocking states and an overall timestamp.
 */
package com.ixtatia.mycar.carstatus.domain.vehicle.map

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.auxheat.MappedAuxHeat
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.carstatus.domain.vehicle.map.connectionstate.ConnectionState
import com.ixtatia.mycar.carstatus.domain.vehicle.map.distanceunit.MappedDistanceUnit
import com.ixtatia.mycar.carstatus.domain.vehicle.map.doors.MappedDoors
import com.ixtatia.mycar.carstatus.domain.vehicle.map.engine.MappedEngine
import com.ixtatia.mycar.carstatus.domain.vehicle.map.sunroof.MappedSunroof
import com.ixtatia.mycar.carstatus.domain.vehicle.map.tank.MappedTank
import com.ixtatia.mycar.carstatus.domain.vehicle.map.vehicle.MappedVehicleData
import com.ixtatia.mycar.carstatus.domain.vehicle.map.windows.MappedWindows
import com.ixtatia.mycar.carstatus.domain.vehicle.map.zev.MappedZev

/**
 * As a data class, equals, hashCode and copy cover every property, including the raw
 * vehicleStatus. overallTimeStamp is the only nullable property; every mapped section is required.
 */
data class MappedVehicleStatus(
    val finOrVin: String,
    val vehicleStatus: VehicleStatus,
    val doors: MappedDoors,
    val windows: MappedWindows,
    val sunroof: MappedSunroof,
    val vehicleData: MappedVehicleData,
    val auxHeat: MappedAuxHeat,
    val tank: MappedTank,
    val zev: MappedZev,
    val engine: MappedEngine,
    val distanceUnit: MappedDistanceUnit,
    val connectionState: ConnectionState,
    val blockingStates: List<BlockingState>,
    val overallTimeStamp: Long?
)
