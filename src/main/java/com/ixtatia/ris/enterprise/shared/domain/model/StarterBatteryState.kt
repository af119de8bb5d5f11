package com.ixtatia.ris.enterprise.shared.domain.model

/**
 * The charge of the vehicle's starter battery as its status reports it, from good (green) to
 * critical (red); SERVICE_DISABLED when the vehicle switched services off to save it.
 */
enum class StarterBatteryState {
    GREEN,
    YELLOW,
    RED,
    SERVICE_DISABLED,
    NO_VALUE,
    INVALID,
}
