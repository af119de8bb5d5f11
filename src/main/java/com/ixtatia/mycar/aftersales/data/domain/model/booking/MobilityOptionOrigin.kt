package com.ixtatia.mycar.aftersales.data.domain.model.booking

import kotlin.jvm.JvmStatic

/**
 * Enum used to define from where the origin of a certain product came.
 */
enum class MobilityOptionOrigin {
    PACKAGE_SERVICE,
    DEALER_MANAGEMENT_SYSTEM,
    UNKNOWN;

    /**
     * Unlike the sibling mappers, this never returns null. Null or any unrecognised source,
     * including a lower-case "dms", falls back to UNKNOWN.
     */
    companion object {
        /**
         * Translates string based properties to AppBooking{Object} domain based source.
         *
         * @param status `PackageService`
         * @return source based on the [status] param.
         */
        @JvmStatic
        fun from(status: String?): MobilityOptionOrigin =
            when (status) {
                "PackageService" -> PACKAGE_SERVICE
                "DMS" -> DEALER_MANAGEMENT_SYSTEM
                else -> UNKNOWN
            }
    }
}
