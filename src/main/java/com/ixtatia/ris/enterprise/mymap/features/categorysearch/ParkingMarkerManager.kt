/*
 * Keeps parking markers on the map in step with lists of parking points. Three concurrent maps,
 * keyed by the point identifier as a string, hold handlers for off-street markers, real-time
 * markers and on-street polylines; the create methods add one handler and its map object per
 * point. Hide methods take non-selected objects off the map and set a flag, and show methods act
 * only while that flag is set, building fresh handlers for the hidden entries. Off-street markers
 * go through a feature toggle that picks clustering or plain markers, while the selection and
 * toast references let single objects be kept or removed on their own.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch

import android.content.Context
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.mapproviderapi.abstraction.MapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.MyMap
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.ParkingMapObjectHandler
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.ParkingMapPolyObjectHandler
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.ParkingOffStreetBitmapCreator
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.ParkingOffStreetIconData
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.RealTimeMapObjectHandler
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.SpotAvailabilityHelper
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.utils.BitmapHashPool
import com.ixtatia.ris.enterprise.shared.extension.isConnectedToInternet
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.TypeQualifier
import java.util.concurrent.ConcurrentHashMap

/**
 * context is handed to every on-street polyline handler and backs the network check; every add and
 * remove call targets mapManager.myMap.
 */
class ParkingMarkerManager(
    val context: Context,
    val helper: SpotAvailabilityHelper,
    private val mapManager: MapManager
) : ParkingMapManager, KoinComponent {
    /**
     * Each value is stored under identifier.toString(); the removal paths look entries up with
     * that same string form.
     */
    override var parkingPoiMarkers = ConcurrentHashMap<String, ParkingMapObjectHandler>()
    override var realTimePoiMarkers = ConcurrentHashMap<String, RealTimeMapObjectHandler>()
    override var parkingPolylines = ConcurrentHashMap<String, ParkingMapPolyObjectHandler>()
    /**
     * Selection and toast references point at handlers that also sit in the maps above, so hide,
     * show and remove use them to pick one object out.
     */
    override var currentOffStreetSelectedMarker: ParkingMapObjectHandler? = null
    override var currentOnStreetSelectedMarker: ParkingMapPolyObjectHandler? = null
    override var currentRealTimeSelectedMarker: RealTimeMapObjectHandler? = null
    override var onGoingToastPolyline: ParkingMapPolyObjectHandler? = null
    override var onGoingToastMarker: ParkingMapObjectHandler? = null

    private val navigator: MapNavigator by inject()
    private val featureVisibility: FeatureVisibilityCheckerAbstraction by inject()

    /**
     * The qualifier selects the pool bound to ParkingOffStreetBitmapCreator; it is passed to every
     * off-street handler built here.
     */
    val bitmapHashPool: BitmapHashPool<ParkingOffStreetIconData> by inject(TypeQualifier(ParkingOffStreetBitmapCreator::class))

    /**
     * These flags make hide and show run once per state: a second hide, or a show with nothing
     * hidden, does nothing.
     */
    var unselectedHidden: Boolean = false
    var unselectedRealtimeHidden: Boolean = false
    /**
     * Filled by createRealtimeMarker; only removeAllParkingMarkers clears it.
     */
    val onMapRealtimeMarkersList = HashSet<ParkingPoint>()
    /**
     * The selection references are nulled only after the removals, because
     * removeAllRealTimeMarkers reads currentRealTimeSelectedMarker to decide what to keep.
     * Resetting both flags stops a later show from rebuilding entries that were just removed.
     */
    override fun removeAllParkingMarkers() {
        onMapRealtimeMarkersList.clear()
        removeAllStreetMarkers()
        removeAllRealTimeMarkers()
        unselectedHidden = false
        unselectedRealtimeHidden = false
        currentOffStreetSelectedMarker = null
        currentOnStreetSelectedMarker = null
        currentRealTimeSelectedMarker = null
    }

    override fun removeAllStreetMarkers() {
        // Off-street markers leave through the toggle-aware path so they come out of the cluster
        // if they went into one; polylines and their label markers are plain map objects and are
        // removed one by one.
        mapManager.myMap.removeFromClusterBasedOnFeatureToggle(*parkingPoiMarkers.values.map { it.parkingMarkerObject }.toTypedArray())
        if (parkingPolylines.values.isNotEmpty())
            parkingPolylines.values.forEach {
                mapManager.myMap.remove(it.parkingPolyline)
                mapManager.myMap.remove(it.parkingMarkerObject)
            }
        currentOffStreetSelectedMarker = null
        currentOnStreetSelectedMarker = null
        parkingPolylines.clear()
        parkingPoiMarkers.clear()
    }

    override fun hideAllNonSelectedMarkers() {
        hideAllStreetNonSelectedMarkers()
        hideAllRealtimeNonSelectedMarkers()
    }

    override fun hideAllStreetNonSelectedMarkers() {
        if (!unselectedHidden) {
            // Off-street entries are filtered by their own isSelected flag. Their handlers stay in
            // the map, so a later show can rebuild them from parkingPoint.
            mapManager.myMap.removeFromClusterBasedOnFeatureToggle(*parkingPoiMarkers.filterValues { !it.isSelected }
                .values.map { it.parkingMarkerObject }.toTypedArray())
            // Only the polyline is removed here; the polyline's label marker stays until
            // showOnStreetNonSelectedMarkers removes it.
            parkingPolylines.values.filterNot { it == currentOnStreetSelectedMarker }.forEach {
                mapManager.myMap.remove(it.parkingPolyline)
            }
            unselectedHidden = true
        }
    }

    override fun hideAllRealtimeNonSelectedMarkers() {
        if (!unselectedRealtimeHidden) {
            // Hidden real-time handlers are destroyed, not just removed, so showing them again
            // needs new handlers.
            realTimePoiMarkers.values.filter { it != currentRealTimeSelectedMarker }.forEach {
                mapManager.myMap.remove(it.realTimeMarker)
                it.onDestroy()
            }
            unselectedRealtimeHidden = true
        }
    }

    override fun showAllNonSelectedMarkers() {
        showAllStreetNonSelectedMarkers()
        showAllRealtimeNonSelectedMarkers()
    }

    override fun showAllStreetNonSelectedMarkers() {
        if (unselectedHidden) {
            // fresh markers are added to the map
            mapManager.myMap.addToClusterBasedOnFeatureToggle(*parkingPoiMarkers.values.filter { it != currentOffStreetSelectedMarker }
                .map {
                    // Each non-selected entry is replaced under the same key by a new handler, and
                    // the whole batch is added in one call.
                    val handler = ParkingMapObjectHandler(
                        it.parkingPoint,
                        mapManager.myMap,
                        navigator,
                        this,
                        bitmapHashPool,
                        featureVisibility
                    )
                    parkingPoiMarkers[it.parkingPoint.identifier.toString()] = handler
                    handler.parkingMarkerObject
                }.toTypedArray())
            showOnStreetNonSelectedMarkers()
            unselectedHidden = false
        }
    }

    override fun showAllRealtimeNonSelectedMarkers() {
        if (unselectedRealtimeHidden) {
            // map is used only for its side effects. A new handler is built for every entry, but
            // it replaces the entry and is added to the map only when the old entry is not the
            // current selection.
            realTimePoiMarkers.values.map {
                val handler = RealTimeMapObjectHandler(
                    it.parkingPoint,
                    mapManager.myMap,
                    navigator,
                    this
                )
                if (it != currentRealTimeSelectedMarker) {
                    realTimePoiMarkers[it.parkingPoint.identifier.toString()] = handler
                    mapManager.myMap.add(handler.realTimeMarker)
                }
                handler
            }
            unselectedRealtimeHidden = false
        }
    }

    override fun createOffStreetParkingMarker(parkingPoints: List<ParkingPoint>) {
        // avoids redundant markers
        mapManager.myMap.addToClusterBasedOnFeatureToggle(*parkingPoints.filterNot {
            // Points already keyed in parkingPoiMarkers are meant to be skipped before any handler
            // is built.
            parkingPoiMarkers.containsKey(it.identifier)
        }.map {
            val handler = ParkingMapObjectHandler(
                it,
                mapManager.myMap,
                navigator,
                this, bitmapHashPool, featureVisibility
            )
            parkingPoiMarkers[it.identifier.toString()] = handler
            handler.parkingMarkerObject
        }.toTypedArray())
    }

    /**
     * Handlers are updated in place. Points with no handler map to null and are dropped, so for
     * three points with one unknown, two marker objects reach recreateMarkersInCluster.
     */
    override fun updateOffStreetParkingMarker(parkingPoints: List<ParkingPoint>) {
        mapManager.myMap.recreateMarkersInCluster(
            *parkingPoints.map { parkingPoiMarkers[it.identifier]?.run {
                this.update(it)
                this.parkingMarkerObject
            } }.filterNotNull().toTypedArray())
    }

    override fun updateAllParkingPolylinesForZoomOut() {
        parkingPolylines.values.forEach { mapPolyObject ->
            mapPolyObject.updatePolylineWidthForZoomOut()
        }
    }

    override fun updateAllParkingMarkerForZoomOut() {
        parkingPoiMarkers.values.forEach {
            it.updateMarkerForZoomOut()
        }
    }

    override fun createRealtimeMarker(parkingPoints: HashSet<ParkingPoint>) {
        parkingPoints.filterNot {
            realTimePoiMarkers.containsKey(it.identifier)
        }.map {
            // The icon is refreshed from the timer right after the marker is added, and the point
            // is also recorded in onMapRealtimeMarkersList.
            val handler = RealTimeMapObjectHandler(it, mapManager.myMap, navigator, this)
            realTimePoiMarkers[it.identifier.toString()] = handler
            mapManager.myMap.add(handler.realTimeMarker)
            handler.updateIconBasedOnTimer()
            onMapRealtimeMarkersList.add(it)
            handler
        }
    }

    // The live set, not a copy, so callers see later additions and clears.
    override val onMapRealTimeParkingPointSet: HashSet<ParkingPoint>
        get() = onMapRealtimeMarkersList

    override fun removeAllRealTimeMarkers(removeReference: Boolean) {
        realTimePoiMarkers.values.forEach {
            // With removeReference false the selected marker is neither removed nor destroyed, and
            // after the clear it is put back under its garageID string, leaving the map with at
            // most that one entry.
            if (removeReference || it.realTimeMarker != currentRealTimeSelectedMarker?.realTimeMarker) {
                mapManager.myMap.remove(it.realTimeMarker)
                it.onDestroy()
            }
        }
        realTimePoiMarkers.clear()
        if (!removeReference) {
            currentRealTimeSelectedMarker?.let {
                realTimePoiMarkers[it.garageID.toString()] = it
            }
        }
    }

    override fun createOnStreetParkingPolyline(parkingPoints: List<ParkingPoint>) {
        // avoids redundant markers
        parkingPoints.filterNot {
            parkingPolylines.containsKey(it.identifier)
        }.map {
            val handler = ParkingMapPolyObjectHandler(
                context,
                it,
                mapManager.myMap,
                navigator,
                this
            )
            // The handler is registered before addPolyline so the map always knows an object that
            // is already drawn.
            parkingPolylines[it.identifier.toString()] = handler
            addPolyline(handler)
            handler
        }
    }

    private fun showOnStreetNonSelectedMarkers() {
        parkingPolylines.values.filterNot {
            it == currentOnStreetSelectedMarker
        }.map {
            val handler = ParkingMapPolyObjectHandler(
                context,
                it.parkingPoint, mapManager.myMap, navigator, this
            )
            // The old handler's label marker is still on the map from the hide step, so it is
            // removed before the new handler draws its own.
            mapManager.myMap.remove(it.parkingMarkerObject)
            parkingPolylines[it.parkingPoint.identifier.toString()] = handler
            addPolyline(handler)
            handler
        }
    }

    /**
     * The polyline is always drawn; its marker object is drawn only while the visible box diagonal
     * is under 500.0. For example, a diagonal of 320 draws both, and 800 draws only the line.
     */
    private fun addPolyline(handler: ParkingMapPolyObjectHandler) {
        mapManager.myMap.add(handler.parkingPolyline)
        if (currentZoomLevel < 500.0f) {
            mapManager.myMap.add(handler.parkingMarkerObject)
        }
    }

    private val currentZoomLevel: Float
        get() = mapManager.myMap.getCurrentBoundingBox().diagonalDistance

    override fun resetSelectedMarkers(removeReference: Boolean) {
        // Off-street and on-street resets forward removeReference; the real-time reset takes no
        // argument.
        currentOffStreetSelectedMarker?.reset(removeReference)
        currentOnStreetSelectedMarker?.reset(removeReference)
        currentRealTimeSelectedMarker?.reset()
    }

    override fun removeOnGoingToastMarker() {
        // Toast objects are removed from the map and from their tracking map by key, then the
        // reference is cleared so a second call does nothing.
        onGoingToastPolyline?.let {
            mapManager.myMap.remove(it.parkingPolyline)
            mapManager.myMap.remove(it.parkingMarkerObject)
            parkingPolylines.remove(it.parkingPoint.identifier.toString())
            onGoingToastPolyline = null
        }
        if (onGoingToastMarker != null) {
            // The property is a mutable var, so it is not smart-cast after the null check and is
            // read again with !!.
            mapManager.myMap.remove(onGoingToastMarker!!.parkingMarkerObject)
            parkingPoiMarkers.remove(onGoingToastMarker!!.parkingPoint.identifier.toString())
            onGoingToastMarker = null
        }
    }

    /**
     * Computed on every read, so it always reflects the current connection.
     */
    override val isConnectedToNetwork: Boolean
        get() = context.isConnectedToInternet()


    /**
     * With the toggle on, the markers go into the cluster between pauseClustering and
     * resumeClustering, all in one batch. With it off, they are added as plain markers.
     */
    fun MyMap.addToClusterBasedOnFeatureToggle(vararg mapMarker: MapMarker) {
        if (featureVisibility.isFeatureVisible("ris-mystar-offstreet-parking-poi-clustering")) {
            this.pauseClustering()
            this.addToCluster(*mapMarker)
            this.resumeClustering()
        } else {
            this.addMarkers(*mapMarker)
        }
    }

    /**
     * Must use the same toggle branch as the add, so markers leave the structure they were added
     * to.
     */
    fun MyMap.removeFromClusterBasedOnFeatureToggle(vararg mapMarker: MapMarker) {
        if (featureVisibility.isFeatureVisible("ris-mystar-offstreet-parking-poi-clustering")) {
            this.removeFromCluster(*mapMarker)
        } else {
            this.removeMarkers(*mapMarker)
        }
    }
}
