/*
 * Keeps the map markers for the user's charging stations in step with station data, holding one
 * MyChargingStationMapObject per station id in mapMarker. Callers push a full list through
 * updateMapMarker, or single stations through show, hide and delete. They can also move the camera
 * or switch edit selection across all markers.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator

class MyChargingStationsMapObjectHandler(
    private val manager: MapManager,
    private val navigator: MapNavigator
) {

    internal val mapMarker = ArrayList<MyChargingStationMapObject>()

    fun updateMapMarker(data: List<MyChargingStation>) {
        // Markers whose id is still in data survive. For example, markers A and B with data B and
        // C remove A, update B and add C.
        val unchanged = mapMarker.filter { marker -> data.any { it.id == marker.id } }
        val toDelete = mapMarker.filterNot { unchanged.contains(it) }
        toDelete.forEach { marker ->
            mapMarker.remove(marker)
            marker.remove()
        }
        data.forEach { station ->
            mapMarker.firstOrNull { it.id == station.id }?.update(station)
                ?: mapMarker.add(MyChargingStationMapObject(station, manager, navigator))
        }
    }

    fun zoomToStations(stations: List<MyChargingStation>) {
        manager.myMap.zoomToArea(hasAnimation = true, *stations.map { it.coordinate }.toTypedArray())
    }

    fun clear() {
        mapMarker.forEach { it.remove() }
        mapMarker.clear()
    }

    fun delete(station: MyChargingStation) {
        mapMarker.firstOrNull { station.id == it.id }?.let { marker ->
            mapMarker.remove(marker)
            marker.remove()
        }
    }

    /**
     * Takes the marker off the map but leaves it in mapMarker, so a later show finds it and calls
     * update rather than creating a second object.
     */
    fun hide(station: MyChargingStation) {
        mapMarker.firstOrNull { station.id == it.id }?.remove()
    }

    fun show(station: MyChargingStation) {
        exitEditMode()
        mapMarker.firstOrNull { station.id == it.id }?.update(station) ?: run {
            mapMarker.add(MyChargingStationMapObject(station, manager, navigator))
        }
    }

    fun center(geoCoordinate: GeoCoordinate) {
        manager.myMap.center(geoCoordinate)
        manager.myMap.setZoomLevel(ZOOM_LEVEL)
    }

    /**
     * Deselects every marker first, so at most the marker matching station ends up selected; with
     * the default null, each id is compared against null.
     */
    fun enterEditMode(station: MyChargingStation? = null) {
        mapMarker.forEach { it.unselect() }
        mapMarker.firstOrNull { station?.id == it.id }?.select()
    }

    fun exitEditMode() {
        mapMarker.forEach { it.exitEditMode() }
    }

    companion object {
        const val ZOOM_LEVEL = 15.0
    }

}
