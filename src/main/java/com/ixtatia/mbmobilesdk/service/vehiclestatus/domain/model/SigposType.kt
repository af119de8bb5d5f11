package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

/**
 * How the vehicle signals its position.
 */
enum class SigposType {
    LIGHT_ONLY,
    HORN_ONLY,
    LIGHT_AND_HORN,
    PANIC_ALARM
}
