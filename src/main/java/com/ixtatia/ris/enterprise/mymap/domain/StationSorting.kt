package com.ixtatia.ris.enterprise.mymap.domain

/**
 * The station sorting values that the code names.
 */
enum class StationSorting {
    CHEAPEST,
    CLOSEST
}
