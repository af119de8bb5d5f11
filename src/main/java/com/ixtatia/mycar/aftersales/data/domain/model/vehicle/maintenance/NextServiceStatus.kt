package com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance

import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.ServiceStatus
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.StatusActivationMetric

/**
 * Data class to hold values related to the next service status.
 *
 * @property value       Status value indicating maintenance due type
 * @property references  Provides available references for activation of maintenance status
 */
data class NextServiceStatus constructor(
    val value: ServiceStatus? = null,
    val references: List<StatusActivationMetric>? = listOf()
)
