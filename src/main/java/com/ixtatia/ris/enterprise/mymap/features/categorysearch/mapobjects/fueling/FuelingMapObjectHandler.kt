/*
 * Keeps one map marker for a fueling station in step with its selection state and the map zoom
 * level. The marker's bitmap comes from a pool keyed by the station and a status that markerStatus
 * derives from local selection, any global selection and zoom. Each public update method changes
 * that state and then calls updateMarker. updateMarker swaps in the matching bitmap and re-adds
 * the marker to the map. Clicks are forwarded to the fueling map manager's updateSelection.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.fueling

import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.fueling.FuelingMapManager
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.fueling.FuelingMarkerStatus
import com.ixtatia.ris.enterprise.mymap.features.fueling.FuelingZoomLevel
import com.ixtatia.mycar.mapproviderapi.abstraction.BitmapMapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.utils.BitmapHashPool

class FuelingMapObjectHandler(
    var fuelingStation: FuelingStation,
    private val mapManager: MapManager,
    private val fuelingMapManager: FuelingMapManager,
    private val bitmapHashPool: BitmapHashPool<FuelingIconData>,
    var zoomLevel: FuelingZoomLevel = FuelingZoomLevel.FAR
) {
    /**
     * Set only through selectAndUpdateMarker and deselectAndUpdateMarker.
     */
    private var isSelected = false

    /**
     * Built once at construction from the initial station coordinates and status. Later updates
     * replace only its bitmap.
     */
    val chargingPoolMapObject = BitmapMapMarker(
        getBitmap(),
        fuelingStation.coordinates.latitude,
        fuelingStation.coordinates.longitude,
        RELATIVE_X_ANCHOR,
        RELATIVE_Y_ANCHOR,
        clicked = { onFuelingMarkerClicked() }
    )

    private fun getBitmap() = bitmapHashPool.getBitmapFor(FuelingIconData(fuelingStation, markerStatus()))

    /**
     * Precedence matters. If another station is selected, this marker is compact even at CLOSE
     * zoom. With no selection, CLOSE gives Full and FAR gives Compact.
     */
    private fun markerStatus(): FuelingMarkerStatus = when {
        isSelected -> FuelingMarkerStatus.Selected
        fuelingMapManager.selectedFuelingStation() != null -> FuelingMarkerStatus.Compact
        zoomLevel == FuelingZoomLevel.CLOSE -> FuelingMarkerStatus.Full
        else -> FuelingMarkerStatus.Compact
    }

    private fun onFuelingMarkerClicked() {
        // Clicking an already selected marker does nothing.
        if (!isSelected) fuelingMapManager.updateSelection(this)
    }

    fun updateFuelingStation(fuelingStation: FuelingStation, zoomLevel: FuelingZoomLevel) {
        this.fuelingStation = fuelingStation
        this.zoomLevel = zoomLevel
        updateMarker()
    }

    fun refreshWithZoomLevel(zoomLevel: FuelingZoomLevel) {
        this.zoomLevel = zoomLevel
        updateMarker()
    }

    fun selectAndUpdateMarker() {
        isSelected = true
        updateMarker()
    }

    fun deselectAndUpdateMarker() {
        isSelected = false
        updateMarker()
    }

    private fun updateMarker() {
        // Equal FuelingIconData values map to the same pooled bitmap.
        chargingPoolMapObject.bitmap = getBitmap()

        // Needs to be removed and added in order to update the bitmaps.
        mapManager.myMap.remove(chargingPoolMapObject)
        mapManager.myMap.add(chargingPoolMapObject)
    }
}
