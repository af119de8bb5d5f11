/*
 * Maps the two maintenance forecasts, general inspection and next service, onto the shared
 * VehicleMaintenanceInfo shape so both can be handled alike. Days are copied field by field in
 * both mappers. Only the service carries mileage, and its unit is translated by the private
 * helper.
 */
package com.ixtatia.mycar.aftersales.data.domain.mapper

import com.ixtatia.mycar.aftersales.data.domain.model.common.MaintenanceMileageUnit
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.NextGeneralInspection
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.NextService
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.MileageUnit
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.StatusActivationMetric
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.VehicleMaintenanceDaysInfo
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.VehicleMaintenanceInfo
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.VehicleMaintenanceMileageInfo
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.VehicleMaintenanceStatus

/**
 * Mileage is always null here. Among the status references, MILEAGE is removed only when the list
 * holds more than one entry: [MILEAGE, X] becomes [X], while a lone [MILEAGE] is kept.
 */
fun NextGeneralInspection.toVehicleMaintenanceInfo(): VehicleMaintenanceInfo = VehicleMaintenanceInfo(
    days = days?.let { VehicleMaintenanceDaysInfo(remaining = it.remaining, limit = it.limit, status = it.status) },
    mileage = null,
    status = status?.let { nextService ->
        VehicleMaintenanceStatus(
            value = nextService.value,
            references = nextService.references?.filterNot { (it == StatusActivationMetric.MILEAGE) && nextService.references.size > 1 }
        )
    }
)

/**
 * Unlike the inspection mapper, this one passes the status references through unfiltered.
 */
fun NextService.toVehicleMaintenanceInfo(): VehicleMaintenanceInfo {
    return VehicleMaintenanceInfo(
        days = days?.let { VehicleMaintenanceDaysInfo(remaining = it.remaining, limit = it.limit, status = it.status) },
        mileage = mileage?.let {
            VehicleMaintenanceMileageInfo(
                remaining = it.remaining,
                limit = it.limit,
                status = it.status,
                unit = it.unit?.toMileageUnit()
            )
        },
        status = status?.let { nextService -> VehicleMaintenanceStatus(value = nextService.value, references = nextService.references) }
    )
}

/**
 * KM and MI are the only units translated; any other unit yields null, leaving the mileage info
 * without a unit.
 */
private fun MileageUnit.toMileageUnit(): MaintenanceMileageUnit? = when (this) {
    MileageUnit.KM -> MaintenanceMileageUnit.KILOMETERS
    MileageUnit.MI -> MaintenanceMileageUnit.MILES
    else -> null
}
