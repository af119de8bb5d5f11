package com.ixtatia.ris.enterprise.mymap.features.charging

/**
 * The charging speed level of a station; LEVEL_UNKNOWN when the station gives none.
 */
enum class ChargingStationSpeed {
    LEVEL_1,
    LEVEL_2,
    LEVEL_3,
    LEVEL_UNKNOWN
}
