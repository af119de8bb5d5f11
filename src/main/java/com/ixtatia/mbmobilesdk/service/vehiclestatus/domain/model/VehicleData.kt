package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.RatioUnit

/**
 * General data of the vehicle.
 */
data class VehicleData(
    val starterBatteryState: VehicleAttribute<BatteryState, NoUnit> = initialVehicleAttribute(),
    val starterBatteryHealth: VehicleAttribute<BatteryHealthState, NoUnit> = initialVehicleAttribute(),
    val dataConnectionState: VehicleAttribute<ActiveState, NoUnit> = initialVehicleAttribute(),
    val engineHoodStatus: VehicleAttribute<OpenStatus, NoUnit> = initialVehicleAttribute(),
    val particleFilterState: VehicleAttribute<FilterParticleState, NoUnit> = initialVehicleAttribute(),
    val vehicleHealthState: VehicleAttribute<VehicleHealthState, NoUnit> = initialVehicleAttribute(),
    val odo: VehicleAttribute<Int, DistanceUnit> = initialVehicleAttribute(),
    val carLockStatus: VehicleAttribute<LockStatus, NoUnit> = initialVehicleAttribute(),
    val doorLockState: VehicleAttribute<DoorLockState, NoUnit> = initialVehicleAttribute(),
    val doorOverallStatus: VehicleAttribute<DoorOverallStatus, NoUnit> = initialVehicleAttribute(),
    val parkBrakeStatus: VehicleAttribute<ActiveState, NoUnit> = initialVehicleAttribute(),
    val performLimitState: VehicleAttribute<PerformanceLimitationModeState, NoUnit> = initialVehicleAttribute(),
    val rooftopState: VehicleAttribute<RooftopState, NoUnit> = initialVehicleAttribute(),
    val fuelFlapState: VehicleAttribute<OpenStatus, NoUnit> = initialVehicleAttribute(),
    val serviceIntervalDays: VehicleAttribute<Int, NoUnit> = initialVehicleAttribute(),
    val serviceIntervalDistance: VehicleAttribute<Int, DistanceUnit> = initialVehicleAttribute(),
    val soc: VehicleAttribute<Int, RatioUnit> = initialVehicleAttribute(),
    val speedAlertConfiguration: VehicleAttribute<List<SpeedAlertConfiguration>, NoUnit> = initialVehicleAttribute(),
    val speedUnit: VehicleAttribute<SpeedUnitType, NoUnit> = initialVehicleAttribute(),
    val time: VehicleAttribute<Int, NoUnit> = initialVehicleAttribute(),
    val keylineActivation: VehicleAttribute<KeylineActivation, NoUnit> = initialVehicleAttribute(),
    val tcuConnectionState: VehicleAttribute<TcuConnectionState, NoUnit> = initialVehicleAttribute(),
    val tcuWarningsMessage: VehicleAttribute<WarningState, NoUnit> = initialVehicleAttribute(),
    val remoteUpdateStartState: VehicleAttribute<RemoteUpdateStartState, NoUnit> = initialVehicleAttribute(),
    val buildYear: VehicleAttribute<Int, NoUnit> = initialVehicleAttribute(),
    val engineBlock: VehicleAttribute<String, NoUnit> = initialVehicleAttribute()
)
