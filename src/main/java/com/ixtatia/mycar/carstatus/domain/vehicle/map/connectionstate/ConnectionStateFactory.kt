/*
 * Derives one ConnectionState from two vehicle attributes: the telematics connection and the data
 * connection.
 */
package com.ixtatia.mycar.carstatus.domain.vehicle.map.connectionstate

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ActiveState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TcuConnectionState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus

/**
 * Maps the vehicle's connection from its telematics unit's connection state and whether its data
 * connection is switched on.
 */
class ConnectionStateFactory {

    fun create(vehicleStatus: VehicleStatus): ConnectionState = with(vehicleStatus.vehicle) {
        // An invalid telematics state is turned into null here, so it ends up as UNKNOWN.
        when (tcuConnectionState.value?.takeIf { tcuConnectionState.isValid }) {
            TcuConnectionState.CONNECTED -> ConnectionState.CONNECTED
            TcuConnectionState.DISCONNECTED ->
                if (dataConnectionState.isValid && dataConnectionState.value == ActiveState.INACTIVE) {
                    ConnectionState.PLANNED_DISCONNECTED
                } else {
                    ConnectionState.UNPLANNED_DISCONNECTED
                }
            TcuConnectionState.UNKNOWN, null -> ConnectionState.UNKNOWN
        }
    }
}
