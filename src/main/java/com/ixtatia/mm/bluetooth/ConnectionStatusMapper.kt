package com.ixtatia.mm.bluetooth

import com.ixtatia.companion.api.connection.ConnectionStatus

/**
 * The classic link's status as the app's [ConnectionState]: connected only with the paired car's [vin] (as the Low
 * Energy link, which reports connected once it has read the VIN), connecting until then.
 */
fun ConnectionStatus.mapToConnectionState(vin: String?): ConnectionState = when (this) {
    ConnectionStatus.CONNECTED -> vin?.let { ConnectionState.CONNECTED(it) } ?: ConnectionState.CONNECTING
    ConnectionStatus.CONNECTING -> ConnectionState.CONNECTING
    ConnectionStatus.DISCONNECTED -> ConnectionState.DISCONNECTED
}
