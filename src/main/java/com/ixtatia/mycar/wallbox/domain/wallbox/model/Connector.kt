package com.ixtatia.mycar.wallbox.domain.wallbox.model

/**
 * The state of a wallbox's connector.
 */
enum class Connector {
    AVAILABLE,
    OCCUPIED,
    CHARGING,
    RESERVED,
    UNAVAILABLE,
    FAULTED,
    OFFLINE,
    OUT_OF_ORDER,
    UNKNOWN,
}
