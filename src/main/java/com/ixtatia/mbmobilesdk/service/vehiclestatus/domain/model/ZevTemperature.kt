package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.TemperatureUnit

/**
 * Temperature and activity of the climate zones.
 */
data class ZevTemperature(
    val frontCenter: VehicleAttribute<Double, TemperatureUnit> = initialVehicleAttribute(),
    val frontCenterActive: VehicleAttribute<Boolean, NoUnit> = initialVehicleAttribute(),
    val frontLeft: VehicleAttribute<Double, TemperatureUnit> = initialVehicleAttribute(),
    val frontLeftActive: VehicleAttribute<Boolean, NoUnit> = initialVehicleAttribute(),
    val frontRight: VehicleAttribute<Double, TemperatureUnit> = initialVehicleAttribute(),
    val frontRightActive: VehicleAttribute<Boolean, NoUnit> = initialVehicleAttribute(),
    val rearCenter: VehicleAttribute<Double, TemperatureUnit> = initialVehicleAttribute(),
    val rearCenterActive: VehicleAttribute<Boolean, NoUnit> = initialVehicleAttribute(),
    val rearCenter2: VehicleAttribute<Double, TemperatureUnit> = initialVehicleAttribute(),
    val rearCenter2Active: VehicleAttribute<Boolean, NoUnit> = initialVehicleAttribute(),
    val rearLeft: VehicleAttribute<Double, TemperatureUnit> = initialVehicleAttribute(),
    val rearLeftActive: VehicleAttribute<Boolean, NoUnit> = initialVehicleAttribute(),
    val rearRight: VehicleAttribute<Double, TemperatureUnit> = initialVehicleAttribute(),
    val rearRightActive: VehicleAttribute<Boolean, NoUnit> = initialVehicleAttribute()
)
