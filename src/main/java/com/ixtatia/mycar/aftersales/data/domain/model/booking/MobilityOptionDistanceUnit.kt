package com.ixtatia.mycar.aftersales.data.domain.model.booking

import kotlin.jvm.JvmStatic

/**
 * Enum used to define the unit of a distance.
 */
enum class MobilityOptionDistanceUnit {
    MILES,
    KILOMETERS;

    /**
     * Only the exact upper-case codes "MI" and "KM" map to a unit. Any other string, lower-case
     * text or null yields null.
     */
    companion object {
        /**
         * Translates a String based unit to the new AppBooking{Object} based units domain model.
         *
         * @param distanceUnit String unit
         * @return Nullable unit based on [distanceUnit]
         */
        @JvmStatic
        fun from(distanceUnit: String?): MobilityOptionDistanceUnit? =
            when (distanceUnit) {
                "MI" -> MILES
                "KM" -> KILOMETERS
                else -> null
            }
    }
}
