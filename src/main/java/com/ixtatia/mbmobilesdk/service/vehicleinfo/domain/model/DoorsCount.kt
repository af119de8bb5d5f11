package com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model

/**
 * How many doors the vehicle has.
 */
enum class DoorsCount {
    NO_DOORS,
    TWO_DOORS,
    THREE_DOORS,
    FOUR_DOORS
}
