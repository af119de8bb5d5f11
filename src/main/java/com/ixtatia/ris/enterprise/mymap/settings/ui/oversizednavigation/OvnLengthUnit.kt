package com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation

/**
 * The unit the oversized-vehicle lengths are entered in.
 */
enum class OvnLengthUnit {
    CM,
    INCH
}
