/*
 * Contract for placing fueling-station markers on the map, keeping them in step with new station
 * data and zoom, and tracking which single station is selected; FuelingMarkerManager implements it
 * with one handler per station.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.fueling

import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.fueling.FuelingMapObjectHandler

interface FuelingMapManager {
    fun createMarkers(stations: List<FuelingStation>)
    fun updateMarkers(stations: List<FuelingStation>)
    fun removeFuelingMarkers()
    fun containsMarkerForStation(station: FuelingStation): Boolean
    fun clickedFuelingStation(station: FuelingStation)
    fun updateSelection(selectedStation: FuelingMapObjectHandler?)
    fun refreshExistingMarkers()
    fun selectedFuelingStation(): FuelingStation?
    fun centerOnSelectedStation()
}
