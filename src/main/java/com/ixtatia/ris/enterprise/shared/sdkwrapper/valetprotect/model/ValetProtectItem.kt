package com.ixtatia.ris.enterprise.shared.sdkwrapper.valetprotect.model

import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.model.GeoCoordinates

/**
 * Holds all information describing a ValetProtect snapshot.
 * Values are mapped one to one to a SDK class.
 */
data class ValetProtectItem(
    val name: String,
    val violationtypes: List<ValetProtectViolationType>,
    val center: GeoCoordinates,
    val radius: ValetProtectRadius
) {
    /**
     * Violation types keep their list order, and an empty list stays empty. The center and radius
     * are converted by their own mappers.
     */
    internal fun mapValetProtectItem(): com.ixtatia.mbmobilesdk.service.valetprotect.domain.model.ValetProtectItem {
        return com.ixtatia.mbmobilesdk.service.valetprotect.domain.model.ValetProtectItem(
                name,
                violationtypes.map { it.mapValetProtectViolationType() },
            center.mapGeoCoordinates(),
            radius.mapValetProtectRadius()
        )
    }
}
