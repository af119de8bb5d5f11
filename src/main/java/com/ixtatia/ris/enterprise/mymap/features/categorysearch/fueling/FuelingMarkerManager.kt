/*
 * Keeps one FuelingMapObjectHandler per station in markersMap, adds and removes their map objects
 * on the shared map, and tracks a single selected handler. createMarkers must run before
 * updateMarkers, clickedFuelingStation or refreshExistingMarkers can act on a station, because
 * each looks the station up in markersMap and skips it when absent. The zoom level is derived from
 * the visible bounding box's diagonal each time it is needed.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.fueling

import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.fueling.FuelingBitmapCreator
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.fueling.FuelingIconData
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.fueling.FuelingMapObjectHandler
import com.ixtatia.ris.enterprise.mymap.features.fueling.FuelingZoomLevel
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.utils.BitmapHashPool
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.TypeQualifier

class FuelingMarkerManager(private val mapManager: MapManager) : FuelingMapManager, KoinComponent {

    private val navigator: MapNavigator by inject()

    private val markersMap = HashMap<FuelingStation, FuelingMapObjectHandler>()
    private var currentSelectedMarker: FuelingMapObjectHandler? = null
    private val bitmapHashPool: BitmapHashPool<FuelingIconData> by inject(qualifier = TypeQualifier(FuelingBitmapCreator::class))

    override fun createMarkers(stations: List<FuelingStation>) {
        mapManager.myMap.let {
            // Stations already in markersMap are skipped, so repeating a call adds no duplicate
            // markers and leaves existing handlers untouched.
            val markers = stations.filter { !markersMap.containsKey(it) }
                .map { station ->
                    val handler = FuelingMapObjectHandler(station, mapManager, this, bitmapHashPool)
                    markersMap[station] = handler
                    handler.chargingPoolMapObject
                }.toTypedArray()
            it.addMarkers(*markers)
        }
    }

    override fun updateMarkers(stations: List<FuelingStation>) {
        val zoomLevel = getZoomLevel()
        mapManager.myMap.let {
            // Stations without a handler are dropped by mapNotNull; the zoom level is read once
            // for the whole batch.
            val markers = stations.mapNotNull {
                val handler = markersMap[it]
                handler?.updateFuelingStation(it, zoomLevel)
                handler?.chargingPoolMapObject
            }.toTypedArray()
            it.recreateMarkersInCluster(*markers)
        }
    }

    override fun removeFuelingMarkers() {
        mapManager.myMap.removeMarkers(*markersMap.values.map { it.chargingPoolMapObject }.toTypedArray())
        markersMap.clear()
    }

    override fun containsMarkerForStation(station: FuelingStation): Boolean = markersMap.containsKey(station)

    override fun clickedFuelingStation(station: FuelingStation) {
        markersMap[station]?.let { updateSelection(it) }
    }

    override fun updateSelection(selectedStation: FuelingMapObjectHandler?) {
        // Captured first so the previous marker can be deselected after the new one is selected;
        // passing null just clears the selection.
        val oldSelectedMarker = currentSelectedMarker
        selectedStation?.let {
            it.selectAndUpdateMarker()
            mapManager.myMap.center(selectedStation.fuelingStation.coordinates)
            navigator.showFuelingStationDetailFragment(it.fuelingStation)
        }
        currentSelectedMarker = selectedStation
        // Identity check: reselecting the same handler keeps it selected instead of deselecting it
        // straight after.
        if (oldSelectedMarker !== selectedStation) oldSelectedMarker?.deselectAndUpdateMarker()
    }

    override fun refreshExistingMarkers() {
        // Copied on the calling thread so the coroutine works on a snapshot rather than the live
        // HashMap.
        val handlers = markersMap.values.toList()
        GlobalScope.launch {
            val zoomLevel = getZoomLevel()
            val boundingBox = mapManager.myMap.getCurrentBoundingBox()
            val existingMarkers = handlers.filter { boundingBox.contains(it.fuelingStation.coordinates) }
            for (entry in existingMarkers) {
                // Only markers inside the visible box whose stored zoom level differs are redrawn.
                if (entry.zoomLevel != zoomLevel) entry.refreshWithZoomLevel(zoomLevel)
            }
        }
    }

    private fun getZoomLevel(): FuelingZoomLevel {
        // The diagonal in meters is truncated, e.g. 1834.9 becomes 1834, before FuelingZoomLevel
        // maps it to a level.
        return FuelingZoomLevel.fromDistanceInMeters(mapManager.myMap.getCurrentBoundingBox().diagonalDistance.toInt())
    }

    override fun selectedFuelingStation(): FuelingStation? = currentSelectedMarker?.fuelingStation

    override fun centerOnSelectedStation() {
        // Does nothing when no marker is selected.
        currentSelectedMarker?.also { mapManager.myMap.center(it.chargingPoolMapObject) }
    }

}
