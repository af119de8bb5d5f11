package com.ixtatia.companion.api.connection

/**
 * The state of the link to the head unit.
 */
enum class ConnectionStatus {
    DISCONNECTED, CONNECTING, CONNECTED
}
