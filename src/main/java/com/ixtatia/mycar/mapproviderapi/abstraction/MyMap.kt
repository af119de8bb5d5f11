package com.ixtatia.mycar.mapproviderapi.abstraction

import android.graphics.PointF
import android.graphics.Rect
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mycar.mapproviderapi.route.RouteInfo
import com.ixtatia.mycar.mapproviderapi.route.RouteWaypoint
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

/**
 * Base interface for any map
 */
interface MyMap {

    /**
     * These route and follow signals are MutableLiveEvent, unlike the other holders, which are
     * MutableLiveData.
     */
    val onRouteDisplayed: MutableLiveEvent<Unit>
    val onRouteRemoved: MutableLiveEvent<Unit>
    val onResetFollowOnMap: MutableLiveEvent<Unit>
    val currentRouteManeuver: MutableLiveData<RouteInfo>
    val compassLiveData: MutableLiveData<Float>
    val onMapClicked: MutableLiveData<Boolean>
    /**
     * These three flags are NonNullableLiveData, while the other state holders are plain
     * MutableLiveData.
     */
    val isUserTransformingMap: NonNullableLiveData<Boolean>
    val isLightMapTransforming: NonNullableLiveData<Boolean>
    val isMapTransforming: NonNullableLiveData<Boolean>
    val currentCenter: GeoCoordinate
    val mapView: View
    val lightMapView: View

    /**
     * Add MapObject to the map
     *
     * @param mapObject - MapObject to add
     */
    fun add(mapObject: MapObject)

    /**
     * Add MapPolyObject to the map
     *
     * @param mapPolyObject - MapPolyObject to add
     */
    fun add(mapPolyObject: MapPolyObject)

    /**
     * Update MapObject for changed one
     *
     * @param mapObject - MapObject to update
     */
    fun update(mapObject: MapObject)

    /**
     * Update MapPolyObject for changed one
     *
     * @param mapPolyObject - MapPolyObject to update
     */
    fun update(mapPolyObject: MapPolyObject)

    /**
     * Removes map object from the map
     *
     * @param mapObject - MapObject to remove
     */
    fun remove(mapObject: MapObject)

    /**
     * Removes MapPolyObject from the map
     *
     * @param mapPolyObject - MapPolyObject to remove
     */
    fun remove(mapPolyObject: MapPolyObject)

    /**
     * Check whether map object is on the map
     */
    operator fun contains(mapObject: MapObject): Boolean

    /**
     * Check whether MapPolyObject is on the map
     */
    operator fun contains(mapPolyObject: MapPolyObject): Boolean

    /**
     * Check whether map marker is in clusters
     */
    fun containsInCluster(mapMarker: MapMarker): Boolean = false

    /**
     * Zoom to specific MapObjects
     */
    fun zoomTo(vararg mapObject: MapObject)

    /**
     * Zoom to specific MapPolyObject
     */
    fun zoomTo(polyMapObject: Array<MapPolyObject>, preserveZoomLevel: Boolean = false)

    /**
     * Set the map center at a defined position based on a specific zoom level.
     */
    fun center(coordinate: GeoCoordinate, zoomLevel: Double? = null, hasAnimation: Boolean = true)

    /**
     * Set the map center at the position of the given map object.
     */
    fun center(mapObject: MapObject)

    /**
     * Define the coordinates, which are to be included in the current view
     */
    fun zoomToArea(hasAnimation: Boolean, vararg geoCoordinate: GeoCoordinate)

    /**
     * Set the map center at a defined position based on a specific zoom level.
     */
    fun zoomTo(coordinate: GeoCoordinate, zoomLevel: ZoomLevels = ZoomLevels.DEFAULT, hasAnimation: Boolean = true)

    /**
     * Set the map zoom level.
     */
    fun setZoomLevel(zoomLevel: Double)

    /**
     * Add MapMarkers to the map
     *
     * @param mapMarkers - MapMarkers to add
     */
    fun addMarkers(vararg mapMarkers: MapMarker)

    /**
     * Adds MapMarkers to the cluster, by default by adding them to the map
     */
    fun addToCluster(vararg mapMarker: MapMarker) {
        // By default a marker added to the cluster is just added to the map, so maps without
        // clustering still show it.
        addMarkers(*mapMarker)
    }

    /**
     * Removes MapMarkers from the cluster, by default by removing them from the map
     */
    fun removeFromCluster(vararg mapMarker: MapMarker) {
        // By default this mirrors addToCluster and removes the markers from the map directly.
        removeMarkers(*mapMarker)
    }

    /**
     * Recreates markers in the cluster
     *
     * @param mapMarker - MapMarker to remove and recreate
     */
    fun recreateMarkersInCluster(vararg mapMarker: MapMarker)

    /**
     * Removes MapMarkers from the map
     *
     * @param mapMarkers - MapMarkers to remove
     */
    fun removeMarkers(vararg mapMarkers: MapMarker)

    /**
     * Remove all currently displayed route polyline from the map
     */
    fun clearRoute()

    /**
     * The default does nothing, so a map that does not override this keeps its objects.
     */
    fun clearMap() { }

    /**
     * The two corners given here set the area to show.
     */
    fun zoomToEditArea(topLeft: GeoCoordinate, bottomRight: GeoCoordinate)

    /**
     * Returns the current bounding box of the map
     * @return BoundingBox
     * @see [BoundingBox]
     */
    fun getCurrentBoundingBox(rect: Rect? = null): BoundingBox

    /**
     * Enables or disables the rotation gesture.
     * @param rotationEnabled Flag to enable.
     */
    fun setRotationEnabled(rotationEnabled: Boolean)


    /**
     * Enables or disables the tilt gesture.
     * @param tiltEnabled Flag to enable.
     */
    fun setTiltEnabled(tiltEnabled: Boolean)

    /**
     * Enables or disables ZoomCenterGesture gesture.
     * @param zoomEnabled Flag indicating ZoomCenterGesture.
     */
    fun setZoomCenterEnabled(zoomEnabled: Boolean)

    /**
     * Enables or disables all map gestures: Zoom, Pan and Rotate
     * @param allGesturesEnabled Flag to enable.
     */
    fun setAllGesturesEnabled(allGesturesEnabled: Boolean)

    /**
     * Resets the rotation of the map
     */
    fun resetMapRotation()

    /**
     * The map view and the light map view each take their own LifecycleOwner, so both must be
     * passed on.
     */
    fun handleLifecycle(owner: LifecycleOwner)
    fun handleLightMapLifecycle(owner: LifecycleOwner)

    /**
     * Only the default walking method is split out; every other route goes through here.
     */
    fun drawRoute(routeList: List<RouteWaypoint>)

    /**
     * Exclusive method to Walking Guidance. Override this method to handle walking guidance implementation
     */
    fun drawRouteForWalking(routeList: List<RouteWaypoint>)

    /**
     * Pause /resume clustering functionalities.
     */
    fun pauseClustering() { }
    /**
     * Both clustering hooks do nothing by default; a map that overrides one should override its
     * partner too.
     */
    fun resumeClustering() { }

    /**
     * This method will be timely called if MyMap component was detached from and anew attached into view hierarchy.
     */
    fun onMapViewAddedToScreen(){ }

    /**
     * This method will be timely called in order to ask the MyMap component about the support of visual elements.
     */
    fun hasPrevDestinations(): Boolean = true

    /**
     * Hook method to include MapMarker to the cluster
     */
    fun includeToCluster(mapMarker: MapMarker) { }

    /**
     * Hook method to exclude MapMarker from the cluster
     */
    fun excludeFromCluster(mapMarker: MapMarker) { }

    /**
     * The lightMap methods act on lightMapView, kept apart from mapView; centering does nothing
     * unless overridden.
     */
    fun lightMapCenter(coordinate: GeoCoordinate, zoomLevel: Double? = null, hasAnimation: Boolean = true) { }


    fun lightMapCenter(mapObject: MapObject) { }

    /**
     * Objects added here live only on the light map, so the plain contains and remove calls do not
     * see them.
     */
    fun lightMapAdd(mapObject: MapObject)

    fun lightMapAdd(mapPolyObject: MapPolyObject)

    fun lightMapContains(mapObject: MapObject): Boolean

    fun lightMapContains(mapPolyObject: MapPolyObject): Boolean

    fun lightMapUpdate(mapObject: MapObject)

    fun lightMapUpdate(mapPolyObject: MapPolyObject)

    fun lightMapRemove(mapObject: MapObject)

    fun lightMapRemove(mapPolyObject: MapPolyObject)

    fun clearLightMapView()

    /**
     * Every marker argument may be null, but owner has no default. A caller who skips earlier
     * arguments must therefore pass owner by name.
     */
    fun displayMarkersWithOptionalGeofence(
        violationMarker: MapObject? = null,
        deviceMarker: MapObject? = null,
        vehicleMarker: MapObject? = null,
        circleObject: MapCircle? = null,
        overrideZoomLevel: Double? = null,
        isPinchEnabled: Boolean = true,
        owner: LifecycleOwner
    )

    /**
     * The result is nullable, so callers must handle a click point with no coordinate.
     */
    fun getGeoFromPoint(clickedPoint: PointF): GeoCoordinate?

    fun displayCarRouteForLightMap(
        startPoint: RouteWaypoint,
        destinationPoint: RouteWaypoint,
        markerZoomPadding: Int,
        zoomToBoundingBox: Boolean = true,
        onSearchCallback: MapRouteSearchResultCallback? = null,
    ) {
    }

    /**
     * Null is accepted here, unlike the non-null Rect that some other methods require.
     */
    fun setClipRect(rect: Rect?)

    /**
     * Icon of the map provider for the search bar, or null if there is none
     */
    fun searchBarMapProviderIcon(): Int? = null
}
