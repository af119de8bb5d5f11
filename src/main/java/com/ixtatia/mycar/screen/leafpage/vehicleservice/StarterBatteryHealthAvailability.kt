package com.ixtatia.mycar.screen.leafpage.vehicleservice

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus

/**
 * The starter battery's health can be shown when the vehicle sends a valid value for it.
 */
class StarterBatteryHealthAvailability {

    fun isAvailable(vehicleStatus: VehicleStatus): Boolean = vehicleStatus.vehicle.starterBatteryHealth.isValid()
}
