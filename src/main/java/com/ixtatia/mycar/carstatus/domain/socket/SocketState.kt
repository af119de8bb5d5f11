package com.ixtatia.mycar.carstatus.domain.socket

/** The state of the socket that pushes the vehicle's status. */
enum class SocketState {
    CONNECTING,
    CONNECTED,
    LOST,
    DISCONNECTED,
    CLOSED,
}
