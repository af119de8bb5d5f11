/*
 * Decides whether an open engine hood counts as blocking, which needs both that the vehicle is
 * treated as having a hood and that the status reports the hood open.
 */
package com.ixtatia.mycar.screen.shared.blocking

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.shared.extension.isEngineHoodOpen
import com.ixtatia.ris.enterprise.shared.utils.FuelType
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider

class EngineHoodBlockingService(
    val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider
) {
    /**
     * The && short-circuits, so the status is never checked for electric MMA vehicles.
     */
    fun isBlocking(vehicleStatus: VehicleStatus): Boolean =
        isWithEngineHood() && vehicleStatus.isEngineHoodOpen()

    // Electric MMA vehicles are treated as having no engine hood
    private fun isWithEngineHood(): Boolean =
        !vehicleCapabilitiesProvider.isMmaVehicle ||
            vehicleCapabilitiesProvider.vehicleFuelType != FuelType.ELECTRIC
}
