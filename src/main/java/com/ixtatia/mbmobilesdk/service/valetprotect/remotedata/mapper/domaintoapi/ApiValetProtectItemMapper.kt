/*
 * Converts a domain valet protect item into the API model. Enum values are written as their
 * constant names, the same form ValetProtectItemMapper matches when reading.
 */
package com.ixtatia.mbmobilesdk.service.valetprotect.remotedata.mapper.domaintoapi

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiGeoCoordinates
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiValetProtectItem
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiValetProtectRadius
import com.ixtatia.mbmobilesdk.service.valetprotect.domain.model.ValetProtectItem
import com.ixtatia.mbmobilesdk.service.valetprotect.domain.model.ValetProtectViolationType

/** UNKNOWN violation types are not sent. */
internal object ApiValetProtectItemMapper {
    /**
     * Filtering runs before naming, so [IGNITION_ON, UNKNOWN] is sent as ["IGNITION_ON"]. The
     * radius unit is not filtered, so an UNKNOWN unit goes out as "UNKNOWN".
     */
    fun mapToApi(item: ValetProtectItem) = ApiValetProtectItem(
        name = item.name,
        violationtypes = item.violationtypes.filter { it != ValetProtectViolationType.UNKNOWN }.map { it.name },
        center = ApiGeoCoordinates(item.center.latitude, item.center.longitude),
        radius = ApiValetProtectRadius(item.radius.value, item.radius.unit.name)
    )
}
