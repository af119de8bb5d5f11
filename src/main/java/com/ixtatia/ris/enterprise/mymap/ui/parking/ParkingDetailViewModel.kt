/*
 * Base view model for a parking spot detail sheet that exposes LiveData for title, address,
 * duration and distance, plus one-shot events for sharing, closing and starting a route. When
 * updateParkingSummary receives a ParkingPoint, it stores the point, posts its address and
 * requests a car route from the vehicle's position to the spot. The first RouteInfo in the answer
 * replaces the mapper's placeholder duration and distance. Action button clicks first send a
 * tracking event, then share, send to car or route. Subclasses supply screenTag, which
 * getScreenDetails combines with the stored point for the screen state handler.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mycar.mapproviderapi.TransportMode
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail
import com.ixtatia.mycar.mapproviderapi.route.RouteInfo
import com.ixtatia.ris.enterprise.mymap.data.remote.RouteRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ParkingMapManager
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreen
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreenStateHandler
import com.ixtatia.ris.enterprise.mymap.navigation.ParkingDetailScreen
import com.ixtatia.ris.enterprise.mymap.navigation.StateHandledScreen
import com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionButtonsItem
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.VehicleRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import com.ixtatia.ris.enterprise.shared.tracking.map.MapControlEvent
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

@Suppress("TooManyFunctions")
abstract class ParkingDetailViewModel(
    private val viewMapper: ParkingDetailsViewMapper,
    private val sendToCarRepository: SendToCarRepository,
    private val routeRepository: RouteRepository,
    private val navigator: MapNavigator,
    private val parkingMapManager: ParkingMapManager,
    private val screenStateHandler: MapScreenStateHandler,
    private val vehicleDataProvider: VehicleDataProvider,
    featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
) : ViewModel(), KoinComponent, StateHandledScreen {

    /**
     * Never assigned in this class; onSendToCarClicked does nothing while it is null, and routing
     * passes it through as the POI title.
     */
    val title = MutableLiveData<String>()
    val address = MutableLiveData<String>()
    val onShareEvent = MutableLiveEvent<Unit>()
    val onCloseEvent = MutableLiveEvent<Unit>()
    val startRoutingToParkingSpotEvent = MutableLiveEvent<PoiDetail>()

    /**
     * Starts with the mapper's default text and only changes when a route result reaches
     * updateDurationAndDistance.
     */
    val duration = MutableLiveData(viewMapper.getDurationText())
    val distance = MutableLiveData(viewMapper.getDistanceText())

    /**
     * Both feature flags are read once, at construction, and wrapped as fixed initial values for
     * the buttons.
     */
    private val isRoutePlanningVisible = featureVisibilityCheckerAbstraction.isFeatureVisible(
        "ris-mycar-parking-route-button",
    )

    private val isShareButtonVisible = featureVisibilityCheckerAbstraction.isFeatureVisible(
        "ris-mystar-parking-share-button",
    )

    /**
     * Every click lambda tracks a "parking_spaces" event first; share only emits onShareEvent,
     * while send to car and route delegate to the methods below.
     */
    val actionButtons = PoiActionButtonsItem(
        isShareVisible = MutableLiveData(isShareButtonVisible),
        isSendToCarVisible = sendToCarRepository.sendToCarEnableEvent,
        isRouteVisible = MutableLiveData(isRoutePlanningVisible),
        sharedClicked = {
            MapControlEvent.ShareRouteLocationClicked(
                "parking_spaces",
                "share",
            ).trackEvent()
            onShareEvent.sendEvent(Unit)
        },
        sendToCarClicked = {
            MapControlEvent.ShareRouteLocationClicked(
                "parking_spaces",
                "send_to_car",
            ).trackEvent()
            onSendToCarClicked()
        },
        routeClicked = {
            MapControlEvent.ShareRouteLocationClicked(
                "parking_spaces", "route",
            ).trackEvent()
            onStartRoutingToParkingSpotClicked()
        },
    )

    /**
     * Null until updateParkingSummary runs; readers use safe calls, so a missing point yields a
     * null id, false flags or a default GeoCoordinate.
     */
    var parkingPoint: ParkingPoint? = null

    /**
     * A [MediatorLiveData] with default data = true. It listens to the individual
     * live data sources inside [actionButtons] and is true while any of them is visible.
     */
    val actionButtonsVisibility = object : MediatorLiveData<Boolean>() {
        init {
            // A change in any of the three sources recomputes the combined flag.
            addSource(actionButtons.isShareVisible) { setData() }
            addSource(actionButtons.isSendToCarVisible) { setData() }
            addSource(actionButtons.isRouteVisible) { setData() }
            // Shows the buttons until the first source emits.
            value = true
        }

        private fun setData() {
            // postValue delivers asynchronously, so this briefly lags its sources; with share
            // false, send to car false and route true, the result is true.
            postValue(
                listOf(
                    actionButtons.isShareVisible,
                    actionButtons.isSendToCarVisible,
                    actionButtons.isRouteVisible,
                ).any { it.value == true },
            )
        }
    }

    /**
     * Stays false until the coroutine in fetchSubUserInfo finishes.
     */
    var isSubUser: Boolean = false

    init {
        fetchSubUserInfo() // Fetch and set the value of isSubUser
    }

    abstract val screenTag: String
    override fun getScreenDetails(): MapScreen {
        // Built fresh on each call from the current parkingPoint, so show and hide report whatever
        // point is stored at that moment.
        return ParkingDetailScreen(screenTag).apply {
            spotId = parkingPoint?.identifier
            isParkingStarted = parkingPoint?.startPayment ?: false
            isParkingStopped = parkingPoint?.stopPayment ?: false
        }
    }

    override fun onScreenShown() {
        screenStateHandler.setScreenShown(getScreenDetails())
    }

    override fun onScreenHidden() {
        screenStateHandler.setScreenHidden(getScreenDetails())
    }

    open fun updateParkingSummary(parkingPoint: ParkingPoint) {
        // Must be stored before setupRouteToParkingPoint, which reads its coordinate.
        this.parkingPoint = parkingPoint
        address.postValue(parkingPoint.address?.shortText)
        setupRouteToParkingPoint()
    }

    fun fetchSubUserInfo() {
        // Without a selected vehicle nothing loads and isSubUser keeps its previous value.
        val vin = VehicleRepo.selectedVehicleId()
        if (vin != null) {
            viewModelScope.launch {
                val vehicleInfoLatest: VehicleInfo? = VehicleRepo.loadVehicleByVin(vin)
                // Also becomes true when no vehicle info is returned or isOwner is null, because
                // only an explicit true counts as owner.
                isSubUser = vehicleInfoLatest?.isOwner != true
                MBLoggerKit.v(tag = "LicensePlateEditDialogFragment", message = "isSubUser $isSubUser")
            }
        }
    }

    private fun setupRouteToParkingPoint() {
        // The route request runs only when both the vehicle position and the spot coordinate are
        // present; otherwise duration and distance keep their current text.
        val position: GeoCoordinate? = vehicleDataProvider.positionIfValid

        val poiCoordinate = parkingPoint?.coordinate
        ifNotNull(position, poiCoordinate) { carCoordinate, parkingPointCoordinate ->
            viewModelScope.launch {
                routeRepository.getRoutes(
                    wayPoints = arrayOf(carCoordinate, parkingPointCoordinate),
                    transportMode = TransportMode.CAR,
                ) {
                    handleRouteResponse(it)
                }
            }
        }
    }

    fun handleRouteResponse(routeResult: Any?) {
        // Results that are not lists are ignored, and non-RouteInfo elements are dropped; an empty
        // list gives null, so nothing is updated.
        if (routeResult is List<*>) {
            val routeInfoList = routeResult.filterIsInstance<RouteInfo>()
            updateDurationAndDistance(routeInfoList.firstOrNull())
        }
    }

    private fun updateDurationAndDistance(routeInfo: RouteInfo?) {
        routeInfo?.run {
            // Uses setValue, so this must run on the main thread.
            distance.value = viewMapper.getDistance(
                distance = totalDistance,
                unit = UnitProvider.distanceUnit,
            )
            duration.value = viewMapper.getDuration(duration = totalDurationInSec)
        }
    }

    fun onSendToCarClicked() {
        val parkingDetail = parkingPoint?.coordinate
        // No waypoint is created while title is null; a missing coordinate falls back to a default
        // GeoCoordinate.
        title.value?.let {
            val sendToCarWaypoint = sendToCarRepository.createSendToCarWaypoint(
                title = it,
                coordinate = parkingDetail ?: GeoCoordinate(),
                address = parkingPoint?.address,
            )
            sendToCarRepository.openSendToCarShareSheetForSinglePoi(sendToCarWaypoint, ANALYTICS_FEATURE_NAME_PARKING)
        }
    }

    fun onStartRoutingToParkingSpotClicked() {
        // Hides the other markers before the routing event is emitted.
        onStartRoutingToParkingClicked()
        val parkingDetail = parkingPoint?.coordinate
        // Transport mode is left null and shortText empty; only the title, coordinate and
        // formatted address are carried.
        startRoutingToParkingSpotEvent.sendEvent(
            PoiDetail(
                transportMode = null,
                title = title.value,
                coordinate = parkingDetail ?: GeoCoordinate(),
                shortText = "",
                formatedXAddress = parkingPoint?.address?.getFormatted(),
            ),
        )
    }

    /**
     * Leaves only the selected parking marker visible on the map.
     */
    private fun onStartRoutingToParkingClicked() {
        parkingPoint?.coordinate
        parkingMapManager.hideAllNonSelectedMarkers()
    }

    /**
     * Emits the same event as the share button but sends no tracking event.
     */
    fun shareIntent() {
        onShareEvent.sendEvent(Unit)
    }

    fun onCloseClicked() {
        // The selection is reset before the sheet is closed, so no marker stays selected
        // afterwards.
        parkingMapManager.resetSelectedMarkers()
        onCloseEvent.sendEvent(Unit)
    }

    fun onBackPressed() {
        // Resets the selection before passing the back press on to the navigator.
        parkingMapManager.resetSelectedMarkers()
        navigator.handleBackPressed()
    }

    fun removeAllParkingMarkers() {
        parkingMapManager.removeAllParkingMarkers()
    }

    fun highlightAndCenterSelectedSpot() {
        // Off-street and on-street selections are handled independently; a null one is skipped.
        parkingMapManager.currentOffStreetSelectedMarker?.highlightAndCenterSpot()
        parkingMapManager.currentOnStreetSelectedMarker?.centrePolylineOnMapAndHighlight()
    }

    companion object {
        private const val EMPTY_STRING = ""
        private const val ANALYTICS_FEATURE_NAME_PARKING = "parking"
        const val VALUE_PLACEHOLDER = "-"
        const val SECONDS_PER_MINUTE = 60
    }
}
