/*
 * Lists the head unit software versions the wrapper model knows and looks one up by exact name. It
 * maps the SDK's constant to the wrapper's through a when that has one branch per constant.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model

import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.CapabilityHeadUnitSoftwareVersion as SdkCapabilityHeadUnitSoftwareVersion

/**
 * The head unit software version of a vehicle, as the wrapper model gives it.
 */
enum class CapabilityHeadUnitSoftwareVersion {
    SOP,
    FRESHUP1,
    FRESHUP2,
    FRESHUP3,
    FRESHUP4,
    /**
     * Declaration order sets the ordinal and compareTo, so FRESHUP2_OPTIMIZED compares greater
     * than FRESHUP4.
     */
    FRESHUP2_OPTIMIZED,
    FRESHUP3_OPTIMIZED,
    FRESHUP5,
    FRESHUP6,
    UNKNOWN;

    companion object {
        /** The constant of this exact name, or null. */
        fun byName(name: String) = map[name]

        /**
         * Keyed by constant name when the companion is initialised, so byName is case sensitive:
         * "freshup1" returns null.
         */
        private val map = entries.associateBy(CapabilityHeadUnitSoftwareVersion::name)
    }
}

/** Maps the SDK's constant to the wrapper's of the same name. */
fun SdkCapabilityHeadUnitSoftwareVersion.mapToWrapperModel(): CapabilityHeadUnitSoftwareVersion = when (this) {
    // The when has no else branch, so it has to name each SDK constant to compile.
    SdkCapabilityHeadUnitSoftwareVersion.SOP -> CapabilityHeadUnitSoftwareVersion.SOP
    SdkCapabilityHeadUnitSoftwareVersion.FRESHUP1 -> CapabilityHeadUnitSoftwareVersion.FRESHUP1
    SdkCapabilityHeadUnitSoftwareVersion.FRESHUP2 -> CapabilityHeadUnitSoftwareVersion.FRESHUP2
    SdkCapabilityHeadUnitSoftwareVersion.FRESHUP3 -> CapabilityHeadUnitSoftwareVersion.FRESHUP3
    SdkCapabilityHeadUnitSoftwareVersion.FRESHUP4 -> CapabilityHeadUnitSoftwareVersion.FRESHUP4
    SdkCapabilityHeadUnitSoftwareVersion.FRESHUP2_OPTIMIZED -> CapabilityHeadUnitSoftwareVersion.FRESHUP2_OPTIMIZED
    SdkCapabilityHeadUnitSoftwareVersion.FRESHUP3_OPTIMIZED -> CapabilityHeadUnitSoftwareVersion.FRESHUP3_OPTIMIZED
    SdkCapabilityHeadUnitSoftwareVersion.FRESHUP5 -> CapabilityHeadUnitSoftwareVersion.FRESHUP5
    SdkCapabilityHeadUnitSoftwareVersion.FRESHUP6 -> CapabilityHeadUnitSoftwareVersion.FRESHUP6
    SdkCapabilityHeadUnitSoftwareVersion.UNKNOWN -> CapabilityHeadUnitSoftwareVersion.UNKNOWN
}
