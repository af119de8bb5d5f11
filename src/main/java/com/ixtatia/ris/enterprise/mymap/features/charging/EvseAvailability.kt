package com.ixtatia.ris.enterprise.mymap.features.charging

/**
 * Whether a charging point can be used now.
 */
enum class EvseAvailability {
    AVAILABLE,
    NOT_AVAILABLE,
    RESERVED,
    UNKNOWN
}
