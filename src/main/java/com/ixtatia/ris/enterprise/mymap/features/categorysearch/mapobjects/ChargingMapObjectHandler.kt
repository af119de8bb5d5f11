/*
 * Keeps one map marker for a charging point in step with the point's data, its selection state and
 * the map's zoom. Bitmaps come from a shared BitmapHashPool keyed by StationIconData. Every bitmap
 * build also rewrites zoomLevel, which getRelativeYAnchor then reads, so the bitmap must always be
 * set before the anchor. Selection is exclusive through chargingMapManager.currentSelectedMarker:
 * select resets the previous holder, and a selected marker is taken out of map clustering until
 * reset.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects

import android.graphics.Bitmap

import com.ixtatia.mycar.mapproviderapi.abstraction.BitmapMapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ChargingMapManager
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingZoomLevel
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.utils.BitmapHashPool

class ChargingMapObjectHandler(
    chargingPoint: ChargingPoint,
    private val mapManager: MapManager,
    private val chargingMapManager: ChargingMapManager,
    private val navigator: MapNavigator,
    private val bitmapHashPool: BitmapHashPool<StationIconData>,
    val stationInParkingAreaIconHandler: StationInParkingAreaIconHandler
) {
    /**
     * update replaces this but changes only the bitmap and anchor; the marker keeps the
     * coordinates it was built with.
     */
    var chargingPoint: ChargingPoint = chargingPoint

    /**
     * Assigned in init, but getBitmap already runs inside that assignment while this is still
     * unset.
     */
    val chargingPoolMapObject: BitmapMapMarker

    /**
     * Mirrors chargingPoolMapObject.selected; while true, every bitmap build uses DOT_AND_DETAILS
     * and a highlighted icon, whatever the zoom.
     */
    var isSelected = false
        private set

    /**
     * Written as a side effect of getBitmap and getBitmapHash, so it always holds the level of the
     * last icon computed.
     */
    var zoomLevel = ChargingZoomLevel.DOT_ONLY
        private set

    /**
     * A click on an already selected marker does nothing; the marker's own click lambda passes the
     * defaults.
     */
    fun onChargingMarkerClicked(clearMarkersOnRemove: Boolean = false, preSelectedEvse: ChargingEvseData? = null) {
        if (!chargingPoolMapObject.selected) {
            navigator.showChargingDetailFragment(chargingPoint, preSelectedEvse, clearMarkersOnRemove = clearMarkersOnRemove)
        }
    }

    fun centerMarkerOnMap() {
        mapManager.myMap.center(chargingPoolMapObject)
    }

    /**
     * Unlike redrawBitmap, this does not call myMap.update.
     */
    fun update(newChargingPoint: ChargingPoint) {
        chargingPoint = newChargingPoint
        chargingPoolMapObject.bitmap = getBitmap()
        chargingPoolMapObject.relativeYAnchor = getRelativeYAnchor()
    }

    /**
     * Named arguments are evaluated in the order written, so getBitmap sets zoomLevel before
     * getRelativeYAnchor reads it.
     */
    init {
        chargingPoolMapObject = BitmapMapMarker(
            bitmap = getBitmap(),
            latitude = this.chargingPoint.coordinate.latitude,
            longitude = this.chargingPoint.coordinate.longitude,
            relativeXAnchor = 0.5f,
            relativeYAnchor = getRelativeYAnchor(),
            clicked = { onChargingMarkerClicked() }
        ).apply {
            // The hash write inside getBitmap fails during construction, so the same hash is
            // computed again and stored once the marker exists.
            currentBitmapHash = getBitmapHash()
        }
    }

    /**
     * isSelected is set before setupSelectedPoint so the new bitmap is the detailed, highlighted
     * one. The previous marker's reset clears currentSelectedMarker, so this handler must be
     * stored after that call, or the new selection would be wiped.
     */
    fun select() {
        if (!chargingPoolMapObject.selected) {
            chargingPoolMapObject.selected = true
            isSelected = true
            chargingPoolMapObject.additionalZIndex = 500
            setupSelectedPoint()
            val currentSelectedPoint = chargingMapManager.currentSelectedMarker
            currentSelectedPoint?.reset()
            chargingMapManager.currentSelectedMarker = this
        }
    }

    /**
     * isSelected is cleared before setupUnselectedPoint so the bitmap falls back to the zoom-based
     * level.
     */
    fun reset() {
        if (chargingPoolMapObject.selected) {
            chargingMapManager.currentSelectedMarker = null
            isSelected = false
            chargingPoolMapObject.additionalZIndex = 0
            setupUnselectedPoint()
            chargingPoolMapObject.selected = false
        }
    }

    /**
     * If selected, the result is always DOT_AND_DETAILS and the argument is ignored; otherwise the
     * argument wins, and if it is null the level comes from the visible bounding box.
     */
    private fun getBitmap(chargingZoomLevel: ChargingZoomLevel? = null): Bitmap {
        zoomLevel = if (isSelected) ChargingZoomLevel.DOT_AND_DETAILS else chargingZoomLevel ?: getChargingZoomLevel()
        val stationIconData = StationIconData.from(chargingPoint, zoomLevel, isHighlighted = isSelected, shouldShowParkingAreaIcon = stationInParkingAreaIconHandler.shouldShowStationInParkingAreaIcon())
        val hash = bitmapHashPool.getHash(stationIconData)
        try {
            chargingPoolMapObject.currentBitmapHash = hash
        } catch (e: Exception) {
            // the marker does not exist yet while it is being constructed
        }
        return bitmapHashPool.getBitmapFor(stationIconData, hash)
    }

    /**
     * Same key as getBitmap, but it neither touches the marker nor fetches a bitmap.
     */
    private fun getBitmapHash(chargingZoomLevel: ChargingZoomLevel? = null): Int {
        zoomLevel = if (isSelected) ChargingZoomLevel.DOT_AND_DETAILS else chargingZoomLevel ?: getChargingZoomLevel()
        val stationIconData = StationIconData.from(chargingPoint, zoomLevel, isHighlighted = isSelected, shouldShowParkingAreaIcon = stationInParkingAreaIconHandler.shouldShowStationInParkingAreaIcon())
        val hash = bitmapHashPool.getHash(stationIconData)
        return hash
    }

    private fun getChargingZoomLevel(): ChargingZoomLevel {
        // The bounding box diagonal is truncated to Int before the calculator maps it to a level.
        return chargingMapManager.chargingZoomLevelCalculator.fromDistance(
            mapManager.myMap.getCurrentBoundingBox().diagonalDistance.toInt()
        )
    }

    private fun getRelativeYAnchor(): Float {
        // Covers both zoom levels, so the anchor always follows the level of the bitmap just
        // built.
        return when (zoomLevel) {
            ChargingZoomLevel.DOT_AND_DETAILS -> 0.741f
            ChargingZoomLevel.DOT_ONLY -> 0.5f
        }
    }

    private fun setupSelectedPoint() {
        chargingPoolMapObject.bitmap = getBitmap()
        chargingPoolMapObject.relativeYAnchor = getRelativeYAnchor()
        mapManager.myMap.excludeFromCluster(chargingPoolMapObject)
    }

    private fun setupUnselectedPoint() {
        chargingPoolMapObject.bitmap = getBitmap()
        chargingPoolMapObject.relativeYAnchor = getRelativeYAnchor()
        mapManager.myMap.includeToCluster(chargingPoolMapObject)
    }

    /**
     * While selected, the passed level is ignored; myMap.update pushes the new bitmap and anchor
     * to the map.
     */
    fun redrawBitmap(chargingZoomLevel: ChargingZoomLevel) {
        chargingPoolMapObject.bitmap = getBitmap(chargingZoomLevel = chargingZoomLevel)
        chargingPoolMapObject.relativeYAnchor = getRelativeYAnchor()
        mapManager.myMap.update(chargingPoolMapObject)
    }
}
