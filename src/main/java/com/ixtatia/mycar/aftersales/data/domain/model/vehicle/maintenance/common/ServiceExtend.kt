package com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common

/**
 * The extent of the next service, as the backend reports it.
 */
enum class ServiceExtend {
    SMALL,
    LARGE,
    UNKNOWN_DEFAULT_API;

    companion object {
        /**
         * Any other string yields UNKNOWN_DEFAULT_API.
         */
        fun from(extent: String): ServiceExtend {
            return when (extent) {
                "SMALL" -> SMALL
                "LARGE" -> LARGE
                else -> UNKNOWN_DEFAULT_API
            }
        }
    }
}
