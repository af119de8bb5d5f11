/*
 * A mileage countdown to the next general inspection; unlike the days variant, limit is an Int,
 * paired with a MileageUnit, and every field defaults to null.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance

import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.MileageUnit
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.ServiceBusinessStatus

data class NextGeneralInspectionMileage(
    val remaining: Int? = null,
    val limit: Int? = null,
    val status: ServiceBusinessStatus? = null,
    val unit: MileageUnit? = null
)
