package com.ixtatia.mycar.aftersales.data.domain.model.booking

/**
 * This will reference the Action durations and the possible values are :
 *   Hours: “H”
 *   Working Units: “WU”
 */
enum class ServiceActionDurationUnit {
    HOURS, WORKING_UNITS;

    companion object {
        /**
         * Maps the API codes "H" and "WU". Null or any other code gives null rather than a
         * default.
         */
        fun from(duration: String?): ServiceActionDurationUnit? {
            return when (duration) {
                "H" -> HOURS
                "WU" -> WORKING_UNITS
                else -> null
            }
        }
    }
}
