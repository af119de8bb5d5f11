/*
 * Manages charging-station markers on the map, keeping one handler per charging point identifier
 * in a concurrent registry. Create, update and remove calls add, recreate or drop the handlers'
 * map objects in the map's cluster. Hide and show calls are toggled by a shared flag. Refresh
 * redraws bitmaps for the current zoom on background threads, which wait for one another so that
 * only one refresh's work runs at a time. Every map call is gated on isMapInitialized.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch

import com.ixtatia.mycar.mapproviderapi.abstraction.BoundingBox
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.mapproviderapi.abstraction.copyWithExpanding
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.ChargingMapObjectHandler
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.StationIconData
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.StationInParkingAreaIconHandler
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.StationsBitmapCreator
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingZoomLevel
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingZoomLevelCalculator
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.utils.BitmapHashPool

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.TypeQualifier

class ChargingMarkerManager(
    private val mapManager: MapManager,
    private val stationInParkingAreaIconHandler: StationInParkingAreaIconHandler,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) : ChargingMapManager, KoinComponent {

    /**
     * Keyed by ChargingPoint.identifier, which createChargingMarker checks so that points that are
     * already registered get no second handler.
     */
    override var chargingStationMarkers = ConcurrentHashMap<String, ChargingMapObjectHandler>()
    private val navigator: MapNavigator by inject()
    override var currentSelectedMarker: ChargingMapObjectHandler? = null
    private val zoomLevelCalculator: ChargingZoomLevelCalculator by inject()
    override val chargingZoomLevelCalculator: ChargingZoomLevelCalculator
        get() = zoomLevelCalculator
    /**
     * One pool, selected by the StationsBitmapCreator type qualifier, is handed to every handler
     * this manager creates.
     */
    private val bitmapHashPool: BitmapHashPool<StationIconData> by inject(TypeQualifier(StationsBitmapCreator::class))

    /**
     * The most recently started refresh worker, read and written only while holding the manager's
     * lock.
     */
    private var refreshThread: Thread? = null

    /**
     * Set by hideAllMarkers and cleared by showAllMarkers and removeChargingMarkers, so a repeated
     * hide or show call does nothing.
     */
    private var allHidden: Boolean = false

    /**
     * Before the map is initialized, no handler is created or registered. Otherwise each handler
     * is stored in the registry while the list is built, and all new map objects then go to
     * addToCluster in a single call.
     */
    override fun createChargingMarker(chargingPoints: List<ChargingPoint>) {
        if (isMapInitialized()) {
            val map = mapManager.myMap
            map.addToCluster(*chargingPoints.filter { !chargingStationMarkers.containsKey(it.identifier) }
                .map {
                    ChargingMapObjectHandler(
                        it,
                        mapManager,
                        this,
                        navigator,
                        bitmapHashPool,
                        stationInParkingAreaIconHandler
                    )
                        .also { handler ->
                            chargingStationMarkers[it.identifier] = handler
                        }.chargingPoolMapObject
                }.toTypedArray())
        }
    }

    /**
     * The registry and the hidden flag are reset even when the map is not initialized, so a later
     * create starts from an empty registry.
     */
    override fun removeChargingMarkers() {
        if (isMapInitialized()) {
            val map = mapManager.myMap
            map.removeFromCluster(*chargingStationMarkers.values.map { it.chargingPoolMapObject }.toTypedArray())
        }
        chargingStationMarkers.clear()
        allHidden = false
    }

    /**
     * Points with no registered handler are dropped by mapNotNull. Each matching handler is
     * updated before its map object is passed to recreateMarkersInCluster.
     */
    override fun updateChargingMarker(chargingPoints: List<ChargingPoint>) {
        if (isMapInitialized()) {
            val map = mapManager.myMap
            map.recreateMarkersInCluster(
                *chargingPoints.mapNotNull { chargingPoint ->
                    chargingStationMarkers[chargingPoint.identifier]?.also {
                        it.update(chargingPoint)
                    }?.chargingPoolMapObject
                }.toTypedArray()
            )
        }

    }

    /**
     * Handlers with isSelected set stay in the cluster.
     */
    override fun hideAllMarkers() {
        if (isMapInitialized() && !allHidden) {
            val map = mapManager.myMap
            chargingStationMarkers.values.filter { !it.isSelected }.apply {
                map.removeFromCluster(*this.map { it.chargingPoolMapObject }.toTypedArray())
            }
            allHidden = true
        }
    }

    override fun showAllMarkers() {
        if (isMapInitialized() && allHidden) {
            val map = mapManager.myMap
            chargingStationMarkers.values.apply {
                map.addToCluster(*this.map { it.chargingPoolMapObject }.toTypedArray())
            }
            allHidden = false
        }
    }

    /**
     * Each call starts a new thread. The zoom level comes from the diagonal distance of the
     * visible box, and candidates are taken from the box widened by UPDATE_BOUNDING_BOX_EXPAND.
     * Clustering is paused while bitmaps are redrawn. Handlers nearest the current center are
     * redrawn first, and those already at this zoom level are skipped.
     */
    override fun refreshChargingMarkers() {
        NonSuspendableThreadWorker(Runnable {
            if (isMapInitialized()) {
                val zoomLevel =
                    zoomLevelCalculator.fromDistance(mapManager.myMap.getCurrentBoundingBox().diagonalDistance.toInt())
                val boundingBox = mapManager.myMap.getCurrentBoundingBox().copyWithExpanding(UPDATE_BOUNDING_BOX_EXPAND)

                val currentCenter = mapManager.myMap.currentCenter
                mapManager.myMap.pauseClustering()
                chargingStationMarkers.values.filter { filterByBoxAndZoomLevel(boundingBox, it, zoomLevel) }
                    .sortedBy { it.chargingPoint.coordinate.distanceTo(currentCenter) }
                    .filter { it.zoomLevel != zoomLevel }
                    .forEach { it.redrawBitmap(zoomLevel) }
                mapManager.myMap.resumeClustering()
            }
        }).start()
    }

    override fun isMapInitialized(): Boolean =
        mapManager.isInitialized()

    companion object {
        // Passed to copyWithExpanding to build the box that refreshChargingMarkers filters
        // against.
        private const val UPDATE_BOUNDING_BOX_EXPAND = 0.2
    }

    // Waits for the previous refresh to finish before running its own work
    private inner class NonSuspendableThreadWorker(private val work: Runnable) : Thread() {

        override fun run() {
            // Under the lock, the worker reads the previous worker and puts itself in its place in
            // one step. So if workers A, B and C reach this block in that order, B joins A and C
            // joins B.
            val previous = synchronized(this@ChargingMarkerManager) {
                refreshThread.also { refreshThread = this }
            }
            previous?.join()

            work.run()
            synchronized(this@ChargingMarkerManager) {
                // The slot is cleared only if no later worker has replaced it, so a newer worker
                // stays recorded.
                if (refreshThread === this) refreshThread = null
            }
        }
    }

    private fun filterByBoxAndZoomLevel(
        boundingBox: BoundingBox,
        it: ChargingMapObjectHandler,
        zoomLevel: ChargingZoomLevel
    ): Boolean {
        // At DOT_ONLY every handler passes. At any other level, the charging point's coordinate
        // must lie inside the given box.
        return zoomLevel == ChargingZoomLevel.DOT_ONLY || boundingBox.contains(
            it.chargingPoint.coordinate
        )
    }
}
