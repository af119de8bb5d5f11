package com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences

/**
 * The unit the oversized-vehicle lengths are entered in.
 */
enum class OvnLengthUnit {
    CM,
    INCH
}

/**
 * The user's length unit preference as the oversized-vehicle pages' unit.
 */
fun mapToOvnLengthUnit(unit: UnitPreferences.LengthUnit): OvnLengthUnit = when (unit) {
    UnitPreferences.LengthUnit.CM -> OvnLengthUnit.CM
    UnitPreferences.LengthUnit.INCH -> OvnLengthUnit.INCH
}
