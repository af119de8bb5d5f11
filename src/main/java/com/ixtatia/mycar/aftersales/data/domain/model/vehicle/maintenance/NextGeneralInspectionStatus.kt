/*
 * Holds the overall inspection ServiceStatus together with the StatusActivationMetric entries it
 * references.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance

import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.ServiceStatus
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.StatusActivationMetric

data class NextGeneralInspectionStatus(
    val value: ServiceStatus? = null,
    val references: List<StatusActivationMetric>? = emptyList()
)
