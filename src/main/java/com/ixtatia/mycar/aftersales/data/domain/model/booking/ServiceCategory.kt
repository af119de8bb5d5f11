/*
 * ServiceCategory lists the service groups and maps incoming strings to them, falling back to
 * OTHER for anything it does not recognise.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking

enum class ServiceCategory {
    MAINTENANCE, WHEELS_TIRES, MAIN_INSPECTION, PAINT_BODY_WORK, CAMPAIGN, RECALL_SERVICE_MEASURE, REPAIR, DIAGNOSIS, CUSTOMER_QUERY, OTHER;

    companion object {
        @JvmStatic
        fun from(status: String?): ServiceCategory {
            // Matching is exact and case-sensitive: "REPAIR" gives REPAIR, while "repair", null or
            // any unlisted text gives OTHER, so this never returns null.
            return when (status) {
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
}
