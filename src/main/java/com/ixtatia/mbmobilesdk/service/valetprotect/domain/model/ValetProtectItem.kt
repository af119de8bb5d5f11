package com.ixtatia.mbmobilesdk.service.valetprotect.domain.model

import com.ixtatia.mbmobilesdk.service.shared.domain.model.GeoCoordinates

/** The valet protect area of a vehicle: a circle around [center] and the events that are reported. */
data class ValetProtectItem(
    val name: String,
    val violationtypes: List<ValetProtectViolationType>,
    val center: GeoCoordinates,
    val radius: ValetProtectRadius
)
