/*
 * Converts a next general inspection network entity into its domain model in three independent
 * parts: days, mileage and status. Each part is built only when the entity carries it and is
 * otherwise null. Inside each part, raw status, unit and value fields go through their from
 * lookups only when non-null, while remaining and limit numbers are copied unchanged.
 */
package com.ixtatia.mycar.aftersales.data.domain.mapper

import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.NextGeneralInspection
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.NextGeneralInspectionDays
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.NextGeneralInspectionMileage
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.NextGeneralInspectionStatus
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.MileageUnit
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.ServiceBusinessStatus
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.ServiceStatus
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.StatusActivationMetric
import com.ixtatia.mycar.aftersales.data.network.models.vehicle.maintenance.NextGeneralInspectionEntity

internal fun NextGeneralInspectionEntity.toDomainObject(): NextGeneralInspection {
    val days = this.days?.let { daysEntity ->
        NextGeneralInspectionDays(
            remaining = daysEntity.remaining,
            limit = daysEntity.limit,
            status = daysEntity.status?.let { status -> ServiceBusinessStatus.from(status) },
        )
    }

    // Mileage differs from days only by the unit, which is mapped through MileageUnit.from and
    // stays null when the entity gives none.
    val mileage = this.mileage?.let { mileageEntity ->
        NextGeneralInspectionMileage(
            remaining = mileageEntity.remaining,
            limit = mileageEntity.limit,
            status = mileageEntity.status?.let { status -> ServiceBusinessStatus.from(status) },
            unit = mileageEntity.unit?.let { unit -> MileageUnit.from(unit) }
        )
    }

    // A null references list stays null. A present list is mapped with map rather than mapNotNull,
    // so the result holds one entry per entity reference.
    val status = this.status?.let { statusEntity ->
        NextGeneralInspectionStatus(
            value = statusEntity.value?.let { value -> ServiceStatus.from(value) },
            references = statusEntity.references?.map { reference -> StatusActivationMetric.from(reference) }?.toList(),
        )
    }

    // Any combination of null parts is passed through, e.g. an entity with only days yields
    // mileage and status null.
    return NextGeneralInspection(
        days = days,
        mileage = mileage,
        status = status,
    )
}
