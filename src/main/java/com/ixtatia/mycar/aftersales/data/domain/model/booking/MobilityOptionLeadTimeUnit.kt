package com.ixtatia.mycar.aftersales.data.domain.model.booking

import kotlin.jvm.JvmStatic

/**
 * Used to define how long will lead time be, in days, hours or minutes.
 */
enum class MobilityOptionLeadTimeUnit {
    MINUTES,
    HOURS,
    DAYS;

    /**
     * Matching is exact and case-sensitive on the enum names. "days", any other string or null
     * gives null, so callers must handle a missing unit.
     */
    companion object {
        /**
         * Translates a String based properties to a new domain AppBooking{Object} based of lead time
         * unit.
         *
         * @param unit `MINUTES`
         * @return a [MobilityOptionLeadTimeUnit] based on the [unit] param.
         */
        @JvmStatic
        fun from(unit: String?): MobilityOptionLeadTimeUnit? =
            when (unit) {
                "DAYS" -> DAYS
                "HOURS" -> HOURS
                "MINUTES" -> MINUTES
                else -> null
            }
    }
}
