package com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common

/**
 * What activates a maintenance status: the days or the mileage left.
 */
enum class StatusActivationMetric {
    DAYS,
    MILEAGE,
    UNKNOWN_DEFAULT_API;

    companion object {
        /**
         * Any other string yields UNKNOWN_DEFAULT_API.
         */
        fun from(metric: String): StatusActivationMetric {
            return when (metric) {
                "DAYS" -> DAYS
                "MILEAGE" -> MILEAGE
                else -> UNKNOWN_DEFAULT_API
            }
        }
    }
}
