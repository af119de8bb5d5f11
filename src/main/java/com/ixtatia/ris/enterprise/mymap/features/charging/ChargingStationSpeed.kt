package com.ixtatia.ris.enterprise.mymap.features.charging

import com.ixtatia.ris.enterprise.shared.utils.ChargingSpeed

/**
 * The charging speed level of a station; LEVEL_UNKNOWN when the station gives none.
 */
enum class ChargingStationSpeed {
    LEVEL_1,
    LEVEL_2,
    LEVEL_3,
    LEVEL_UNKNOWN
}

/**
 * The station speed level of a speed class: normal is level 1, fast level 2, ultra fast level 3.
 */
fun ChargingSpeed.convertTo(): ChargingStationSpeed = when (this) {
    ChargingSpeed.NORMAL -> ChargingStationSpeed.LEVEL_1
    ChargingSpeed.FAST -> ChargingStationSpeed.LEVEL_2
    ChargingSpeed.ULTRA_FAST -> ChargingStationSpeed.LEVEL_3
}
