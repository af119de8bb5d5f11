package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model

import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.CapabilityDrivingSide as SdkCapabilityDrivingSide

/**
 * The driving side of a vehicle, as the wrapper model gives it.
 */
enum class CapabilityDrivingSide {
    LEFT,
    RIGHT,
    UNKNOWN;

    companion object {
        /** The constant of this exact name, or null. */
        fun byName(name: String) = map[name]

        private val map = entries.associateBy(CapabilityDrivingSide::name)
    }
}

/** Maps the SDK's constant to the wrapper's of the same name. */
fun SdkCapabilityDrivingSide.mapToWrapperModel(): CapabilityDrivingSide = when (this) {
    SdkCapabilityDrivingSide.LEFT -> CapabilityDrivingSide.LEFT
    SdkCapabilityDrivingSide.RIGHT -> CapabilityDrivingSide.RIGHT
    SdkCapabilityDrivingSide.UNKNOWN -> CapabilityDrivingSide.UNKNOWN
}
