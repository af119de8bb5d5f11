/*
 * Idle state: only a connect call does anything, moving the context to ConnectingConnectionState
 * and starting internalConnect. Disconnect calls and every connect or disconnect event are logged
 * and otherwise ignored, so stray callbacks do not restart a connection.
 */
package com.ixtatia.mm.bluetooth.le.internal.connection

import com.ixtatia.mm.bluetooth.le.api.connection.ConnectionStatus
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger

internal class DisconnectedConnectionState : ConnectionState {

    override val connectionStatus = ConnectionStatus.DISCONNECTED

    /**
     * The address is passed on unchanged, null included. The state is switched before
     * internalConnect, so the status already reads CONNECTING while that call runs.
     */
    override fun connect(address: String?, connectionContext: ConnectionContext) {
        BleLogger.d("Received connect call while disconnected", "DisconnectedConnectionState")

        connectionContext.changeState(ConnectingConnectionState())
        connectionContext.internalConnect(address)
    }

    override fun disconnect(connectionContext: ConnectionContext) {
        BleLogger.w("Ignoring disconnect call. Reason: Called while already disconnected")
    }

    /**
     * Connect and disconnect events in this state are logged only at debug level, not as warnings,
     * and change no state.
     */
    override fun onPeripheralConnected(connectionContext: ConnectionContext) {
        BleLogger.d("Received peripheral connected event while disconnected", "DisconnectedConnectionState")
    }

    override fun onPeripheralDisconnected(connectionContext: ConnectionContext) {
        BleLogger.d("Received peripheral disconnected event while disconnected", "DisconnectedConnectionState")
    }

    override fun onCentralConnected(connectionContext: ConnectionContext) {
        BleLogger.d("Received central connected event while disconnected", "DisconnectedConnectionState")
    }

    override fun onCentralDisconnected(connectionContext: ConnectionContext) {
        BleLogger.d("Received central disconnected event while disconnected", "DisconnectedConnectionState")
    }

    override fun onHeadUnitNotFound(connectionContext: ConnectionContext) {
        BleLogger.w("Ignoring head unit not found event. Reason: Disconnected state", "DisconnectedConnectionState")
    }
}
