package com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common

/**
 * Every field may be null, and limit is raw text, not a number.
 */
data class VehicleMaintenanceDaysInfo(

    /**
     * Time remaining before the upcoming maintenance
     */
    val remaining: Int?,

    /**
     * Specifies the time limit for upcoming maintenance
     */
    val limit: String?,

    /**
     * Specifies the state of the upcoming maintenance
     */
    val status: ServiceBusinessStatus?
)
