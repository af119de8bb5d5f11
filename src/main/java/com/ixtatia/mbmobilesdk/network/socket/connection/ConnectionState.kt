/*
 * A sealed state machine for the socket connection. Each state overrides only the transitions it
 * accepts and forwards them to the ConnectionStateListener. Any call a state does not override
 * falls to the empty base method and is ignored: connect while Connecting or Connected does
 * nothing, and Closed ignores both disconnect and close. Close in an active state calls
 * onDisconnect before reset.
 */
package com.ixtatia.mbmobilesdk.network.socket.connection

import com.ixtatia.mbmobilesdk.network.socket.message.Observables

sealed class ConnectionState {

    /**
     * The closed state of the socket connection
     */
    data object Closed : ConnectionState() {

        override fun connect(config: ConnectionConfig, connectionStateListener: ConnectionStateListener) {
            connectionStateListener.onConnect(config)
        }
    }

    data object Connecting : ConnectionState() {

        override fun disconnect(connectionStateListener: ConnectionStateListener) {
            connectionStateListener.onDisconnect()
        }

        /**
         * The listener is disconnected first and reset afterwards, so that reset runs on a
         * connection that has already been torn down.
         */
        override fun close(connectionStateListener: ConnectionStateListener) {
            connectionStateListener.onDisconnect()
            connectionStateListener.reset()
        }
    }

    data object Disconnected : ConnectionState() {

        override fun connect(config: ConnectionConfig, connectionStateListener: ConnectionStateListener) {
            connectionStateListener.onConnect(config)
        }

        /**
         * Only reset runs here; onDisconnect is not called again for this state.
         */
        override fun close(connectionStateListener: ConnectionStateListener) {
            connectionStateListener.reset()
        }
    }

    /**
     * Carries why the connection dropped. Cause defaults to an empty string and reconnect to a
     * fresh Reconnect, so callers may pass only the error.
     */
    class ConnectionLost(
        val error: ConnectionError,
        val cause: String = "",
        val reconnect: Reconnect = Reconnect()
    ) : ConnectionState() {
        override fun connect(config: ConnectionConfig, connectionStateListener: ConnectionStateListener) {
            connectionStateListener.onConnect(config)
        }

        override fun disconnect(connectionStateListener: ConnectionStateListener) {
            connectionStateListener.onDisconnect()
        }

        override fun close(connectionStateListener: ConnectionStateListener) {
            connectionStateListener.onDisconnect()
            connectionStateListener.reset()
        }
    }

    class Connected(
        val observables: Observables
    ) : ConnectionState() {

        override fun disconnect(connectionStateListener: ConnectionStateListener) {
            connectionStateListener.onDisconnect()
        }

        override fun close(connectionStateListener: ConnectionStateListener) {
            connectionStateListener.onDisconnect()
            connectionStateListener.reset()
        }
    }

    /**
     * These no-op defaults make unsupported transitions silent rather than failing.
     */
    internal open fun connect(config: ConnectionConfig, connectionStateListener: ConnectionStateListener) {}
    internal open fun disconnect(connectionStateListener: ConnectionStateListener) {}
    internal open fun close(connectionStateListener: ConnectionStateListener) {}
}
