package com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects

/**
 * Whether a charging station's marker shows that it stands in a parking area.
 */
interface StationInParkingAreaIconHandler {

    fun shouldShowStationInParkingAreaIcon(): Boolean
}
