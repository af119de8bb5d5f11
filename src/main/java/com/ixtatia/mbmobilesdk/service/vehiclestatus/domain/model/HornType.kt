package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

/**
 * How loud the horn sounds when the vehicle signals its position.
 */
enum class HornType {
    HORN_OFF,
    HORN_LOW_VOLUME,
    HORN_HIGH_VOLUME
}
