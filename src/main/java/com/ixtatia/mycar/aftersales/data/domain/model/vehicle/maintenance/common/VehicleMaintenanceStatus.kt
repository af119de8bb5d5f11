/*
 * Pairs a maintenance state with the metrics that can activate it; either may be null.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common

data class VehicleMaintenanceStatus(
    val value: ServiceStatus?,
    val references: List<StatusActivationMetric>?
)
