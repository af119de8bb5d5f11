package com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation

/**
 * The ovn dimension values that the code names.
 */
enum class OvnDimension {
    HEIGHT,
    LENGTH,
    TRAILER_WEIGHT,
    WEIGHT,
    WIDTH
}
