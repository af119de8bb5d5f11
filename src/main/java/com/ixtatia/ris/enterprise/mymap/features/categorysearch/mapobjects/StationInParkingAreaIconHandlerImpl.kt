/*
 * Always returns true, so StationIconData.from keeps each point's own isOnParking flag.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects

class StationInParkingAreaIconHandlerImpl: StationInParkingAreaIconHandler {
    override fun shouldShowStationInParkingAreaIcon() = true
}
