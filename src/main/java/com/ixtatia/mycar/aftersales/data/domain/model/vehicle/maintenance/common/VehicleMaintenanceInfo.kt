/*
 * Groups time-based, distance-based and overall maintenance details; each part may be null
 * independently.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common

data class VehicleMaintenanceInfo(
    val days: VehicleMaintenanceDaysInfo?,
    val mileage: VehicleMaintenanceMileageInfo?,
    val status: VehicleMaintenanceStatus?
)
