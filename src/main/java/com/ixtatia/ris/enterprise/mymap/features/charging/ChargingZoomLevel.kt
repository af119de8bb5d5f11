package com.ixtatia.ris.enterprise.mymap.features.charging

/**
 * How much the map shows of a charging station at the current zoom: a dot, or a dot with details.
 */
enum class ChargingZoomLevel {
    DOT_ONLY,
    DOT_AND_DETAILS
}
