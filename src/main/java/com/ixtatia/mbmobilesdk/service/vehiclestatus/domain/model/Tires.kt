package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.PressureUnit

/**
 * The tires of the vehicle.
 */
data class Tires(
    val frontLeft: Tire = Tire(),
    val frontRight: Tire = Tire(),
    val rearLeft: Tire = Tire(),
    val rearRight: Tire = Tire(),
    val innerRearLeft: Tire = Tire(),
    val innerRearRight: Tire = Tire(),
    val frontLeftHp: VehicleAttribute<Double, PressureUnit> = initialVehicleAttribute(),
    val pressureMeasurementTimestampInSeconds: VehicleAttribute<Long, NoUnit> = initialVehicleAttribute(),
    val sensorAvailable: VehicleAttribute<SensorState, NoUnit> = initialVehicleAttribute(),
    val warningLevelOverall: VehicleAttribute<TireSrdkState, NoUnit> = initialVehicleAttribute()
)
