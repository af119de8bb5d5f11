/*
 * Base dialog for geofence onboarding screens that hosts a map. On view creation it reads the size
 * resources and initializes the injected MapManager; on success it caches the map, puts the map
 * view in the subclass's container and calls onMapInitialized. Subclasses then add circles and
 * overlays through helpers that track every added object for later clearing, zoom to the bounds of
 * circles and pick a gesture mode. While the map is transforming, a main-thread handler recomputes
 * about every 17 ms the on-screen radius from the map centre and pushes it into a
 * GeofenceCircleView. onDestroyView stops that loop and drops the map and circle references.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens

import android.animation.Animator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PointF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.GeofenceViolationType
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardModel
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.shared.helper.rcp.SimpleAnimatorListener
import com.ixtatia.ris.enterprise.mymap.map.GeofenceLabelText
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapCircle
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapObject
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapOverlay
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MyMap
import com.ixtatia.ris.enterprise.mymap.utils.getFloatFromDimens
import com.ixtatia.ris.enterprise.shared.ui.custom.GeofenceCircleView
import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.util.HashSet
import java.util.LinkedList

import kotlin.math.cos

import org.koin.android.ext.android.inject

@SuppressWarnings("MagicNumber", "TooManyFunctions")
abstract class GeofenceOnboardBaseDialog<VM : BaseDialogViewModel> : BaseDialogFragment<VM>() {

    companion object {
        /**
         * Degree/radian conversion factors and the WGS 84 equatorial radius in metres, used only
         * by getBoundingCoordinates.
         */
        private const val RADIAN_TO_DEGREE = 57.29577951308232
        private const val DEGREE_TO_RADIAN = 0.017453292519943295
        private const val EARTH_RADIUS = 6378137.0
        /**
         * Multiplied into geofenceAreaRatio for non-negative latitudes, flipping the direction of
         * the radius point.
         */
        private const val INVERTED_RATIO = -1f
        private const val DEFAULT_ZOOM_LEVEL = 15.0
        const val FADE_OUT = 0f
        const val ANIMATION_DURATION = 400L
        const val DELAY_FOR_MAP_LOAD = 300L
        const val DELAY_FOR_MAP_ZOOM = 300L
    }

    protected val mapManager: MapManager by inject()

    /**
     * Starts true, set true whenever a map transform begins and set false when a fade-out from
     * animateFadeOut ends.
     */
    protected var mapWasMoved = true
    protected var cachedMap: MyMap? = null
    /**
     * Records every object passed to mapAddObject so mapClearObjects can remove exactly those; a
     * set keeps a repeated object once.
     */
    private val mapObjects = HashSet<MapObject>()
    /**
     * About 1000 ms / 60 frames.
     */
    private val delayOf60Fps = 17L
    private var geofenceCircle: GeofenceCircleView? = null
    private val zoomingHandler = Handler(Looper.getMainLooper())
    private var geofenceAreaRatio: Float = 0f
    private var margin4dp = 0
    private var margin8dp = 0
    private var lineWidth = 0

    /**
     * Reposts itself after each refresh, so it keeps running until removeCallbacks is called with
     * it.
     */
    private val zoomingRunnable = object : Runnable {
        override fun run() {
            refreshDistanceBubble()
            zoomingHandler.postDelayed(this, delayOf60Fps)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<View>(R.id.img_divider).visibility = View.GONE

        lineWidth = view.context.resources.getDimensionPixelSize(R.dimen.geofence_line_width)
        margin4dp = view.context.resources.getDimensionPixelSize(R.dimen.mb_unit_x1)
        margin8dp = view.context.resources.getDimensionPixelSize(R.dimen.mb_unit_x2)
        // The ratio is stored as a float dimen and later scales the radius point in
        // getCenterPointAndRadius.
        geofenceAreaRatio = view.context.resources.getFloatFromDimens(R.dimen.geofence_area_ratio)
        mapInit(view.context)
    }

    override fun onDestroyView() {
        // The runnable reposts itself forever, so it has to be removed here or it would keep
        // running after the view is gone.
        zoomingHandler.removeCallbacks(zoomingRunnable)
        geofenceCircle = null
        cachedMap = null
        mapContainer.removeAllViews()
        super.onDestroyView()
    }

    /**
     * Subclasses supply the container that receives the map view and react in onMapInitialized,
     * which runs only after the map view has been added.
     */
    abstract val mapContainer: ViewGroup
    abstract fun onMapInitialized()

    /**
     * Shows the distance on the geofence circle and keeps it refreshed
     * while the map is being transformed, or hides it.
     */
    protected fun subscribeToGeofenceDistanceVisibility(
        geofenceCircle: GeofenceCircleView,
        isDistanceVisible: Boolean = true
    ) {
        // Stored even when no map is cached yet, so the runnable can refresh it later; without a
        // map nothing else happens.
        this.geofenceCircle = geofenceCircle
        cachedMap?.run {
            if (isDistanceVisible) {
                refreshDistanceBubble()
                // The observer is tied to the view lifecycle; each call with a visible distance
                // adds another observer.
                isMapTransforming().observe(viewLifecycleOwner, Observer { isTransforming ->
                    if (isTransforming) {
                        mapWasMoved = true
                        zoomingHandler.post(zoomingRunnable)
                    } else {
                        zoomingHandler.removeCallbacks(zoomingRunnable)
                    }
                })
            } else {
                // A null distance is what this method passes when the distance must not be shown;
                // the refresh loop and the observers are stopped too.
                geofenceCircle.setDistance(null)
                zoomingHandler.removeCallbacks(zoomingRunnable)
                isMapTransforming().removeObservers(viewLifecycleOwner)
            }
        }
    }

    private fun mapInit(context: Context) {
        // The callback can arrive after the fragment has been detached, which mapSetup guards
        // against; on failure a long toast is shown.
        mapManager.init(context, object : MapManager.MapLongClickListener {}) { success ->
            if (success) {
                cachedMap = mapManager.myMap
                mapSetup(mapManager.myMap)
            } else {
                Toast.makeText(context, "Map Init OnError", Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun mapSetup(myMap: MyMap) {
        // Skips setup when the fragment is no longer attached, since viewLifecycleOwner and
        // mapContainer need a live view.
        if (!isAdded) return
        // Lets the map follow the view's lifecycle.
        myMap.handleLifecycle(viewLifecycleOwner)
        mapContainer.apply {
            // Clears earlier children so the container holds only the map view.
            removeAllViews()
            addView(myMap.mapView)
        }
        onMapInitialized()
    }

    protected fun animateFadeOut(vararg views: View) {
        for (view in views) {
            // Each view fades to alpha 0 over 400 ms after a 300 ms delay; every finished fade
            // resets mapWasMoved.
            view.animate()
                .alpha(FADE_OUT)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(ANIMATION_DURATION)
                .setStartDelay(DELAY_FOR_MAP_LOAD)
                .setListener(object : SimpleAnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        mapWasMoved = false
                    }
                }).start()
        }
    }

    protected fun mapAddObject(mapObject: MapObject) {
        // If no map is cached, the object is still recorded but only the later remove calls would
        // reach a map, and none do.
        cachedMap?.add(mapObject)
        mapObjects.add(mapObject)
    }

    protected fun mapClearObjects() {
        for (mapObject in mapObjects) {
            cachedMap?.remove(mapObject)
        }
        mapObjects.clear()
    }

    protected fun mapZoomToFences(hasAnimation: Boolean, vararg geoCoordinates: MapCircle) {
        // An empty list gives null bounds, in which case no zoom happens.
        getBoundingCoordinates(geoCoordinates.toList())?.apply {
            cachedMap?.zoomToArea(hasAnimation, first, second)
        }
    }

    protected fun mapCenterOn(mapObject: MapObject) {
        cachedMap?.center(mapObject.coordinate, DEFAULT_ZOOM_LEVEL, false)
    }

    /**
     * Returns the map or null; tilt and rotation are disabled in every mode, and ZOOM first
     * disables all gestures and then re-enables only zoom around the centre.
     */
    protected fun mapSetGesturesMode(mode: MapGesturesMode) = cachedMap?.apply {
        when (mode) {
            MapGesturesMode.ALL -> setAllGesturesEnabled(true)
            MapGesturesMode.ZOOM -> {
                setAllGesturesEnabled(false)
                setZoomCenterEnabled(true)
            }
            MapGesturesMode.NONE -> setAllGesturesEnabled(false)
        }
        setTiltEnabled(false)
        setRotationEnabled(false)
    }

    /**
     * The circle's line width is the pixel size read from geofence_line_width in onViewCreated.
     */
    protected fun GeofenceOnboardModel.toMapCircle(): MapCircle {
        return MapCircle(
            coordinate.latitude,
            coordinate.longitude,
            radius,
            lineWidth
        )
    }

    /**
     * Builds an overlay at the model's coordinate: a vertical, centred column holding a row of
     * white mini action buttons, one per functionality and only if there is any, above the
     * scrolling name label when showLabel is true.
     */
    protected fun GeofenceOnboardModel.toIconsAndLabel(
        context: Context,
        showLabel: Boolean = true
    ): MapOverlay {
        val iconsLayout = context.createLinearLayout(LinearLayout.HORIZONTAL).apply {
            // Children may draw into the padding; the bottom padding uses the larger margin.
            clipToPadding = false
            setPadding(margin4dp, margin4dp, margin4dp, margin8dp)
            for (icon in functionalities) {
                addView(FloatingActionButton(this.context).apply {
                    layoutParams = createLayoutParams().apply {
                        setMargins(margin4dp, margin4dp, margin4dp, margin4dp)
                    }
                    size = FloatingActionButton.SIZE_MINI
                    setImageResource(mapIcon(icon))
                    backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
                })
            }
        }

        val labelText = GeofenceLabelText(
            context = context,
            text = name,
            scrollingText = true
        )

        val areaAndIcons = context.createLinearLayout(LinearLayout.VERTICAL).apply {
            gravity = Gravity.CENTER
            if (functionalities.isNotEmpty()) {
                addView(iconsLayout)
            }
            if (showLabel) {
                addView(labelText)
            }
        }

        return MapOverlay(areaAndIcons, coordinate.latitude, coordinate.longitude)
    }

    private fun getBoundingCoordinates(
        fencesList: List<MapCircle>
    ): Pair<GeoCoordinate, GeoCoordinate>? {
        // Each circle is grown into a box by its radius. Latitude delta is r / R in degrees;
        // longitude delta is also divided by cos(latitude), as meridians converge. Example: r =
        // 1000 m at 60°: latDelta ≈ 1000 / 6378137 × 57.296 ≈ 0.00898°, lngDelta ≈ 0.01796°.
        return when {
            fencesList.isEmpty() -> {
                MBLoggerKit.w("List of areas is empty")
                null
            }
            else -> {
                val latitudes = LinkedList<Double>()
                val longitudes = LinkedList<Double>()
                fencesList.forEach { fence ->
                    val r = fence.radius
                    val latDelta = (r / EARTH_RADIUS) * RADIAN_TO_DEGREE
                    val lngdelta =
                        (r / (EARTH_RADIUS * cos(fence.coordinate.latitude * DEGREE_TO_RADIAN))) *
                                RADIAN_TO_DEGREE
                    latitudes.add(fence.coordinate.latitude + latDelta)
                    latitudes.add(fence.coordinate.latitude - latDelta)
                    longitudes.add(fence.coordinate.longitude - lngdelta)
                    longitudes.add(fence.coordinate.longitude + lngdelta)
                }
                return if (latitudes.isEmpty() || longitudes.isEmpty()) {
                    MBLoggerKit.w("List of GeoCoordinate is empty")
                    null
                } else {
                    // Largest latitude and longitude form the top-right corner, the smallest ones
                    // the bottom-left corner, across all circles together.
                    val topRightGeoCoordinate =
                        ifNotNull(latitudes.maxOrNull(), longitudes.maxOrNull()) { latitude, longitude ->
                            GeoCoordinate(latitude, longitude)
                        }
                    val bottomLeftGeoCoordinate =
                        ifNotNull(latitudes.minOrNull(), longitudes.minOrNull()) { latitude, longitude ->
                            GeoCoordinate(latitude, longitude)
                        }
                    // The pair is ordered (top-right, bottom-left), which mapZoomToFences passes
                    // as first and second to zoomToArea.
                    ifNotNull(topRightGeoCoordinate, bottomLeftGeoCoordinate) { topRight, bottomLeft ->
                        Pair(topRight, bottomLeft)
                    }
                }
            }
        }
    }

    private fun Context.createLinearLayout(orientationMode: Int) =
        LinearLayout(this).apply {
            layoutParams = createLayoutParams()
            orientation = orientationMode
        }

    private fun createLayoutParams() = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )

    /**
     * Maps each functionality to its drawable; surveillance icons depend on whether leaving,
     * entering or both raise a violation.
     */
    private fun mapIcon(functionality: GeofenceOnboardFunctionalityModel) =
        when (functionality) {
            is GeofenceOnboardFunctionalityModel.AreaSurveillance -> {
                when (functionality.violationType) {
                    GeofenceViolationType.LEAVE -> R.drawable.ic_gf_on_exit
                    GeofenceViolationType.ENTER -> R.drawable.ic_gf_on_entry
                    GeofenceViolationType.LEAVE_AND_ENTER -> R.drawable.ic_gf_on_entry_exit
                }
            }
            is GeofenceOnboardFunctionalityModel.SpeedAlert -> R.drawable.ic_speed_alert
        }

    /**
     * The radius is computed right away, but setDistance is posted to the circle view's message
     * queue.
     */
    private fun refreshDistanceBubble() = geofenceCircle?.run {
        val radius = getCenterPointAndRadius().second
        post { setDistance(radius) }
    }

    /**
     * Returns the map centre and the truncated distance from it to a radius point offset from the
     * centre, or (0, 0) and 0 when no map is cached.
     */
    protected fun getCenterPointAndRadius(): Pair<GeoCoordinate, Int> =
        cachedMap?.run {
            val centerPoint = getCenterPoint(mapView.width, mapView.height)
            val centerCoordinate = getGeoFromPoint(centerPoint)
            val height = mapView.height
            val width = mapView.width

            // Negative latitudes keep the ratio, all others negate it, so the radius point lies on
            // opposite sides of the centre in the two cases.
            val ratio = if (centerCoordinate.latitude < 0) {
                geofenceAreaRatio
            } else {
                geofenceAreaRatio * INVERTED_RATIO
            }

            // Example: 1080 × 1920 view, ratio 0.8, latitude 48 → ratio −0.8; the point is (540,
            // 960 + 0.8 × 540) = (540, 1392).
            val radiusPoint = getRadiusPoint(width, height, ratio)
            val distance = centerCoordinate.distanceTo(getGeoFromPoint(radiusPoint)).toInt()
            Pair(centerCoordinate, distance)
        } ?: Pair(GeoCoordinate(0.0, 0.0), 0)

    private fun getCenterPoint(width: Int, height: Int): PointF {
        val x = width / 2f
        val y = height / 2f
        return PointF(x, y)
    }

    /**
     * The offset runs along the longer axis and is ratio times half the shorter side, so with
     * |ratio| ≤ 1 the point stays inside the view.
     */
    private fun getRadiusPoint(width: Int, height: Int, ratio: Float): PointF {
        return if (width > height) {
            val y = height / 2f
            val x = (width / 2f) - ratio * y
            PointF(x, y)
        } else {
            val x = width / 2f
            val y = (height / 2f) - ratio * x
            PointF(x, y)
        }
    }

    /**
     * Gesture presets applied by mapSetGesturesMode.
     */
    enum class MapGesturesMode {
        ALL, ZOOM, NONE
    }
}
