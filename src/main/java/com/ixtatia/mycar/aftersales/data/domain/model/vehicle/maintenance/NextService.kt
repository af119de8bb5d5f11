package com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance

import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.ServiceExtend

/**
 * The next service of a vehicle: when it is due in days and mileage, its status, and its extent.
 */
data class NextService(
    val days: NextServiceDays? = null,
    val mileage: NextServiceMileage? = null,
    val status: NextServiceStatus? = null,
    val extend: ServiceExtend? = null
)
