package com.ixtatia.mm.bluetooth.le.api.connection

/**
 * The status of the link to the head unit, as the app shows it.
 */
enum class ConnectionStatus {
    DISCONNECTED, CONNECTING, CONNECTED, DISCONNECTING
}
