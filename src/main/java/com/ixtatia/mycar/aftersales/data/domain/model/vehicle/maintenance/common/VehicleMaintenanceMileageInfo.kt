package com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common

import com.ixtatia.mycar.aftersales.data.domain.model.common.MaintenanceMileageUnit

/**
 * Every field may be null. Remaining and limit are counted in unit, which may itself be absent.
 */
data class VehicleMaintenanceMileageInfo(

    /**
     * Distance remaining before the upcoming maintenance
     */
    val remaining: Int?,

    /**
     * Specifies the distance limit for upcoming maintenance
     */
    val limit: Int?,

    /**
     * Specifies the state of the upcoming maintenance
     */
    val status: ServiceBusinessStatus?,

    /**
     * Specifies the distance unit of the info
     */
    val unit: MaintenanceMileageUnit?
)
