/*
 * A mileage countdown to the next service, mirroring the general-inspection mileage model with Int
 * remaining and limit, a status and a MileageUnit.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance

import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.MileageUnit
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.ServiceBusinessStatus

data class NextServiceMileage(
    val remaining: Int? = null,
    val limit: Int? = null,
    val status: ServiceBusinessStatus? = null,
    val unit: MileageUnit? = null
)
