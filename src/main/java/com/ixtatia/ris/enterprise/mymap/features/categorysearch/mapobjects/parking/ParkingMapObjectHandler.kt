/*
 * Keeps one off-street parking marker on the map in step with selection and zoom. Bitmaps come
 * from the shared pool, keyed by icon data built from the parking point, and the choice between
 * dot and full icon reads isSelected and the viewport size at the moment of the call. A tap
 * selects the handler in ParkingMapManager and opens the detail screen. Highlighting enlarges the
 * marker, lifts it and takes it out of clustering, and reset reverses this.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking

import android.graphics.Bitmap

import com.ixtatia.mycar.mapproviderapi.abstraction.BitmapMapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.MyMap
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.parking.convertTo
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ParkingMapManager
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingSearchConfig
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.utils.BitmapHashPool
import com.ixtatia.ris.enterprise.shared.tracking.map.ParkingEvent

class ParkingMapObjectHandler(
    var parkingPoint: ParkingPoint,
    private val myMap: MyMap,
    private val navigator: MapNavigator,
    private val parkingMapManager: ParkingMapManager,
    private val bitmapHashPool: BitmapHashPool<ParkingOffStreetIconData>,
    val featureVisibility: FeatureVisibilityCheckerAbstraction
) {
    var isSelected = false

    /**
     * Built on first access, so its first bitmap reflects the selection and zoom at that moment.
     * Later bitmap changes reach the map through myMap.update.
     */
    val parkingMarkerObject: BitmapMapMarker by lazy {
        BitmapMapMarker(
            getMarkerBitmap(),
            parkingPoint.coordinate.latitude,
            parkingPoint.coordinate.longitude,
            0.5f,
            1.0f,
            clicked = {
                onMarkerClicked()
                ParkingEvent.MapCategorySearchParkingDetailTapped.trackEvent()
            })
    }

    companion object {
        const val HIGHLIGHT_SCALE = 1.2f
        const val NORMAL_SCALE = 1.0f
    }

    fun update(parkingPoint: ParkingPoint) {
        this.parkingPoint = parkingPoint
    }

    /**
     * Runs once per selection. Other selections are cleared before this handler becomes the
     * manager's current off-street marker, and then the markers and polylines are refreshed for
     * zoom.
     */
    fun onMarkerClicked() {
        if (!isSelected) {
            isSelected = true
            parkingMapManager.resetSelectedMarkers()
            parkingMapManager.currentOffStreetSelectedMarker = this
            parkingMapManager.updateAllParkingMarkerForZoomOut()
            navigator.showStreetParkingDetailFragment(parkingPoint)
            parkingMapManager.updateAllParkingPolylinesForZoomOut()
        }
    }

    /**
     * Passing false clears the highlight and the selection but keeps the manager's reference.
     */
    fun reset(removeReference: Boolean = true) {
        resetHighlight()
        if (removeReference) {
            parkingMapManager.currentOffStreetSelectedMarker = null
        }
        isSelected = false
    }

    /**
     * Scale 1.2 and a z-index lift of 500 draw the marker above its neighbours, and leaving the
     * cluster keeps it visible on its own.
     */
    fun highlightAndCenterSpot() {
        scaleLayoutMarker(HIGHLIGHT_SCALE)
        parkingMarkerObject.additionalZIndex = 500
        myMap.excludeFromCluster(parkingMarkerObject)
        myMap.center(parkingMarkerObject)
    }

    fun updateMarkerForZoomOut() {
        ParkingSearchConfig.isMarkerDotsUpdatedForZoomOut = true
        parkingMarkerObject.bitmap = zoomedOutMarker
        myMap.update(parkingMarkerObject)
    }

    fun updateMarkerForZoomIn() {
        parkingMarkerObject.bitmap = zoomedInMarker
        myMap.update(parkingMarkerObject)
    }

    fun updateCurrentOffStreetSelectedMarker() {
        parkingMapManager.currentOffStreetSelectedMarker = this
    }

    /**
     * An unselected marker in a viewport with a 3000 diagonal gets the dot icon. A selected
     * marker, or any marker below a 2000 diagonal, gets the full icon.
     */
    private fun getMarkerBitmap(): Bitmap =
        if (!isSelected && isZoomRangeMore) getBitmap(true) else getBitmap(false)

    private fun getBitmap(showDotMarker: Boolean) =
        parkingPoint.convertTo().let {
            it.isZoomOutToShowDotMarker = showDotMarker
            bitmapHashPool.getBitmapFor(it)
        }

    /**
     * Selected markers keep the full icon even when zoomed out.
     */
    private val zoomedOutMarker: Bitmap
        get() = getBitmap(!isSelected)

    private val zoomedInMarker: Bitmap
        get() = getBitmap(false)

    /**
     * Restores the size and z-index and picks the dot or full icon by zoom alone. With clustering
     * enabled, the marker rejoins the cluster.
     */
    private fun resetHighlight() {
        scaleLayoutMarker(NORMAL_SCALE)
        parkingMarkerObject.additionalZIndex = 0
        if (featureVisibility.isFeatureVisible("ris-mystar-offstreet-parking-poi-clustering")) {
            parkingMarkerObject.bitmap = getBitmap(isZoomRangeMore)
            myMap.includeToCluster(parkingMarkerObject)
        } else {
            parkingMarkerObject.bitmap = getBitmap(isZoomRangeMore)
            myMap.update(parkingMarkerObject)
        }
    }

    /**
     * The scale travels inside the icon data, and the bitmap creator multiplies the drawn size by
     * it, so 1.2 turns a 100x40 layout into 120x48.
     */
    private fun scaleLayoutMarker(scale: Float) {
        val data = parkingPoint.convertTo().apply { this.scale = scale }
        data.isZoomOutToShowDotMarker = this.isZoomRangeMore
        parkingMarkerObject.bitmap = bitmapHashPool.getBitmapFor(data)
    }

    private val isZoomRangeMore: Boolean
        get() = myMap.getCurrentBoundingBox().diagonalDistance > 2000f
}
