/*
 * Lists the units a service price rate can be charged in, with conversion to and from text.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking

enum class ServicePriceRateUnit {
    DAY,
    KM,
    MI,
    HOUR,
    MONTH;

    fun asString(): String = when (this) {
        DAY -> "DAY"
        KM -> "KM"
        MI -> "MI"
        HOUR -> "HOUR"
        MONTH -> "MONTH"
    }

    companion object {

        /**
         * Unlike valueOf, from returns null for null or unknown text; "km" gives null because the
         * match is case-sensitive.
         */
        @JvmStatic
        fun from(unit: String?): ServicePriceRateUnit? = when (unit) {
            "DAY" -> DAY
            "KM" -> KM
            "MI" -> MI
            "HOUR" -> HOUR
            "MONTH" -> MONTH
            else -> null
        }
    }


}
