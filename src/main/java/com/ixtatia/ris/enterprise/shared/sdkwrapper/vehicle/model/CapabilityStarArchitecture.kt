package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model

import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.CapabilityStarArchitecture as SdkCapabilityStarArchitecture

/**
 * The star architecture of a vehicle, as the wrapper model gives it.
 */
enum class CapabilityStarArchitecture {
    STAR1,
    STAR2,
    STAR2_3,
    STAR3,
    STAR3_5,
    SMART_SPECIFIC_BR451,
    SMART_EDISON_SPECIFIC,
    UNKNOWN;

    companion object {
        /** The constant of this exact name, or null. */
        fun byName(name: String) = map[name]

        private val map = entries.associateBy(CapabilityStarArchitecture::name)
    }
}

/** Maps the SDK's constant to the wrapper's of the same name. */
fun SdkCapabilityStarArchitecture.mapToWrapperModel(): CapabilityStarArchitecture = when (this) {
    SdkCapabilityStarArchitecture.STAR1 -> CapabilityStarArchitecture.STAR1
    SdkCapabilityStarArchitecture.STAR2 -> CapabilityStarArchitecture.STAR2
    SdkCapabilityStarArchitecture.STAR2_3 -> CapabilityStarArchitecture.STAR2_3
    SdkCapabilityStarArchitecture.STAR3 -> CapabilityStarArchitecture.STAR3
    SdkCapabilityStarArchitecture.STAR3_5 -> CapabilityStarArchitecture.STAR3_5
    SdkCapabilityStarArchitecture.SMART_SPECIFIC_BR451 -> CapabilityStarArchitecture.SMART_SPECIFIC_BR451
    SdkCapabilityStarArchitecture.SMART_EDISON_SPECIFIC -> CapabilityStarArchitecture.SMART_EDISON_SPECIFIC
    SdkCapabilityStarArchitecture.UNKNOWN -> CapabilityStarArchitecture.UNKNOWN
}
