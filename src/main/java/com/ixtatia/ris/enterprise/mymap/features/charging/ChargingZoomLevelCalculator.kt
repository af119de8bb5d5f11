package com.ixtatia.ris.enterprise.mymap.features.charging

/**
 * How much of a charging station the map shows for the distance the map spans.
 */
interface ChargingZoomLevelCalculator {

    fun fromDistance(distance: Int): ChargingZoomLevel
}
