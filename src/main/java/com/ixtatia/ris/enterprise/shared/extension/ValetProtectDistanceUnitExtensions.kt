package com.ixtatia.ris.enterprise.shared.extension

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.ris.enterprise.shared.sdkwrapper.valetprotect.model.ValetProtectDistanceUnit

/**
 * The user's distance unit as valet protect takes it: kilometers or miles, else unknown (the
 * reverse of [ValetProtectDistanceUnit.mapDistanceUnit]).
 */
fun DistanceUnit.convertToValetprotectDistanceUnit(): ValetProtectDistanceUnit = when (this) {
    DistanceUnit.KILOMETERS -> ValetProtectDistanceUnit.KM
    DistanceUnit.MILES -> ValetProtectDistanceUnit.MI
    else -> ValetProtectDistanceUnit.UNKNOWN
}
