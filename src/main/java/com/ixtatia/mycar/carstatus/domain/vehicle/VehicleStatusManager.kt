package com.ixtatia.mycar.carstatus.domain.vehicle

import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import kotlinx.coroutines.flow.StateFlow

/** The mapped status of the selected vehicle. */
interface VehicleStatusManager {
    val vehicleStatusFlow: StateFlow<MappedVehicleStatus?>
}
