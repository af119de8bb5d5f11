package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandCapabilityInformation as SdkCommandCapabilityInformation

/**
 * What the vehicle tells about how a command works on it, as the SDK names it.
 */
enum class CommandCapabilityInformation {
    DOUBLE_DOOR_LOCK,
    TWO_CONTROLLABLE_WINDOWS,
    EACH_SEAT_INDIVIDUAL,
    ONLY_DRIVER_OR_ALL_SEATS,
    UNKNOWN
}

fun SdkCommandCapabilityInformation.mapCommandCapabilityInformation(): CommandCapabilityInformation =
    CommandCapabilityInformation.valueOf(name)
