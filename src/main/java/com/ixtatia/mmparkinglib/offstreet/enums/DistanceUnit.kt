package com.ixtatia.mmparkinglib.offstreet.enums

/**
 * Unit in which the backend gives distances; unitName is what a request sends.
 */
enum class DistanceUnit(val unitName: String) {
    KILOMETERS("km"),
    MILES("mi")
}
