package com.ixtatia.ris.enterprise.mymap.features.charging

/**
 * The current type of a charging point or tariff.
 */
enum class ChargingMode {
    AC1,
    AC3,
    DC,
    UNKNOWN
}
