/*
 * Wraps one wash station point in a clickable bitmap marker whose icon comes from a shared bitmap
 * pool, keyed by the point together with its selected flag. Selection state is split between this
 * handler's flag and the manager's currentSelectedMarker, and the click and reset paths keep the
 * two in step. After a data change the bitmap and anchor are recomputed, and a selection change
 * also removes and re-adds the marker on the map.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.map

import com.ixtatia.mycar.mapproviderapi.abstraction.BitmapMapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.utils.BitmapHashPool
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationPoint
import com.ixtatia.ris.enterprise.mymap.washandpay.map.marker.WashStationIconData
import com.ixtatia.ris.enterprise.mymap.washandpay.navigation.WashAndPayNavigator

class WashStationMapObjectHandler internal constructor(
    var washingStationPoint: WashStationPoint,
    private val mapManager: MapManager,
    private val washStationMapManager: WashStationMapManager,
    private val washAndPayNavigator: WashAndPayNavigator,
    private val bitmapHashPool: BitmapHashPool<WashStationIconData>
) {
    private var isSelected: Boolean = false

    /**
     * Coordinates are read once here from the initial point; update later changes only the bitmap
     * and anchor, so the marker stays where it was first placed.
     */
    val washStationPointPoolMapObject = BitmapMapMarker(
        getBitmap(),
        washingStationPoint.coordinates.latitude,
        washingStationPoint.coordinates.longitude,
        clicked = {
            onWashStationPointClicked()
        },
        relativeXAnchor = RELATIVE_X_ANCHOR,
        relativeYAnchor = getRelativeYAnchor()
    )

    fun reset() {
        if (isSelected) {
            isSelected = false
            washStationMapManager.currentSelectedMarker = null
            recreatePoint()
        }
    }

    /**
     * Does not touch isSelected or the map; WashStationMarkerManager.updateMarker removes and
     * re-adds the marker afterwards.
     */
    fun update(washStationPoint: WashStationPoint) {
        this.washingStationPoint = washStationPoint
        washStationPointPoolMapObject.bitmap = getBitmap()
        washStationPointPoolMapObject.relativeYAnchor = getRelativeYAnchor()
    }

    fun onWashStationPointClicked() {
        // Clicking a marker that is already selected does nothing, so the detail is not shown
        // again.
        if (!isSelected) {
            // The old handler is reset before this one registers, because reset sets
            // currentSelectedMarker to null and would otherwise clear this handler.
            washStationMapManager.currentSelectedMarker?.reset()
            isSelected = true
            washAndPayNavigator.showWashStationDetail(washingStationPoint)
            washStationMapManager.currentSelectedMarker = this
            recreatePoint()
        }
    }

    private fun recreatePoint() {
        washStationPointPoolMapObject.bitmap = getBitmap()
        washStationPointPoolMapObject.relativeYAnchor = getRelativeYAnchor()

        // recreate icon + anchor(!)
        mapManager.myMap.remove(washStationPointPoolMapObject)
        mapManager.myMap.add(washStationPointPoolMapObject)
    }

    private fun getBitmap() = bitmapHashPool.getBitmapFor(
        WashStationIconData.from(
            washingStationPoint,
            isSelected
        )
    )

    /**
     * Returns the same value for every point and state, yet it is still reapplied on each refresh.
     */
    private fun getRelativeYAnchor() = .805f

    companion object {
        private const val RELATIVE_X_ANCHOR = 0.5f
    }
}
