/*
 * Wraps the HERE SDK into the MyMap abstraction, with a main map and view plus a separate "light"
 * map and view. Abstract objects are converted with convertTo and kept in objectHashmap or
 * polyObjectMap, keyed by the abstract object, so that later update, remove, contains and zoom
 * calls can find the HERE counterpart. MapOverlay objects are not converted: their views go into
 * the map view's parent and are tracked in lists that the OverlayRenderer instances read. Camera
 * moves are HERE setCenter or zoomTo calls on padded bounding boxes, optionally fitted into the
 * clip rect from setClipRect. The views resume and pause only once handleLifecycle or
 * handleLightMapLifecycle has been called with an owner.
 */
package com.ixtatia.ris.enterprise.mymap.map.here

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.shared.utils.SettingsBooleanKey
import com.ixtatia.ris.enterprise.shared.utils.SettingsPreferences
import com.ixtatia.mycar.mapproviderapi.route.RouteInfo
import com.ixtatia.mycar.mapproviderapi.route.RouteWaypoint as RouteWayPoint
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.mycar.mapproviderapi.RouteCalculator
import com.ixtatia.mycar.mapproviderapi.TransportMode
import com.ixtatia.mycar.mapproviderapi.abstraction.BoundingBox
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapCircle
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.mapproviderapi.abstraction.MapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.MapObject
import com.ixtatia.mycar.mapproviderapi.abstraction.MapOverlay
import com.ixtatia.mycar.mapproviderapi.abstraction.MapPolyObject
import com.ixtatia.mycar.mapproviderapi.abstraction.MapPolyline
import com.ixtatia.mycar.mapproviderapi.abstraction.MyMap
import com.ixtatia.ris.enterprise.mymap.map.here.extension.addPaddingToBoundingBox
import com.ixtatia.ris.enterprise.mymap.map.here.extension.convertTo
import com.ixtatia.ris.enterprise.mymap.map.here.extension.getDefaultBoundingBox
import com.ixtatia.ris.enterprise.mymap.map.here.extension.update
import com.ixtatia.mycar.mapproviderapi.abstraction.PolygonStyle
import com.here.android.mpa.common.GeoBoundingBox
import com.here.android.mpa.common.ViewRect
import com.here.android.mpa.mapping.Map
import com.here.android.mpa.mapping.MapState
import com.here.android.mpa.mapping.MapView
import com.here.android.mpa.mapping.ZoomLevelToTiltFunction
import com.here.android.mpa.routing.RouteOptions
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.here.android.mpa.common.GeoCoordinate as HGeoCoordinate
import com.here.android.mpa.mapping.MapMarker as HMarker
import com.here.android.mpa.mapping.MapObject as HMapObject

/**
 * This class handles all HERE related map functionalities
 */
class HereMapFunctionality(
        private val context: Context,
        private val longClickListener: MapManager.MapLongClickListener
) : MyMap, KoinComponent {

    /**
     * The constants tune camera placement: tilt limits, padding shares for bounding boxes, the
     * zoom level used for a single target and the bottom correction of the clip rect.
     */
    companion object {
        /** Factor applied to the circle dimensions when expanding the light map bounding box */
        private const val BOUNDING_PADDING = 2.5f

        /**
         * Slope and offset of the linear view rect bottom correction.
         */
        private const val VIEW_RECT_BOTTOM_CORRECTION_FUNCTION_RISE_FACTOR = 0.5

        // X:Y ratio the view rect's height:width ratio is scaled by for the bottom correction
        private const val VIEW_RECT_BOTTOM_CORRECTION_X_Y_RADIO = 1.8

        /**
         * Used with MAP_NO_TILT by resetMapRotation, which turns the map to north and flattens it
         * in one setCenter call.
         */
        private const val MAP_NORTH_ORIENTATION = 0f
        private const val MAP_NO_TILT = 0f
        /**
         * Has two uses: it is the constant result of the maximum tilt function for both maps, and
         * it is the divisor that scales the tilt-dependent padding in
         * zoomToMultipleGeoCoordinates.
         */
        private const val MAP_MAX_TILT = 60f
        /**
         * Applied when zoomTo is left with exactly one object and when the walking display has
         * only one marker.
         */
        private const val DEFAULT_MARKER_ZOOM_LEVEL = 15.0

        // Padding for bounding boxes, as a share of the box size
        private const val MAP_BOX_PADDING = 0.25
        /**
         * Added in proportion to the current tilt. At tilt 0 the padding is 0.25, at tilt 30 it is
         * 0.3 * 0.5 + 0.25 = 0.4, and at tilt 60 it is 0.55.
         */
        private const val MAP_BOX_PADDING_DYNAMIC_TILT = 0.3

        /**
         * Priority passed when the gesture listener is registered in init.
         */
        private const val GESTURE_PRIORITY = 0
    }

    /**
     * For sync of MapMarkers
     */
    private var addMarkersJob: Job? = null

    //Dependency Injection
    private val settingsPreferences: SettingsPreferences by inject()
    /**
     * calculateRouteAndDisplayIfInRange casts this to HereMapRouteCalculator, so the injected
     * instance must be of that type or the cast throws ClassCastException.
     */
    private val routeCalculator: RouteCalculator by inject()

    /**
     * Main HERE map, attached to mapView in init. Every camera and object call outside the
     * light-map methods goes to this instance.
     */
    val map = Map()
    /**
     * Main view. It is passed to overlayHandler, so it must be declared before that property.
     */
    override val mapView: MapView = MapView(context)
    /**
     * Maps each added MapPolyObject to its HERE object; the add, update, remove and contains poly
     * overloads work through it.
     */
    val polyObjectMap = HereMapPolyObjectMap()
    /**
     * The same instance is returned by compassLiveData. This class writes 0 to it when rotation is
     * reset or disabled.
     */
    val rotationAngle = MutableLiveData<Float>()

    /**
     *  This HashMap saves references to all markers and circles and other dynamic map objects,
     *  except for MapPolyObjects and MapOverlays.
     */
    val objectHashmap = HeremapObjectHashmap()

    /**
     * Overlays whose views were added to mapView's parent. overlayHandler receives this same list
     * instance, so changes here are what it renders.
     */
    val overlayListOnScreen = ArrayList<MapOverlay>()
    /**
     * Null until setClipRect is first called. It is read by getCurrentBoundingBox as a fallback
     * and by zoomToMultipleGeoCoordinates to build a ViewRect.
     */
    private var currentRect: Rect? = null
    /**
     * Holds the actions queued by addToClipApplyed; each entry runs itself through its own delayed
     * post.
     */
    private val afterClipApplied = ArrayList<ExecuteAfterClipApplyed>()
    /**
     * Kotlin initializes properties in declaration order, so this line must stay below mapView and
     * overlayListOnScreen. init registers it as a render listener, update() calls its onPreDraw,
     * and the ON_DESTROY observer in handleLifecycle removes it.
     */
    private val overlayHandler = OverlayRenderer(mapView = mapView, overlays = overlayListOnScreen, map = this)
    private val hereMapRouteRenderer = HereMapRouteRenderer(this)

    override val onMapClicked = MutableLiveData<Boolean>()
    override val currentRouteManeuver = MutableLiveData<RouteInfo>()
    override val geofenceCircleVisible = MutableLiveData<Boolean>()
    /**
     * No backing field: the getter always returns rotationAngle, so both names observe one value.
     */
    override val compassLiveData: MutableLiveData<Float>
        get() = rotationAngle
    /**
     * Set to true and back to false by the transform listener registered in initMap.
     */
    override val isMapTransforming = NonNullableLiveData(false)
    /**
     * Driven by the transform listener of the light map in initLightMap.
     */
    override val isLightMapTransforming = NonNullableLiveData(false)
    override val isUserTransformingMap = NonNullableLiveData(false)

    override val onRouteDisplayed = MutableLiveEvent<Unit>()
    override val onRouteRemoved = MutableLiveEvent<Unit>()

    /**
     * A second, independent view with its own Map (lightMap). The light-map methods draw objects
     * on it that are not entered in objectHashmap.
     */
    override val lightMapView: MapView = MapView(context)
    private val lightMap = Map()
    /**
     * HERE objects drawn on lightMap, kept so that clearLightMapView and the light ON_DESTROY
     * observer can remove them in one call.
     */
    private val lightMapObjects = ArrayList<HMapObject>()
    /**
     * Shared by reference with lightMapOverlayHandler, in the same way overlayListOnScreen is
     * shared with overlayHandler.
     */
    private val lightMapOverlays = ArrayList<MapOverlay>()
    /**
     * Must follow lightMapView and lightMapOverlays, because it is built from both.
     */
    private val lightMapOverlayHandler = OverlayRenderer(mapView = lightMapView, overlays = lightMapOverlays, map = this)

    /**
     * Runs after all properties above it have been initialized, so both maps, both views and their
     * renderers exist here.
     */
    init {
        // The map is attached to the view before gestures and render listeners are registered, and
        // before initMap moves the camera.
        mapView.map = map
        mapView.mapGesture.addOnGestureListener(HereMapGestureListener(this), GESTURE_PRIORITY, false)
        mapView.addOnMapRenderListener(overlayHandler)
        initMap()
        initLightMap()
    }

    /**
     * Sets up the main map: it zooms to the default bounding box, enables extruded buildings,
     * allows tilting up to MAP_MAX_TILT at every zoom level, uses Mercator projection and mirrors
     * transform start and end into isMapTransforming.
     */
    private fun initMap() {
        //The map center will initially be the middle of the country.
        centerCountry()
        map.setExtrudedBuildingsVisible(true)

        // Allows tilting up to MAP_MAX_TILT at every zoom level
        map.setMaximumTiltFunction(ZoomLevelToTiltFunction { MAP_MAX_TILT })

        map.projectionMode = Map.Projection.MERCATOR
        map.addTransformListener(object : Map.OnTransformListener {
            override fun onMapTransformStart() {
                MBLoggerKit.i("onMapTransformStart > onMapTransform Start ${this@HereMapFunctionality}", "HereMapFunctionality")
                isMapTransforming.value = true
            }

            override fun onMapTransformEnd(mapState: MapState) {
                MBLoggerKit.i("onMapTransformStart > onMapTransform End ${this@HereMapFunctionality}", "HereMapFunctionality")
                isMapTransforming.value = false
            }
        })
    }

    /**
     * Handles the lifecycle of the Map
     * The map view is resumed and paused according to the lifecycle of the [owner].
     * On [Lifecycle.Event.ON_DESTROY] the map will stop listening for Lifecycle events from this,
     * and the overlay render listener is removed.
     */
    override fun handleLifecycle(owner: LifecycleOwner) {
        // Resumes at once if the owner is already resumed, instead of waiting for its next
        // ON_RESUME.
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            mapView.onResume()
        }
        // Each call adds another settings observer and lifecycle observer, so calling this
        // repeatedly with the same owner registers duplicates.
        subscribeToMapSettings(owner)

        owner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                mapView.onResume()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                mapView.onPause()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                owner.lifecycle.removeObserver(this)
                // The render listener is added only in init, so a later handleLifecycle call with
                // a new owner does not add it back.
                mapView.removeOnMapRenderListener(overlayHandler)
            }
        })
    }

    //separated life cycle handling for the LightMapView
    override fun handleLightMapLifecycle(owner: LifecycleOwner) {

        // Same pattern as handleLifecycle, but without the settings subscription. Both display
        // methods call this each time they run.
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            lightMapView.onResume()
        }

        owner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                lightMapView.onResume()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                lightMapView.onPause()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // Removes the tracked HERE objects from lightMap but keeps the list;
                // clearLightMapView removes them and also empties the lists.
                lightMap.removeMapObjects(lightMapObjects)
                owner.lifecycle.removeObserver(this)
            }
        })
    }

    /**
     * Will add the object to the Here Map
     *
     * @param [mapObject] will check if the object was already added. if so, there will be no further call
     * to Heres Api to add the object.
     */
    @Synchronized
    override fun add(mapObject: MapObject) {
        // contains checks both objectHashmap and overlayListOnScreen, so adding an object a second
        // time has no effect.
        if (contains(mapObject)) return
        if (mapObject is MapOverlay) {
            if (!overlayListOnScreen.contains(mapObject)) {
                overlayListOnScreen.add(mapObject)
                // The overlay view starts invisible and is only attached when mapView already has
                // a ViewGroup parent. If it has none, the overlay is still tracked but its view is
                // not added.
                mapObject.view.visibility = View.INVISIBLE
                mapObject.view.isClickable = mapObject.isClickable
                val p = mapView.parent
                if (p is ViewGroup) {
                    p.addView(mapObject.view)
                }
            }
        } else {
            // The HERE object is recorded at once, but added to the map later in a coroutine. The
            // identity check inside the lock skips the add if remove or a later add replaced or
            // dropped the entry in the meantime. For example, remove() before the coroutine runs
            // makes the lookup return null, and null !== hereObject. The block locks on this, the
            // same monitor that the @Synchronized methods use.
            val hereObject = mapObject.convertTo(context)
            objectHashmap[mapObject] = hereObject
            GlobalScope.launch(ViewModelScope.viewModelScopeContext) {
                synchronized(this@HereMapFunctionality) {
                    if (objectHashmap[mapObject] === hereObject) map.addMapObject(hereObject)
                }
            }
        }
    }

    /**
     * Updates a [MapObject]
     * Will add it if it was not added previously
     *
     * On every call it will ask the [OverlayRenderer] to update its Overlays.
     */
    @Synchronized
    override fun update(mapObject: MapObject) {
        // Overlays never have an objectHashmap entry, so for a MapOverlay this falls through to
        // add. add returns early if the overlay is already on screen, which leaves only the
        // onPreDraw call below.
        val hereObject = objectHashmap[mapObject]
        if (hereObject != null) {
            hereObject.update(mapObject, context)
        } else {
            add(mapObject)
        }
        overlayHandler.onPreDraw()
    }

    /**
     * Will remove the object from the Here Map
     */
    @Synchronized
    override fun remove(mapObject: MapObject) {
        // Overlays are handled first. removeOverlay returns non-null only when the object was in
        // overlayListOnScreen.
        if (removeOverlay(mapObject) != null) return
        objectHashmap.remove(mapObject)?.also {
            map.removeMapObject(it)
        }
    }

    /**
     * Will add the object to the Here Map
     *
     * @param [mapPolyObject] will check if the object was already added. if so, there will be no further call
     * to Heres Api to add the object.
     */
    @Synchronized
    override fun add(mapPolyObject: MapPolyObject) {
        // Unlike the MapObject overload, the HERE object is added to the map synchronously rather
        // than in a coroutine.
        if (contains(mapPolyObject)) {
            return
        }
        val hereObject = mapPolyObject.convertTo(context)
        this@HereMapFunctionality.polyObjectMap[mapPolyObject] = hereObject
        map.addMapObject(hereObject)
    }

    /**
     * Updates a [MapPolyObject]
     * Will add it if it was not added previously
     */
    @Synchronized
    override fun update(mapPolyObject: MapPolyObject) {
        // An existing HERE object is changed in place through the update extension; a new entry is
        // created only when none exists.
        val hereObj = polyObjectMap[mapPolyObject]
        if (hereObj != null) {
            hereObj.update(mapPolyObject, context)
        } else {
            add(mapPolyObject)
        }
    }

    /**
     * Will remove the object from the Here Map
     */
    @Synchronized
    override fun remove(mapPolyObject: MapPolyObject) {
        polyObjectMap.remove(mapPolyObject)?.also {
            map.removeMapObject(it)
        }
    }

    /**
     * Will remove the overlay from the Here Map
     */
    @Synchronized
    private fun removeOverlay(mapObject: MapObject): MapObject? {
        // The cast relies on entries in overlayListOnScreen being MapOverlay instances, which is
        // what add puts there.
        return if (this.overlayListOnScreen.contains(mapObject)) {
            this.overlayListOnScreen.remove(mapObject)
            val p = mapView.parent
            if (p is ViewGroup) {
                p.removeView((mapObject as MapOverlay).view)
            }
            mapObject
        } else {
            null
        }
    }

    /**
     * True for converted objects and for on-screen overlays, which matches the two branches of
     * add.
     */
    override fun contains(mapObject: MapObject): Boolean {
        return objectHashmap.containsKey(mapObject) ||
                overlayListOnScreen.contains(mapObject)
    }

    override fun contains(mapPolyObject: MapPolyObject): Boolean {
        return polyObjectMap.containsKey(mapPolyObject)
    }

    /**
     * Will center the map to the specified MapObject
     * The [MapObject] must exist and be added to the map
     */
    override fun center(mapObject: MapObject) {
        // Does nothing if the object has not been added.
        if (contains(mapObject))
            center(mapObject.coordinate)
    }

    /**
     * Centers the map on [coordinate] once the clip rect is applied.
     * Moves the Screen to the specified [zoomLevel], if given.
     * @param hasAnimation whether the movement is animated
     */
    override fun center(coordinate: GeoCoordinate, zoomLevel: Double?, hasAnimation: Boolean) {
        // The move is deferred through ExecuteAfterClipApplyed, so it runs on the UI thread
        // roughly 250 ms after this call. A null zoomLevel becomes -1.0, and orientation and tilt
        // are always passed as -1f.
        addToClipApplyed {
            val c = coordinate.convertTo()
            map.setCenter(c, if (hasAnimation) Map.Animation.BOW else Map.Animation.NONE, zoomLevel
                    ?: -1.0, -1f, -1f)
        }
    }

    /**
     * Zooms all the specified [MapObject] to fit into screen.
     */
    override fun zoomTo(vararg mapObject: MapObject?) {
        // Null and not-added objects are dropped. Exactly one remaining object is centered at zoom
        // 15, two or more are fitted as a bounding box, and none leaves the camera unchanged.
        val objects = mapObject.filterNotNull().filter { this.contains(it) }
        if (objects.size == 1) {
            center(objects.first().coordinate, DEFAULT_MARKER_ZOOM_LEVEL)
        } else if (objects.size > 1) {
            val geoCoordinatesToZoom = objects.map { it.coordinate.convertTo() }
            zoomToMultipleGeoCoordinates(geoCoordinatesToZoom)
        }
    }

    /**
     * Zooms all the specified [MapPolyObject] to fit into screen.
     */
    override fun zoomTo(polyMapObject: Array<MapPolyObject>, preserveZoomLevel: Boolean) {
        // All coordinates of every added poly object are flattened into one list, so the box
        // covers all their shapes together.
        val geoCoordinatesToZoom = polyMapObject
                .filterNotNull()
                .filter { this.contains(it) }
                .flatMap { it.coordinateList.map { that -> that.convertTo() } }
        zoomToMultipleGeoCoordinates(geoCoordinatesToZoom, preserveZoomLevel)
    }

    /**
     * Zooms all the specified GeoCoordinate to fit into screen.
     */
    override fun zoomToArea(hasAnimation: Boolean, vararg geoCoordinate: GeoCoordinate) {
        val geoCoordinatesToZoom = geoCoordinate.map { it.convertTo() }
        zoomToMultipleGeoCoordinates(geoCoordinatesToZoom, hasAnimation = hasAnimation)
    }

    override fun zoomToEditArea(topLeft: GeoCoordinate, bottomRight: GeoCoordinate) {
        // Builds the box from the two corners and pads it by 0.284 before zooming with linear
        // animation. If HERE returns no box, nothing happens.
        val boundingBox = GeoBoundingBox.getBoundingBoxContainingGeoCoordinates(listOf(topLeft.convertTo(), bottomRight.convertTo()))
        boundingBox?.let {
            val paddedBoundingBox = it.addPaddingToBoundingBox(0.284)
            map.zoomTo(paddedBoundingBox, Map.Animation.LINEAR, -1f)
        }

    }

    override fun setClipRect(rect: Rect) {
        // Only stores the rect. Nothing moves until the next bounding-box or zoom call reads it.
        this.currentRect = rect
    }

    override fun resetMapRotation() {
        // Passes -1.0 for the zoom, keeps the current center, sets orientation 0 and tilt 0, then
        // publishes 0 as the compass angle.
        map.setCenter(map.center, Map.Animation.LINEAR, -1.0, MAP_NORTH_ORIENTATION, MAP_NO_TILT)
        rotationAngle.value = 0f
    }

    override fun getCurrentCenter(): GeoCoordinate {
        map.center.run {
            return GeoCoordinate(latitude, longitude)
        }
    }

    /**
     * Rect priority: the rect passed in, then currentRect, then the map's own bounding box. If
     * pixelToGeo gives null for the top-left pixel, a point 20% of the rect height lower is tried.
     * For a rect 1000 px high, that point is 200 px below the top.
     */
    override fun getCurrentBoundingBox(rect: Rect?): BoundingBox {
        rect?.let { theRect ->
            val cutTopRect = (0.2 * (theRect.bottom - theRect.top)).toInt()
            val geoCoordinate = map.pixelToGeo(PointF(theRect.left.toFloat(), theRect.top.toFloat()))
                    ?: map.pixelToGeo(PointF(theRect.left.toFloat(), theRect.top.toFloat() + cutTopRect))
            val topLeft = geoCoordinate.convertTo()
            val bottomRight = map.pixelToGeo(PointF(theRect.right.toFloat(), theRect.bottom.toFloat())).convertTo()

            return BoundingBox(topLeft, bottomRight)
        }

        ?: currentRect?.let { theRect ->
            val cutTopRect = (0.2 * (theRect.bottom - theRect.top)).toInt()
            val geoCoordinate = map.pixelToGeo(PointF(theRect.left.toFloat(), theRect.top.toFloat()))
                    ?: map.pixelToGeo(PointF(theRect.left.toFloat(), (theRect.top + cutTopRect).toFloat()))
            val topLeft = geoCoordinate.convertTo()
            val bottomRight = map.pixelToGeo(PointF(theRect.right.toFloat(), theRect.bottom.toFloat())).convertTo()
            return BoundingBox(topLeft, bottomRight)
        }

        ?: return map.boundingBox.convertTo()
    }

    /**
     * Forwards a long press at [pointF] as a geo coordinate to the long click listener.
     */
    internal fun triggerLongPress(pointF: PointF) {
        // Converts the screen point with getGeoFromPoint and hands the coordinate to the listener
        // given to the constructor.
        longClickListener.onLongClickEvent(getGeoFromPoint(pointF))
    }

    override fun getGeoFromPoint(clickedPoint: PointF): GeoCoordinate {
        val hcoordinate = map.pixelToGeo(clickedPoint)
        return hcoordinate.convertTo()
    }

    override fun drawRoute(routeList: List<RouteWayPoint>) {
        // first() and last() throw NoSuchElementException on an empty list before anything is
        // rendered. The route color comes from the colorAccent resource.
        MBLoggerKit.d("Displaying route from ${routeList.first()} to ${routeList.last()}")
        hereMapRouteRenderer.drawRoute(routeList, routeColor = context.getColor(R.color.colorAccent))
    }

    override fun drawRouteForWalking(routeList: List<RouteWayPoint>) {
        // The pedestrian option is set on the renderer before drawRoute draws the route.
        hereMapRouteRenderer.setHereMapRouteOptions(transportMode = RouteOptions.TransportMode.PEDESTRIAN)
        drawRoute(routeList)
    }

    override fun clearRoute() {
        hereMapRouteRenderer.clearRoute()
        // postValue allows this call from any thread; observers receive null.
        currentRouteManeuver.postValue(null)
    }

    /**
     * Disabling tilt also flattens the current tilt to 0. Enabling it leaves the current tilt as
     * it is.
     */
    override fun setTiltEnabled(tiltEnabled: Boolean) {
        mapView.mapGesture.run {
            setTiltEnabled(tiltEnabled)
            if (!tiltEnabled) {
                map.tilt = 0f
            }
        }
    }

    /**
     * Disabling rotation publishes 0 to rotationAngle but does not change the map's orientation
     * here.
     */
    override fun setRotationEnabled(rotationEnabled: Boolean) {
        mapView.mapGesture.run {
            setRotateEnabled(rotationEnabled)
            if (!rotationEnabled) {
                rotationAngle.value = 0f
            }
        }
    }

    /**
     * Two-finger panning is switched off whatever the argument is.
     */
    override fun setZoomCenterEnabled(zoomEnabled: Boolean) {
        mapView.mapGesture.run {
            setPinchEnabled(zoomEnabled)
            setFixedMapCenterOnMapRotateZoom(zoomEnabled)
            setTwoFingerPanningEnabled(false)
        }
    }

    /**
     * The tilt and rotation setters run last, so disabling everything also applies their side
     * effects: tilt 0 and compass angle 0.
     */
    override fun setAllGesturesEnabled(allGesturesEnabled: Boolean) {
        mapView.mapGesture.setAllGesturesEnabled(allGesturesEnabled)
        mapView.mapGesture.setTwoFingerPanningEnabled(allGesturesEnabled)
        setTiltEnabled(allGesturesEnabled)
        setRotationEnabled(allGesturesEnabled)
    }

    /**
     * Each call chains a new job that first joins the previous one, so marker adds and removes
     * take effect in call order. GlobalScope.launch without a context runs on Dispatchers.Default.
     * All markers are converted and then added in one addMapObjects batch.
     */
    override fun addMarkers(vararg mapMarkers: MapMarker) {
        val previousJob = addMarkersJob
        addMarkersJob = GlobalScope.launch {
            previousJob?.join()
            map.addMapObjects(ArrayList<HMarker>(mapMarkers.size).apply {
                mapMarkers.forEach { m ->
                    m.convertTo().also {
                        objectHashmap[m] = it
                        this.add(it)
                    }
                }
            })
        }
    }

    /**
     * Removes the markers after the last [addMarkers] job has completed
     */
    override fun removeMarkers(vararg mapMarkers: MapMarker) {
        val previousJob = addMarkersJob
        addMarkersJob = GlobalScope.launch {
            // Waits for the marker job queued before this call, so its markers are already registered in
            // objectHashmap before they are looked up here. Only the latest job is awaited.
            previousJob?.join()
            // Only entries whose HERE object is a marker are removed from the map and from
            // objectHashmap; any other entry is left untouched.
            mapMarkers.forEach { m ->
                objectHashmap.get(m)?.also {
                    if (it is HMarker) {
                        map.removeMapObject(it)
                        objectHashmap.remove(m)
                    }
                }
            }
        }
    }

    /**
     * Will remove the given [mapMarker] from the map and add them again.
     */
    override fun recreateMarkersInCluster(vararg mapMarker: MapMarker) {
        // Because both calls chain on addMarkersJob, the removal always completes before the
        // re-add starts.
        removeMarkers(*mapMarker)
        addMarkers(*mapMarker)
    }

    override fun setZoomLevel(zoomLevel: Double) {
        // Keeps the center, orientation and tilt, and changes only the zoom, with linear
        // animation.
        map.setCenter(
                map.center,
                Map.Animation.LINEAR,
                zoomLevel,
                map.orientation, map.tilt)

    }

    private fun addToClipApplyed(run: () -> Unit) {
        afterClipApplied.add(ExecuteAfterClipApplyed(run))
    }

    /**
     * @param preserveZoomLevel If true, no zoom level from calculated bounding box or ViewRect will be applied.
     *                          The map will just center to the given list of coordinates. The current zoom level will be preserved.
     *                          Defaults to false.
     */
    fun zoomToMultipleGeoCoordinates(
            boundingList: List<HGeoCoordinate>,
            preserveZoomLevel: Boolean = false,
            hasAnimation: Boolean = true
    ) {
        // The ViewRect keeps the left, top and right edges of currentRect and scales its bottom by
        // a linear factor of height / (width * 1.8). For a rect 1000 wide and 1800 high, the input
        // is 1.0, the factor is 1.0 and the bottom is unchanged. For a height of 900, the input is
        // 0.5, the factor is 0.75 and the bottom is scaled to 75%.
        val viewRect = currentRect?.let { theRect ->
            val rectHeight = theRect.bottom - theRect.top
            val rectWidth = theRect.right - theRect.left

            ViewRect(
                    theRect.left,
                    theRect.top,
                    theRect.right,
                    // The downscale factor in dependency of the view rect's height and width
                    (theRect.bottom * getLinearCorrectionFactor((rectHeight / (rectWidth * VIEW_RECT_BOTTOM_CORRECTION_X_Y_RADIO)).toFloat())).toInt()
            )
        }

        val mapAnimation = if (hasAnimation) Map.Animation.BOW else Map.Animation.NONE
        //Creates the padded bounding box of the coordinates, the padding grows with the map tilt
        GeoBoundingBox.getBoundingBoxContainingGeoCoordinates(boundingList)?.apply {
            val paddedBoundingBox = addPaddingToBoundingBox(MAP_BOX_PADDING_DYNAMIC_TILT * (map.tilt / MAP_MAX_TILT.toDouble()) + MAP_BOX_PADDING)
            // A box of zero area, such as a single coordinate, cannot be fitted. In that case the
            // map centers on it at zoom 15, or keeps the current zoom when preserveZoomLevel is
            // true.
            if (paddedBoundingBox.areaSize == 0.0) {
                map.setCenter(paddedBoundingBox.bottomRight, mapAnimation, if (preserveZoomLevel) -1.0 else 15.0, -1f, -1f)
            } else if (preserveZoomLevel) {
                // Keeps the zoom and moves to the box center. This branch uses LINEAR rather than
                // BOW animation.
                map.setCenter(
                        paddedBoundingBox.center,
                        if (hasAnimation) Map.Animation.LINEAR else Map.Animation.NONE,
                        -1.0, -1f, -1f
                )
            } else {
                // With a clip rect, the box is fitted into the corrected ViewRect; without one, it
                // is fitted into the whole view.
                viewRect?.let {
                    map.zoomTo(paddedBoundingBox, it, mapAnimation, -1f)
                }
                        ?: map.zoomTo(paddedBoundingBox, mapAnimation, -1f)
            }
        }
    }

    /**
     * If getDefaultBoundingBox returns null, the camera stays where HERE places it initially.
     */
    private fun centerCountry() {
        val groupWithDefaultLocale = getDefaultBoundingBox()
        groupWithDefaultLocale?.let {
            map.zoomTo(it, Map.Animation.NONE, -1f)
        }
    }

    private fun subscribeToMapSettings(owner: LifecycleOwner) {
        // The observer is bound to the owner, so it stops on destroy. true selects HYBRID_DAY, and
        // false selects NORMAL_DAY.
        settingsPreferences.getLiveData(SettingsBooleanKey.KEY_SWITCH_SATELLITE_VIEW)
                .observe(owner, object : Observer<Boolean> {
                    override fun onChanged(b: Boolean) {
                        map.mapScheme = if (b) Map.Scheme.HYBRID_DAY else Map.Scheme.NORMAL_DAY
                    }
                })
    }

    /**
     * Runs [run] once on the UI thread, either on [execute] or at the latest 250 ms after creation.
     */
    private inner class ExecuteAfterClipApplyed(val run: () -> Unit) {
        /**
         * Makes execute idempotent: whichever call comes first runs the action, and later calls do
         * nothing.
         */
        var executed = false
        fun execute() {
            if (executed) return
            executed = true
            // Posting, rather than calling run directly, puts the action on the UI thread after
            // the messages already queued on the view.
            mapView.post {
                run()
            }
        }

        init {
            // The 250 ms countdown starts when the entry is created, that is, when
            // addToClipApplyed is called.
            mapView.postDelayed({
                execute()
            }, 250)
        }
    }

    /**
     * Mirrors initMap for the light map without the country zoom and logging, and also registers
     * the light overlay renderer.
     */
    private fun initLightMap() {
        lightMapView.map = lightMap
        lightMapView.addOnMapRenderListener(lightMapOverlayHandler)
        lightMap.setExtrudedBuildingsVisible(true)

        // Allows tilting up to MAP_MAX_TILT at every zoom level
        lightMap.setMaximumTiltFunction(ZoomLevelToTiltFunction { MAP_MAX_TILT })
        lightMap.projectionMode = Map.Projection.MERCATOR

        lightMap.addTransformListener(object : Map.OnTransformListener {
            override fun onMapTransformStart() {
                isLightMapTransforming.value = true
            }

            override fun onMapTransformEnd(mapState: MapState) {
                isLightMapTransforming.value = false
            }
        })
    }

    /**
     * Explicitly clears the light map to be ready for a new rendering
     */
    override fun clearLightMapView() {
        // Removes the HERE objects from lightMap, detaches the overlay views if the parent is a
        // ViewGroup, and then empties both lists.
        this.lightMap.removeMapObjects(lightMapObjects)
        for (o in lightMapOverlays) {
            (lightMapView.parent as? ViewGroup)?.removeView(o.view)
        }
        lightMapOverlays.clear()
        lightMapObjects.clear()
    }

    @Synchronized
    override fun addToLightMap(mapObject: MapObject) {
        // Overlays follow the same path as in add, but are attached to lightMapView's parent and
        // tracked in lightMapOverlays.
        if (mapObject is MapOverlay) {
            if (!lightMapOverlays.contains(mapObject)) {
                lightMapOverlays.add(mapObject)
                mapObject.view.visibility = View.INVISIBLE
                mapObject.view.isClickable = mapObject.isClickable
                val p = lightMapView.parent
                if (p is ViewGroup) {
                    p.addView(mapObject.view)
                }
            }
        } else {
            // No entry is kept per abstract object here. The converted object is added to lightMap
            // and lightMapObjects only when the coroutine runs.
            val hereObject = mapObject.convertTo(context)
            if (!lightMapObjects.contains(hereObject)) {
                GlobalScope.launch(ViewModelScope.viewModelScopeContext) {
                    lightMap.addMapObject(hereObject)
                    lightMapObjects.add(hereObject)
                }
            }
        }
    }

    override fun addToLightMap(mapPolyObject: MapPolyObject) {
        // Same deferred add as the MapObject overload, used for the walking route polyline.
        val hereObject = mapPolyObject.convertTo(context)
        if (!lightMapObjects.contains(hereObject)) {
            GlobalScope.launch(ViewModelScope.viewModelScopeContext) {
                lightMap.addMapObject(hereObject)
                lightMapObjects.add(hereObject)
            }
        }
    }

    override fun displayMarkersWithOptionalGeofence(
            violationMarker: MapObject?,
            deviceMarker: MapObject?,
            vehicleMarker: MapObject?,
            circleObject: MapObject?,
            overrideZoomLevel: Double?,
            owner: LifecycleOwner
    ) {
        // If every argument is null, nothing is drawn, no camera moves and no lifecycle observer
        // is registered.
        if (violationMarker == null && deviceMarker == null && vehicleMarker == null && circleObject == null) {
            // Nothing to see here, return.
            return
        }

        // Add map Objects to Map
        circleObject?.let {
            val circleObject = it.convertTo(context)
            // The circle and markers are added synchronously here, unlike addToLightMap, which
            // adds in a coroutine.
            lightMap.addMapObject(circleObject)
            lightMapObjects.add(circleObject)
        }

        listOfNotNull(violationMarker, deviceMarker, vehicleMarker).forEach { marker ->
            val hereObject = marker.convertTo(context)
            lightMap.addMapObject(hereObject)
            lightMapObjects.add(hereObject)
        }

        // Create coordinates list to zoom to
        val geoCoordinatesToZoom = mutableListOf<HGeoCoordinate>().apply {
            // Only the device marker and the circle center are zoom targets. Violation and vehicle
            // markers are drawn but do not widen the box.
            deviceMarker?.coordinate?.convertTo()?.let { this.add(it) }
        }

        var circleDimensions = Pair(0f, 0f)

        // Add circles to our calculated coordinates list
        circleObject?.let {
            geoCoordinatesToZoom.add(it.coordinate.convertTo())
            if (it is MapCircle) {
                // Only a MapCircle expands the box. For radius 100, both expansions become 100 *
                // 2.5 = 250. Any other circleObject leaves them at 0.
                circleDimensions = Pair(it.radius.toFloat(), it.radius.toFloat())
            }
        }

        if (violationMarker != null) {
            // With a violation marker, the map is centered on it at the current zoom and the
            // bounding box is skipped.
            lightMap.setCenter(violationMarker.coordinate.convertTo(), Map.Animation.NONE)
        } else {
            createAndZoomToBoundingBoxOnLightMap(geoCoordinatesToZoom, expandLatMeters = circleDimensions.first, expandLonMeters = circleDimensions.second)
        }

        overrideZoomLevel?.let { zoomLevel ->
            lightMapView.post {
                lightMap.setCenter(lightMap.center, Map.Animation.NONE, zoomLevel, lightMap.orientation, lightMap.tilt)
            }
        }

        lightMapView.mapGesture.apply {
            // All gestures are switched off first and then only pinch is switched on, with the
            // center fixed during zoom.
            setAllGesturesEnabled(false)
            setPinchEnabled(true)
            setFixedMapCenterOnMapRotateZoom(true)
        }
        handleLightMapLifecycle(owner)
    }

    override fun displayMarkersWithOptionalWalkingRoute(
            deviceMarker: MapObject?,
            vehicleMarker: MapObject?,
            minWalkingDistanceInMeters: Int,
            maxWalkingDistanceInMeters: Int,
            calculateRoute: Boolean,
            onRouteCalculated: ((RouteInfo?) -> Unit)?,
            isPinchEnabled: Boolean,
            owner: LifecycleOwner
    ) {
        if (deviceMarker == null && vehicleMarker == null) {
            // Nothing to see here, return.
            return
        }

        val geoCoordinatesToZoom: MutableList<HGeoCoordinate> = mutableListOf()

        // addToLightMap adds each marker in a coroutine, while its coordinate is collected at once
        // for the zoom.
        listOfNotNull(deviceMarker, vehicleMarker).forEach { marker ->
            addToLightMap(marker)
            geoCoordinatesToZoom.apply {
                add(marker.coordinate.convertTo())
            }
        }

        // With route calculation, the zoom comes from the route geometry once the callback
        // arrives. A route that is rejected, missing or out of range therefore leaves the light
        // map without this bounding-box zoom.
        if (calculateRoute && deviceMarker != null && vehicleMarker != null) {
            calculateRouteAndDisplayIfInRange(deviceMarker, vehicleMarker, minWalkingDistanceInMeters, maxWalkingDistanceInMeters, onRouteCalculated)
        } else {
            createAndZoomToBoundingBoxOnLightMap(geoCoordinatesToZoom)
        }

        // A single marker is posted after the bounding-box zoom, so it ends up centered at zoom
        // 15.
        if (geoCoordinatesToZoom.size == 1) {
            lightMapView.post {
                lightMap.setCenter(geoCoordinatesToZoom[0], Map.Animation.NONE, DEFAULT_MARKER_ZOOM_LEVEL, lightMap.orientation, lightMap.tilt)
            }
        }

        lightMapView.mapGesture.apply {
            setAllGesturesEnabled(false)
            // Pinch follows isPinchEnabled; every other gesture stays off.
            setPinchEnabled(isPinchEnabled)
            setFixedMapCenterOnMapRotateZoom(true)
        }

        handleLightMapLifecycle(owner)
    }

    /**
     * Forces fastest pedestrian options on the calculator before the request. The callback result
     * is read as a list, and its first RouteInfo is used.
     */
    private fun calculateRouteAndDisplayIfInRange(mapObjectA: MapObject, mapObjectB: MapObject, minRangeThreshold: Int, maxRangeThreshold: Int, onRouteCalculated: ((RouteInfo?) -> Unit)? = null) {
        (routeCalculator as HereMapRouteCalculator).setHereMapRouteOptions(RouteOptions.Type.FASTEST, TransportMode.PEDESTRIAN)
        routeCalculator.calculateRoute(
                arrayOf(mapObjectA.coordinate, mapObjectB.coordinate),
                TransportMode.PEDESTRIAN
        ) {
            if (it is List<*>) {
                it.filterIsInstance<RouteInfo>().firstOrNull()?.let {
                    // Example: with min 50 and max 2000, a totalDistance of 3000 yields a null
                    // callback. A list holding no RouteInfo makes firstOrNull null, and then
                    // onRouteCalculated is not called at all.
                    if (minRangeThreshold > it.totalDistance || maxRangeThreshold < it.totalDistance) {
                        // Route not in range or valid, return null by callback
                        onRouteCalculated?.invoke(null)
                    } else {
                        hereMapRouteRenderer.setHereMapRouteOptions(transportMode = RouteOptions.TransportMode.PEDESTRIAN)
                        it.routeGeometry?.let { coordinates ->
                            val mapPoly = MapPolyline(
                                    shape = coordinates,
                                    lineWidth = context.resources.getInteger(R.integer.walking_route_line_width),
                                    lineColor = R.color.ris_accent_primary,
                                    polygonStyle = PolygonStyle.DASH_PATTERN
                            )
                            // Add calculated polyline to light map
                            addToLightMap(mapPoly)
                            // Zoom map to calculated bounding box
                            createAndZoomToBoundingBoxOnLightMap(coordinates.map { it.convertTo() })
                        }
                        // Called with the route even when routeGeometry is null and nothing was
                        // drawn.
                        onRouteCalculated?.invoke(it)
                    }
                }
            } else {
                onRouteCalculated?.invoke(null)
            }
        }
    }

    /**
     * Runs posted on lightMapView, in queue order with the other posts there. The box is padded by
     * 0.25 of its size and then expanded by each meter value times 2.5. A null box means no zoom.
     */
    private fun createAndZoomToBoundingBoxOnLightMap(coordinatesToCover: List<HGeoCoordinate>, expandLatMeters: Float = 0f, expandLonMeters: Float = 0f) {
        lightMapView.post {
            GeoBoundingBox.getBoundingBoxContainingGeoCoordinates(coordinatesToCover)?.run {
                this.addPaddingToBoundingBox(MAP_BOX_PADDING).apply {
                    expand(expandLatMeters * BOUNDING_PADDING, expandLonMeters * BOUNDING_PADDING)
                }
            }?.also {
                lightMap.zoomTo(it, Map.Animation.BOW, -1f)
            }
        }
    }

    /**
     * Computes 0.5 * input + 0.5: an input of 0 gives 0.5, 0.5 gives 0.75 and 1.0 gives 1.0.
     */
    private fun getLinearCorrectionFactor(input: Float): Double =
            input * VIEW_RECT_BOTTOM_CORRECTION_FUNCTION_RISE_FACTOR + VIEW_RECT_BOTTOM_CORRECTION_FUNCTION_RISE_FACTOR
}
