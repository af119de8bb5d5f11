package com.ixtatia.mycar.wallbox.domain.wallbox.model

/**
 * Whether a wallbox model's connector is a fixed cable or a socket.
 */
enum class Format {
    CABLE,
    SOCKET,
}
