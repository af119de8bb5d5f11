/*
 * Declares how charging stations become map markers. The markers are kept in a ConcurrentHashMap
 * keyed by String, one of them may be held as selected, and a ChargingZoomLevelCalculator comes
 * with the manager.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch

import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.ChargingMapObjectHandler
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingZoomLevelCalculator
import java.util.concurrent.ConcurrentHashMap

/**
 * Puts the charging stations on the map as markers and keeps the one selected.
 */
interface ChargingMapManager {

    /**
     * This is a var, so the whole map can be replaced and not only its entries.
     */
    var chargingStationMarkers: ConcurrentHashMap<String, ChargingMapObjectHandler>

    /**
     * This is nullable; null means that no marker is held as selected.
     */
    var currentSelectedMarker: ChargingMapObjectHandler?

    val chargingZoomLevelCalculator: ChargingZoomLevelCalculator

    fun createChargingMarker(chargingPoints: List<ChargingPoint>)

    fun removeChargingMarkers()

    fun updateChargingMarker(chargingPoints: List<ChargingPoint>)

    fun hideAllMarkers()

    fun showAllMarkers()

    fun refreshChargingMarkers()

    fun isMapInitialized(): Boolean
}
