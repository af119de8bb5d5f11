package com.ixtatia.mycar.carstatus.domain.carstatus

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import kotlinx.coroutines.flow.StateFlow

/** The status of the selected vehicle; null while its status or info is not known. */
interface CarStatusManager {
    val carStatusFlow: StateFlow<CarStatus?>
}

/** The SDK's vehicle status of the current car status, null while there is none. */
fun CarStatusManager.getLegacyVehicleStatus(): VehicleStatus? = carStatusFlow.value?.vehicleStatus?.vehicleStatus

@JvmName("legacyVehicleStatusOf")
fun getLegacyVehicleStatus(carStatusManager: CarStatusManager): VehicleStatus? = carStatusManager.getLegacyVehicleStatus()
