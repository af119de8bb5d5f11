package com.ixtatia.mmparkinglib.shared.utils

/**
 * Kind of parking place: a garage or lot (off street) or a space along a street (on street).
 */
enum class ParkingGarageType {
    PARKINGLOT,
    PARKINGSPACE
}

/**
 * The name by which requests send the kind.
 */
fun ParkingGarageType.getParkingTypeAsString(): String = when (this) {
    ParkingGarageType.PARKINGLOT -> Constants.OFF_STREET_PARKING_VALUE
    ParkingGarageType.PARKINGSPACE -> Constants.ON_STREET_PARKING_VALUE
}
