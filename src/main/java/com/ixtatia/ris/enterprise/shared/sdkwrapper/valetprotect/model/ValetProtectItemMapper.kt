package com.ixtatia.ris.enterprise.shared.sdkwrapper.valetprotect.model

import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.model.GeoCoordinates
import com.ixtatia.mbmobilesdk.service.valetprotect.domain.model.ValetProtectItem as SdkValetProtectItem

/** The SDK's valet protect item in the app's model (the way back of [ValetProtectItem.mapValetProtectItem]). */
fun SdkValetProtectItem.mapValetProtectItem(): ValetProtectItem = ValetProtectItem(
    name = name,
    violationtypes = violationtypes.map { ValetProtectViolationType.valueOf(it.name) },
    center = GeoCoordinates(center.latitude, center.longitude),
    radius = ValetProtectRadius(radius.value, ValetProtectDistanceUnit.valueOf(radius.unit.name)),
)
