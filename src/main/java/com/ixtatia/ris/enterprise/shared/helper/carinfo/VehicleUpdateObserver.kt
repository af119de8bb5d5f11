package com.ixtatia.ris.enterprise.shared.helper.carinfo

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus

/**
 * Told about the selected vehicle: a new status, another vehicle selected, or none selected.
 */
interface VehicleUpdateObserver {
    fun onVehicleStatusUpdate(status: VehicleStatus)

    fun onVehicleChanged()

    fun onVehicleNotSelected()
}
