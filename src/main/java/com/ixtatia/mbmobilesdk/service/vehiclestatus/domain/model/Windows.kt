package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit

/**
 * The windows, the sunroof and the blinds of the vehicle.
 */
data class Windows(
    val frontLeft: VehicleAttribute<WindowState, NoUnit> = initialVehicleAttribute(),
    val frontRight: VehicleAttribute<WindowState, NoUnit> = initialVehicleAttribute(),
    val rearLeft: VehicleAttribute<WindowState, NoUnit> = initialVehicleAttribute(),
    val rearRight: VehicleAttribute<WindowState, NoUnit> = initialVehicleAttribute(),
    val sunroof: Sunroof = Sunroof(),
    val overallState: VehicleAttribute<WindowsOverallStatus, NoUnit> = initialVehicleAttribute(),
    val flipWindowStatus: VehicleAttribute<OpenStatus, NoUnit> = initialVehicleAttribute(),
    val blindRear: VehicleAttribute<WindowBlindState, NoUnit> = initialVehicleAttribute(),
    val blindRearLeft: VehicleAttribute<WindowBlindState, NoUnit> = initialVehicleAttribute(),
    val blindRearRight: VehicleAttribute<WindowBlindState, NoUnit> = initialVehicleAttribute(),
    val roof: VehicleAttribute<OpenStatus, NoUnit> = initialVehicleAttribute()
)
