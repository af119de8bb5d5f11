package com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common

/**
 * The state of a days or mileage limit of a maintenance, as the backend reports it.
 */
enum class ServiceBusinessStatus {
    OK,
    ALMOST_DUE,
    DUE,
    OVERDUE,
    UNKNOWN_DEFAULT_API;

    companion object {
        /**
         * Any other string yields UNKNOWN_DEFAULT_API.
         */
        fun from(status: String): ServiceBusinessStatus {
            return when (status) {
                "OK" -> OK
                "ALMOST_DUE" -> ALMOST_DUE
                "DUE" -> DUE
                "OVERDUE" -> OVERDUE
                else -> UNKNOWN_DEFAULT_API
            }
        }
    }
}
