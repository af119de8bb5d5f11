package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model

/**
 * Represents the different types of door handle of a vehicle
 */
enum class CapabilityDoorsHandleType {
    WITH_CAP,

    WITHOUT_CAP,

    EXTENDABLE,

    G_CLASS,

    /**
     * Unknown type
     */
    UNKNOWN;

    companion object {
        /**
         * Returns the capability door handle type for the specified enum name, or null if it could not
         * be parsed.
         */
        fun byName(name: String): CapabilityDoorsHandleType? {
            return map[name]
        }

        /**
         * Keys are the exact constant names, so lookup is case-sensitive, and an unmatched name
         * yields null rather than UNKNOWN.
         */
        private val map = entries.associateBy(CapabilityDoorsHandleType::name)
    }
}
