/*
 * Handles a live connection. Any request or event that would connect again is logged and ignored.
 * An explicit disconnect, a peripheral disconnect or a central disconnect moves the context to
 * DisconnectingConnectionState and then starts teardown. The object keeps no state of its own, and
 * everything it reads or changes lives in the passed ConnectionContext.
 */
package com.ixtatia.mm.bluetooth.le.internal.connection

import com.ixtatia.mm.bluetooth.le.api.connection.ConnectionStatus
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger

internal class ConnectedConnectionState : ConnectionState {

    override val connectionStatus = ConnectionStatus.CONNECTED

    override fun connect(address: String?, connectionContext: ConnectionContext) {
        BleLogger.w("Ignoring connect call, address" + address + ". Reason: Already connected")
    }

    override fun disconnect(connectionContext: ConnectionContext) {
        BleLogger.d("Starting disconnect procedure, disconnect called", "ConnectedConnectionState")

        changeToDisconnectedState(connectionContext)
    }

    override fun onPeripheralConnected(connectionContext: ConnectionContext) {
        BleLogger.w("Ignoring peripheral connected event. Reason: Already connected")
    }

    override fun onPeripheralDisconnected(connectionContext: ConnectionContext) {
        BleLogger.w("Starting disconnect procedure, peripheral got disconnected", "ConnectedConnectionState")
        changeToDisconnectedState(connectionContext)
    }

    /**
     * The state is switched before internalDisconnect is called, so the context already reports
     * DISCONNECTING while teardown runs. DisconnectingConnectionState then waits for both the
     * central and the peripheral side to clear.
     */
    private fun changeToDisconnectedState(connectionContext: ConnectionContext) {
        connectionContext.changeState(DisconnectingConnectionState())
        connectionContext.internalDisconnect()
    }

    override fun onCentralConnected(connectionContext: ConnectionContext) {
        BleLogger.w("Ignoring central connected event. Reason: Already connected", "ConnectedConnectionState")
    }

    override fun onCentralDisconnected(connectionContext: ConnectionContext) {
        changeToDisconnectedState(connectionContext)
    }

    override fun onHeadUnitNotFound(connectionContext: ConnectionContext) {
        BleLogger.w("Ignoring head unit not found event. Reason: Already connected", "ConnectedConnectionState")
    }
}
