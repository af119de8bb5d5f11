/*
 * Declares marker handling for fueling stations: creating markers from a list, updating and
 * refreshing them, removing them, and tracking which station is selected.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch

import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.mapobjects.FuelingMapObjectHandler

/**
 * The fueling stations' markers on the map: creating, updating and removing them, and the selected station.
 */
interface FuelingMapManager {
    /**
     * Only creation takes the country-flag switch; updateMarkers receives just the stations.
     */
    fun createMarkers(stations: List<FuelingStation>, showCountryFlags: Boolean)

    fun updateMarkers(stations: List<FuelingStation>)

    fun removeFuelingMarkers()

    fun containsMarkerForStation(station: FuelingStation): Boolean

    fun clickedFuelingStation(station: FuelingStation)

    fun onFavoriteClicked(station: FuelingStation)

    /**
     * Accepts null as well as a map object handler.
     */
    fun updateSelection(selectedStation: FuelingMapObjectHandler?)

    fun refreshExistingMarkers()

    fun selectedFuelingStation(): FuelingStation?

    fun centerOnSelectedStation()

    /**
     * Counts from the list passed in, not from the markers already on the map.
     */
    fun getNumberOfVisibleStations(stations: List<FuelingStation>): Int
}
