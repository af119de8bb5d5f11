package com.ixtatia.ris.enterprise.mymap.features.charging

/**
 * The charging pool type values that the code names.
 */
enum class ChargingPoolType {
    INDOOR,
    ON_STREET,
    OTHER,
    OUTDOOR,
    PARKING_GARAGE,
    PARKING_LOT,
    UNDERGROUND_GARAGE,
    UNKNOWN,
    UNMAPPED
}
