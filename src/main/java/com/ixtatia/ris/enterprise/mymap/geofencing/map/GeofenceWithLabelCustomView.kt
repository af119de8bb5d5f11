/*
 * Draws a fence on a MyMap as a dashed circle or polygon, together with a text label marker placed
 * at its centre, and colours them by State. Drawing starts in the constructor. refreshFence sets
 * the colours and then pushes the circle, polygon and label to the map, so the shapes must exist
 * before it runs. The first tap on the label, circle or polygon calls the clicked callback.
 * setMarker and removeMarker manage one violation marker. removeArea takes the shapes, label and
 * marker off the map after a short main-thread delay.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.map

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mycar.mapproviderapi.abstraction.CircleStyle
import com.ixtatia.mycar.mapproviderapi.abstraction.DrawableMapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.LayoutMapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.MapCircle
import com.ixtatia.mycar.mapproviderapi.abstraction.MapPolygon
import com.ixtatia.mycar.mapproviderapi.abstraction.MyMap
import com.ixtatia.mycar.mapproviderapi.abstraction.PolygonStyle
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.model.Circle
import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.model.GeoCoordinates
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.offboard.model.Fence

/**
 * Custom view
 *
 * Implements the displaying of a fence (that has an area/shape) on a
 * MyMap instance, i.e. the calls to call the displaying of the fence on the map
 * and the according interaction with the user (clicking on a certain fence element).
 */
class GeofenceWithLabelCustomView(
    private val context: Context,
    private val myMap: MyMap,
    fence: Fence,
    private var clicked: (() -> Unit)? = null
) {
    companion object {
        /**
         * Delay in milliseconds that removeArea waits before removing anything from the map.
         */
        const val MAP_UPDATE_DELAY = 100L // milli seconds
    }

    /**
     * refreshFence and getLabel reach this view only by casting areaMapText.layoutView, so they
     * act on it only when that cast succeeds.
     */
    private val areaMapLabel=GeofenceLabelTextView(context,isElevated = false,text = fence.name)
    var areaMapCircle: MapCircle? = null
    var areaMapPolygon: MapPolygon? = null
    private var violationMarker: DrawableMapMarker? = null

    /**
     * Every click handler clears clicked after calling it. The callback therefore fires at most
     * once across the label, circle and polygon together.
     */
    private val areaMapText = LayoutMapMarker(
        context = context,
        overrideView = areaMapLabel,
        clicked = {
            clicked?.invoke()
            clicked = null
        }
    )


    /**
     * Property initializers run first, so areaMapText already exists when the shapes are drawn.
     */
    init {
        drawFenceAreaAndLabelOnMap(fence)
    }

    private fun drawFenceAreaAndLabelOnMap(fence: Fence) {
        // get the center coordinates of the circle for setting label value
        fence.shape.circle?.let { circleData ->
            if (circleData.radius > 0.0) {
                // A radius of 0 or less is skipped, so no circle is created and this branch
                // neither moves nor refreshes anything.
                drawCircleFence(circleData, fence.isActive == true)

            }
        }

        // The polygon is handled independently of the circle. If a fence has both shapes, the
        // label ends up at the polygon's centre.
        fence.shape.polygon?.let { polygonData ->

            val polygonList = polygonData.coordinates.map { it.convertTo() }
            areaMapPolygon = MapPolygon(
                shape = polygonList,
                lineWidth = context.resources.getDimensionPixelSize(R.dimen.geofence_line_width),
                polygonStyle = PolygonStyle.DASH_PATTERN,
                onClicked = {
                    clicked?.invoke()
                    clicked = null
                }
            )
            // update label of fence
            areaMapText.coordinate.update(getCenterOfPolygon(areaMapPolygon!!.shape))

            // This call also pushes the polygon to the map for the first time.
            refreshFence(
                if (fence.isActive == true) State.ACTIVE else State.INACTIVE
            )
        }
    }

    fun updateFence(fence: Fence): Boolean {
        // Returns true only when the fence has a circle and this view already drew one. In that
        // case only the label position and the colours change, and areaMapCircle keeps the
        // geometry it was built with. Fences with only a polygon return false and change nothing.
        return ifNotNull(fence.shape.circle, areaMapCircle) { circle, _ ->
            val coordinate = circle.center.convertTo()
            areaMapText.coordinate.update(coordinate)
            refreshFence(
                if (fence.isActive == true) State.ACTIVE else State.INACTIVE
            )
            true
        } ?: false
    }

    private fun drawCircleFence(circleData: Circle, isActive: Boolean) {

        val coordinate = circleData.center.convertTo()
        val lat = coordinate.latitude
        val lon = coordinate.longitude
        val radius = circleData.radius

        areaMapCircle = MapCircle(lat, lon, radius,
            lineWidth = context.resources.getDimensionPixelSize(R.dimen.geofence_line_width),
            circleStyle = CircleStyle.DASH_PATTERN,
            onClicked = { _ ->
                clicked?.invoke()
                clicked = null
            }
        )
        // update label of fence
        areaMapText.coordinate.update(coordinate)
        refreshFence(
            if (isActive) State.ACTIVE else State.INACTIVE
        )
    }


    /**
     * Colours are stored as resource ids. Only ACTIVE shows the active label, so WARNING shows the
     * inactive one.
     */
    fun refreshFence(fenceState: State) {
        (areaMapText.layoutView as? GeofenceLabelTextView)?.bind(fenceState == State.ACTIVE)
        when (fenceState) {
            State.ACTIVE -> {
                areaMapCircle?.fillColor = R.color.fence_active_fill
                areaMapCircle?.lineColor = R.color.fence_active_border
                areaMapPolygon?.fillColor = R.color.fence_active_fill
                areaMapPolygon?.lineColor = R.color.fence_active_border
            }
            State.INACTIVE -> {
                areaMapCircle?.fillColor = R.color.fence_inactive_fill
                areaMapCircle?.lineColor = R.color.fence_inactive_border
                areaMapPolygon?.fillColor = R.color.fence_inactive_fill
                areaMapPolygon?.lineColor = R.color.fence_inactive_border
            }
            State.WARNING -> {
                areaMapCircle?.fillColor = R.color.fence_warning_fill
                areaMapCircle?.lineColor = R.color.fence_warning_border
                areaMapPolygon?.fillColor = R.color.fence_warning_fill
                areaMapPolygon?.lineColor = R.color.fence_warning_border
            }
        }
        updateAreaAndLabel()
    }

    fun setMarker(geoCoordinates: GeoCoordinates, state: State) {
        // A missing coordinate returns without drawing, and any earlier violationMarker stays in
        // place.
        val lat = geoCoordinates.latitude ?: return
        val lon = geoCoordinates.longitude ?: return
        val markerRes = when (state) {
            State.ACTIVE -> {
                R.drawable.ic_violation_marker_blue
            }
            State.INACTIVE -> {
                R.drawable.ic_violation_marker_grey
            }
            State.WARNING -> {
                R.drawable.ic_violation_marker_red
            }
        }
        DrawableMapMarker(lat, lon, resource = markerRes)
            .apply {
                // Only the newest marker is kept, so removeMarker removes just that one.
                violationMarker = this
            }.also { marker ->
                myMap.update(marker)
                myMap.zoomTo(marker)
            }
    }

    fun getLabel(): String {
        // If the cast fails or the text is null, toString on null yields the string "null".
        return (areaMapText.layoutView as? GeofenceLabelTextView)?.text.toString()
    }

    private fun updateAreaAndLabel() {
        areaMapCircle?.let { myMap.update(it) }
        areaMapPolygon?.let { myMap.update(it) }
        myMap.update(areaMapText)
    }

    fun removeArea() {
        // Posted to the main looper and run after MAP_UPDATE_DELAY. The contains checks skip
        // objects that are not on the map.
        Handler(Looper.getMainLooper()).postDelayed({
            areaMapCircle?.let { if (myMap.contains(it)) myMap.remove(it) }
            areaMapPolygon?.let { if (myMap.contains(it)) myMap.remove(it) }
            if (myMap.contains(areaMapText)) myMap.remove(areaMapText)
            removeMarker()
        }, MAP_UPDATE_DELAY)
    }

    fun removeMarker() {
        violationMarker?.let { myMap.remove(it) }
    }

    enum class State { ACTIVE, INACTIVE, WARNING }


    private fun GeoCoordinates.convertTo(): GeoCoordinate {
        // A null latitude or longitude becomes 0.0.
        return GeoCoordinate(latitude = latitude ?: 0.0, longitude = longitude ?: 0.0)
    }


    private fun getCenterOfPolygon(polygonList: List<GeoCoordinate>): GeoCoordinate {
        // Averages the vertices. For example, (0,0), (0,2), (2,2) and (2,0) sum to (4,4), which
        // divided by 4 gives (1,1). An empty list makes reduce throw.
        val center = polygonList.reduce { r, t ->
            GeoCoordinate(latitude = r.latitude + t.latitude, longitude = r.longitude + t.longitude)
        }
        return GeoCoordinate(
            latitude = center.latitude / polygonList.size,
            longitude = center.longitude / polygonList.size
        )
    }


}
