package com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance

/**
 * The next general (legal) inspection of a vehicle: when it is due in days and mileage, and its
 * status.
 */
data class NextGeneralInspection(
    val days: NextGeneralInspectionDays? = null,
    val mileage: NextGeneralInspectionMileage? = null,
    val status: NextGeneralInspectionStatus? = null
)
