/*
 * Adapts the MyMap abstraction to the Google Maps SDK for two views: a full interactive map and a
 * "light" map whose own gestures are off. Callers pass abstract map objects, and each is kept as a
 * key in a registry. Its GoogleMapObject holder later receives the native marker, circle, polyline
 * or polygon, created in a block posted to the owning view's UI thread. The main map exists only
 * after handleLifecycle has attached mapObserver: its onCreate builds mapView, and the async
 * callback runs initializeMap to redraw stored keys, wire listeners, build the cluster manager and
 * apply the style. The light map is loaded on demand by initLightMapSync. Camera-move callbacks
 * keep currentBox, cameraCenter and currentProjection current, and the bounding-box, center and
 * screen-to-geo queries read them.
 */
package com.ixtatia.ris.enterprise.mymap.map.google

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.mapproviderapi.TransportMode
import com.ixtatia.mycar.mapproviderapi.abstraction.BitmapMapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.BoundingBox
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapCircle
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.mapproviderapi.abstraction.MapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.MapObject
import com.ixtatia.mycar.mapproviderapi.abstraction.MapOverlay
import com.ixtatia.mycar.mapproviderapi.abstraction.MapPolyObject
import com.ixtatia.mycar.mapproviderapi.abstraction.MapPolygon
import com.ixtatia.mycar.mapproviderapi.abstraction.MapPolyline
import com.ixtatia.mycar.mapproviderapi.abstraction.MyMap
import com.ixtatia.mycar.mapproviderapi.abstraction.ZoomLevels
import com.ixtatia.mycar.mapproviderapi.route.RouteInfo
import com.ixtatia.mycar.mapproviderapi.route.RouteWaypoint
import com.ixtatia.ris.enterprise.mymap.map.google.cluster.ClusterAlgo
import com.ixtatia.ris.enterprise.mymap.map.google.cluster.MarkerClusterRenderer
import com.ixtatia.ris.enterprise.mymap.map.google.extension.MarkerTagContainer
import com.ixtatia.ris.enterprise.mymap.map.google.extension.convertToCircleOption
import com.ixtatia.ris.enterprise.mymap.map.google.extension.convertToGoogleMapPolygon
import com.ixtatia.ris.enterprise.mymap.map.google.extension.convertToGoogleMapPolyline
import com.ixtatia.ris.enterprise.mymap.map.google.extension.convertToMarkerOption
import com.ixtatia.ris.enterprise.mymap.map.google.extension.convertTo
import com.ixtatia.ris.enterprise.mymap.map.google.extension.updateCircle
import com.ixtatia.ris.enterprise.mymap.map.google.extension.updateMapPolygon
import com.ixtatia.ris.enterprise.mymap.map.google.extension.updateMapPolyline
import com.ixtatia.ris.enterprise.mymap.map.google.extension.updateMarker
import com.ixtatia.ris.enterprise.mymap.map.google.model.GoogleMapObject
import com.ixtatia.ris.enterprise.mymap.map.google.model.isEmpty
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.isUsingNightModeResources
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import com.ixtatia.ris.enterprise.shared.utils.SettingsBooleanKey
import com.ixtatia.ris.enterprise.shared.utils.SettingsPreferences
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.MarkerManager
import com.ixtatia.ris.enterprise.mymap.map.google.R
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine
import kotlin.math.PI
import kotlin.math.cos

/**
 * Cluster manager type for GoogleClusterItem; setClusterManager(map) builds one for each loaded
 * main map and attaches the renderer and ClusterAlgo to it.
 */
typealias GoogleClusterManager = ClusterManager<GoogleClusterItem>

/**
 * Coroutines launched on scope (the main dispatcher unless another is passed) fetch the country
 * bounds and drive displayMarkersWithOptionalGeofence. autoSuggest goes only to the route
 * renderer, and vehicleSearchAnimationHandler only receives objectMap in init; neither is kept as
 * a field.
 */
class GoogleMapFunctionality(
    private val context: Context,
    private val localeHelper: LocaleHelper,
    private val longClickListener: MapManager.MapLongClickListener,
    autoSuggest: GoogleMapSearchAutoSuggest,
    vehicleSearchAnimationHandler: GoogleMapsVehicleSearchAnimationHandler,
    private val settingsPreferences: SettingsPreferences,
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
) : MyMap {

    // Padding values are pixels for newLatLngBounds, and durations are milliseconds for dispatch.
    // A duration of NO_ANIMATION_DURATION still goes through animateCamera but is nearly instant.
    // BOUNDING_PADDING scales the geofence radius before the light map's bounds are widened.
    // DEFAULT_GEO_COORDINATE is what getGeoFromPoint returns before any projection exists.
    companion object {
        const val DEFAULT_PADDING = 200
        const val DEFAULT_MARKER_ZOOM_LEVEL = 15f
        const val DEFAULT_ANIMATION_DURATION = 1000
        const val NO_ANIMATION_DURATION = 1
        const val DEFAULT_ROTATION_ANGLE = 0f
        private const val BOUNDING_PADDING = 1.2f
        private val DEFAULT_GEO_COORDINATE = GeoCoordinate(0.0, 0.0)
    }

    // Assigned only in mapObserver.onCreate and replaced by a new view on each later onCreate;
    // methods that post to mapView read it first, so they need that callback to have run.
    override lateinit var mapView: MapView
    // Null until initializeMap runs and again after onDestroy; add() checks it to choose between
    // drawing now and storing a placeholder.
    private var googleMap: GoogleMap? = null
    // When lightToucher is set, its result is returned and super.dispatchTouchEvent is not called,
    // so the map never sees the touch. With no handler, touches pass through normally, though
    // initializeLiteMap turns all gestures off.
    override val lightMapView: MapView = object : MapView(context) {
        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            return lightToucher?.invoke(event) ?: super.dispatchTouchEvent(event)
        }
    }
    private var lightMap: GoogleMap? = null
    private var clusterManager: GoogleClusterManager? = null
    internal var clusterRenderer: MarkerClusterRenderer? = null
    // Installed by setupLightMapPinchOnly for pinch zoom on the light map and cleared when pinch
    // is off.
    private var lightToucher: ((MotionEvent) -> Boolean)? = null

    // Registry for markers, overlays and circles on the main map. An entry whose holder is empty
    // is a placeholder: it counts as absent for contains, yet initializeMap walks all keys and
    // draws them. The same instance is handed to the vehicle search animation handler and the
    // click listener.
    internal val objectMap = GoogleMapObjectMap<MapObject, GoogleMapObject>()
    // Registry for the light map; it gets no placeholders, because lightMapAdd returns without
    // storing anything when no light map is loaded.
    private val objectLightMap = GoogleMapObjectMap<MapObject, GoogleMapObject>()
    // A poly object gets an entry only after its native polyline or polygon has been created
    // inside the posted block. So there are no placeholders here, and initializeMap does not
    // redraw these objects.
    private val polyObjectMap =
        GoogleMapPolyObjectMap<MapPolyObject, GoogleMapObject>()
    private val polyObjectLightMap =
        GoogleMapPolyObjectMap<MapPolyObject, GoogleMapObject>()
    // The renderer gets this instance and draws routes onto the googleMap passed in drawRoute and
    // drawRouteForWalking.
    private val googleMapRouteRenderer =
        GoogleMapRouteRenderer(context, this, GoogleMapRouteCalculator(), autoSuggest)
    override val onMapClicked = MutableLiveData<Boolean>()
    override val currentRouteManeuver = MutableLiveData<RouteInfo>()
    override val isMapTransforming = NonNullableLiveData(false)
    override val isLightMapTransforming = NonNullableLiveData(false)
    override val isUserTransformingMap = NonNullableLiveData(false)
    override val onResetFollowOnMap = MutableLiveEvent<Unit>()
    override val onRouteDisplayed = MutableLiveEvent<Unit>()
    override val onRouteRemoved = MutableLiveEvent<Unit>()
    // Visible region from the last camera move; getCurrentBoundingBox returns a copy of it when no
    // projection or rect is available.
    private val currentBox = BoundingBox()
    // Camera target from the last camera move; currentCenter hands out copies so callers cannot
    // change this shared instance.
    private val cameraCenter = GeoCoordinate()
    // Mirrors the items handed to the cluster manager, so update and center can find markers that
    // are not in objectMap.
    private val clusterListMapper = GoogleClusterListMapper()
    // Captured on camera move; while null, getCurrentBoundingBox falls back to currentBox and
    // getGeoFromPoint returns DEFAULT_GEO_COORDINATE.
    private var currentProjection: Projection? = null
    // Last rect from setClipRect, used by getCurrentBoundingBox when the caller passes none.
    private var currentRect: Rect? = null
    // Filled asynchronously in init; initializeLiteMap moves the light camera to it only if it has
    // arrived by then.
    private var countryBoundingBox: LatLngBounds? = null
    private val countryBoundingBoxService = CountryBoundingBoxService()
    private val mainThreadHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    // Time of the last light-map camera move per lifecycle owner, in epoch milliseconds.
    // displayMarkersWithOptionalGeofence skips camera moves within DEFAULT_ANIMATION_DURATION of
    // it, and the light map's onDestroy removes the owner's entry.
    private val lightMapAnimations: HashMap<LifecycleOwner, Long> = hashMapOf()
    // Pixel size of the dimension resource, subtracted from the bottom padding in setClipRect.
    private val googleLabelOffset by lazy {
        context.resources.getDimensionPixelSize(R.dimen.mb_unit_x4)
    }

    // Exposed through compassLiveData; in this class it is written only by resetMapRotation, which
    // sets it to 0.
    var rotationAngle = MutableLiveData<Float>()

    // The bounding-box fetch runs on scope and may finish after the maps load. The animation
    // handler receives the same objectMap instance, so the entries it reads are the ones add and
    // remove change.
    init {
        scope.launch {
            countryBoundingBox = countryBoundingBoxService.getBoundingBox(localeHelper)
        }
        vehicleSearchAnimationHandler.objectMap = objectMap
    }


    internal fun getClusterManager(): GoogleClusterManager? = clusterManager

    internal fun setClusterManager(clusterManager: GoogleClusterManager?) {
        this.clusterManager = clusterManager
    }

    // Forwards the owner's lifecycle to the main MapView. onCreate must come first because it
    // creates mapView and starts loading; initializeMap then runs in the async callback.
    private val mapObserver = object : DefaultLifecycleObserver {

        override fun onCreate(owner: LifecycleOwner) {
            mapView = MapView(
                context,
                GoogleMapOptions().backgroundColor(ContextCompat.getColor(context, R.color.surface_background))
            )
            // An empty Bundle is passed, so no saved map state is restored.
            mapView.onCreate(Bundle())
            mapView.getMapAsync { initializeMap(it) }
        }

        override fun onStart(owner: LifecycleOwner) {
            mapView.onStart()
        }

        override fun onResume(owner: LifecycleOwner) {
            mapView.onResume()
        }

        override fun onPause(owner: LifecycleOwner) {
            mapView.onPause()
        }

        override fun onStop(owner: LifecycleOwner) {
            mapView.onStop()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // Removing itself lets a later handleLifecycle attach this same observer again.
            owner.lifecycle.removeObserver(this)
            mapView.onDestroy()
            googleMap?.clear()
            // A null googleMap sends later add() calls back to placeholder mode. objectMap keeps
            // its keys with emptied entries, so the next initializeMap redraws them.
            googleMap = null
            // The keys are copied to a list before the loop writes new holders back into the same
            // map.
            objectMap.keys.toList().forEach { objectMap[it] = GoogleMapObject() }
        }
    }

    // Unlike mapObserver, it never creates the view or loads the map; lightMapView exists from
    // construction, and initLightMapSync requests the map.
    private val lightMapLifecycleObserver = object : DefaultLifecycleObserver {

        override fun onCreate(owner: LifecycleOwner) {
            lightMapView.onCreate(Bundle())
        }

        override fun onStart(owner: LifecycleOwner) {
            lightMapView.onStart()
        }

        override fun onResume(owner: LifecycleOwner) {
            lightMapView.onResume()
        }

        override fun onPause(owner: LifecycleOwner) {
            lightMapView.onPause()
        }

        override fun onStop(owner: LifecycleOwner) {
            lightMapView.onStop()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            lightMapView.onDestroy()
            lightMap?.clear()
            // Nulling lightMap makes the next initLightMapSync load the map again. Dropping the
            // owner's timestamp lets that owner's next display move the camera at once.
            lightMap = null
            lightMapAnimations.remove(owner)
        }
    }

    // Called from getMapAsync with a freshly loaded map. googleMap is set before the keys are
    // re-added, so add() takes the drawing path; each placeholder holder is empty, so contains is
    // false and it gets drawn. Compass and tilt are turned off. The camera jumps without animation
    // to bounds requested again from countryBoundingBoxService; when that gives null, the camera
    // stays put.
    private fun initializeMap(map: GoogleMap) {
        googleMap?.clear()
        MapsInitializer.initialize(context)
        googleMap = map
        for (item in objectMap.keys) {
            add(item)
        }
        setListeners(map)
        setClusterManager(map)
        googleMap?.uiSettings?.isCompassEnabled = false
        setupMapStyle(map)
        scope.launch {
            countryBoundingBoxService.getBoundingBox(localeHelper)?.let {
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(it, DEFAULT_PADDING))
            }
        }

        googleMap?.uiSettings?.isTiltGesturesEnabled = false
    }

    // Each stored light-map key goes through lightMapAdd, whose contains checks decide whether it
    // is drawn again. The light map always uses the normal, non-satellite style. All its gestures
    // are off, so only lightToucher can react to touches.
    private fun initializeLiteMap(map: GoogleMap) {
        lightMap?.clear()
        lightMap = map
        for (item in objectLightMap.keys) {
            lightMapAdd(item)
        }
        for (item in polyObjectLightMap.keys) {
            lightMapAdd(item)
        }
        setupMapStyle(map, false)
        countryBoundingBox?.let {
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(it, DEFAULT_PADDING))
        }

        lightMap?.uiSettings?.setAllGesturesEnabled(false)
    }

    // Empties both light registries and removes every shape from the light map; the map itself
    // stays loaded.
    override fun clearLightMapView() {
        objectLightMap.clear()
        polyObjectLightMap.clear()
        lightMap?.clear()
    }

    // Subscribes to the satellite setting for owner, then attaches mapObserver. A lifecycle
    // already past CREATED replays onCreate and later events to a newly added observer, so in that
    // case mapView is created during this call.
    override fun handleLifecycle(owner: LifecycleOwner) {
        subscribeToMapSettings(owner)
        owner.lifecycle.addObserver(mapObserver)
    }

    // Called again on every initLightMapSync; LifecycleRegistry ignores an observer already added
    // to that lifecycle.
    override fun handleLightMapLifecycle(owner: LifecycleOwner) =
        owner.lifecycle.addObserver(lightMapLifecycleObserver)

    /**
     * General map view configuration things that have to be done after map was initialized.
     */
    private fun setupMapStyle(
        map: GoogleMap,
        isSatellite: Boolean = settingsPreferences.loadBool(SettingsBooleanKey.KEY_SWITCH_SATELLITE_VIEW),
    ) {
        // With satellite on, only the map type changes and no style JSON is applied. Otherwise the
        // day or night raw style is chosen from the resources' night mode. setMapStyle returns
        // false when the JSON can't be parsed, and that case is logged. When isSatellite is not
        // passed, the default reads the stored preference on each call.
        try {
            if (isSatellite) {
                map.mapType = GoogleMap.MAP_TYPE_SATELLITE
            } else {
                map.mapType = GoogleMap.MAP_TYPE_NORMAL
                // Load the day or night style resource and apply it to the normal map type
                val styleRes =
                    if (context.resources.isUsingNightModeResources()) R.raw.google_maps_dark else R.raw.google_maps_light

                when (
                    map.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                            context, styleRes
                        )
                    )
                ) {

                    false -> MyStarLogger.e("Style parsing failed.", "GMaps")
                    true -> Unit
                }
            }
            map.isIndoorEnabled = false // disables indoor maps
        } catch (e: Resources.NotFoundException) {
            MyStarLogger.e("Can't find style.", "GMaps", e)
        }
    }

    // Re-applies the style on each emission, but only while the main map is loaded; initializeMap
    // applies the stored value itself through setupMapStyle's default argument.
    private fun subscribeToMapSettings(owner: LifecycleOwner) {
        settingsPreferences
            .getLiveData(SettingsBooleanKey.KEY_SWITCH_SATELLITE_VIEW)
            .observe(owner) { isSatellite ->
                googleMap?.let {
                    setupMapStyle(map = it, isSatellite = isSatellite)
                }
            }
    }

    // There are three outcomes. With no loaded map, any object is stored as an empty placeholder
    // for initializeMap to draw, replacing whatever holder was there. An object already drawn is
    // ignored. Otherwise a marker, overlay or circle has its holder registered right away and its
    // native shape created later on the UI thread; other MapObject kinds are not drawn.
    @Synchronized
    override fun add(mapObject: MapObject) {
        // Copying the property into a local makes the null check and the posted block use the same
        // map even if googleMap changes in between.
        val googleMap = googleMap
        if (googleMap == null) {
            objectMap[mapObject] = GoogleMapObject()
            return
        }
        if (contains(mapObject)) return

        if (mapObject is MapMarker || mapObject is MapOverlay) {
            val gMapsMarker = GoogleMapObject()
            // The holder goes in before the post, so remove and update find the entry even before
            // the native marker exists; the posted block fills it, with null if addMarker returned
            // none.
            objectMap[mapObject] = gMapsMarker
            mapView.post {
                googleMap.addMarker(mapObject.convertToMarkerOption()).apply {
                    if (mapObject is BitmapMapMarker && this != null) {
                        val currentResourceId = mapObject.currentBitmapHash
                        // Reuses the marker's MarkerTagContainer or creates and attaches one, then
                        // records the object's currentBitmapHash under the Int::class key.
                        val markerTag = (tag as? MarkerTagContainer) ?: MarkerTagContainer().also { tag = it }
                        markerTag.map[Int::class] = currentResourceId
                    }
                    if ((mapObject as? MapOverlay)?.tag == "animation_marker_sound_horn" && this != null) {
                        // the horn animation marker starts invisible
                        alpha = 0f
                    }
                    gMapsMarker.marker = this
                }
            }
            return
        }

        if (mapObject is MapCircle) {
            val gMapsMarker = GoogleMapObject()
            objectMap[mapObject] = gMapsMarker
            mapView.post {
                gMapsMarker.circle = googleMap.addCircle(mapObject.convertToCircleOption(context))
            }
        }
    }

    // There is no placeholder path: if the map is not loaded when the block runs, nothing is
    // stored. contains is checked both here and inside the posted block, because an entry appears
    // only once the native shape exists, so two quick calls can both pass the first check.
    @Synchronized
    override fun add(mapPolyObject: MapPolyObject) {
        if (contains(mapPolyObject)) return

        mapView.post {
            if (contains(mapPolyObject)) return@post
            if (mapPolyObject is MapPolyline) {
                val googlePolyline = googleMap?.addPolyline(
                    mapPolyObject.convertToGoogleMapPolyline(context)
                )
                if (googlePolyline != null) {
                    val googleMapObject = GoogleMapObject(polyline = googlePolyline)
                    polyObjectMap[mapPolyObject] = googleMapObject
                }
            } else if (mapPolyObject is MapPolygon) {
                val googlePolygon = googleMap?.addPolygon(
                    mapPolyObject.convertToGoogleMapPolygon(context)
                )
                if (googlePolygon != null) {
                    val googleMapObject = GoogleMapObject(polygon = googlePolygon)
                    polyObjectMap[mapPolyObject] = googleMapObject
                }
            }
        }
    }

    // A registered object is refreshed on the UI thread; if its native marker is missing, as with
    // a placeholder or a marker still queued for creation, this is only logged. An unregistered
    // object is looked up among cluster items and its cluster marker updated. If neither the
    // registry nor the mapper knows it, it is added as a new object.
    @Synchronized
    override fun update(mapObject: MapObject) {
        val gMapObject = objectMap[mapObject]

        if (gMapObject != null) {
            mapView.post {
                if (mapObject is MapOverlay || mapObject is MapMarker) {
                    if (gMapObject.marker != null) {
                        gMapObject.marker?.updateMarker(mapObject)
                    } else {
                        MyStarLogger.d("updateMarker failed", "GMaps")
                    }
                } else if (mapObject is MapCircle) {
                    gMapObject.circle?.updateCircle(context, mapObject)
                }
            }
        } else {
            // Is the marker in the cluster?
            clusterListMapper[mapObject]?.let { gMapItem ->
                mapView.post {
                    gMapItem.gMapsMarker?.updateMarker(mapObject)
                }
            } ?: run {
                if (!clusterListMapper.contains(mapObject)) {
                    // if the marker is not in cluster manager -> it doesn't exist
                    add(mapObject)
                }
            }
        }
    }

    // Unknown poly objects are added instead of updated.
    @Synchronized
    override fun update(mapPolyObject: MapPolyObject) {
        val googleMapObject = polyObjectMap[mapPolyObject]
        if (googleMapObject != null) {
            mapView.post {
                if (mapPolyObject is MapPolygon) {
                    googleMapObject.polygon?.updateMapPolygon(
                        context = context,
                        mapPolygon = mapPolyObject
                    )
                } else if (mapPolyObject is MapPolyline) {
                    googleMapObject.polyline?.updateMapPolyline(
                        context = context,
                        mapPolyline = mapPolyObject
                    )
                }
            }
        } else {
            add(mapPolyObject)
        }
    }

    // The entry is dropped at once, so contains turns false immediately, while the native shape is
    // removed later on the UI thread; a placeholder holder has nothing to remove.
    @Synchronized
    override fun remove(mapObject: MapObject) {
        val googleMapObject = objectMap.remove(mapObject) ?: return

        mapView.post {
            if (googleMapObject.marker != null) {
                googleMapObject.marker?.remove()
            } else {
                googleMapObject.circle?.remove()
            }
        }
    }

    // Same order as the object remove: first the registry, then the native polyline or polygon on
    // the UI thread.
    @Synchronized
    override fun remove(mapPolyObject: MapPolyObject) {
        val googleMapObject = polyObjectMap.remove(mapPolyObject) ?: return

        mapView.post {
            if (googleMapObject.polyline != null) {
                googleMapObject.polyline?.remove()
            } else {
                googleMapObject.polygon?.remove()
            }
        }
    }

    // the object exist in map
    override fun contains(mapObject: MapObject): Boolean {
        // A holder for which isEmpty is true counts as absent, so an object stored before the map
        // loaded reads as not contained until it is drawn.
        return objectMap[mapObject]?.isEmpty() == false
    }

    // the object exist in map
    override fun contains(mapPolyObject: MapPolyObject): Boolean {
        // Key presence alone decides; poly entries are only written once the native shape exists.
        return polyObjectMap.containsKey(mapPolyObject)
    }

    // Does nothing and stores nothing when the light map isn't loaded. Marker or circle options
    // are built on the calling thread, and only the native add is posted to lightMapView.
    override fun lightMapAdd(mapObject: MapObject) {
        val lightMap = lightMap ?: return
        if (lightMapContains(mapObject)) return

        if (mapObject is MapMarker || mapObject is MapOverlay) {
            val markerOption = mapObject.convertToMarkerOption()
            val gMapObject = GoogleMapObject()
            objectLightMap[mapObject] = gMapObject
            lightMapView.post {
                gMapObject.marker = lightMap.addMarker(markerOption)
            }
        } else if (mapObject is MapCircle) {
            val circleOption = mapObject.convertToCircleOption(context)
            val gMapObject = GoogleMapObject()
            objectLightMap[mapObject] = gMapObject
            lightMapView.post {
                gMapObject.circle = lightMap.addCircle(circleOption)
            }
        }
    }

    // The contains check runs only before posting; the entry is written inside the block once the
    // native shape exists.
    override fun lightMapAdd(mapPolyObject: MapPolyObject) {
        if (lightMapContains(mapPolyObject)) return

        lightMapView.post {
            if (mapPolyObject is MapPolyline) {
                val googlePolyline = lightMap?.addPolyline(
                    mapPolyObject.convertToGoogleMapPolyline(context)
                )
                if (googlePolyline != null) {
                    val googleMapObject = GoogleMapObject(polyline = googlePolyline)
                    polyObjectLightMap[mapPolyObject] = googleMapObject
                }
            } else if (mapPolyObject is MapPolygon) {
                val googlePolygon = lightMap?.addPolygon(
                    mapPolyObject.convertToGoogleMapPolygon(context)
                )
                if (googlePolygon != null) {
                    val googleMapObject = GoogleMapObject(polygon = googlePolygon)
                    polyObjectLightMap[mapPolyObject] = googleMapObject
                }
            }
        }
    }

    // Missing objects are added, so displayMarkersWithOptionalGeofence can use this one call both
    // to place and to refresh its objects.
    override fun lightMapUpdate(mapObject: MapObject) {
        val gMapObject = objectLightMap[mapObject]

        if (gMapObject != null) {
            lightMapView.post {
                if (mapObject is MapOverlay || mapObject is MapMarker) {
                    if (gMapObject.marker != null) {
                        gMapObject.marker?.updateMarker(mapObject)
                    } else {
                        MyStarLogger.d("updateMarker failed", "GMaps")
                    }
                } else if (mapObject is MapCircle) {
                    gMapObject.circle?.updateCircle(context, mapObject)
                }
            }
        } else {
            lightMapAdd(mapObject)
        }
    }

    // Same rule for poly objects: refresh if registered, otherwise add.
    override fun lightMapUpdate(mapPolyObject: MapPolyObject) {
        val gMapObject = polyObjectLightMap[mapPolyObject]
        if (gMapObject != null) {
            lightMapView.post {
                if (mapPolyObject is MapPolygon) {
                    gMapObject.polygon?.updateMapPolygon(
                        context = context,
                        mapPolygon = mapPolyObject
                    )
                } else if (mapPolyObject is MapPolyline) {
                    gMapObject.polyline?.updateMapPolyline(
                        context = context,
                        mapPolyline = mapPolyObject
                    )
                }
            }
        } else {
            lightMapAdd(mapPolyObject)
        }
    }

    // The entry is removed first, and the native marker or circle later on the light view's
    // thread.
    override fun lightMapRemove(mapObject: MapObject) {
        val gMapObject = objectLightMap.remove(mapObject) ?: return

        lightMapView.post {
            if (gMapObject.marker != null) {
                gMapObject.marker?.remove()
            } else {
                gMapObject.circle?.remove()
            }
        }
    }

    override fun lightMapRemove(mapPolyObject: MapPolyObject) {
        val gMapObject = polyObjectLightMap.remove(mapPolyObject) ?: return

        lightMapView.post {
            if (gMapObject.polyline != null) {
                gMapObject.polyline?.remove()
            } else {
                gMapObject.polygon?.remove()
            }
        }
    }

    override fun lightMapContains(mapObject: MapObject): Boolean =
        objectLightMap[mapObject]?.isEmpty() == false

    override fun lightMapContains(mapPolyObject: MapPolyObject): Boolean =
        polyObjectLightMap.containsKey(mapPolyObject)

    // Ignores objects that are neither drawn nor cluster items; zoom and animation come from the
    // interface's defaults for center.
    override fun center(mapObject: MapObject) {
        if (contains(mapObject) || clusterListMapper.contains(mapObject)) {
            val filteredGeoCoordinate = mapObject.coordinate
            center(filteredGeoCoordinate)
        }
    }

    // A null zoomLevel keeps the current zoom through newLatLng. With hasAnimation false the
    // camera still animates, but for 1 ms instead of 1000. Nothing happens while the main map
    // isn't loaded, because dispatch has no map to call.
    override fun center(
        coordinate: GeoCoordinate,
        zoomLevel: Double?,
        hasAnimation: Boolean,
    ) {
        val latLng = LatLng(coordinate.latitude, coordinate.longitude)
        val animationDuration = if (hasAnimation) {
            DEFAULT_ANIMATION_DURATION
        } else {
            NO_ANIMATION_DURATION
        }
        if (zoomLevel != null) {
            CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel.toFloat()).dispatch(animationDuration)
        } else {
            CameraUpdateFactory.newLatLng(latLng).dispatch(animationDuration)
        }
    }

    // Same camera logic as center, applied to lightMap.
    override fun lightMapCenter(
        coordinate: GeoCoordinate,
        zoomLevel: Double?,
        hasAnimation: Boolean,
    ) {
        val latLng = LatLng(coordinate.latitude, coordinate.longitude)
        val animationDuration = if (hasAnimation) {
            DEFAULT_ANIMATION_DURATION
        } else {
            NO_ANIMATION_DURATION
        }
        if (zoomLevel != null) {
            CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel.toFloat())
                .dispatch(animationDuration, lightMap)
        } else {
            CameraUpdateFactory.newLatLng(latLng).dispatch(animationDuration, lightMap)
        }
    }

    // Only drawn objects count. With one left, the camera centers on it at zoom 15; with two or
    // more, their bounds are fitted with 200 px padding; with none, the camera does not move.
    override fun zoomTo(vararg mapObject: MapObject) {
        val list = mapObject.filterNotNull().filter { contains(it) }
        if (list.size == 1) {
            center(list.first().coordinate, DEFAULT_MARKER_ZOOM_LEVEL.toDouble())
        } else if (list.size > 1) {
            zoomToMultipleGeoCoordinates(list.map { it.coordinate })
        }
    }

    // All vertices of all objects are collected. With preserveZoomLevel, the camera only moves to
    // the center of their bounds and keeps its zoom, and an empty set moves nothing. Otherwise the
    // bounds are fitted, and zoomToMultipleGeoCoordinates returns early on an empty list.
    override fun zoomTo(polyMapObject: Array<MapPolyObject>, preserveZoomLevel: Boolean) {
        val geoCoordinate = mutableListOf<LatLng>()
        val filterNotNullPolyObject = polyMapObject.filterNotNull()
        for (item in filterNotNullPolyObject) {
            item.coordinates.forEach {
                geoCoordinate.add(it.convertTo())
            }
        }

        if (preserveZoomLevel) {
            if (geoCoordinate.isNotEmpty()) {
                val boundsBuilder = LatLngBounds.Builder()
                geoCoordinate.forEach { boundsBuilder.include(it) }
                center(boundsBuilder.build().center.convertTo())
            }
            return
        }
        zoomToMultipleGeoCoordinates(geoCoordinate.map { it.convertTo() })
    }

    // Example: STREET moves to zoom 15.0 at the coordinate; DEFAULT uses
    // DEFAULT_MARKER_ZOOM_LEVEL, which is also 15.
    override fun zoomTo(coordinate: GeoCoordinate, zoomLevel: ZoomLevels, hasAnimation: Boolean) {
        val f = when (zoomLevel) {
            ZoomLevels.CITY -> 12.5f
            ZoomLevels.STREET -> 15.0f
            ZoomLevels.BUILDING -> 15.5f
            ZoomLevels.DEFAULT -> DEFAULT_MARKER_ZOOM_LEVEL
        }

        center(coordinate, f.toDouble(), hasAnimation)
    }

    override fun zoomToArea(
        hasAnimation: Boolean,
        vararg geoCoordinate: GeoCoordinate
    ) {
        zoomToMultipleGeoCoordinates(geoCoordinate.toList(), hasAnimation)
    }

    // The two corners form the bounds; the main map animates there over 1000 ms with 200 px
    // padding.
    override fun zoomToEditArea(
        topLeft: GeoCoordinate,
        bottomRight: GeoCoordinate
    ) {
        val boundsBuilder = LatLngBounds.Builder()

        boundsBuilder.apply {
            include(topLeft.convertTo())
            include(bottomRight.convertTo())
        }

        CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), DEFAULT_PADDING).dispatch()
    }

    // Runs as a coroutine on scope: it waits for the light map, draws or refreshes each non-null
    // object, then decides the camera. The camera covers the device marker and the circle center;
    // vehicleMarker is drawn but not included. A violation marker wins, and the camera centers on
    // it at overrideZoomLevel or 15. For the same owner, camera moves less than 1000 ms apart are
    // dropped, but only after the objects were drawn.
    override fun displayMarkersWithOptionalGeofence(
        violationMarker: MapObject?,
        deviceMarker: MapObject?,
        vehicleMarker: MapObject?,
        circleObject: MapCircle?,
        overrideZoomLevel: Double?,
        isPinchEnabled: Boolean,
        owner: LifecycleOwner
    ) {
        scope.launch {
            initLightMapSync(owner)
            listOfNotNull(circleObject, violationMarker, deviceMarker, vehicleMarker).forEach {
                lightMapUpdate(it)
            }

            val coordinatesToCover = mutableListOf<LatLng>()
            deviceMarker?.coordinate?.let { coordinatesToCover.add(it.convertTo()) }
            // Both halves carry the circle radius, which expand treats as meters; without a circle
            // the bounds are not widened.
            var expandLatLon = Pair(0f, 0f)

            if (circleObject != null) {
                coordinatesToCover.add(circleObject.coordinate.convertTo())
                expandLatLon = Pair(circleObject.radius.toFloat(), circleObject.radius.toFloat())
            }

            setupLightMapPinchOnly(isPinchEnabled, violationMarker, overrideZoomLevel)

            // Example: a last move at 10_000 ms and now 10_600 ms gives 600 < 1000, so the camera
            // is left alone. An owner with no entry compares against 0 and always passes.
            val roughNow = System.currentTimeMillis()
            if ((roughNow - (lightMapAnimations[owner] ?: 0)) < DEFAULT_ANIMATION_DURATION) {
                return@launch
            } else {
                lightMapAnimations[owner] = System.currentTimeMillis()
            }

            // The camera move itself is posted to the main thread handler.
            mainThreadHandler.post {
                if (violationMarker != null) {
                    lightMapCenter(
                        violationMarker.coordinate,
                        overrideZoomLevel ?: DEFAULT_MARKER_ZOOM_LEVEL.toDouble(),
                        false
                    )
                } else {
                    createAndZoomToBoundingBoxOnLightMap(
                        coordinatesToCover, expandLatLon.first, expandLatLon.second
                    )
                }
            }
        }
    }

    // With pinch on, it needs both a violation marker and a loaded light map; if either is
    // missing, lightToucher keeps its previous value. The handler keeps the center fixed on the
    // marker and sets the zoom to the base zoom times the gesture's accumulated scale, e.g. base
    // 15 and scale 1.2 give 18. Every touch is consumed, so taps never reach the map.
    private fun setupLightMapPinchOnly(
        isPinchEnabled: Boolean,
        violationMarker: MapObject?,
        overrideZoomLevel: Double?
    ) {
        if (isPinchEnabled) {
            ifNotNull(violationMarker, lightMap) { vehicleMarker, map ->
                val center = vehicleMarker.coordinate.convertTo()
                var zoom = overrideZoomLevel?.toFloat() ?: DEFAULT_MARKER_ZOOM_LEVEL
                // onScaleBegin refreshes the base zoom from the camera, so each new pinch starts
                // from where the last one left the map.
                val listener = ScaleListener { zoom = map.cameraPosition.zoom }
                val detector = ScaleGestureDetector(context, listener)

                lightToucher = {
                    detector.onTouchEvent(it)
                    val resultingZoom = zoom * listener.scaleFactor
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(center, resultingZoom))
                    true
                }
            }
        } else {
            lightToucher = null
        }
    }

    // An empty coordinatesToCover is skipped, because LatLngBounds.Builder.build throws
    // IllegalStateException when nothing was included.
    private fun createAndZoomToBoundingBoxOnLightMap(
        coordinatesToCover: MutableList<LatLng>,
        expandLatMeters: Float = 0f,
        expandLonMeters: Float = 0f
    ) {
        if (coordinatesToCover.isEmpty()) return
        lightMapView.post {
            val boundsBuilder = LatLngBounds.builder()

            coordinatesToCover.forEach {
                boundsBuilder.include(it)
            }

            val bounds = boundsBuilder.build()
            // Each expansion is the radius times 1.2; for example, a 500 m geofence widens both
            // axes by 600 m in total. zoomToLatLngBounds then posts once more to the main handler.
            val expanded = expand(bounds, expandLatMeters * BOUNDING_PADDING, expandLonMeters * BOUNDING_PADDING)
            zoomToLatLngBounds(expanded, lightMap, hasAnimation = false)
        }
    }

    // Converts meter expansions into degrees on a sphere of radius 6,371 km and adds half to each
    // side. Example: 600 m is 600 / 6,371,000 ≈ 9.42e-5 rad ≈ 0.0054° of latitude, so each edge
    // moves about 0.0027°.
    private fun expand(
        bounds: LatLngBounds,
        expandLatMeters: Float,
        expandLonMeters: Float
    ): LatLngBounds {
        val earthRadiusMeters = 6_371_000.0

        val center = bounds.center
        // Longitude degrees are divided by cos(latitude): at 60° the same 600 m becomes about
        // 0.0108° of longitude, twice the latitude value.
        val deltaLongMeters = expandLonMeters / (earthRadiusMeters * cos(center.latitude * PI / 180))
        val deltaLongDegrees = (deltaLongMeters * 180.0) / PI
        val deltaLatMeters = expandLatMeters / earthRadiusMeters
        val deltaLatDegrees = (deltaLatMeters * 180.0) / PI

        val southwest = LatLng(
            bounds.southwest.latitude - (deltaLatDegrees / 2),
            bounds.southwest.longitude - (deltaLongDegrees / 2)
        )
        val northeast = LatLng(
            bounds.northeast.latitude + (deltaLatDegrees / 2),
            bounds.northeast.longitude + (deltaLongDegrees / 2)
        )

        return LatLngBounds(southwest, northeast)
    }

    override fun setClipRect(rect: Rect?) {
        // The bottom padding is the view height minus rect.bottom minus googleLabelOffset, e.g.
        // 2000 − 1700 − 32 = 268 px. The rect is also kept for getCurrentBoundingBox; a null rect
        // leaves the padding as it is.
        currentRect = rect
        // GoogleMap calls must run on the main thread, so the padding is set in a posted block,
        // which also reads mapView.height at that moment; top padding is rect.top and left and
        // right stay 0.
        mainThreadHandler.post {
            rect?.let {
                googleMap?.setPadding(
                    0, it.top, 0, mapView.height - it.bottom - googleLabelOffset
                )
            }
        }
    }

    // Fits the main map to all coordinates with 200 px padding, animated unless hasAnimation is
    // false.
    fun zoomToMultipleGeoCoordinates(coordinates: List<GeoCoordinate>, hasAnimation: Boolean = true) {
        if (coordinates.isEmpty()) return

        val boundsBuilder = LatLngBounds.Builder()

        for (coordinate in coordinates) {
            boundsBuilder.include(coordinate.convertTo())
        }

        val bounds = boundsBuilder.build()
        zoomToLatLngBounds(bounds, hasAnimation = hasAnimation)
    }

    // The camera update is built on the calling thread and applied on the main thread through
    // mainThreadHandler. It goes to map, which defaults to the main map, and nothing happens when
    // map is null. The catch covers only building the update; the posted dispatch runs after this
    // call has returned.
    private fun zoomToLatLngBounds(bounds: LatLngBounds, map: GoogleMap? = googleMap, hasAnimation: Boolean = true) {
        try {
            CameraUpdateFactory.newLatLngBounds(
                bounds,
                DEFAULT_PADDING,
            ).let {
                mainThreadHandler.post {
                    val animationDuration = if (hasAnimation) DEFAULT_ANIMATION_DURATION else NO_ANIMATION_DURATION
                    it.dispatch(animationDuration, map)
                }
            }
        } catch (e: Exception) { // map not initialized yet
            MyStarLogger.e("catched map not init crash: $e")
        }
    }

    override val compassLiveData: MutableLiveData<Float> get() = rotationAngle

    // Keeps the current target and zoom and sets bearing and tilt to 0. Without a loaded map the
    // camera does not move, but rotationAngle is still set to 0 through setValue, which requires
    // the main thread.
    override fun resetMapRotation() {
        val currentTarget = getCameraPosition()?.target
        val newPosition = if (currentTarget != null)
            CameraPosition.Builder()
                .target(currentTarget)
                .zoom(getCameraPosition()?.zoom ?: DEFAULT_MARKER_ZOOM_LEVEL)
                .bearing(DEFAULT_ROTATION_ANGLE)
                .tilt(0f).build() else null

        newPosition?.let { CameraUpdateFactory.newCameraPosition(it).dispatch() }
        rotationAngle.value = 0f
    }

    override val currentCenter: GeoCoordinate
        get() = cameraCenter.copy()

    // Corners come from projecting the given rect, or else the last rect from setClipRect: the
    // top-left pixel becomes the first coordinate and the bottom-right pixel the second. Without a
    // projection or any rect, it returns a copy of the box from the last camera move, which before
    // any move is the default BoundingBox().
    override fun getCurrentBoundingBox(rect: Rect?): BoundingBox {
        return currentProjection?.let { projection ->
            (rect ?: currentRect)?.let { usedRect ->
                val start = projection.fromScreenLocation(Point(usedRect.left, usedRect.top))
                val end = projection.fromScreenLocation(Point(usedRect.right, usedRect.bottom))
                BoundingBox(
                    start.convertTo(),
                    end.convertTo()
                )
            }
        } ?: currentBox.copy()
    }

    // Holders are registered and marker options built under objectMap's lock on the calling
    // thread, then one posted block creates all the markers. If the main map is not loaded when
    // that block runs, the holders stay empty, and initializeMap later draws them as placeholders.
    override fun addMarkers(vararg mapMarkers: MapMarker) {
            val googleMapObjects = synchronized(objectMap) {
                mapMarkers.map {
                    val googleMapObject = GoogleMapObject()
                    objectMap[it] = googleMapObject
                    it.convertToMarkerOption() to googleMapObject
                }
            }
            mapView.post {
                googleMap?.apply {
                    googleMapObjects.forEach {
                        val markerAdded = this.addMarker(it.first)
                        it.second.marker = markerAdded
                    }
                }
            }

    }

    override fun recreateMarkersInCluster(vararg mapMarker: MapMarker) {

    }

    // Native markers are removed and entries dropped together on the UI thread, so unlike
    // remove(), contains still reports these markers until the block runs.
    override fun removeMarkers(vararg mapMarkers: MapMarker) {
        mapView.post {
            mapMarkers.mapNotNull { objectMap[it] }
                .filter { it.marker != null }
                .map { it.marker }
                .also {
                    saveRemove(it)
                }
            mapMarkers.forEach { objectMap.remove(it) }
        }
    }

    // The mapper learns the items at once, so update and center find them before the posted
    // clustering runs; with no cluster manager yet, they exist only in the mapper.
    override fun addToCluster(vararg mapMarker: MapMarker) {
        val tempItems = mapMarker.map { GoogleClusterItem(it) }
        clusterListMapper.addItems(tempItems)

        mapView.post {
            clusterManager?.addItems(tempItems)
            clusterManager?.cluster()
        }
    }

    // Items are looked up, removed from both the cluster manager and the mapper, and re-clustered,
    // all in one UI-thread block.
    override fun removeFromCluster(vararg mapMarker: MapMarker) {
        mapView.post {
            val listToRemove = clusterListMapper.getItemsByMarker(*mapMarker)
            clusterManager?.removeItems(listToRemove)
            clusterListMapper.removeItems(listToRemove)
            clusterManager?.cluster()
        }
    }

    // Marks every cluster item for the marker as clusterable, re-clusters, then calls update,
    // which refreshes the marker through the cluster lookup or adds it.
    override fun includeToCluster(mapMarker: MapMarker) {
        mapView.post {
            val googleClusterItem = clusterListMapper.getItemsByMarker(mapMarker)
            for (item in googleClusterItem) {
                item.shouldCluster = true
            }
            clusterManager?.cluster()
            update(mapMarker)
        }
    }

    // Same sequence as includeToCluster, with shouldCluster false.
    override fun excludeFromCluster(mapMarker: MapMarker) {
        mapView.post {
            val googleClusterItem = clusterListMapper.getItemsByMarker(mapMarker)
            for (item in googleClusterItem) {
                item.shouldCluster = false
            }
            clusterManager?.cluster()
            update(mapMarker)
        }
    }


    /**
     * Removes every marker of the list that is not null.
     */
    private fun saveRemove(
        markers: List<Marker?>
    ) {
        for (marker in markers) {
            marker?.remove()
        }
    }

    /**
     * Draws the route for car.
     */
    override fun drawRoute(routeList: List<RouteWaypoint>) {
        // The transport mode is set on the renderer before drawing, so the route options match the
        // mode of this call.
        googleMapRouteRenderer.setGoogleMapRouteOptions(TransportMode.CAR)
        googleMapRouteRenderer.drawRoute(routeList, googleMap)
    }

    /**
     * Draws the route for pedestrian.
     */
    override fun drawRouteForWalking(routeList: List<RouteWaypoint>) {
        googleMapRouteRenderer.setGoogleMapRouteOptions(TransportMode.PEDESTRIAN)
        googleMapRouteRenderer.drawRoute(routeList, googleMap)
    }

    override fun clearRoute() {
        googleMapRouteRenderer.clearRoute()
        // postValue can be called from any thread; observers receive null on the main thread.
        currentRouteManeuver.postValue(null)
    }

    // Uses the projection from the last camera move; before any move it returns latitude 0,
    // longitude 0.
    override fun getGeoFromPoint(clickedPoint: PointF): GeoCoordinate {
        return currentProjection?.fromScreenLocation(clickedPoint.convertTo())
            ?.convertTo()
            ?: DEFAULT_GEO_COORDINATE
    }

    // The answer depends only on whether the named feature flag is active.
    override fun hasPrevDestinations() : Boolean =
        activeFeatureFlagsManager.isFeatureActive("ris-mystar-previous-destinations")

    /**
     * Sets listeners on the map e.g. Long click listener
     */
    private fun setListeners(
        map: GoogleMap,
    ) {
        // One listener instance handles long clicks, clicks and shape clicks, and resolves shapes
        // through the same objectMap and polyObjectMap.
        val googleMapClickListener = GoogleMapClickListener(
            objectMap,
            polyObjectMap,
            this
        )

        map.apply {
            setOnMapLongClickListener(googleMapClickListener)
            setOnMapClickListener(googleMapClickListener)
            setOnPolylineClickListener(googleMapClickListener)
            setOnPolygonClickListener(googleMapClickListener)
            setOnCircleClickListener(googleMapClickListener)
        }

        val mapListener = GoogleCameraListener(this)
        map.setOnCameraIdleListener(mapListener)
        map.setOnCameraMoveListener {
            val projection = map.projection
            val visibleLatLngBounds = projection.visibleRegion.latLngBounds

            // Corners are assembled from the visible bounds; for example, southwest (48.0, 11.0)
            // and northeast (48.2, 11.4) give topLeft (48.2, 11.0) and bottomRight (48.0, 11.4).
            val topLeft = GeoCoordinate(
                latitude = visibleLatLngBounds.northeast.latitude,
                longitude = visibleLatLngBounds.southwest.longitude
            )

            val bottomRight = GeoCoordinate(
                latitude = visibleLatLngBounds.southwest.latitude,
                longitude = visibleLatLngBounds.northeast.longitude
            )

            (clusterManager?.algorithm as? ClusterAlgo)
                ?.onCameraChange(
                    map.cameraPosition
                )
            // Shared state is updated on every move before GoogleCameraListener.onCameraMove is
            // called; idle and move-started events go straight to that listener.
            currentProjection = projection
            currentBox.update(
                topLeft, bottomRight
            )
            cameraCenter.update(map.cameraPosition.target.convertTo())

            mapListener.onCameraMove()
        }
        map.setOnCameraMoveStartedListener(mapListener)
    }

    // Only the LatLng-to-GeoCoordinate direction is defined here; the other convertTo calls come
    // from the extension import.
    private fun LatLng.convertTo() = GeoCoordinate(
        latitude = latitude,
        longitude = longitude
    )

    // The manager must exist before the renderer, which takes both it and this instance.
    // ClusterAlgo gets twice the screen size in dp, truncated: e.g. 1080 × 2340 px at density 2.75
    // gives 392 and 850 dp, so 784 and 1700.
    private fun setClusterManager(
        map: GoogleMap
    ) {
        val markerManager = object : MarkerManager(map) {

        }
        clusterManager = GoogleClusterManager(context, map, markerManager)
        clusterRenderer = MarkerClusterRenderer(context, map, clusterManager!!, this)
        clusterManager!!.renderer = clusterRenderer!!
        val metrics = context.resources.displayMetrics
        val deviceWidth = metrics.widthPixels
        val deviceHeight = metrics.heightPixels
        val density = metrics.density
        clusterManager!!.algorithm =
            ClusterAlgo(
                (deviceWidth / density).toInt() * 2,
                (deviceHeight / density).toInt() * 2
            )
    }

    /**
     * @return Google Map cameraPosition.
     */
    internal fun getCameraPosition(): CameraPosition? {
        // Null before the main map loads and again after onDestroy.
        return googleMap?.cameraPosition
    }

    internal fun triggerLongPress(pointF: LatLng) {
        // Converts the position and hands it to the long-click listener from the constructor.
        longClickListener.onLongClickEvent(pointF.convertTo())
    }

    private fun CameraUpdate.dispatch(
        duration: Int = DEFAULT_ANIMATION_DURATION,
        map: GoogleMap? = googleMap
    ) {
        // Defaults to a 1000 ms animation on the main map; with a null map nothing happens, and no
        // completion callback is passed.
        map?.animateCamera(this, duration, null)
    }

    // Registers the light-map lifecycle observer first. Then, only when no light map is loaded, it
    // suspends until getMapAsync delivers one and initializeLiteMap has run. If the callback never
    // comes, the calling coroutine stays suspended.
    private suspend fun initLightMapSync(owner: LifecycleOwner) {
        handleLightMapLifecycle(owner)
        if (lightMap != null) return
        else suspendCoroutine<Unit> { cont ->
                lightMapView.getMapAsync {
                    initializeLiteMap(it)
                    cont.resume(Unit)
                }
            }
        return
    }

    // Smooths pinch input: each raw step s becomes (s + 2) / 3, and the steps multiply. Example:
    // two steps of 1.3 each become 1.1, giving a scaleFactor of 1.21. When a new gesture begins,
    // onStart runs and the factor resets to 1.
    private inner class ScaleListener(private val onStart: () -> Unit) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

        var scaleFactor = 1f
            private set

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            onStart()

            scaleFactor = 1f
            return super.onScaleBegin(detector)
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            var scaleFactor = detector.scaleFactor
            scaleFactor += 2
            scaleFactor /= 3 // make the scale less harsh
            this.scaleFactor *= scaleFactor
            return true
        }
    }

    override fun setZoomLevel(zoomLevel: Double) {
    }

    override fun setAllGesturesEnabled(allGesturesEnabled: Boolean) {
    }

    override fun setRotationEnabled(rotationEnabled: Boolean) {
    }

    override fun setTiltEnabled(tiltEnabled: Boolean) {
    }

    override fun setZoomCenterEnabled(zoomEnabled: Boolean) {
    }

    override fun searchBarMapProviderIcon(): Int {
        return R.drawable.google_maps_pin
    }
}
