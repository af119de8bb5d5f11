/*
 * Holds one map marker for a fueling station along with its selection state, station density and
 * zoom level. The marker bitmap comes from a FuelingIconData value built from the station, a
 * status derived from selection and density, the selected fueling type and the flag setting. The
 * pool turns that value into a hash and a bitmap, and the hash is stored on the marker. A click on
 * an unselected marker is passed to FuelingMapManager.updateSelection with this handler. The
 * refresh and select methods change state first, then rebuild the bitmap and push the marker to
 * the map.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.mapobjects

import android.graphics.Bitmap

import com.ixtatia.mycar.mapproviderapi.abstraction.BitmapMapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingType
import com.ixtatia.ris.enterprise.mymap.features.fueling.FuelingZoomLevel
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.FuelingMapManager
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.FuelingMarkerStatus
import com.ixtatia.ris.enterprise.mymap.utils.BitmapHashPool

import org.koin.core.component.KoinComponent

class FuelingMapObjectHandler(
    var fuelingStation: FuelingStation,
    private val mapManager: MapManager,
    private val fuelingMapManager: FuelingMapManager,
    private val bitmapHashPool: BitmapHashPool<FuelingIconData>,
    private val selectedFuelingType: FuelingType,
    var stationDensity: FuelingStationDensity = FuelingStationDensity.HIGH,
    var zoomLevel: FuelingZoomLevel = FuelingZoomLevel.FAR,
    val showCountryFlag: Boolean
) : KoinComponent {

    /**
     * Checked first by markerStatus, so a selected marker shows the Selected status whatever the
     * density is.
     */
    var isSelected: Boolean = false

    /**
     * The anchors put the station coordinate at the horizontal middle of the bitmap and 80.5
     * percent of the way down it.
     */
    val fuelingPoolMapObject =
        BitmapMapMarker(
            bitmap = getBitmap(),
            latitude = fuelingStation.coordinates.latitude,
            longitude = fuelingStation.coordinates.longitude,
            relativeXAnchor = 0.5f,
            relativeYAnchor = 0.805f,
            clicked = { onFuelingMarkerClicked() }
        ).apply {
            // The hash is set here because getBitmap runs before the property is assigned, so its
            // own write of the hash is skipped.
            currentBitmapHash = getBitmapHash()
        }

    /**
     * Sets only the marker object's bitmap; unlike updateMarker, it sets no z-index and makes no
     * myMap.update call.
     */
    fun updateFuelingStation(fuelingStation: FuelingStation, stationDensity: FuelingStationDensity) {
        this.fuelingStation = fuelingStation
        this.stationDensity = stationDensity
        fuelingPoolMapObject.bitmap = getBitmap()
    }

    fun updateFuelingStation(fuelingStation: FuelingStation, zoomLevel: FuelingZoomLevel) {
        this.fuelingStation = fuelingStation
        this.zoomLevel = zoomLevel
        fuelingPoolMapObject.bitmap = getBitmap()
    }

    fun refreshStationDensity(stationDensity: FuelingStationDensity) {
        this.stationDensity = stationDensity
        updateMarker()
    }

    fun refreshWithZoomLevel(zoomLevel: FuelingZoomLevel) {
        this.zoomLevel = zoomLevel
        updateMarker()
    }

    private fun getBitmap(): Bitmap {
        val data = FuelingIconData(
            station = fuelingStation,
            status = markerStatus(),
            selectedFuelingType = selectedFuelingType,
            showCountryFlag = showCountryFlag
        )
        val hash = bitmapHashPool.getHash(data)
        try {
            fuelingPoolMapObject.currentBitmapHash = hash
        } catch (exception: Exception) {
            // The marker does not exist yet while it is being created
        }
        return bitmapHashPool.getBitmapFor(
            dataClass = data,
            hash = hash
        )
    }

    private fun getBitmapHash(): Int {
        val data = FuelingIconData(
            station = fuelingStation,
            status = markerStatus(),
            selectedFuelingType = selectedFuelingType,
            showCountryFlag = showCountryFlag
        )
        val hash = bitmapHashPool.getHash(data)
        return hash
    }

    /**
     * Example: an unselected marker with LOW density gives Full, and one with MEDIUM or HIGH
     * density gives Compact.
     */
    private fun markerStatus(): FuelingMarkerStatus = when {
        isSelected -> FuelingMarkerStatus.Selected
        stationDensity == FuelingStationDensity.MEDIUM -> FuelingMarkerStatus.Compact
        stationDensity == FuelingStationDensity.LOW -> FuelingMarkerStatus.Full
        else -> FuelingMarkerStatus.Compact
    }

    /**
     * A click on the marker that is already selected does nothing.
     */
    private fun onFuelingMarkerClicked() {
        if (!isSelected) {
            fuelingMapManager.updateSelection(selectedStation = this)
        }
    }

    fun selectAndUpdateMarker() {
        isSelected = true
        updateMarker()
    }

    fun deselectAndUpdateMarker() {
        isSelected = false
        updateMarker()
    }

    /**
     * Rebuilds the bitmap from the current state, raises a selected marker by one z-index step,
     * and then asks the map to update this object.
     */
    private fun updateMarker() {
        val myMap = mapManager.myMap
        fuelingPoolMapObject.apply {
            bitmap = getBitmap()
            additionalZIndex = if (isSelected) 1 else 0
            myMap.update(mapObject = fuelingPoolMapObject)
        }
    }
}
