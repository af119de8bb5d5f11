/*
 * Maps a distance to a zoom level: 0 to 2000 inclusive gives dot and details, and anything else,
 * negatives included, gives dot only.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

class ChargingZoomLevelCalculatorImpl : ChargingZoomLevelCalculator {
    override fun fromDistance(distance: Int): ChargingZoomLevel =
        when (distance) {
            in 0..2000 -> ChargingZoomLevel.DOT_AND_DETAILS
            else -> ChargingZoomLevel.DOT_ONLY
        }
}
