/*
 * Converts a next service network entity into its domain model. It builds days, mileage and status
 * parts the same way as the general inspection mapper, each only when present. It adds an extent
 * value mapped through ServiceExtend.from. Absent parts and fields stay null, raw status and unit
 * values pass through their from lookups only when non-null, and remaining and limit numbers are
 * copied unchanged.
 */
package com.ixtatia.mycar.aftersales.data.domain.mapper

import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.NextService
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.NextServiceDays
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.NextServiceMileage
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.NextServiceStatus
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.MileageUnit
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.ServiceBusinessStatus
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.ServiceExtend
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.ServiceStatus
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.StatusActivationMetric
import com.ixtatia.mycar.aftersales.data.network.models.vehicle.maintenance.NextServiceEntity

internal fun NextServiceEntity.toDomainObject(): NextService {
    val days = this.days?.let { daysEntity ->
        NextServiceDays(
            remaining = daysEntity.remaining,
            limit = daysEntity.limit,
            status = daysEntity.status?.let { status -> ServiceBusinessStatus.from(status) },
        )
    }

    val mileage = this.mileage?.let { mileageEntity ->
        NextServiceMileage(
            remaining = mileageEntity.remaining,
            limit = mileageEntity.limit,
            status = mileageEntity.status?.let { status -> ServiceBusinessStatus.from(status) },
            unit = mileageEntity.unit?.let { unit -> MileageUnit.from(unit) }
        )
    }

    // References keep one mapped entry per entity reference. A missing list stays null rather than
    // becoming empty.
    val status = this.status?.let { statusEntity ->
        NextServiceStatus(
            value = statusEntity.value?.let { value -> ServiceStatus.from(value) },
            references = statusEntity.references?.map { reference -> StatusActivationMetric.from(reference) }?.toList(),
        )
    }

    // A null extent skips the lookup and leaves the domain value null.
    val extent = this.extent?.let { extent -> ServiceExtend.from(extent) }

    // The mapped extent is stored in the domain field named extend.
    return NextService(
        days = days,
        mileage = mileage,
        status = status,
        extend = extent,
    )
}
