/*
 * Draws one on-street parking segment as a polyline, with a P icon marker placed between its first
 * two vertices, and keeps both in step with selection and zoom. Line width is the only thing that
 * changes after creation: thin when zoomed out, normal, or wide when selected or highlighted, and
 * each change is pushed through myMap.update. A tap on either object selects the handler in
 * ParkingMapManager and opens the detail screen. Only the polyline tap also records the tracking
 * event.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking

import android.content.Context
import android.graphics.Bitmap

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.ixtatia.mycar.mapproviderapi.abstraction.BitmapMapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapPolyObject
import com.ixtatia.mycar.mapproviderapi.abstraction.MapPolyline
import com.ixtatia.mycar.mapproviderapi.abstraction.MyMap
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ParkingMapManager
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.tracking.map.ParkingEvent

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class ParkingMapPolyObjectHandler(
    private val context: Context,
    var parkingPoint: ParkingPoint,
    private val myMap: MyMap,
    private val navigator: MapNavigator,
    private val parkingMapManager: ParkingMapManager
) {
    /**
     * Empty when the point carries no on-street data.
     */
    private val polyline: List<GeoCoordinate> =
        parkingPoint.onStreetPoint?.polyLine ?: emptyList()

    /**
     * Created on first access, with its width fixed by the zoom at that moment. Its colour comes
     * from the availability probability and falls back to the low-availability colour.
     */
    val parkingPolyline by lazy {
        MapPolyline(
            shape = polyline,
            lineWidth = getLineWidth(),
            lineColor = getLineColor(),
            clicked = {
                onMarkerClicked()
                ParkingEvent.MapCategorySearchParkingDetailTapped.trackEvent()
            })
    }

    val parkingMarkerObject by lazy {
        BitmapMapMarker(
            onStreetPIconBitmap,
            this.middleCoordinate.latitude,
            this.middleCoordinate.longitude,
            ANCHOR_HORIZONTAL,
            ANCHOR_VERTICAL,
            clicked = { onMarkerClicked() })
    }
    var isSelected = false

    /**
     * Runs once per selection. Other selections are cleared before this handler becomes the
     * current on-street marker.
     */
    fun onMarkerClicked() {
        if (!isSelected) {
            isSelected = true
            parkingMapManager.resetSelectedMarkers()
            parkingMapManager.currentOnStreetSelectedMarker = this
            navigator.showStreetParkingDetailFragment(parkingPoint)
            parkingMapManager.updateAllParkingMarkerForZoomOut()
        }
    }

    /**
     * Passing false clears the selection and the width but keeps the manager's reference.
     */
    fun reset(removeReference: Boolean = true) {
        resetHighlight()
        if (removeReference) {
            parkingMapManager.currentOnStreetSelectedMarker = null
        }
        isSelected = false
    }

    fun updatePolylineWidthForZoomOut() {
        updatePolylineWidth(POLYLINE_WIDTH_ZOOM_OUT)
    }

    /**
     * Width 40 while selected, otherwise 20.
     */
    fun updatePolylineWidthForZoomIn() {
        updatePolylineWidth(if (isSelected) POLYLINE_WIDTH_SELECTED else POLYLINE_WIDTH)
    }

    private fun updatePolylineWidth(width: Int) {
        parkingPolyline.apply { this.lineWidth = width }
        myMap.update(parkingPolyline)
    }

    /**
     * Widens the line to 40, then zooms the camera to fit the line.
     */
    fun centrePolylineOnMapAndHighlight() {
        updatePolylineWidth(POLYLINE_WIDTH_SELECTED)
        myMap.zoomTo(arrayOf<MapPolyObject>(parkingPolyline))
    }

    /**
     * Always returns to 20, whatever the zoom level.
     */
    private fun resetHighlight() {
        updatePolylineWidth(POLYLINE_WIDTH)
    }

    /**
     * Computes the great-circle midpoint of the first two vertices only, so the polyline needs at
     * least two points or the indexing throws. For example, (0, 0) and (0, 10) give Bx of about
     * 0.985 and By of about 0.174, so lat3 is 0 and lon3 is atan2(0.174, 1.985), about 5 degrees,
     * which is the midpoint (0, 5).
     */
    val middleCoordinate: GeoCoordinate
        get() {
            val coordinate1 = polyline[INDEX_ONE]
            val coordinate2 = polyline[INDEX_TWO]
            val dLon = rad(coordinate2.longitude - coordinate1.longitude)
            val Bx = cos(rad(coordinate2.latitude)) * cos(dLon)
            val By = cos(rad(coordinate2.latitude)) * sin(dLon)
            val lat3: Double =
                atan2(
                    sin(rad(coordinate1.latitude)) + sin(rad(coordinate2.latitude)),
                    sqrt((cos(rad(coordinate1.latitude)) + Bx) * (cos(rad(coordinate1.latitude)) + Bx) + By * By)
                )
            val lon3: Double = rad(coordinate1.longitude) + atan2(By, cos(rad(coordinate1.latitude)) + Bx)
            return GeoCoordinate(deg(lat3), deg(lon3))
        }

    private fun rad(x: Double): Double = Math.toRadians(x)

    private fun deg(x: Double): Double = Math.toDegrees(x)

    /**
     * Decodes the drawable into a new bitmap on every read, and the !! throws if the drawable is
     * missing.
     */
    private val onStreetPIconBitmap: Bitmap
        get() = ContextCompat.getDrawable(context, R.drawable.ic_on_street_parking_p_icon)!!.toBitmap()

    /**
     * Above a 500 diagonal the line drops to width 5, otherwise it is 20.
     */
    private fun getLineWidth(): Int {
        return if (myMap.getCurrentBoundingBox().diagonalDistance > 500f)
            POLYLINE_WIDTH_ZOOM_OUT
        else
            POLYLINE_WIDTH
    }

    private fun getLineColor() =
        parkingPoint.onStreetPoint?.probability?.lineColor ?: R.color.onstreet_low_availability

    companion object {
        private const val INDEX_ONE = 0
        private const val INDEX_TWO = 1

        private const val ANCHOR_HORIZONTAL = 1.5f
        private const val ANCHOR_VERTICAL = 1.5f

        private const val POLYLINE_WIDTH_ZOOM_OUT = 5
        private const val POLYLINE_WIDTH = 20
        private const val POLYLINE_WIDTH_SELECTED = 40
    }
}
