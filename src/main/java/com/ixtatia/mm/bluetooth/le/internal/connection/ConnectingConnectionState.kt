/*
 * Drives a connection attempt. It reaches ConnectedConnectionState only once both the central and
 * the peripheral side of the context are non-null, whichever one reports first. Any disconnect
 * call or disconnect event aborts the attempt through DisconnectingConnectionState, while a
 * missing head unit drops straight to DisconnectedConnectionState. Repeated connect calls are
 * logged and ignored.
 */
package com.ixtatia.mm.bluetooth.le.internal.connection

import com.ixtatia.mm.bluetooth.le.api.connection.ConnectionStatus
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger

internal class ConnectingConnectionState : ConnectionState {

    override val connectionStatus = ConnectionStatus.CONNECTING

    override fun connect(address: String?, connectionContext: ConnectionContext) {
        BleLogger.w("Ignoring connect call, address:" + address + ". Reason: Already establishing connection", "ConnectingConnectionState")
    }

    override fun disconnect(connectionContext: ConnectionContext) {
        BleLogger.d("Received disconnect call while connecting", "ConnectingConnectionState")
        changeToDisconnectingState(connectionContext)
    }

    override fun onPeripheralConnected(connectionContext: ConnectionContext) {
        BleLogger.d("Received peripheral connected event while connecting", "ConnectingConnectionState")
        onConnect(connectionContext)
    }

    /**
     * Both connect events call this, so their order does not matter. If the peripheral reports
     * first while centralConnected is still null, the state stays CONNECTING. The later central
     * event then finds both set and switches to Connected.
     */
    private fun onConnect(connectionContext: ConnectionContext) {
        if (connectionContext.centralConnected != null && connectionContext.peripheralConnected != null) {
            connectionContext.changeState(ConnectedConnectionState())
        }
    }

    override fun onPeripheralDisconnected(connectionContext: ConnectionContext) {
        BleLogger.d("Received peripheral disconnected event while connecting", "ConnectingConnectionState")
        changeToDisconnectingState(connectionContext)
    }


    override fun onCentralConnected(connectionContext: ConnectionContext) {
        BleLogger.d("Received central connected event while connecting", "ConnectingConnectionState")
        onConnect(connectionContext)
    }

    override fun onCentralDisconnected(connectionContext: ConnectionContext) {
        BleLogger.d("Received central disconnected event while connecting", "ConnectingConnectionState")
        changeToDisconnectingState(connectionContext)
    }

    /**
     * Unlike the other aborts, this skips DisconnectingConnectionState and goes directly to
     * Disconnected, but it still calls internalDisconnect after the switch.
     */
    override fun onHeadUnitNotFound(connectionContext: ConnectionContext) {
        BleLogger.w("Stopping connection process, address not provided and head unit device could not be found on bonded devices. ", "ConnectingConnectionState")
        connectionContext.changeState(DisconnectedConnectionState())
        connectionContext.internalDisconnect()
    }

    /**
     * Shared by the disconnect call and both disconnect events. The state change comes first, so
     * the status reads DISCONNECTING before internalDisconnect runs.
     */
    private fun changeToDisconnectingState(connectionContext: ConnectionContext) {
        connectionContext.changeState(DisconnectingConnectionState())
        connectionContext.internalDisconnect()
    }
}
