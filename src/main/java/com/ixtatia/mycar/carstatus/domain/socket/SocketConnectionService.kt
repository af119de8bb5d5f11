package com.ixtatia.mycar.carstatus.domain.socket

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import kotlinx.coroutines.flow.StateFlow

/** The vehicle status that the socket pushes for the selected vehicle, and the socket's state. */
interface SocketConnectionService {
    val vehicleStatusFlow: StateFlow<VehicleStatus?>
    val socketStateFlow: StateFlow<SocketState?>
}
