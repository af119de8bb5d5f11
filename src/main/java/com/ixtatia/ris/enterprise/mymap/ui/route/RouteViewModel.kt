/*
 * Runs the route planning bottom sheet: it mirrors the shared CurrentRoute waypoints into list
 * rows, chooses how to draw the route (EQ, oversized/OVN, walking or standard) and turns results
 * into maneuver rows, map markers and LiveData flags. updateList is the hub: it rebuilds toggles
 * and waypoint rows, classifies the route as COMPLETE, HALF_COMPLETE or NOT_COMPLETE, then draws a
 * route or offers places to fill the next empty waypoint. Special routes run as a cancellable job
 * that ends in handleSpecialRouteResponse, while updateRoute takes standard results. Before every
 * full redraw, clearRoute empties the lists that track added polylines and markers.
 */
package com.ixtatia.ris.enterprise.mymap.ui.route

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbuikit.utils.extensions.toast
import com.ixtatia.mycar.core.contract.featureflags.onEachNotNull
import com.ixtatia.mycar.mapproviderapi.MapFeatureSetup
import com.ixtatia.mycar.mapproviderapi.abstraction.BitmapMapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.DrawableMapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.LayoutMapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.mapproviderapi.abstraction.MapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.MapObject
import com.ixtatia.mycar.mapproviderapi.abstraction.MapPolyline
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail
import com.ixtatia.mycar.mapproviderapi.route.RouteInfo
import com.ixtatia.mycar.mapproviderapi.route.RouteManeuver
import com.ixtatia.mycar.mapproviderapi.route.RouteWaypoint
import com.ixtatia.ris.enterprise.mymap.route.R
import com.ixtatia.ris.enterprise.mymap.coroutines.OnCancelException
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.RouteRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.domain.CurrentRoute
import com.ixtatia.ris.enterprise.mymap.domain.WaypointsUpdateListener
import com.ixtatia.ris.enterprise.mymap.eqroute.SpecialRouteRequester
import com.ixtatia.ris.enterprise.mymap.eqroute.feature.routingadapter.networking.model.response.ManeuverAction
import com.ixtatia.ris.enterprise.mymap.eqroute.feature.routingadapter.networking.model.response.mapToStringRes
import com.ixtatia.ris.enterprise.mymap.eqroute.item.EqOptimizedRouteToggleItem
import com.ixtatia.ris.enterprise.mymap.eqroute.item.OverSizedRouteToggleItem
import com.ixtatia.ris.enterprise.mymap.eqroute.item.OvnManeuverItem
import com.ixtatia.ris.enterprise.mymap.eqroute.model.ChargingStation
import com.ixtatia.ris.enterprise.mymap.eqroute.model.EqOptimizedRouteMapPolylineCreator
import com.ixtatia.ris.enterprise.mymap.ui.rangeassist.RouteOverview
import com.ixtatia.ris.enterprise.mymap.eqroute.model.RouteResponse
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.isOvnV3Enabled
import com.ixtatia.ris.enterprise.mymap.features.isRangeAssistVisible
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.OverSizedNavigationApi
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.OvnSettingsDataHelper
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.OvnUserAcceptanceListener
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OvnSendToCarRequest
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.TrailerType
import com.ixtatia.ris.enterprise.mymap.features.rangeassist.EqErrorCodes
import com.ixtatia.ris.enterprise.mymap.features.rangeassist.EqOptimizedRouteUserPreferences
import com.ixtatia.ris.enterprise.mymap.features.rangeassist.MBEqError
import com.ixtatia.ris.enterprise.mymap.features.route.isEvRouteInfoFeatureVisible
import com.ixtatia.ris.enterprise.mymap.features.search.SearchHistoryRepository
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.model.ShareableSendToCarWaypoint
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.ParkingNavigator
import com.ixtatia.ris.enterprise.mymap.ui.AddressViewModel
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.VisibilityEvaluatorInitializer
import com.ixtatia.ris.enterprise.mymap.ui.ShareAddressPopUp
import com.ixtatia.ris.enterprise.mymap.ui.getMapWayPointIcon
import com.ixtatia.ris.enterprise.mymap.ui.getWayPointIcon
import com.ixtatia.ris.enterprise.mymap.ui.items.PlacesViewItem
import com.ixtatia.ris.enterprise.mymap.ui.items.TitleLastDestination
import com.ixtatia.ris.enterprise.mymap.ui.items.toPoiDetail
import com.ixtatia.ris.enterprise.mymap.ui.route.items.DestinationItem
import com.ixtatia.ris.enterprise.mymap.ui.route.items.DetailsItem
import com.ixtatia.ris.enterprise.mymap.ui.route.items.ManeuverItem
import com.ixtatia.ris.enterprise.mymap.ui.route.items.StartItem
import com.ixtatia.ris.enterprise.mymap.ui.route.items.WaypointItem
import com.ixtatia.ris.enterprise.mymap.utils.resultOf
import com.ixtatia.ris.enterprise.shared.extension.isConnectedToInternet
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.mycar.mapproviderapi.abstraction.MapPolyObject
import com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model.RouteType
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.VehicleRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityHeadUnitType
import com.ixtatia.ris.enterprise.shared.tracking.map.RouteEvent
import com.ixtatia.ris.enterprise.shared.tracking.map.SendToCarEvent
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.DrawableBitmapHelper
import com.ixtatia.ris.enterprise.shared.utils.SettingsBooleanKey
import com.ixtatia.ris.enterprise.shared.utils.SettingsIntKey
import com.ixtatia.ris.enterprise.shared.utils.SettingsPreferences
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import com.ixtatia.ris.enterprise.shared.utils.getDistanceString
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.ris.enterprise.shared.utils.time.DurationFormatter
import com.ixtatia.ris.enterprise.shared.utils.truncateIfWontFit
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import java.net.SocketException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Extends AddressViewModel with the route screen state and also acts as the listener for waypoint
 * row clicks, OVN disclaimer acceptance and waypoint updates, passing itself as this to the rows
 * and navigator that call back. coroutineDispatcher defaults to Dispatchers.IO and runs the
 * network-bound work; LiveData writes made from it use postValue or switch to Dispatchers.Main.
 */
@Suppress("LongMethod", "LargeClass", "TooManyFunctions")
class RouteViewModel(
    private val application: Application,
    sendToCarRepository: SendToCarRepository,
    shareAddressPopUp: ShareAddressPopUp,
    visibilityEvaluatorInitializer: VisibilityEvaluatorInitializer,
    private val navigator: MapNavigator,
    val mapManager: MapManager,
    val parkingNavigator: ParkingNavigator,
    private val addressRepository: AddressRepository,
    private val locationProvider: LocationProvider,
    private val searchHistoryRepository: SearchHistoryRepository,
    private val settingsPreferences: SettingsPreferences,
    private val featureVisibilityChecker: FeatureVisibilityCheckerAbstraction,
    private val chargingRepository: ChargingApi,
    private val overSizedRepository: OverSizedNavigationApi,
    internal val ovnDataHelper: OvnSettingsDataHelper,
    val vehicleDataProvider: VehicleDataProvider,
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    internal val specialRouteRequester: SpecialRouteRequester,
    private val routeRepository: RouteRepository,
    private val drawableBitmapHelper: DrawableBitmapHelper,
    private val durationFormatter: DurationFormatter,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : AddressViewModel(
    application,
    addressRepository,
    sendToCarRepository,
    featureVisibilityChecker,
    navigator,
    parkingNavigator,
    shareAddressPopUp,
    visibilityEvaluatorInitializer
), WaypointItem.ItemClickListener,
    OvnUserAcceptanceListener,
    WaypointsUpdateListener {

    // Waypoint limits apply to CurrentRoute.waypoints.size: MIN_WAYPOINT_LIMIT (2) means a start
    // and a destination exist, MIN_DELETE_LIMIT (3) means at least one stop lies in between, and
    // MAX_WAYPOINT_LIMIT (5) blocks further additions. The slider constants turn stored slider
    // steps into percentages in getPreferenceValue.
    companion object {
        private const val INDEX_ONE = 1
        private const val WAYPOINT_SIZE_EQ_ROUTE = 2
        private const val ROUTE_TITLE_START_FINISH_LIMIT = 15
        private const val START_ROUTE_INDEX = 0
        private const val SLIDER_MINIMUM_VALUE = 10
        private const val SLIDER_MULTIPLIER_VALUE = 5
        private const val ANALYTICS_FEATURE_OVN_ROUTE = "ovn_route"
        private const val ANALYTICS_FEATURE_EQ_ROUTE = "eq_route"
        private const val ANALYTICS_FEATURE_ROUTE = "route"
        private const val MINIMUM_START_SOC = 20
        private const val DEFAULT_CURRENT_SOC = 0
        private const val DEFAULT_ACTIVE_TRAILER_INDEX = -1
        private const val SECONDS_PER_MINUTE = 60
        private const val SPACE = " "
        private const val NO_VALUE = "-"
        private const val INVALID_VALUE = -1
        private const val EMPTY_STRING = ""
        private const val MAX_WAYPOINT_LIMIT = 5
        private const val MIN_DELETE_LIMIT = 3
        private const val MIN_WAYPOINT_LIMIT = 2
    }

    // Last non-null VIN seen from vehicleDataProvider; a later, different value makes the init
    // collector call close() and wipe the route.
    var currentfinOrVin: String? = null
    // Set by cancelEqRouteCheck so that isEqOptimizedRouteOn returns false and the next draw falls
    // back to a standard route; it is cleared again when the EQ toggle is switched on or a
    // waypoint row is clicked.
    private var fallbackToNonEqRoute = false
    // Server id of the last special route; both the OVN and the EQ success paths write it, and
    // sendOvnRouteIdToCar does nothing while it is null.
    var ovnRouteId: String? = null
    // Pool id of the charging station whose details were requested last; chargingStationClicked
    // ignores a repeat click on the same id until clearSelectedStation resets it.
    var selectedChargingStationPoolId: String? = null
    // Handle of the running EQ/OVN request, kept so that clearRoute and cancelEqRoute can cancel
    // it before its result reaches the map.
    private var specialRouteJob: Job? = null

    // Rows for the waypoint editor, rebuilt by addCurrentWaypointItems in CurrentRoute order, so a
    // row index is also a waypoint index.
    val waypoints = MutableLiveArrayList<WaypointItem>()
    // Mixed content of the lower list: toggles, maneuvers or place suggestions. Some methods
    // change maneuver.value directly and dispatch once afterwards; updateList, for example, calls
    // dispatchChange only at its end.
    val maneuver = MutableLiveArrayList<MultipleRecyclerItem>()
    val showNoEqRoutePossible = MutableLiveEvent<Boolean>()
    val loadingStationDetails = MutableLiveData(false)
    val loadingRouteDetails = MutableLiveData(false)
    val showIonityHint = MutableLiveEvent<Unit>()
    val showNoEqRouteError = MutableLiveEvent<EqErrorCodes>()
    val showNoOvnRouteError = MutableLiveEvent<Unit>()
    val ovnSendToCarSuccess = MutableLiveEvent<Unit>()
    val ovnSendToCarError = MutableLiveEvent<Unit>()
    val showRouteCanDifferPopup = MutableLiveEvent<() -> Unit>()
    val showMultiPoiEqPopup = MutableLiveEvent<Unit>()
    val showMultiPoiOversizePopup = MutableLiveEvent<Unit>()

    // isNaviWithMultipleWaypoints and isNaviWithOversizedVehicle also feed sendToCarButtonText;
    // isNaviWithEq and isOvnRouteShown pick the analytics and tracking names, and isRouteShown
    // gates back-press handling and route-details tracking.
    val isNaviWithMultipleWaypoints = NonNullableLiveData(false)
    val isNaviWithOversizedVehicle = NonNullableLiveData(false)
    val isNaviWithEq = NonNullableLiveData(false)
    val isOvnRouteShown = NonNullableLiveData(false)
    val isRouteShown = NonNullableLiveData(false)
    val isRouteFailed = NonNullableLiveData(false)

    // isAddButtonVisible hides the add-waypoint control. isAddButtonActive gates addPoint, and its
    // setters make it true only when the last waypoint is not at the origin and there are fewer
    // than five waypoints.
    val isAddButtonVisible = NonNullableLiveData(true)
    val isAddButtonActive = NonNullableLiveData(false)
    val isMaxWaypointsShown = NonNullableLiveData(false)

    val isOvnLoaderVisible = NonNullableLiveData(false)
    val isSendToCarLoaderVisible = NonNullableLiveData(false)

    // Holds either the time and distance text from updateRouteDurationAndLength or the dashes from
    // showNoValueView; the error paths empty it. routeNotCalculated carries the no-route error
    // text.
    val routeInformationText = MutableLiveData("")
    val routeNotCalculated = MutableLiveData("")

    // Sheet state this view model last requested: HALF_EXPANDED when a complete route is drawn,
    // EXPANDED after a reset.
    var currentScreenState = BottomSheetState.EXPANDED
    var triggerUpdateOnCreate = true

    val showNoNetworkAvailableError = MutableLiveEvent<Unit>()

    // EV route info values, written by evRouteHelper.setupEvRouteInfo; clearRoute hides the block
    // again.
    val isEvRouteInfoVisible = NonNullableLiveData(false)
    val evRouteInfoStops = NonNullableLiveData(EMPTY_STRING)
    val evRouteInfoDuration = NonNullableLiveData(EMPTY_STRING)
    // Set by startRoutingFromVehicleToDestination; while it is true, handleBackPressed leaves the
    // back press to the caller.
    val destinationHandover = NonNullableLiveData(false)

    // Map objects this view model added for a special route. clearEqRoute removes each one from
    // the map before emptying these lists, so anything added here has to be removed through that
    // path.
    val polylines: MutableList<MapPolyline> = mutableListOf()
    val eqChargeStations: MutableList<MapObject> = mutableListOf()

    // Builds the EV maneuver rows, the header and the summary for EQ routes.
    private val evRouteHelper = EvRouteHelper(navigator, featureVisibilityChecker, durationFormatter)

    // Holds the history rows created by addHistoryLocations; it is cleared on each call.
    private var placesViewItem: MutableList<MultipleRecyclerItem> = mutableListOf()

    // Special-route toggles, with EQ first and OVN second when both exist; updateToggleState and
    // cancelEqRouteCheck depend on this order.
    var toggleLists: MutableList<MultipleRecyclerItem> = mutableListOf()

    // Single destination pin reused for every route. It is created at 0,0, moved by
    // updateDestinationMarkerAndPlot, and removed by clearEqRoute and
    // updateOldRouteAndDrawRouteBasedOnUserPreference. A relativeYAnchor of 1.0 puts the bottom of
    // the pin on the coordinate.
    private val targetMapMarker: MapMarker by lazy {
        DrawableMapMarker(
            0.0,
            0.0,
            R.drawable.ic_destination_pin,
            relativeYAnchor = 1.0f
        )
    }

    // Start pin, reused and moved the same way; it is shown only when the start is not the vehicle
    // location, and clearRoute removes it.
    private val sourceMapMarker: MapMarker by lazy {
        DrawableMapMarker(
            0.0,
            0.0,
            R.drawable.ic_location_pin,
            relativeYAnchor = 1.0f
        )
    }

    // Bitmap markers for intermediate stops, tracked so that clearStopMarkers removes exactly the
    // markers that were added.
    private val routeStops: MutableList<MapMarker> = mutableListOf()

    // Place row for the phone's location. Because it is lazy, the coordinate and the visibility
    // are read once, from the location value at first access, and are not refreshed later; with no
    // location the row is hidden and holds a default GeoCoordinate.
    val device: PlacesViewItem by lazy {
        val currentLocation = locationProvider.currentLocation.value
        val coordinate = currentLocation?.run { GeoCoordinate(latitude, longitude) }

        val item = PlacesViewItem(
            R.drawable.ic_my_location,
            addressRepository,
            application.getString(R.string.my_location),
            null,
            coordinate ?: GeoCoordinate(),
            false,
            true,
            coroutineScope = viewModelScope
        )
        item.isItemVisible = coordinate != null
        item.clicked = { onDeviceLocationClicked(item.toPoiDetail()) }
        item
    }

    // Place row for the vehicle's location, built once in the same way as device;
    // addVehicleLocation later posts the licence plate into its additionalInfo.
    val vehicle: PlacesViewItem by lazy {
        val coordinate = vehicleDataProvider.vehicleData.value?.coordinate

        val item = PlacesViewItem(
            R.drawable.ic_car_icon,
            addressRepository,
            application.getString(R.string.vehicle_location),
            null,
            coordinate ?: GeoCoordinate(),
            false,
            true,
            additionalInfo = "",
            coroutineScope = viewModelScope
        )
        item.isItemVisible = coordinate != null
        item.clicked = { onVehicleLocationClicked(item.toPoiDetail()) }
        item
    }

    // Recomputes the send-to-car label whenever the loader or either navigation flag changes;
    // updateSendToCarButtonText decides which one takes priority.
    val sendToCarButtonText: MediatorLiveData<String> = object : MediatorLiveData<String>() {
        init {
            addSource(isSendToCarLoaderVisible) { value = updateSendToCarButtonText() }
            addSource(isNaviWithMultipleWaypoints) { value = updateSendToCarButtonText() }
            addSource(isNaviWithOversizedVehicle) { value = updateSendToCarButtonText() }
        }
    }

    // The VIN collector runs for the lifetime of the view model. The first value is only stored; a
    // later, different value clears the route through close().
    init {
        vehicleDataProvider.finOrVin.asFlow().onEachNotNull {
            currentfinOrVin?.let { fin ->
                // clear stuff, vin changed
                if (fin != it) close()
            }
            currentfinOrVin = it
        }.launchIn(viewModelScope)

        // Drops any OVN settings the helper holds, so the next checkOvnAndUpdateList fetches them
        // again.
        ovnDataHelper.setOvnSettingsData(null)

        CurrentRoute.reset(application)
        // Capabilities are requested only while the list of route-receiving targets is still
        // empty.
        if (sendToCarRepository.canReceiveRoutes.value.isEmpty()) {
            sendToCarRepository.loadCapabilities(true, viewModelScope)
        }

        updateAddButtonVisibility()
    }

    // When oversized navigation is allowed but its settings are not loaded yet, only the waypoint
    // rows are built now; the full updateList runs once fetchOverSizedNavigationDetails returns,
    // whether it succeeds or fails. Meanwhile a COMPLETE route half-expands the sheet and shows
    // the route loader.
    fun checkOvnAndUpdateList() {
        if (isOverSizedNavigationAllowed() && ovnDataHelper.getOvnSettingsData() == null) {

            addCurrentWaypointItems().also {
                when (it) {
                    RouteState.COMPLETE -> {
                        currentScreenState = BottomSheetState.HALF_EXPANDED
                        navigator.halfExpandBottomSheet()
                        loadingRouteDetails.value = true
                    }
                    RouteState.NOT_COMPLETE -> {
                        // not needed because default for handling route
                    }
                    RouteState.HALF_COMPLETE -> {
                        // not needed because default for handling route
                    }
                }
            }

            fetchOverSizedNavigationDetails()
        } else {
            updateList()
        }
    }

    fun updateAddButtonVisibility() {
        isAddButtonVisible.value = shouldShowAddWaypointsButton()
    }

    fun clearSelectedStation() {
        selectedChargingStationPoolId = null
    }

    // Rebuilds both lists from CurrentRoute. forceBuildIncompleteRoot only matters for
    // HALF_COMPLETE: true clears and redraws the route, while false keeps the drawn route and only
    // refreshes markers. addPoint passes false after appending an empty destination.
    fun updateList(forceBuildIncompleteRoot: Boolean = true) {
        waypoints.clearAndDispatch()
        maneuver.value.clear()

        // toggleLists is cleared first because addSpecialRouteToggles adds nothing while the list
        // is non-empty.
        toggleLists.clear()
        addSpecialRouteToggles()

        /**
         * 3 scenarios are handled based on the route state:
         * 1. all waypoints are entered
         * 2. a route with more than two waypoints has a missing entry
         * 3. a route with two waypoints has a missing entry
         */
        when (addCurrentWaypointItems()) {
            RouteState.COMPLETE -> {
                clearOldRouteAndDrawRouteBasedOnUserPreference()
                currentScreenState = BottomSheetState.HALF_EXPANDED
                navigator.halfExpandBottomSheet()
                loadingRouteDetails.value = true
                // The title and the address request both use the last waypoint, so the header
                // names the destination.
                title.postValue(CurrentRoute.waypoints.last().title)
                requestAddress(CurrentRoute.waypoints.last().coordinate)
            }
            RouteState.HALF_COMPLETE -> {
                if (forceBuildIncompleteRoot) {
                    clearOldRouteAndDrawRouteBasedOnUserPreference()
                } else {
                    updateOldRouteAndDrawRouteBasedOnUserPreference()
                }
                maneuver.value.addAll(toggleLists)
                addVehicleLocation()
                addDeviceLocation()
                addHistoryLocations(searchHistoryRepository.loadHistory())
                // A failure is flagged only for three or more waypoints whose last entry is still
                // at the origin. For example, four waypoints with an empty last one give true; two
                // waypoints always give false.
                isRouteFailed.value = CurrentRoute.waypoints.size > 2 && CurrentRoute.waypoints.last().coordinate.isOrigin()
            }
            RouteState.NOT_COMPLETE -> {
                maneuver.value.addAll(toggleLists)
                addVehicleLocation()
                addDeviceLocation()
                addHistoryLocations(searchHistoryRepository.loadHistory())
                isRouteFailed.value = CurrentRoute.waypoints.size > 2 && CurrentRoute.waypoints.last().coordinate.isOrigin()
            }
        }

        // Example: 3 waypoints turn on multiple-waypoint mode (3 > 2); 5 waypoints show the max
        // hint and hide the add button (5 >= 5).
        isNaviWithMultipleWaypoints.value = CurrentRoute.waypoints.size > MIN_DELETE_LIMIT - 1
        isMaxWaypointsShown.value = CurrentRoute.waypoints.size >= MAX_WAYPOINT_LIMIT
        isAddButtonVisible.value = shouldShowAddWaypointsButton() && CurrentRoute.waypoints.size < MAX_WAYPOINT_LIMIT
        // This one dispatch covers the clear at the start and every direct add above.
        maneuver.dispatchChange()
    }

    fun setIonityHintDontShowActive() {
        routeRepository.setIonityHintDontShowActive()
    }

    // Fires the hint event only when both feature checks pass and the do-not-show flag stored in
    // routeRepository is not set.
    private fun mayShowInoityHint() {
        if (featureVisibilityChecker.isFeatureWithServiceVisible(839) &&
            featureVisibilityChecker.isFeatureVisible("ris-mystar-route-planning-ionity-stations-pop-up") &&
            !routeRepository.isIonityHintDontShowActive()
        ) {
            showIonityHint.sendEvent(Unit)
        }
    }

    // True when the title of the last waypoint differs from the enter-destination placeholder; an
    // empty route yields null, which also counts as entered.
    private fun destinationEntered(): Boolean = CurrentRoute.waypoints.lastOrNull()?.title != application.getString(R.string.enter_destination)

    // Clears the current route, then picks one drawing path in this priority: EQ route, OVN route,
    // walking, standard.
    private fun clearOldRouteAndDrawRouteBasedOnUserPreference() {
        clearRoute()

        // Drops waypoints that are still at the origin and have no fetchAddressId, so only real
        // points reach the walking or standard drawing calls.
        val currentRoute = CurrentRoute.waypoints.filterNot { it.coordinate.isOrigin() && it.fetchAddressId == null }.toMutableList()
        when {
            // EQ needs range assist, no fallback, the EQ toggle on and exactly two waypoints, so a
            // route with stops never takes the EQ path.
            isEqOptimizedRouteOn() && isEqToggleOn() && CurrentRoute.waypoints.size == WAYPOINT_SIZE_EQ_ROUTE && featureVisibilityChecker.isRangeAssistVisible()
            -> handleEqSwitchToggle()
            // The OVN path needs the stored preference plus either the OVN feature checks or OVN
            // V3.
            settingsPreferences.loadBool(SettingsBooleanKey.OVER_SIZED_NAVIGATION_ROUTE_PREFERENCE) &&
                (isOverSizedNavigationAllowed() || featureVisibilityChecker.isOvnV3Enabled()) ->
                handleOvnSwitchToggle()
            CurrentRoute.isWalkingRoute -> mapManager.myMap.drawRouteForWalking(currentRoute)
            else -> mapManager.myMap.drawRoute(currentRoute)
        }
    }

    // Used when a stop is added to a drawn route: the destination pin is removed and the stop
    // markers are redrawn, while the route line stays as it is.
    private fun updateOldRouteAndDrawRouteBasedOnUserPreference() {
        mapManager.myMap.remove(targetMapMarker)
        clearStopMarkers()
        updateStopsMarkersAndPlot()
    }

    // Adds toggles only into an empty toggleLists, so repeated calls do not duplicate rows;
    // callers clear the list first when they want a rebuild. The EQ toggle needs range assist
    // without the EV route info feature, and the OVN toggle needs loaded OVN settings. Both get
    // isActive true once there are more than two waypoints.
    fun addSpecialRouteToggles() {
        if (toggleLists.isEmpty()) {
            if (featureVisibilityChecker.isRangeAssistVisible() &&
                !isEvRouteInfoFeatureVisible(featureVisibilityChecker)
            ) {
                toggleLists.add(
                    EqOptimizedRouteToggleItem(
                        vehicleCapabilitiesProvider.electricVehicleType,
                        isActive = CurrentRoute.waypoints.size > 2,
                        onChange = { onEqToggleChanged(it) },
                        onClick = {
                            RouteEvent.InformationToggleTapped("navigation_with_electric_intelligence").trackEvent()
                            showMultiPoiEqPopup.sendEvent(Unit)
                        }
                    )
                )
            }
            ovnDataHelper.getOvnSettingsData()?.let {
                toggleLists.add(
                    OverSizedRouteToggleItem(
                        settingsPreferences,
                        ovnDataHelper,
                        it.vehicle.model,
                        isActive = CurrentRoute.waypoints.size > 2,
                        onChange = { onOvnToggleChanged(it) },
                        onClick = {
                            RouteEvent.InformationToggleTapped("navigation_with_trailer").trackEvent()
                            showMultiPoiOversizePopup.sendEvent(Unit)
                        }
                    )
                )
            }
        }
    }

    // Applies the change in this order: tracking, unchecking the other toggle, hiding the add
    // button, clearing the EQ fallback when switching on, resetting the oversized flag outside V3,
    // and finally a rebuild, but only when a destination has been entered.
    fun onEqToggleChanged(eqToggleState: Boolean) {
        RouteEvent.NavigationToggleChanged("navigation_with_electric_intelligence", eqToggleState).trackEvent()
        updateToggleState(eqEnabled = eqToggleState)
        updateAddMultiplePOI(eqEnabled = eqToggleState)
        if (eqToggleState) fallbackToNonEqRoute = false
        if (!featureVisibilityChecker.isOvnV3Enabled()) isNaviWithOversizedVehicle.value = false
        if (destinationEntered()) {
            updateList()
        }
    }

    fun onOvnToggleChanged(ovnToggleState: Boolean) {
        RouteEvent.NavigationToggleChanged("navigation_with_trailer", ovnToggleState).trackEvent()
        updateToggleState(ovnEnabled = ovnToggleState)
        updateAddMultiplePOI(ovnEnabled = ovnToggleState)
        isNaviWithOversizedVehicle.value = ovnToggleState
        checkAndUpdateList(ovnToggleState)
    }

    // Switching OVN on before the disclaimer is accepted opens the OVN fragment with this as
    // listener instead of rebuilding; acceptance comes back later through
    // onOvnUserAcceptanceClicked or onOvnFTUEPullDown.
    private fun checkAndUpdateList(ovnToggleState: Boolean) {
        if (!ovnDataHelper.hasUserAcceptedDisclaimer() && ovnToggleState) {
            navigator.showOverSizedNavigationFragment(ovnDataHelper.getOvnSettingsData(), true, this)
        } else if (destinationEntered()) {
            updateList()
        }
    }

    // The toggle counts as on only when the stored preference is on, the disclaimer is accepted
    // and OVN is allowed. The result goes into the OVN toggle row, the oversized flag and the
    // mutual-exclusion check.
    fun updateOverSizedNavigationToggledState() {
        val isActive = isOverSizedNavigationToggledOn() && ovnDataHelper.hasUserAcceptedDisclaimer() && isOverSizedNavigationAllowed()
        maneuver.value.filterIsInstance<OverSizedRouteToggleItem>().firstOrNull()?.checkState?.value = isActive
        isNaviWithOversizedVehicle.value = isActive
        updateToggleState(ovnEnabled = isActive)
    }

    fun isOverSizedNavigationToggledOn() =
        settingsPreferences.loadBool(SettingsBooleanKey.OVER_SIZED_NAVIGATION_ROUTE_PREFERENCE, false)

    // Requires a selected vehicle and at least one waypoint; otherwise the coroutine ends without
    // handling any result. The request is wrapped by resultOf with coroutineDispatcher, and
    // handleSpecialRouteResponse then runs in the launched coroutine. The branches are tried in
    // order: OVN V3 with a trailer, plain OVN, then EQ with the user's charge preferences.
    private fun createSpecialRouteJob(isOvn: Boolean = false): Job =
        viewModelScope.launch {
            val selectedVehicleId = VehicleRepo.selectedVehicleId()
            if (selectedVehicleId != null && CurrentRoute.waypoints.isNotEmpty()) {
                val response = resultOf(coroutineDispatcher) {
                    MyStarLogger.i("Requesting EQ route")
                    if (isOvnV3WithTrailerAttached(isOvn)) {
                        val preferredTrailer = getPreferredTrailer()
                        MyStarLogger.i("Requesting OvnV3 route with trailer: $preferredTrailer")
                        specialRouteRequester.requestOvnRouteWithTrailerType(selectedVehicleId, preferredTrailer)
                    } else if (isOvn) {
                        specialRouteRequester.requestOvnRoute(selectedVehicleId)
                    } else {
                        specialRouteRequester.requestEqOptimizedRoute(selectedVehicleId, getEqRoutePreferences())
                    }
                }
                handleSpecialRouteResponse(response, isOvn)
            }
        }

    // True only for an OVN request with a trailer attached and V3 enabled; a null from
    // isTrailerAttached counts as not attached.
    fun isOvnV3WithTrailerAttached(isOvn: Boolean): Boolean = isOvn && ovnDataHelper.isTrailerAttached() == true && featureVisibilityChecker.isOvnV3Enabled()

    // Picks the trailer type. An active bike rack comes first; when no active trailer is chosen
    // (index -1) the first stored trailer is used; otherwise the active trailer is used. Returns
    // null when no matching trailer data exists.
    fun getPreferredTrailer(): String? {
        val preferredTrailer = when {
            ovnDataHelper.getBikeRackData()?.isActive == true -> TrailerType.BIKE_RACK.toString()
            ovnDataHelper.getActiveTrailerIndex() == DEFAULT_ACTIVE_TRAILER_INDEX -> ovnDataHelper.getOvnTrailerData()?.firstOrNull()?.trailerType
            else -> ovnDataHelper.getActiveTrailerIndexData()?.trailerType
        }
        return preferredTrailer
    }

    // Clears the route loader and recomputes isAddButtonActive before it looks at the result type;
    // a cancelled job only prints its stack trace and leaves the screen untouched.
    fun handleSpecialRouteResponse(result: Result<RouteResponse>, isOvn: Boolean) {
        loadingRouteDetails.value = false
        isAddButtonActive.value = CurrentRoute.waypoints.isNotEmpty() &&
            !CurrentRoute.waypoints.last().coordinate.isOrigin() &&
            (CurrentRoute.waypoints.size < MAX_WAYPOINT_LIMIT)
        @Suppress("UNCHECKED_CAST")
        when (result) {
            is OnSuccess -> {
                handleSpecialRouteSuccessResponse(result.get() as RouteResponse, isOvn)
                MyStarLogger.i("OVN Route Calculated for ${getPreferredTrailer()}")
            }
            is OnCancelException -> result.exception.printStackTrace()
            is OnError -> {
                MyStarLogger.e("Special route failed: ${result.exception.localizedMessage}")
                // Errors are routed by request kind, not by error type: OVN requests go to
                // handleOvnRouteError, EQ requests to handleEqRouteError.
                if (isOvn) handleOvnRouteError() else handleEqRouteError(result.exception)
            }
        }
    }

    // Draws the returned route and zooms to each polyline in turn, so the final zoom fits the last
    // one. It then places the stop, destination and start markers and sets the time and distance
    // text.
    private fun handleSpecialRouteSuccessResponse(routeResponse: RouteResponse, isOvn: Boolean) {
        isRouteShown.value = true

        polylines += EqOptimizedRouteMapPolylineCreator(application).createMapPolyline(routeResponse.route, mapManager.eqLineWidth())
        polylines.forEach {
            mapManager.myMap.add(it)
            mapManager.myMap.zoomTo(arrayOf<MapPolyObject>(it))
            MyStarLogger.d("Displaying route (EQ) from ${routeResponse.route.firstOrNull()} to ${routeResponse.route.lastOrNull()}")
        }
        updateStopsMarkersAndPlot()
        updateDestinationMarkerAndPlot()
        showSourceMarkerForNoVehicleLocation()
        updateRouteDurationAndLength(routeResponse.detail.totalTime, routeResponse.detail.totalDistance)
        // The EQ list handler runs for every EQ request and also for OVN requests while range
        // assist is visible; only an OVN request with range assist hidden uses the OVN list.
        if (!isOvn || featureVisibilityChecker.isRangeAssistVisible()) {
            handleEqRouteResponse(routeResponse)
        } else {
            handleOvnRouteResponse(routeResponse)
        }
    }

    // Clears the selected pool id, removes every charging-station marker and adds it back, then
    // zooms to the route again.
    fun resetChargingStations() {
        clearSelectedStation()
        eqChargeStations.forEach {
            mapManager.myMap.remove(it)
        }
        eqChargeStations.forEach { mapManager.myMap.add(it) }
        zoomToPolyLines()
    }

    private fun zoomToPolyLines() {
        polylines.forEach {
            mapManager.myMap.zoomTo(arrayOf<MapPolyObject>(it))
        }
    }

    // The request runs on coroutineDispatcher, and LiveData and list updates switch to Main. On
    // success, updateList() rebuilds toggleLists with the OVN toggle. On error
    // the list is rebuilt without OVN settings, so no OVN toggle is added.
    fun fetchOverSizedNavigationDetails() {
        viewModelScope.launch(coroutineDispatcher) {
            // postValue is needed here because this code runs on coroutineDispatcher, not on the
            // main thread.
            isOvnLoaderVisible.postValue(true)
            when (val ovnSettingsResponse = overSizedRepository.getOverSizedSettings(vehicleDataProvider.finOrVin.value)) {
                is MBResult.Success -> {
                    MyStarLogger.d("Over Sized Navigation Settings Api $ovnSettingsResponse")
                    ovnDataHelper.setOvnSettingsData(ovnSettingsResponse.data)
                    withContext(Dispatchers.Main) {
                        isOvnLoaderVisible.value = false
                        updateList()
                    }
                }
                is MBResult.Error -> {
                    withContext(Dispatchers.Main) {
                        isOvnLoaderVisible.value = false
                        updateList()
                    }
                    MyStarLogger.e("Over Sized Navigation Settings Api failed")
                }
            }
        }
    }

    // OVN needs both the named feature flag and the feature service check.
    private fun isOverSizedNavigationAllowed(): Boolean =
        featureVisibilityChecker.isFeatureVisible("ris-mystar-oversized-navigation-route") &&
            featureVisibilityChecker.isFeatureWithServiceVisible(852)

    // Starts an OVN request, then rebuilds the toggles from scratch so the OVN row reflects the
    // current settings.
    fun handleOvnSwitchToggle() {
        specialRouteJob = createSpecialRouteJob(isOvn = true)
        specialRouteJob?.start()
        toggleLists.clear()
        addSpecialRouteToggles()
    }

    // Marks the OVN route as shown and stores the server id that send-to-car uses; the list is
    // filled only when the maneuvers could be converted.
    fun handleOvnRouteResponse(routeResponse: RouteResponse?) {
        isOvnRouteShown.value = true
        isRouteFailed.value = false
        ovnRouteId = routeResponse?.serverId
        routeResponse?.let { convertRoute(it)?.let { updateOvnManeuver(it) } }
    }

    // Returns null when the response has no maneuvers, and missing totals become 0. A maneuver is
    // dropped when its base duration is exactly 0.0, its action is UNDEFINED or NAME_CHANGE, or
    // its length is null; a null durations object is kept. Example: a zero-duration step, a
    // NAME_CHANGE and a turn of 120.7 m yield one RouteManeuver of length 120, since toInt
    // truncates.
    private fun convertRoute(routeResponse: RouteResponse): RouteInfo? {
        return routeResponse.maneuvers?.let { maneuvers ->
            val totalDuration = routeResponse.ovnTotalDuration?.toInt() ?: 0
            val totalDistance = routeResponse.ovnTotalDistance?.toInt() ?: 0
            maneuvers.filter { it.durations?.baseDuration != 0.0 }.filter { ovnManeuver ->
                ovnManeuver.action.let {
                    it != ManeuverAction.UNDEFINED && it != ManeuverAction.NAME_CHANGE && ovnManeuver.length != null
                }
            }.mapNotNull {
                RouteManeuver(
                    mapToStringRes(it.action),
                    it.id ?: "",
                    it.nextRoadName?.firstOrNull()?.text ?: "",
                    it.length?.toInt() ?: 0
                )
            }.let { routeManeuver ->
                RouteInfo(totalDuration, totalDistance, routeManeuver, viaPoints = true)
            }
        }
    }

    // The list is replaced only for a valid route; an invalid one leaves the current rows in
    // place.
    fun updateOvnManeuver(route: RouteInfo) {
        isNaviWithEq.value = false
        loadingRouteDetails.value = false
        isAddButtonActive.value = (!CurrentRoute.waypoints.last().coordinate.isOrigin()) &&
            (CurrentRoute.waypoints.size < MAX_WAYPOINT_LIMIT)

        if (route.isValid) {
            isRouteShown.value = true
            maneuver.value.clear()
            addSpecialRouteToggles()
            maneuver.addAllAndDispatch(generateOvnManeuverList(route))
        }
    }

    // Builds the rows in this order: toggles (inserted at index 0 at the end), a details row, the
    // start row, one row per maneuver and the destination row. Example: two toggles and three
    // maneuvers make 8 rows. The start and destination text come from the first and last waypoint
    // rows.
    private fun generateOvnManeuverList(route: RouteInfo): List<MultipleRecyclerItem> {
        val distanceUnit = UnitProvider.distanceUnit
        return buildList(4) {
            add(
                DetailsItem()
            )
            add(
                OvnManeuverItem(
                    title = waypoints.value.firstOrNull()?.info?.value?.title ?: "",
                    address = waypoints.value.firstOrNull()?.info?.value?.address,
                    lastItem = false,
                    icon = waypoints.value.firstOrNull()?.info?.value?.icon
                )
            )
            addAll(
                route.maneuver.map {
                    OvnManeuverItem(application, it, distanceUnit)
                }
            )
            add(
                OvnManeuverItem(
                    title = waypoints.value.lastOrNull()?.info?.value?.title ?: EMPTY_STRING,
                    address = waypoints.value.lastOrNull()?.info?.value?.address,
                    lastItem = true,
                    icon = waypoints.value.lastOrNull()?.info?.value?.icon
                )
            )
            addAll(0, toggleLists)
        }
    }

    // Resets the OVN state to failed, shows the no-route text and event, and leaves only freshly
    // rebuilt toggles in the list.
    fun handleOvnRouteError() {
        isOvnRouteShown.value = false
        isRouteFailed.value = true
        routeNotCalculated.value = application.getString(R.string.error_no_route)
        routeInformationText.value = ""
        toggleLists.clear()
        maneuver.value.clear()
        showNoOvnRouteError.sendEvent(Unit)
        addSpecialRouteToggles()
        maneuver.addAllAndDispatch(toggleLists)
    }

    // Priority: the label is empty while sending, then comes the multiple-waypoint text, then the
    // oversized text, then the default. With both flags true, the waypoints text is used.
    fun updateSendToCarButtonText(): String =
        when {
            isSendToCarLoaderVisible.value -> EMPTY_STRING
            isNaviWithMultipleWaypoints.value -> application.getString(R.string.mystar_send_waypoints_to_car_button_title)
            isNaviWithOversizedVehicle.value -> application.getString(R.string.mystar_send_route_to_car_button_title)
            else -> application.getString(R.string.send_to_car_button_title)
        }

    // Sends the stored route id on coroutineDispatcher, and both outcomes post the loader off
    // before they fire their event. Tracking happens right after the launch, before any result
    // arrives.
    fun sendOvnRouteIdToCar() {
        // The loader turns on only when a route id is stored.
        ovnRouteId?.let {
            isSendToCarLoaderVisible.value = true
            viewModelScope.launch(coroutineDispatcher) {
                when (
                    overSizedRepository.sendRouteToVehicle(
                        vehicleDataProvider.finOrVin.value,
                        OvnSendToCarRequest(it)
                    )
                ) {
                    is MBResult.Success -> {
                        isSendToCarLoaderVisible.postValue(false)
                        ovnSendToCarSuccess.sendEvent(Unit)
                    }
                    is MBResult.Error -> {
                        isSendToCarLoaderVisible.postValue(false)
                        MyStarLogger.e("Ovn send Route to Car failed")
                        ovnSendToCarError.sendEvent(Unit)
                    }
                }
            }
            RouteEvent.SendOvnRouteToCarTapped.trackEvent()
        }
    }

    // Builds the base success message; with OVN V3 and an NTG7 head unit, a disclaimer follows
    // after a blank line.
    fun getOvnSendToCarMessage() = StringBuilder().run {
        append(application.getString(R.string.mystar_ovn_share_routeid_success_message))
        if (featureVisibilityChecker.isOvnV3Enabled() && vehicleCapabilitiesProvider.headUnitType == CapabilityHeadUnitType.NTG7) {
            append("\n\n")
            append(application.getString(R.string.mystar_ovn_share_routeid_success_disclaimer_message))
        }
        toString()
    }

    // The checks run in order: no internet shows the network error, a start charge below 20 shows
    // the no-EQ-route event, and only after both is a route requested.
    fun handleEqSwitchToggle() {
        if (!application.isConnectedToInternet()) {
            showNoNetworkAvailableError.sendEvent(Unit)
        } else if (isChargeLevelMinimumSOC()) {
            showNoEqRoutePossible.sendEvent(true)
        } else {
            createEqRoute()
        }
    }

    private fun createEqRoute() {
        // The request kind follows the OVN preference, so with that preference on, this path asks
        // for an OVN route.
        specialRouteJob = createSpecialRouteJob(isOvn = isOverSizedNavigationToggledOn())
        specialRouteJob?.start()
        addSpecialRouteToggles()
        RouteEvent.RouteRequested.trackEvent()
    }

    // A missing start value counts as 0 and also blocks the EQ route. Example: 15 gives true, 20
    // gives false.
    private fun isChargeLevelMinimumSOC(): Boolean = (getStartStateOfChargeValue() ?: 0) < MINIMUM_START_SOC

    // Passes the start, destination and charging-station charge levels plus a boolean preference
    // that defaults to false.
    internal fun getEqRoutePreferences() = EqOptimizedRouteUserPreferences(
        getStartStateOfChargeValue(),
        getPreferenceValue(SettingsIntKey.SOC_DESTINATION_PREFERENCE),
        getPreferenceValue(SettingsIntKey.SOC_CHARGING_STATION_PREFERENCE),
        settingsPreferences.loadBool(SettingsBooleanKey.MERCEDES_ME_CHARGE_ONLY_PREFERENCE, false)
    )

    // The switch defaults to true, so the vehicle's current charge is used unless the user turned
    // the switch off, in which case the start slider value is used.
    private fun getStartStateOfChargeValue(): Int? =
        if (settingsPreferences.loadBool(SettingsBooleanKey.EQ_OPTIMIZED_START_SOC_SWITCH, true)) {
            getCurrentSoc()
        } else {
            getPreferenceValue(SettingsIntKey.START_SOC_PREFERENCE)
        }

    // Maps -1 to 0; a null value is returned as null.
    private fun getCurrentSoc(): Int? {
        val stateOfCharge = vehicleDataProvider.vehicleStateOfCharge.value
        return if (stateOfCharge != INVALID_VALUE) vehicleDataProvider.vehicleStateOfCharge.value else DEFAULT_CURRENT_SOC
    }

    // Turns slider steps into percent: steps * 5, plus 20 for the start key and 10 for every other
    // key. Example: 4 steps give 40 for START_SOC_PREFERENCE and 30 for the others; an unset
    // slider gives 20 or 10.
    private fun getPreferenceValue(key: SettingsIntKey): Int =
        settingsPreferences.loadInt(key, 0) * SLIDER_MULTIPLIER_VALUE + if (SettingsIntKey.START_SOC_PREFERENCE == key) MINIMUM_START_SOC else SLIDER_MINIMUM_VALUE

    // Replaces the list with the toggles, a section header and one row per overview, and each row
    // also gets the previous overview. A row's click index i opens chargeStations[i - 1], so i = 1
    // is the first station, while index 0 yields null, which chargingStationClicked ignores.
    // Station markers are appended to eqChargeStations, which clearEqRoute empties before a new
    // route is drawn.
    fun handleEqRouteResponse(routeResponse: RouteResponse) {
        maneuver.value.clear()
        isNaviWithEq.value = true
        isRouteFailed.value = false
        ovnRouteId = routeResponse.serverId
        eqChargeStations.addAll(createRangeAssistMarker(routeResponse.chargeStations))
        eqChargeStations.forEach { mapManager.myMap.add(it) }

        val manualItems = mutableListOf<MultipleRecyclerItem>().apply {
            addAll(toggleLists)
            add(evRouteHelper.createEvRouteSectionHeaderItem())
            var previousOverview: RouteOverview? = null
            routeResponse.detail.overviews.mapIndexed { index, currentItem ->
                add(
                    evRouteHelper.createEvRouteManeuverItem(application, addressRepository, index, CurrentRoute.waypoints, currentItem, previousOverview) {
                        chargingStationClicked(routeResponse.chargeStations.getOrNull(it - 1)?.poolId)
                    }
                )
                previousOverview = currentItem
            }
        }
        evRouteHelper.setupEvRouteInfo(application, manualItems, routeResponse, isEvRouteInfoVisible, evRouteInfoStops, evRouteInfoDuration)
        mayShowInoityHint()
        maneuver.addAllAndDispatch(manualItems)
    }

    // A SocketException is treated as a lost network; other errors show their MBEqError code, or
    // UNKNOWN for any other type. Afterwards false is posted to onMapClicked.
    private fun handleEqRouteError(error: Throwable) {
        maneuver.value.clear()
        if (error is SocketException) {
            showNoNetworkAvailableError.sendEvent(Unit)
        } else {
            val errorCode = (error as? MBEqError)?.errorCode ?: EqErrorCodes.UNKNOWN
            showNoEqRouteError.sendEvent(errorCode)
        }
        mapManager.myMap.onMapClicked.postValue(false)
    }

    private fun clearEqMarkers() {
        eqChargeStations.forEach { mapManager.myMap.remove(it) }
        eqChargeStations.clear()
    }

    private fun clearStopMarkers() {
        routeStops.forEach { mapManager.myMap.remove(it) }
        routeStops.clear()
    }

    // Creates one marker per station, in the order of the response.
    fun createRangeAssistMarker(chargingStations: List<ChargingStation>): List<MapObject> {
        val markers = mutableListOf<MapObject>()
        chargingStations.forEach {
            markers.add(createMarker(it.latLng, it.poolId))
        }
        return markers
    }

    // Builds a layout marker at the station, anchored at 0.46/0.85; a click on it calls
    // chargingStationClicked with the same pool id.
    private fun createMarker(geoCoordinate: GeoCoordinate, poolId: String?): MapMarker {
        val marker: MapMarker by lazy {
            LayoutMapMarker(
                geoCoordinate.latitude,
                geoCoordinate.longitude,
                R.layout.marker_eq_route_station,
                application,
                relativeXAnchor = 0.46f,
                relativeYAnchor = 0.85f,
                clicked = { chargingStationClicked(poolId) }
            )
        }
        return marker
    }

    // The tap is always tracked. A null pool id, or the id that is already selected, stops there;
    // otherwise the id is stored, the station loader is shown, and the callback from
    // handleChargeResponse hides it again.
    fun chargingStationClicked(poolId: String?) {
        RouteEvent.ChargingStationTapped.trackEvent()
        if (poolId != null && selectedChargingStationPoolId != poolId) {
            selectedChargingStationPoolId = poolId
            loadingStationDetails.value = true
            viewModelScope.launch {
                chargingRepository.fetchChargingPoiDetails(
                    providerType = null,
                    poolId = poolId,
                    result = handleChargeResponse()
                )
            }
        }
    }

    // An error shows a long error toast and a charging point opens the details; either way the
    // loader stops.
    private fun handleChargeResponse(): (MBResult<ChargingPoint>) -> Unit =
        {
            loadingStationDetails.value = false
            if (it is MBResult.Error) {
                application.toast(application.getString(R.string.mystar_map_rangeassist_mercedes_me_charge_error), Toast.LENGTH_LONG)
                MyStarLogger.e("Error from eMSP-Library or Backend: ${it.exception}", "EMSP-Library")
            } else if (it is MBResult.Success) {
                handleSuccess(it.data)
            }
        }

    // Marks the EQ stations as visible, posts false to onSaveClicked, opens the details, clears
    // isNewSourceOrDestination and zooms to the station.
    private fun handleSuccess(chargingPoint: ChargingPoint) {
        MapFeatureSetup.setEQChargingStationVisible(true)
        settingsPreferences.onSaveClicked.postValue(false)
        navigator.showChargingDetailFragment(chargingPoint)
        CurrentRoute.isNewSourceOrDestination = false
        highlightSelectedStation(chargingPoint)
    }

    fun highlightSelectedStation(chargingPoint: ChargingPoint) {
        mapManager.myMap.zoomTo(chargingPoint.coordinate)
    }

    // Puts the screen into a shown state without EQ, showing dashes instead of values, then opens
    // the EQ settings screen.
    fun navigateToEqRouteSettings() {
        isRouteShown.value = true
        isNaviWithEq.value = false
        loadingRouteDetails.value = false
        isRouteFailed.value = false
        isAddButtonActive.value = (!CurrentRoute.waypoints.last().coordinate.isOrigin()) &&
            (CurrentRoute.waypoints.size < MAX_WAYPOINT_LIMIT)
        addSpecialRouteToggles()
        showNoValueView()
        navigator.showEqRouteSettingsFragment()
    }

    // The fallback makes updateList draw a standard route. The EQ toggle is unchecked only
    // afterwards, because updateList rebuilds toggleLists with new items.
    fun cancelEqRouteCheck() {
        fallbackToNonEqRoute = true
        updateList() // updates maneuver list
        (toggleLists.firstOrNull() as? EqOptimizedRouteToggleItem)?.checkState?.value = false
    }

    // Outside OVN V3, EQ and OVN exclude each other. Enabling OVN unchecks the row at maneuver
    // position 0 if it is the EQ toggle; enabling EQ unchecks position 1 if it is the OVN toggle.
    // This relies on the toggles being the first rows, and passing false for both does nothing.
    private fun updateToggleState(ovnEnabled: Boolean = false, eqEnabled: Boolean = false) {
        if (!featureVisibilityChecker.isOvnV3Enabled()) {
            ovnEnabled.takeIf { it }?.let {
                (maneuver.value.firstOrNull() as? EqOptimizedRouteToggleItem)?.checkState?.value = !it
            }
            eqEnabled.takeIf { it }?.let {
                (maneuver.value[1] as? OverSizedRouteToggleItem)?.checkState?.value = !it
            }
        }
    }

    // Hides the add-waypoint control while either special route is on; otherwise visibility is
    // recomputed.
    private fun updateAddMultiplePOI(ovnEnabled: Boolean = false, eqEnabled: Boolean = false) {
        if (ovnEnabled || eqEnabled) {
            isAddButtonVisible.value = false
        } else {
            updateAddButtonVisibility()
        }
    }

    // Applies a standard route result. Maneuver rows are shown only when the destination is not at
    // the origin, while markers and the time and distance text are updated for any valid route. An
    // invalid route shows the error state instead.
    fun updateRoute(route: RouteInfo) {
        routeNotCalculated.value = EMPTY_STRING
        isNaviWithEq.value = false
        loadingRouteDetails.value = false
        isRouteFailed.value = false
        isAddButtonActive.value = (!CurrentRoute.waypoints.last().coordinate.isOrigin()) &&
            (CurrentRoute.waypoints.size < MAX_WAYPOINT_LIMIT)
        if (route.isValid) {
            isRouteShown.value = true
            maneuver.value.clear()
            addSpecialRouteToggles()
            if (!CurrentRoute.waypoints.last().coordinate.isOrigin()) {
                maneuver.addAllAndDispatch(generateManeuverList(route))
            }
            updateStopsMarkersAndPlot()
            updateDestinationMarkerAndPlot()
            showSourceMarkerForNoVehicleLocation()
            updateRouteDurationAndLength(route.totalDurationInSec, route.totalDistance)
        } else {
            handleRouteError()
        }
    }

    // The start pin is skipped when the start is the vehicle location, which is detected by
    // comparing the title with the localized vehicle-location text, ignoring case.
    private fun showSourceMarkerForNoVehicleLocation() {
        val source = CurrentRoute.waypoints.first()
        if (!isWayPointVehicleLocation(source)) {
            sourceMapMarker.coordinate.update(source.coordinate)
            mapManager.myMap.update(sourceMapMarker)
        }
    }

    fun isWayPointVehicleLocation(wayPoint: RouteWaypoint): Boolean =
        wayPoint.title.equals(application.getString(R.string.vehicle_location), ignoreCase = true)

    // Minutes come from integer division, so 5459 s gives 90 minutes; the text reads as the time
    // followed by the distance in parentheses.
    private fun updateRouteDurationAndLength(durationInSec: Int, distanceInMeters: Int) {
        routeInformationText.value = "${
        TimeUtils.Format.narrowedTimeString(
            context = application,
            minutes = durationInSec / SECONDS_PER_MINUTE
        )
        } ${"(${getDistanceString(application, distanceInMeters, UnitProvider.distanceUnit)})"}"
    }

    // Signals onRouteDisplayed and moves the destination pin, unless the destination is the
    // vehicle location.
    private fun updateDestinationMarkerAndPlot() {
        mapManager.myMap.onRouteDisplayed.sendEvent(Unit)
        val destination = CurrentRoute.waypoints.last()
        if (!isWayPointVehicleLocation(destination)) {
            targetMapMarker.coordinate.update(destination.coordinate)
            mapManager.myMap.update(targetMapMarker)
        }
    }

    // Stop icons are numbered index + 1 within CurrentRoute.stops. Stops at the origin or at the
    // vehicle location are skipped, as are stops whose bitmap could not be made; every marker that
    // is added is kept in routeStops.
    private fun updateStopsMarkersAndPlot() {
        mapManager.myMap.onRouteDisplayed.sendEvent(Unit)
        CurrentRoute.stops.forEachIndexed { index, waypoint ->
            if (isWayPointDisplayableStop(waypoint)) {
                drawableBitmapHelper.getBitmapFromDrawable(application, getMapWayPointIcon(index + INDEX_ONE))?.let {
                    val marker = BitmapMapMarker(
                        it,
                        waypoint.coordinate.latitude,
                        waypoint.coordinate.longitude,
                        relativeYAnchor = 1.0f
                    )
                    routeStops.add(marker)
                    mapManager.myMap.update(marker)
                }
            }
        }
    }

    private fun isWayPointDisplayableStop(wayPoint: RouteWaypoint) =
        !wayPoint.coordinate.isOrigin() &&
            !wayPoint.title.equals(application.getString(R.string.vehicle_location), ignoreCase = true)

    // Marks the route as failed and sets the error text; the maneuver rows are not cleared here.
    fun handleRouteError() {
        isRouteFailed.value = true
        addSpecialRouteToggles()
        routeNotCalculated.value = application.getString(R.string.error_no_route)
        routeInformationText.value = ""
    }

    // Shows dashes in place of the minutes and the distance, with km or mi chosen by UnitProvider.
    fun showNoValueView() {
        routeInformationText.value = StringBuilder()
            .append("$NO_VALUE ${application.getString(R.string.format_minute)}")
            .append(SPACE)
            .append(
                if (UnitProvider.isDistanceKilometer())
                    application.getString(R.string.mycar_common_value_unit_distance_km, NO_VALUE)
                else
                    application.getString(R.string.mycar_common_value_unit_distance_mi, NO_VALUE)
            ).toString()
    }

    // Clears every waypoint and resets the sheet; the init VIN collector also calls this when the
    // vehicle changes.
    fun close() {
        RouteEvent.RemoveDestinationTapped().trackEvent()
        navigator.resetBottomSheet()
        CurrentRoute.waypoints.clear()
    }

    // Acts only while the add button is active, and deactivates it at once, so a second tap cannot
    // add another destination before the rebuild. The rebuild passes false to keep the drawn
    // route.
    fun addPoint() {
        if (isAddButtonActive.value) {
            RouteEvent.AddDestinationTapped().trackEvent()
            isAddButtonActive.value = false
            CurrentRoute.addNewDestination(application)
            updateList(forceBuildIncompleteRoot = false)
            navigator.expandBottomSheet()
        }
    }

    // The EV route info feature forces EQ on, whatever the stored preference says.
    fun isEqToggleOn() = isEvRouteInfoFeatureVisible(featureVisibilityChecker) || settingsPreferences.loadBool(SettingsBooleanKey.EQ_OPTIMIZED_ROUTE_PREFERENCE)

    // Adding waypoints needs the multi-POI feature with neither OVN nor EQ routing active.
    private fun shouldShowAddWaypointsButton(): Boolean =
        featureVisibilityChecker.isFeatureVisible("ris-mystar-route-multiple-pois") &&
            !isOverSizedRouteOn() && !isEqOptimizedRouteOn()

    private fun isOverSizedRouteOn(): Boolean {
        if (!isOverSizedNavigationAllowed()) return false
        return settingsPreferences.loadBool(SettingsBooleanKey.OVER_SIZED_NAVIGATION_ROUTE_PREFERENCE)
    }

    // Range assist must be visible and the EQ check must not have been cancelled.
    private fun isEqOptimizedRouteOn() =
        featureVisibilityChecker.isRangeAssistVisible() && !fallbackToNonEqRoute

    override fun onBackPressed() {
        navigator.handleBackPressed()
    }

    // Returns false, leaving back handling to the caller, after a hand-over or when no route is
    // shown and no waypoint can be added; otherwise it resets the screen and consumes the press.
    fun handleBackPressed(): Boolean {
        if (destinationHandover.value || (!isRouteShown.value && !isAddButtonActive.value)) {
            return false
        }
        RouteEvent.RemoveDestinationTapped().trackEvent()
        resetRouteScreen()
        return true
    }

    // Resets the shared route first, so that updateList builds rows for the fresh route, then
    // restores the add-button and expanded-sheet state.
    private fun resetRouteScreen() {
        CurrentRoute.reset(application)
        maneuver.value.clear()
        clearRoute()
        updateList()
        isAddButtonActive.value = false
        isMaxWaypointsShown.value = false
        updateAddButtonVisibility()
        currentScreenState = BottomSheetState.EXPANDED
        navigator.expandBottomSheet()
    }

    // Cancels any pending special request first, so a late result cannot redraw. It then removes
    // the start pin, the EQ route and the stop markers, resets every route flag and signals
    // onRouteRemoved.
    fun clearRoute() {
        specialRouteJob?.cancel()
        mapManager.myMap.remove(sourceMapMarker)
        clearEqRoute()
        clearStopMarkers()
        isEvRouteInfoVisible.value = false

        isRouteShown.value = false
        isNaviWithEq.value = false
        isOvnRouteShown.value = false
        isRouteFailed.value = false

        mapManager.myMap.onRouteRemoved.sendEvent(Unit)
    }

    // Cancels the request, shows the no-route state and removes any EQ route already drawn.
    fun cancelEqRoute() {
        loadingRouteDetails.value = false
        specialRouteJob?.cancel()
        isRouteFailed.value = true
        routeNotCalculated.value = application.getString(R.string.error_no_route)
        clearEqRoute()
    }

    // Removes the polylines and charging markers this view model added, the map's own route and
    // the destination pin, then empties the maneuver list without a dispatch.
    fun clearEqRoute() {
        polylines.forEach { mapManager.myMap.remove(it) }
        polylines.clear()
        mapManager.myMap.clearRoute()
        mapManager.myMap.remove(targetMapMarker)
        clearEqMarkers()
        maneuver.value.clear()
    }

    // EQ takes priority over OVN when both flags are set.
    override fun analyticsFeatureName(): String = when {
        isNaviWithEq.value -> ANALYTICS_FEATURE_EQ_ROUTE
        isOvnRouteShown.value -> ANALYTICS_FEATURE_OVN_ROUTE
        else -> ANALYTICS_FEATURE_ROUTE
    }

    // Works because waypoint rows share their indexes with CurrentRoute; an item that is no longer
    // in the list (-1) is ignored. Opening the search also clears the EQ fallback and requests an
    // update on create.
    override fun onWaypointItemClicked(item: WaypointItem) {
        val index = waypoints.value.indexOf(item)
        if (index > -1) {
            navigator.showRouteSearchFragment(index)
            triggerUpdateOnCreate = true
            fallbackToNonEqRoute = false
        }
    }

    // Removes the waypoint at the row's index and rebuilds the lists.
    override fun onWaypointRemoved(item: WaypointItem) {
        val index = waypoints.value.indexOf(item)
        if (index > -1) {
            RouteEvent.RemoveDestinationTapped().trackEvent()
            CurrentRoute.removeWaypoint(index)
            updateList()
        }
    }

    private fun addDeviceLocation() {
        maneuver.value.add(device)
    }

    // Puts the device location into the first empty waypoint as a DEVICE point, then rebuilds.
    private fun onDeviceLocationClicked(poiDetail: PoiDetail) {
        CurrentRoute.addPlaceToFirstEmptyWayPoint(
            CurrentRoute.createWayPoint(
                application,
                poiDetail.coordinate,
                CurrentRoute.WayPointType.DEVICE,
                poiDetail.name,
                poiDetail.address
            )
        )
        updateList()
    }

    // The plate is loaded asynchronously, and only when vehicle data exists; with no selected
    // vehicle id or no vehicle found, null is posted.
    private fun addVehicleLocation() {
        maneuver.value.add(vehicle)
        if (vehicleDataProvider.vehicleData.value != null) {
            viewModelScope.launch {
                vehicle.additionalInfo.postValue(
                    VehicleRepo.selectedVehicleId()?.let { VehicleRepo.loadVehicleByVin(it)?.licensePlate }
                )
            }
        }
    }

    // Same as the device case, but typed VEHICLE and carrying fetchAddressId.
    private fun onVehicleLocationClicked(poiDetail: PoiDetail) {
        CurrentRoute.addPlaceToFirstEmptyWayPoint(
            CurrentRoute.createWayPoint(
                application,
                poiDetail.coordinate,
                CurrentRoute.WayPointType.VEHICLE,
                poiDetail.name,
                poiDetail.address,
                poiDetail.fetchAddressId
            )
        )
        updateList()
    }

    // Same layout as generateOvnManeuverList, but built from ManeuverItem rows.
    private fun generateManeuverList(route: RouteInfo): List<MultipleRecyclerItem> {
        val distanceUnit = UnitProvider.distanceUnit
        return buildList(4) {
            add(
                DetailsItem()
            )
            add(
                ManeuverItem(
                    title = waypoints.value.firstOrNull()?.info?.value?.title ?: "",
                    address = waypoints.value.firstOrNull()?.info?.value?.address,
                    lastItem = false,
                    icon = waypoints.value.firstOrNull()?.info?.value?.icon,
                )
            )
            addAll(
                route.maneuver.map {
                    ManeuverItem(application, it, distanceUnit)
                }
            )
            add(
                ManeuverItem(
                    title = waypoints.value.lastOrNull()?.info?.value?.title ?: EMPTY_STRING,
                    address = waypoints.value.lastOrNull()?.info?.value?.address,
                    lastItem = true,
                    icon = waypoints.value.lastOrNull()?.info?.value?.icon
                )
            )
            addAll(0, toggleLists)
        }
    }

    // Builds one list item per CurrentRoute waypoint in the same order, so an index in
    // waypoints.value is also an index in CurrentRoute.waypoints. The result is COMPLETE only when
    // every waypoint is ready and the list is not empty.
    private fun addCurrentWaypointItems(): RouteState {

        val lastIndex = CurrentRoute.waypoints.lastIndex
        // A size of 2 or more lets the rows offer adding a destination, and a size of 3 or more
        // marks a multi-POI route; both flags go to every row.
        val isRouteHoldMultiPoi = CurrentRoute.waypoints.size >= MIN_DELETE_LIMIT
        val canAddDestinationToWaypoint = CurrentRoute.waypoints.size >= MIN_WAYPOINT_LIMIT
        var routeState: RouteState = if (CurrentRoute.waypoints.isEmpty()) RouteState.NOT_COMPLETE else RouteState.COMPLETE
        // Any waypoint that is not ready downgrades the state: to NOT_COMPLETE when the route has
        // exactly two waypoints, to HALF_COMPLETE otherwise. Example: three waypoints with an
        // unready middle one give HALF_COMPLETE, and a single unready waypoint also gives
        // HALF_COMPLETE.
        waypoints.addAllAndDispatch(CurrentRoute.waypoints.mapIndexed { index, wp ->
            if (!wp.isReady() && (CurrentRoute.waypoints.size == MIN_WAYPOINT_LIMIT)) {
                routeState = RouteState.NOT_COMPLETE
            } else if (!wp.isReady()) {
                routeState = RouteState.HALF_COMPLETE
            }
            // Create a Place Item depending on its position in the route
            when (index) {
                // Index 0 is checked first, so a route with one waypoint gets a StartItem, not a
                // DestinationItem.
                START_ROUTE_INDEX ->
                    StartItem(
                        wp.copy(
                            title = adaptWayPointLocationTitle(wp.title, true),
                            icon = adaptStartIcon(wp.icon)
                        ),
                        canAddDestinationToWaypoint,
                        isRouteHoldMultiPoi,
                        this
                    )
                lastIndex ->
                    DestinationItem(
                        wp.copy(
                            title = adaptWayPointLocationTitle(wp.title, false),
                            icon = adaptDestinationIcon(wp.icon)
                        ),
                        canAddDestinationToWaypoint,
                        isRouteHoldMultiPoi,
                        this
                    )
                else -> {
                    WaypointItem(
                        wp.copy(
                            title = adaptWayPointLocationTitle(wp.title, false),
                            icon = adaptWaypointIcon(wp.icon, index)
                        ),
                        canAddDestinationToWaypoint,
                        isRouteHoldMultiPoi,
                        this
                    )
                }
            }
        })
        return routeState
    }

    // The start, stop and destination rows keep the my-location and car icons; any other icon is
    // replaced by the icon for the row's position.
    private fun adaptStartIcon(currentIcon: Int): Int = when (currentIcon) {
        R.drawable.ic_my_location -> R.drawable.ic_my_location
        R.drawable.ic_svg_car_front -> R.drawable.ic_svg_car_front
        else -> R.drawable.ic_location_pin_no_shadow
    }

    // Stops use getWayPointIcon with their index.
    private fun adaptWaypointIcon(currentIcon: Int, index: Int): Int = when (currentIcon) {
        R.drawable.ic_my_location -> R.drawable.ic_my_location
        R.drawable.ic_svg_car_front -> R.drawable.ic_svg_car_front
        else -> getWayPointIcon(index)
    }

    private fun adaptDestinationIcon(currentIcon: Int): Int = when (currentIcon) {
        R.drawable.ic_my_location -> R.drawable.ic_my_location
        R.drawable.ic_svg_car_front -> R.drawable.ic_svg_car_front
        else -> R.drawable.ic_waypoint_destination
    }

    // Normalizes placeholders by position: if the title is either enter-placeholder, it becomes
    // the start placeholder for the start and the destination placeholder everywhere else.
    // Example: after a reorder, a start titled with the enter-destination text shows the
    // enter-start text, while real titles pass through unchanged.
    private fun adaptWayPointLocationTitle(defaultTitle: String, isStartLocation: Boolean): String =
        if ((defaultTitle == application.getString(R.string.enter_start_location)) || (defaultTitle == application.getString(R.string.enter_destination))) {
            if (isStartLocation) {
                application.getString(R.string.enter_start_location)
            } else application.getString(R.string.enter_destination)
        } else {
            defaultTitle
        }

    // Adds nothing when the map has no previous destinations or the history is empty; otherwise it
    // adds a header and then one row per entry. Tapping a row fills the first empty waypoint with
    // a copy of its coordinate, rebuilds the list and saves the entry to the history again.
    private fun addHistoryLocations(loadHistory: List<PoiDetail>) {
        placesViewItem.clear()
        if (!mapManager.myMap.hasPrevDestinations() || loadHistory.isEmpty()) {
            return
        }
        maneuver.value.add(TitleLastDestination())
        loadHistory.forEach {
            placesViewItem.add(
                PlacesViewItem(
                    R.drawable.ic_time_history,
                    addressRepository,
                    it.name,
                    it.address,
                    it.coordinate,
                    coroutineScope = viewModelScope,
                    fetchAddressId = it.fetchAddressId
                ) {
                    CurrentRoute.addPlaceToFirstEmptyWayPoint(
                        RouteWaypoint(
                            it.name ?: "",
                            it.address,
                            it.coordinate.copy(),
                            fetchAddressId = it.fetchAddressId
                        )
                    )
                    updateList()
                    searchHistoryRepository.saveData(it)
                }
            )
            maneuver.value.add(placesViewItem.last())
        }
    }

    // Builds a route to the given destination and registers this as the waypoints listener, so
    // updateWaypoints rebuilds when the map asks for it.
    fun startRoutingFromVehicleToDestination(destination: PoiDetail) {
        RouteEvent.RoutePlanning(RouteEvent.RouteSelectionType.MAP_PIN, 1).trackEvent()
        destinationHandover.value = true
        CurrentRoute.setTo(
            application,
            destination.coordinate,
            toTitle = destination.name,
            toAddress = destination.address,
            waypointsUpdateListener = this
        )
    }

    // region Send to car
    fun onSendToCarClicked(
        navigationWithMultipleWaypoints: Boolean = false,
        navigationWithOversizedVehicle: Boolean = false,
        navigationWithEq: Boolean = false
    ) {
        // Tracks the entrance with the waypoint count, then chooses a path in order: multiple
        // waypoints, then oversized, then a single POI.
        SendToCarEvent.SendToCarFlowEvent(action = "entrance", stops = CurrentRoute.waypoints.size).trackEvent()
        when {
            navigationWithMultipleWaypoints -> {
                trySendingRouteToCar()
            }
            navigationWithOversizedVehicle -> {
                sendOvnRouteIdToCar()
            }
            else -> {
                trySendingSinglePoiToCar(navigationWithEq)
            }
        }
    }

    fun setRouteCanDifferDoNotShowAgainRequested() {
        sendToCarRepository.setRouteCanDifferDoNotShowAgainRequested()
    }

    // While the do-not-show flag is unset, the popup event carries the send action as a lambda for
    // the UI to run.
    private fun trySendingSinglePoiToCar(navigationWithEq: Boolean) {
        if (sendToCarRepository.wasRouteCanDifferDoNotShowAgainRequested()) {
            sendSinglePoiToCar(navigationWithEq)
        } else {
            showRouteCanDifferPopup.sendEvent { sendSinglePoiToCar(navigationWithEq) }
        }
    }

    private fun trySendingRouteToCar() {
        if (sendToCarRepository.wasRouteCanDifferDoNotShowAgainRequested()) {
            sendRouteToCar()
        } else {
            showRouteCanDifferPopup.sendEvent { sendRouteToCar() }
        }
    }

    // Converts every waypoint and sends them as a static route, titled by createRouteTitle and
    // tagged with the current analytics feature name.
    private fun sendRouteToCar() {
        val waypoints = CurrentRoute.waypoints.map { ShareableSendToCarWaypoint.fromRouteWaypoint(it) }
        val title = createRouteTitle(waypoints)
        sendToCarRepository.openSendToCarShareSheetForRoute(waypoints, RouteType.STATIC_ROUTE, title, analyticsFeatureName())
    }

    // The title joins the first and last waypoint titles with " - ", each truncated to 15
    // characters if it does not fit, for example "Home - Office".
    private fun createRouteTitle(waypoints: List<ShareableSendToCarWaypoint>): String {
        val start = waypoints.first().title?.truncateIfWontFit(ROUTE_TITLE_START_FINISH_LIMIT)
        val end = waypoints.last().title?.truncateIfWontFit(ROUTE_TITLE_START_FINISH_LIMIT)
        return "$start - $end"
    }
    // endregion

    override fun onOvnUserAcceptanceClicked() {
        updateOverSizedNavigationToggledState()
    }

    override fun onOvnFTUEPullDown() {
        updateOverSizedNavigationToggledState()
    }

    // Icons are adapted in place before the list is stored, so the new first and last waypoints
    // get the start and destination icons.
    fun changeRoutePoints(route: MutableList<RouteWaypoint>) {
        updateRouteStartAndDestinationIcon(route)
        CurrentRoute.changeRouteWaypoints(route)
        updateList()
    }

    private fun updateRouteStartAndDestinationIcon(route: MutableList<RouteWaypoint>) {
        route.firstOrNull()?.let {
            it.icon = adaptStartIcon(it.icon)
        }
        route.lastOrNull()?.let {
            it.icon = adaptDestinationIcon(it.icon)
        }
    }

    // Tracks only while a route is shown; EQ takes priority over trailer.
    fun trackRouteDetailsViewed() {
        val routeType = when {
            isNaviWithEq.value -> RouteEvent.RouteNavigationType.EQ
            isOvnRouteShown.value -> RouteEvent.RouteNavigationType.TRAILER
            else -> RouteEvent.RouteNavigationType.STANDARD
        }
        if (isRouteShown.value) {
            RouteEvent.RouteDetails(routeType).trackEvent()
        }
    }

    // Rebuilds only when the map manager reports that the waypoints need an update.
    override fun updateWaypoints() {
        if (mapManager.needUpdateWaypoints()) {
            updateList()
        }
    }
}
