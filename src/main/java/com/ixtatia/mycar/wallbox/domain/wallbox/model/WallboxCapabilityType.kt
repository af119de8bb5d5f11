package com.ixtatia.mycar.wallbox.domain.wallbox.model

/**
 * How a wallbox offers a [WallboxCapability].
 */
enum class WallboxCapabilityType {
    SUPPORTED,
    READABLE,
    WRITABLE,
    EXECUTABLE,
    UNKNOWN,
}
