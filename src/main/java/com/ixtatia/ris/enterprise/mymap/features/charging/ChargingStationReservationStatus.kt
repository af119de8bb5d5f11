package com.ixtatia.ris.enterprise.mymap.features.charging

/**
 * The charging station reservation status values that the code names.
 */
enum class ChargingStationReservationStatus {
    ERROR,
    RESERVATION_ACCEPTED,
    RESERVATION_FOUND
}
