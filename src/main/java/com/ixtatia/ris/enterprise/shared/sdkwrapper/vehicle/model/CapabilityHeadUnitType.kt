package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model

/**
 * Represents the different type of head units of a vehicle
 */
enum class CapabilityHeadUnitType {
    /**
     * Head unit type NTG 5.x
     */
    NTG5,

    /**
     * Head unit type NTG 5.5
     */
    NTG55,

    /**
     * Head unit type NTG 6.x
     */
    NTG6,

    /**
     * Head unit type NTG 7.x
     */
    NTG7,

    /**
     * Head unit type GEN20 XI2
     */
    GEN20_XI2,

    /**
     * Head unit type GEN20 XI3
     */
    GEN20_XI3,

    /**
     * Head unit type RADIO
     */
    RADIO,

    /**
     * Unknown type
     */
    UNKNOWN;

    companion object {
        /**
         * Returns the capability head unit type for the specified enum name, or null
         * if it could not be parsed.
         */
        fun byName(name: String) = map[name]
        /**
         * Keys are the exact constant names, such as NTG55, so lookup is case-sensitive and an
         * unmatched name returns null, never UNKNOWN.
         */
        private val map = entries.associateBy(CapabilityHeadUnitType::name)
    }
}
