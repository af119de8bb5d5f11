package com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model

/**
 * A further property of how the vehicle carries out a command.
 */
enum class CommandCapabilityInformation {
    DOUBLE_DOOR_LOCK,
    TWO_CONTROLLABLE_WINDOWS,
    EACH_SEAT_INDIVIDUAL,
    ONLY_DRIVER_OR_ALL_SEATS,
    UNKNOWN
}
