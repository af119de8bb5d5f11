/*
 * Converts an API valet protect item into the domain model and fills gaps instead of failing. A
 * missing name becomes an empty string, missing violation types an empty list, and a missing
 * radius value 0.0.
 */
package com.ixtatia.mbmobilesdk.service.valetprotect.remotedata.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiValetProtectItem
import com.ixtatia.mbmobilesdk.service.shared.domain.model.GeoCoordinates
import com.ixtatia.mbmobilesdk.service.valetprotect.domain.model.DistanceUnit
import com.ixtatia.mbmobilesdk.service.valetprotect.domain.model.ValetProtectItem
import com.ixtatia.mbmobilesdk.service.valetprotect.domain.model.ValetProtectRadius
import com.ixtatia.mbmobilesdk.service.valetprotect.domain.model.ValetProtectViolationType

/** Unknown violation types and units become UNKNOWN. */
internal object ValetProtectItemMapper {
    /**
     * Names are matched exactly and case-sensitively: "FENCE" gives FENCE, while "fence" gives
     * UNKNOWN, and so does a missing radius unit. Center latitude and longitude pass through
     * unchanged, nulls included.
     */
    fun mapToDomain(item: ApiValetProtectItem) = ValetProtectItem(
        name = item.name.orEmpty(),
        violationtypes = item.violationtypes.orEmpty().map { type ->
            ValetProtectViolationType.entries.firstOrNull { it.name == type } ?: ValetProtectViolationType.UNKNOWN
        },
        center = GeoCoordinates(item.center?.latitude, item.center?.longitude),
        radius = ValetProtectRadius(
            value = item.radius?.value ?: 0.0,
            unit = DistanceUnit.entries.firstOrNull { it.name == item.radius?.unit } ?: DistanceUnit.UNKNOWN
        )
    )
}
