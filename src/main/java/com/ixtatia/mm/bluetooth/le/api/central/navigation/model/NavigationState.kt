package com.ixtatia.mm.bluetooth.le.api.central.navigation.model

/**
 * The head unit's route guidance state, by its value on the wire.
 */
enum class NavigationState(val value: Int) {
    NO_ROUTE_GUIDANCE(0),
    ROUTE_GUIDANCE_ACTIVE(1),
    ROUTE_CALCULATION(2);

    companion object {
        fun safeValueOf(value: Int?): NavigationState? = entries.firstOrNull { it.value == value }
    }
}
