package com.ixtatia.mycar.aftersales.data.domain.model.reservation

import kotlin.jvm.JvmStatic

/**
 * Used to translate the unit of a product's price rate to a new domain AppBooking{Object}.
 */
enum class ReservationPriceRateUnit {
    DAY,
    KM,
    MI,
    HOUR,
    MONTH;

    /**
     * Codes must match exactly in upper case, and null or anything else returns null. KM and MI
     * here are rate units, kept apart from the distance unit.
     */
    companion object {
        /**
         * Translates string based properties to a new domain AppBooking{Object} of price unit rate.
         *
         * @param unit `DAY`
         * @return a new domain based [ReservationPriceRateUnit] based on [unit].
         */
        @JvmStatic
        fun from(unit: String?): ReservationPriceRateUnit? =
            when (unit) {
                "DAY" -> DAY
                "KM" -> KM
                "MONTH" -> MONTH
                "HOUR" -> HOUR
                "MI" -> MI
                else -> null
            }
    }
}
