/*
 * Builds a MappedVehicleStatus from one raw VehicleStatus by passing that same object to eleven
 * injected section factories and collecting their results. Each create call invokes every factory
 * once, and each factory receives the whole status rather than a slice of it. The identifier and
 * overall timestamp are read straight from the status. The raw status is also kept in the result,
 * so callers can still reach fields that no factory maps.
 */
package com.ixtatia.mycar.carstatus.domain.vehicle.map

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.auxheat.AuxHeatFactory
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.VehicleBlockingStateFactory
import com.ixtatia.mycar.carstatus.domain.vehicle.map.connectionstate.ConnectionStateFactory
import com.ixtatia.mycar.carstatus.domain.vehicle.map.distanceunit.DistanceUnitFactory
import com.ixtatia.mycar.carstatus.domain.vehicle.map.doors.DoorsFactory
import com.ixtatia.mycar.carstatus.domain.vehicle.map.engine.EngineFactory
import com.ixtatia.mycar.carstatus.domain.vehicle.map.sunroof.SunroofFactory
import com.ixtatia.mycar.carstatus.domain.vehicle.map.tank.TankFactory
import com.ixtatia.mycar.carstatus.domain.vehicle.map.vehicle.VehicleDataFactory
import com.ixtatia.mycar.carstatus.domain.vehicle.map.windows.VehicleWindowsFactory
import com.ixtatia.mycar.carstatus.domain.vehicle.map.zev.ZevFactory

/**
 * Beyond the injected factories the class keeps no state, so one instance can serve repeated
 * create calls.
 */
class VehicleStatusFactory(
    private val connectionStateFactory: ConnectionStateFactory,
    private val doorsFactory: DoorsFactory,
    private val vehicleWindowsFactory: VehicleWindowsFactory,
    private val sunroofFactory: SunroofFactory,
    private val vehicleDataFactory: VehicleDataFactory,
    private val auxHeatFactory: AuxHeatFactory,
    private val tankFactory: TankFactory,
    private val zevFactory: ZevFactory,
    private val engineFactory: EngineFactory,
    private val vehicleBlockingStateFactory: VehicleBlockingStateFactory,
    private val distanceUnitFactory: DistanceUnitFactory
) {

    /**
     * The with scope makes the status the receiver so that vehicle below resolves against it; the
     * other calls name vehicleStatus explicitly.
     */
    fun create(vehicleStatus: VehicleStatus): MappedVehicleStatus =
        with(vehicleStatus) {
            val finOrVin = vehicleStatus.finOrVin
            val connectionState = connectionStateFactory.create(vehicleStatus)
            val doors = doorsFactory.create(vehicleStatus)
            val vehicleData = vehicleDataFactory.create(vehicleStatus)
            val auxHeat = auxHeatFactory.create(vehicleStatus)
            val tank = tankFactory.create(vehicleStatus)
            val zev = zevFactory.create(vehicleStatus)
            val engine = engineFactory.create(vehicleStatus)
            val distanceUnit = distanceUnitFactory.create(vehicleStatus)
            val windows = vehicleWindowsFactory.create(vehicleStatus)
            val sunroof = sunroofFactory.create(vehicleStatus)
            // Yields a list, so a status may carry zero, one or several blocking states.
            val blockingStates = vehicleBlockingStateFactory.create(vehicleStatus)
            // Read through the with receiver, i.e. vehicleStatus.vehicle.time, and stored in the
            // nullable overallTimeStamp property.
            val overallTimeStamp = vehicle.time.timestamp()

            // Arguments are positional and must follow the constructor's declaration order, where
            // windows and sunroof come before vehicleData, unlike the order of the factory calls
            // above.
            MappedVehicleStatus(
                finOrVin,
                vehicleStatus,
                doors,
                windows,
                sunroof,
                vehicleData,
                auxHeat,
                tank,
                zev,
                engine,
                distanceUnit,
                connectionState,
                blockingStates,
                overallTimeStamp
            )
        }
}
