/*
 * Turns the vehicle status's sunroof attribute into a MappedSunroof, with no-value and invalid
 * readings kept distinct.
 */
package com.ixtatia.mycar.carstatus.domain.vehicle.map.sunroof

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus

/**
 * Maps the vehicle's sunroof status.
 */
class SunroofFactory {
    fun create(vehicleStatus: VehicleStatus): MappedSunroof =
        MappedSunroof(vehicleStatus.windows.sunroof.status.mapToSunroofState())
}
