package com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation

/**
 * The dimension range values that the code names.
 */
enum class DimensionRange {
    MAX,
    MIN
}
