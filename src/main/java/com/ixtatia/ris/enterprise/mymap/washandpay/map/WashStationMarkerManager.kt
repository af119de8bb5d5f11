/*
 * Owns the wash station marker handlers, keyed by the point id as a string, and passes itself to
 * each handler so a click can reset the prior selection and record the new one in
 * currentSelectedMarker. The navigator and the bitmap pool are injected through Koin, with the
 * pool chosen by the WashStationBitmapCreator type qualifier. createMarker adds handlers only for
 * new ids, updateMarker refreshes existing ones, and removeWashStationMarkers takes every marker
 * off the map and empties the handler map.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.map

import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.utils.BitmapHashPool
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationPoint
import com.ixtatia.ris.enterprise.mymap.washandpay.map.marker.WashStationBitmapCreator
import com.ixtatia.ris.enterprise.mymap.washandpay.map.marker.WashStationIconData
import com.ixtatia.ris.enterprise.mymap.washandpay.navigation.WashAndPayNavigator
import java.util.concurrent.ConcurrentHashMap
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.TypeQualifier

class WashStationMarkerManager(private val mapManager: MapManager) :
    WashStationMapManager, KoinComponent {

    override var currentSelectedMarker: WashStationMapObjectHandler? = null
    private val washAndPayNavigator: WashAndPayNavigator by inject()
    private val bitmapHashPool: BitmapHashPool<WashStationIconData> by inject(
        qualifier = TypeQualifier(
            WashStationBitmapCreator::class
        )
    )

    override var washStationMarkers =
        ConcurrentHashMap<String, WashStationMapObjectHandler>()

    override fun createMarker(washStationPoints: List<WashStationPoint>) {
        val myMap = mapManager.myMap
        // Ids already held are skipped, so for points 1, 2 and 3 with "2" known, only handlers for
        // 1 and 3 are built and added in one addMarkers call.
        val markers = washStationPoints
            .filterNot { washStationMarkers.containsKey(it.id.toString()) }
            .map {
                WashStationMapObjectHandler(
                    it,
                    mapManager,
                    this,
                    washAndPayNavigator,
                    bitmapHashPool
                )
                    .also { handler ->
                        washStationMarkers[it.id.toString()] = handler
                    }
                    .washStationPointPoolMapObject
            }

        myMap.addMarkers(*markers.toTypedArray())
    }

    override fun updateMarker(washStationPoints: List<WashStationPoint>) {
        // Points without a handler are dropped rather than created; the refreshed markers are
        // removed and re-added so the map shows their new bitmaps.
        washStationPoints.mapNotNull { point ->
            washStationMarkers[point.id.toString()]?.let {
                it.update(point)
                it.washStationPointPoolMapObject
            }
        }
            .toTypedArray()
            .let {
                mapManager.myMap.removeMarkers(*it)
                mapManager.myMap.addMarkers(*it)
            }
    }

    override fun removeWashStationMarkers() {
        mapManager.myMap.removeMarkers(
            *washStationMarkers.values.map {
                it.washStationPointPoolMapObject
            }.toTypedArray()
        )
        // Clearing lets a later createMarker build fresh handlers for the same ids.
        washStationMarkers.clear()
    }

    override fun centerSelectedWashStation() {
        // Does nothing when no marker is selected.
        currentSelectedMarker?.let {
            mapManager.myMap.center(it.washStationPointPoolMapObject)
        }
    }

    override fun resetCurrentSelectedMarker() {
        // The handler's reset clears currentSelectedMarker itself, and only if it was selected.
        currentSelectedMarker?.reset()
    }
}
