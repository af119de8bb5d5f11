/*
 * Callbacks for socket connect with its config, disconnect and reset.
 */
package com.ixtatia.mbmobilesdk.network.socket.connection

interface ConnectionStateListener {
    fun onConnect(config: ConnectionConfig)
    fun onDisconnect()
    fun reset()
}
