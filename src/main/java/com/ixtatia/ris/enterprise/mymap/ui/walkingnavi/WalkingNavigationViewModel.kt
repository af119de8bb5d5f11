/*
 * Holds the state and map drawing for a walking route shown in a bottom sheet. Device and vehicle
 * position updates pass a minimum-distance filter, then rebuild the shared CurrentRoute from the
 * device to the vehicle (or destination). A pedestrian route is then requested asynchronously; its
 * result draws a dashed polyline and fills the maneuver list and the duration and distance
 * LiveData. Routing runs only when naviType is FIRST_MILE and both device and vehicle positions
 * are known, so naviType must be set before location updates arrive. CurrentRoute is shared state:
 * this class resets and overwrites it on every accepted position change.
 */
package com.ixtatia.ris.enterprise.mymap.ui.walkingnavi

import com.ixtatia.mycar.mapproviderapi.abstraction.MapPolyObject
import android.app.Application
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.mapproviderapi.TransportMode
import com.ixtatia.mycar.mapproviderapi.abstraction.DrawableMapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.mapproviderapi.abstraction.MapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.MapPolyline
import com.ixtatia.mycar.mapproviderapi.abstraction.PolygonStyle
import com.ixtatia.mycar.mapproviderapi.address.Address
import com.ixtatia.mycar.mapproviderapi.route.RouteInfo
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.RouteRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.CurrentRoute
import com.ixtatia.ris.enterprise.mymap.domain.MovingVehicleData
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreen
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreenStateHandler
import com.ixtatia.ris.enterprise.mymap.navigation.ParkingNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.StateHandledScreen
import com.ixtatia.ris.enterprise.mymap.navigation.WalkingNavigationScreen
import com.ixtatia.ris.enterprise.mymap.route.R
import com.ixtatia.ris.enterprise.mymap.ui.AddressViewModel
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.ShareAddressPopUp
import com.ixtatia.ris.enterprise.mymap.ui.VisibilityEvaluatorInitializer
import com.ixtatia.ris.enterprise.mymap.ui.route.items.DestinationItem
import com.ixtatia.ris.enterprise.mymap.ui.route.items.ManeuverItem
import com.ixtatia.ris.enterprise.mymap.ui.route.items.StartItem
import com.ixtatia.ris.enterprise.mymap.ui.route.items.WaypointItem
import com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.WalkingNavigationViewModel.WalkingNaviType.FIRST_MILE
import com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.WalkingNavigationViewModel.WalkingNaviType.UNKNOWN
import com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.items.WalkingDestinationItem
import com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.items.WalkingStartItem
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.getDistanceString
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class WalkingNavigationViewModel(
    sendToCarRepository: SendToCarRepository,
    private val application: Application,
    private val navigator: MapNavigator,
    parkingNavigator: ParkingNavigator,
    val mapManager: MapManager,
    shareAddressPopUp: ShareAddressPopUp,
    private val addressRepository: AddressRepository,
    private val routeRepository: RouteRepository,
    val locationProvider: LocationProvider,
    val vehicleDataProvider: VehicleDataProvider,
    private val screenStateHandler: MapScreenStateHandler,
    private val viewMapper: WalkingNavigationViewMapper,
    featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
    visibilityEvaluatorInitializer: VisibilityEvaluatorInitializer
) : AddressViewModel(
    application,
    addressRepository,
    sendToCarRepository,
    featureVisibilityCheckerAbstraction,
    navigator,
    parkingNavigator,
    shareAddressPopUp,
    visibilityEvaluatorInitializer
), WaypointItem.ItemClickListener, StateHandledScreen {

    /**
     * Only FIRST_MILE lets isRouteUpdatePossible return true; while naviType is UNKNOWN, every
     * route rebuild is skipped.
     */
    enum class WalkingNaviType { FIRST_MILE, UNKNOWN }

    /**
     * Weak so the ViewModel does not keep the fragment alive; getScreenDetails hands it to the
     * WalkingNavigationScreen it builds.
     */
    var fragment: WeakReference<Fragment>? = null

    private var latestDestinationLocation: GeoCoordinate? = null
    /**
     * Null until the first update; isMinDistanceDiffBetweenLocations treats null as moved, so the
     * first position is always accepted.
     */
    private var latestDeviceLocation: GeoCoordinate? = null
    private var latestVehicleLocation: GeoCoordinate? = null
    /**
     * Kept so the polyline drawn last can be removed from the map before a new one is added.
     */
    private var walkingRoutePolyline: MapPolyline? = null
    /**
     * True until the first route geometry is drawn, so the camera zooms to the route once;
     * resetWalkingNaviBottomSheet sets it back to true.
     */
    private var shouldZoom = true

    var naviType = UNKNOWN
    var currentScreenState = BottomSheetState.EXPANDED
    val maneuversList = MutableLiveArrayList<MultipleRecyclerItem>()
    val routeDuration = MutableLiveData<String>("")
    val routeDistance = MutableLiveData<String>("")
    val isRouteShown = MutableLiveData<Boolean>(false)
    /**
     * Set true in startRouting when a route request goes out and false once
     * updateRouteDetailsAndManeuvers handles the answer.
     */
    val loadingRouteDetails = MutableLiveData<Boolean>(false)
    /**
     * Rebuilt from CurrentRoute.waypoints on every startRouting; its first and last entries supply
     * the info for the start and destination rows of the maneuver list.
     */
    private val wayPoints = MutableLiveArrayList<WaypointItem>()
    /**
     * Created on first use at coordinates 0,0; clearDestinationMarker removes this same instance
     * from the map.
     */
    private val destinationMarker: MapMarker by lazy {
        DrawableMapMarker(
            0.0, 0.0, R.drawable.ic_destination_pin, 0, 0.0F, 1.0F
        )
    }

    /**
     * The sheet starts collapsed, and the tracked state is set to match what the navigator is
     * told.
     */
    init {
        currentScreenState = BottomSheetState.COLLAPSED
        navigator.collapseBottomSheet()
    }

    /**
     * Clears both lists before rebuilding them, so items from an earlier route never mix with the
     * new ones. The route request and address lookup run only when no waypoint sits at the origin.
     * last() needs CurrentRoute to hold at least one waypoint.
     */
    private fun startRouting() {
        if (!isRouteUpdatePossible(naviType)) return
        wayPoints.clearAndDispatch()
        maneuversList.clearAndDispatch()
        if (addWayPointsFromCurrentRoute()) {
            updateWalkingRoute()
            loadDestinationAddressFromCoordinate(CurrentRoute.waypoints.last().coordinate)
            loadingRouteDetails.postValue(true)
            title.postValue(CurrentRoute.waypoints.last().title)
            if (mapManager.isBottomSheetCollapseReq()) {
                collapseBottomSheet()
            }
        }
    }

    /**
     * Builds a two-point walking route: the device position is the start, and the end is the
     * vehicle for FIRST_MILE. The guard repeats the check in startRouting so CurrentRoute is not
     * reset when no route can be built.
     */
    private fun updateCurrentRoute() {
        if (!isRouteUpdatePossible(naviType)) return
        CurrentRoute.reset(application)
        CurrentRoute.setFromTo(
            application,
            latestDeviceLocation,
            CurrentRoute.WayPointType.DEVICE,
            null,
            null,
            if (naviType == WalkingNaviType.FIRST_MILE) latestVehicleLocation else latestDestinationLocation,
            if (naviType == WalkingNaviType.FIRST_MILE) CurrentRoute.WayPointType.VEHICLE else CurrentRoute.WayPointType.DESTINATION,
            null,
            null,
            isWalkingRoute = true
        )
        startRouting()
    }

    private fun updateWalkingRoute() {
        // getRoutes answers through a callback. A response that is not a List is dropped without
        // an error message, and only the first RouteInfo in it is used.
        viewModelScope.launch {
            routeRepository.getRoutes(
                CurrentRoute.waypoints.map { it.coordinate }.toTypedArray(),
                TransportMode.PEDESTRIAN
            ) { response ->
                val results = response as? List<*> ?: return@getRoutes
                val routeInfo = results.filterIsInstance<RouteInfo>().firstOrNull()
                routeInfo?.let {
                    // When geometry is missing, the old polyline stays on the map, but the details
                    // and maneuvers are still updated from the route.
                    routeInfo.routeGeometry?.let { coordinates ->
                        clearWalkingRouteAndManeuvers()
                        walkingRoutePolyline = createWalkingRoutePolyline(coordinates)
                        mapManager.myMap.add(walkingRoutePolyline!!)
                        if (shouldZoom) {
                            mapManager.myMap.zoomTo(arrayOf<MapPolyObject>(walkingRoutePolyline!!))
                        }
                        shouldZoom = false
                    }
                    updateRouteDetailsAndManeuvers(it)
                }
            }
        }
    }

    /**
     * The polyline is dashed, with its width taken from a dimension resource and its color from
     * the accent color.
     */
    private fun createWalkingRoutePolyline(
        coordinates: List<GeoCoordinate>
    ): MapPolyline {
        return MapPolyline(
            coordinates,
            application.resources.getDimensionPixelSize(R.dimen.mb_unit_x1_5),
            R.color.accent_primary,
            PolygonStyle.DASH_PATTERN
        )
    }

    /**
     * loadingAddress is posted false when this callback is built, which happens while getAddress's
     * arguments are evaluated, not when the response arrives. If the response is not an Address,
     * the destination coordinates are printed instead; if those are null too, nothing is posted.
     */
    private fun handleAddressResponse(): (addressResponse: Any?) -> Unit {
        loadingAddress.postValue(false)
        return { addressResponse: Any? ->
            val addressString =
                (addressResponse as? Address)?.streetPostalAndCity ?: destinationCoordinates?.printCoordinate(
                    application
                )
            addressString?.let(address::postValue)
        }
    }

    private fun handleRouteError() {
        Toast.makeText(application, R.string.error_no_route, Toast.LENGTH_LONG).show()
        showUnknownRouteDurationAndLength()
    }

    /**
     * destinationCoordinates is stored first because handleAddressResponse falls back to printing
     * it when no address is returned.
     */
    private fun loadDestinationAddressFromCoordinate(coordinate: GeoCoordinate) {
        destinationCoordinates = coordinate
        loadingAddress.postValue(true)
        addressRepository.getAddress(
            coordinate = coordinate,
            result = handleAddressResponse()
        )
    }

    /**
     * Runs only when the vehicle data is MovingVehicleData with a non-null updatedAt; otherwise
     * lastUpdatedTime keeps its value.
     */
    private fun updateVehicleAddressUpdatedAt() {
        (vehicleDataProvider.vehicleData.value as? MovingVehicleData)?.updatedAt?.let {
            lastUpdatedTime.postValue(viewMapper.formatLastUpdatedAt(it))
        }
    }

    /**
     * isRouteShown turns true even for an invalid route; that case shows a toast and the unknown
     * placeholders instead of maneuvers.
     */
    private fun updateRouteDetailsAndManeuvers(route: RouteInfo) {
        isRouteShown.postValue(true)
        loadingRouteDetails.postValue(false)
        if (route.isValid) {
            maneuversList.value.clear()
            // A fresh ArrayList copy is posted so observers receive a new list instead of the one
            // just cleared.
            maneuversList.postValue(ArrayList(generateManeuverList(route)))
            updateRouteDurationAndLength(route.totalDurationInSec, route.totalDistance)
        } else {
            handleRouteError()
        }
    }

    /**
     * Maneuver rows come first. A start row from the first waypoint, retitled as the user's
     * location, is inserted at the front, and a destination row from the last waypoint is
     * appended. With a single waypoint, both rows use the same info; with none, only the maneuvers
     * remain.
     */
    private fun generateManeuverList(route: RouteInfo): List<MultipleRecyclerItem> {
        val maneuversList = route.maneuver.map {
            ManeuverItem(application, it, UnitProvider.distanceUnit)
        }.toMutableList<MultipleRecyclerItem>()
        wayPoints.value.firstOrNull()?.info?.value?.let {
            maneuversList.add(
                INDEX_FIRST,
                WalkingStartItem(
                    it.copy(
                        title = viewMapper.mapYourLocation(),
                        icon = R.drawable.ic_my_location
                    ), this, true, addressRepository
                )
            )
        }
        wayPoints.value.lastOrNull()?.info?.value?.let {
            maneuversList.add(
                WalkingDestinationItem(
                    it.copy(
                        icon = if (naviType == FIRST_MILE) {
                            R.drawable.ic_svg_car_front
                        } else {
                            R.drawable.ic_waypoint_destination
                        },
                    ),
                    this,
                    true,
                    addressRepository
                )
            )
        }
        return maneuversList
    }

    /**
     * Integer division drops seconds, so 119 s shows as 1 minute. The distance text is wrapped in
     * parentheses. Both use setValue, which LiveData requires on the main thread.
     */
    private fun updateRouteDurationAndLength(
        durationInSec: Int,
        distanceInMeter: Int
    ) {
        routeDuration.value =
            TimeUtils.Format.narrowedTimeString(application, durationInSec / 60, true)
        routeDistance.value = "(${
            getDistanceString(
                application,
                distanceInMeter,
                UnitProvider.distanceUnit
            )
        })"
    }

    /**
     * The unknown distance placeholder follows the user's unit: kilometers if set, else miles.
     */
    private fun showUnknownRouteDurationAndLength() {
        routeDuration.value = viewMapper.mapUnknownMinutes()
        routeDistance.value = if (UnitProvider.isDistanceKilometer()) {
            viewMapper.mapUnknownKilometers()
        } else {
            viewMapper.mapUnknownMiles()
        }
    }

    /**
     * currentScreenState is updated together with the navigator call so the two stay in step.
     */
    fun expandBottomSheet() {
        currentScreenState = BottomSheetState.EXPANDED
        navigator.expandBottomSheet()
    }

    fun getBottomSheetState(): MutableLiveData<BottomSheetState>? =
        navigator.bottomSheetState

    fun collapseBottomSheet() {
        currentScreenState = BottomSheetState.COLLAPSED
        navigator.collapseBottomSheet()
    }

    /**
     * Empties the shared CurrentRoute waypoints and removes the destination marker after resetting
     * the sheet.
     */
    fun closeWalkingNaviBottomSheet() {
        navigator.resetBottomSheet()
        CurrentRoute.waypoints.clear()
        clearDestinationMarker()
    }

    /**
     * shouldZoom is set before startRouting so the next drawn route zooms the camera again.
     * startRouting then rebuilds from whatever CurrentRoute.reset left.
     */
    fun resetWalkingNaviBottomSheet() {
        maneuversList.value.clear()
        navigator.handleBackPressed()
        shouldZoom = true
        CurrentRoute.reset(application)
        clearWalkingRouteAndManeuvers()
        clearDestinationMarker()
        startRouting()
    }

    /**
     * Removes this class's own polyline and also asks the map to clear any route it holds.
     */
    fun clearWalkingRouteAndManeuvers() {
        walkingRoutePolyline?.let {
            mapManager.myMap.remove(it)
            walkingRoutePolyline = null
        }
        with(mapManager.myMap) {
            clearRoute()
        }

        maneuversList.value.clear()
        isRouteShown.postValue(false)
    }

    fun clearDestinationMarker() {
        mapManager.myMap.remove(destinationMarker)
    }

    /**
     * A position closer than the minimum distance to the last accepted one is ignored, so small
     * GPS jitter does not trigger new route requests.
     */
    fun updateDeviceLocation(deviceLocation: GeoCoordinate) {
        if (isMinDistanceDiffBetweenLocations(latestDeviceLocation, deviceLocation)) {
            latestDeviceLocation = deviceLocation
            updateCurrentRoute()
        }
    }

    /**
     * The route is rebuilt only on a real vehicle move, but the last-updated time is refreshed on
     * every call in FIRST_MILE.
     */
    fun updateVehicleLocation(vehicleLocation: GeoCoordinate) {
        if (isMinDistanceDiffBetweenLocations(latestVehicleLocation, vehicleLocation)) {
            latestVehicleLocation = vehicleLocation
            if (naviType == FIRST_MILE) {
                updateCurrentRoute()
            }
        }
        if (naviType == FIRST_MILE) {
            updateVehicleAddressUpdatedAt()
        }
    }

    // Returns false if any waypoint of the current route lies at the origin coordinate.
    private fun addWayPointsFromCurrentRoute() = run {
        // Every waypoint is added as a list item whatever the result. Index 0 becomes a StartItem
        // and the last index a DestinationItem; a lone waypoint matches INDEX_FIRST first and so
        // becomes a StartItem.
        var hasNoOriginCoordinate = true
        val lastIndex = CurrentRoute.waypoints.size - 1
        wayPoints.addAllAndDispatch(CurrentRoute.waypoints.mapIndexed { index, waypointInfo ->
            if (waypointInfo.coordinate.isOrigin()) hasNoOriginCoordinate = false
            when (index) {
                INDEX_FIRST -> StartItem(waypointInfo, false, false, this@WalkingNavigationViewModel)
                lastIndex -> DestinationItem(
                    waypointInfo, false, false, this@WalkingNavigationViewModel
                )
                else -> WaypointItem(waypointInfo, false, false, this@WalkingNavigationViewModel)
            }
        })
        hasNoOriginCoordinate
    }

    /**
     * True when there is no previous location or the move exceeds the threshold. With the default
     * 7.77 m, a move of 8 m is accepted and one of 7 m is ignored.
     */
    private fun isMinDistanceDiffBetweenLocations(
        startLocation: GeoCoordinate?,
        endLocation: GeoCoordinate
    ) = startLocation?.run {
        distanceTo(endLocation) > getMinimumDiffInMeters()
    } ?: true

    /**
     * mapManager may supply an integer resource ID for the threshold; when it returns null, the
     * default constant is used.
     */
    private fun getMinimumDiffInMeters(): Float =
        mapManager.walkingRouteMinimumDiffInMeters()
            ?.let { application.resources.getInteger(it).toFloat() }
            ?: MIN_DIFF_BETWEEN_POSITIONS_IN_METERS

    /**
     * An exhaustive when, so adding a WalkingNaviType value forces a decision here.
     */
    private fun isRouteUpdatePossible(naviType: WalkingNaviType) = run {
        when (naviType) {
            FIRST_MILE -> latestDeviceLocation != null && latestVehicleLocation != null
            UNKNOWN -> false
        }
    }

    override fun analyticsFeatureName(): String {
        return ANALYTICS_FEATURE_WALKING_NAVIGATION
    }

    companion object {
        val SCREEN_TAG = WalkingNavigationFragment::class.java.simpleName
        private const val ANALYTICS_FEATURE_WALKING_NAVIGATION = "walking_navigation"
        private const val INDEX_FIRST = 0
        private const val MIN_DIFF_BETWEEN_POSITIONS_IN_METERS = 7.77F
    }

    /**
     * Reports this screen to the shared state handler, using the same details object that
     * getScreenDetails builds.
     */
    override fun onScreenShown() {
        screenStateHandler.setScreenShown(getScreenDetails())
    }

    override fun onScreenHidden() {
        screenStateHandler.setScreenHidden(getScreenDetails())
    }

    /**
     * A new screen object is built on each call, carrying the current weak fragment reference.
     */
    override fun getScreenDetails(): MapScreen {
        return WalkingNavigationScreen(SCREEN_TAG).also { it.walkingNaviFragment = fragment }
    }

    /**
     * Waypoint rows in this screen do nothing when clicked or removed.
     */
    override fun onWaypointItemClicked(
        item: WaypointItem
    ) {
        // Do nothing
    }

    override fun onWaypointRemoved(item: WaypointItem) {
        // Do nothing
    }
}
