/*
 * Maps service category strings onto a closed enum, and folds any string it does not recognise
 * into the catch-all OTHER.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.offers

enum class ServiceCategory {
    MAINTENANCE,
    WHEELS_TIRES,
    MAIN_INSPECTION,
    PAINT_BODY_WORK,
    CAMPAIGN,
    RECALL_SERVICE_MEASURE,
    REPAIR,
    DIAGNOSIS,
    CUSTOMER_QUERY,
    OTHER;

    companion object {
        /**
         * Matches the exact upper-case constant name only. Null, lower-case or unknown input such
         * as "maintenance" yields OTHER, whereas valueOf would throw. JvmStatic lets Java callers
         * skip Companion.
         */
        @JvmStatic
        fun from(status: String?): ServiceCategory =
            when (status) {
                "MAINTENANCE" -> MAINTENANCE
                "WHEELS_TIRES" -> WHEELS_TIRES
                "MAIN_INSPECTION" -> MAIN_INSPECTION
                "PAINT_BODY_WORK" -> PAINT_BODY_WORK
                "CAMPAIGN" -> CAMPAIGN
                "RECALL_SERVICE_MEASURE" -> RECALL_SERVICE_MEASURE
                "REPAIR" -> REPAIR
                "DIAGNOSIS" -> DIAGNOSIS
                "CUSTOMER_QUERY" -> CUSTOMER_QUERY
                else -> OTHER
            }
    }
}
