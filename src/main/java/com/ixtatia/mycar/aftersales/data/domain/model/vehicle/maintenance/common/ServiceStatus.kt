/*
 * Defines the maintenance states a service can report, and converts raw status text into those
 * states.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common

enum class ServiceStatus {

    OK,
    ALMOST_DUE,
    DUE,
    OVERDUE,

    // to handle not enabled/active maintenance requirements
    DISABLED,

    UNKNOWN_DEFAULT_API;

    companion object {
        /**
         * Matching is exact and case-sensitive, so any other string, even "DISABLED" or "ok",
         * yields UNKNOWN_DEFAULT_API.
         */
        fun from(status: String): ServiceStatus {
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
