package com.ixtatia.mm.bluetooth.le.internal.connection

import com.ixtatia.mm.bluetooth.le.api.connection.ConnectionStatus

/**
 * One state of the link to the head unit: it answers connect and disconnect calls and the events of both links,
 * and moves the manager to the next state through the [ConnectionContext].
 */
interface ConnectionState {
    val connectionStatus: ConnectionStatus

    fun connect(address: String?, connectionContext: ConnectionContext)

    fun disconnect(connectionContext: ConnectionContext)

    fun onPeripheralConnected(connectionContext: ConnectionContext)

    fun onPeripheralDisconnected(connectionContext: ConnectionContext)

    fun onCentralConnected(connectionContext: ConnectionContext)

    fun onCentralDisconnected(connectionContext: ConnectionContext)

    fun onHeadUnitNotFound(connectionContext: ConnectionContext)
}
