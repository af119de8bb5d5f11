/*
 * Waits for a teardown to finish. It moves to DisconnectedConnectionState only when a peripheral
 * or central disconnect event finds both sides of the context cleared. Connect calls, repeated
 * disconnect calls, connect events and a missing head unit are all logged and ignored, so no new
 * connection starts from this state.
 */
package com.ixtatia.mm.bluetooth.le.internal.connection

import com.ixtatia.mm.bluetooth.le.api.connection.ConnectionStatus
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger

internal class DisconnectingConnectionState : ConnectionState {

    override val connectionStatus = ConnectionStatus.DISCONNECTING

    override fun connect(address: String?, connectionContext: ConnectionContext) {
        BleLogger.w("Ignoring disconnect call. Reason: Disconnecting", "DisconnectingConnectionState")
    }

    override fun disconnect(connectionContext: ConnectionContext) {
        BleLogger.w("Ignoring disconnect call. Reason: Already disconnecting", "DisconnectingConnectionState")
    }

    override fun onPeripheralConnected(connectionContext: ConnectionContext) {
        BleLogger.d("Ignoring peripheral connected event. Reason: Disconnecting", "DisconnectingConnectionState")
    }

    override fun onPeripheralDisconnected(connectionContext: ConnectionContext) {
        onDisconnect(connectionContext)
    }

    /**
     * Both disconnect events share this check, so either order works. If the central disconnects
     * while peripheralConnected is still set, the state stays DISCONNECTING until the peripheral
     * event arrives and finds both null.
     */
    private fun onDisconnect(connectionContext: ConnectionContext) {
        if (connectionContext.centralConnected == null && connectionContext.peripheralConnected == null) {
            connectionContext.changeState(DisconnectedConnectionState())
        }
    }

    override fun onCentralConnected(connectionContext: ConnectionContext) {
        BleLogger.d("Ignoring central connected event. Reason: Disconnecting", "DisconnectingConnectionState")
    }

    override fun onCentralDisconnected(connectionContext: ConnectionContext) {
        onDisconnect(connectionContext)
    }

    override fun onHeadUnitNotFound(connectionContext: ConnectionContext) {
        BleLogger.w("Ignoring head unit not found event. Reason: Already Disconnecting", "DisconnectingConnectionState")
    }
}
