/*
 * Holds the map screen's UI state as LiveData flags and one-shot events, and turns clicks,
 * lifecycle callbacks and screen-state changes into updates of that state. On resume it registers
 * with the screen state handler for the category, charging-detail and parking-detail tags, and on
 * pause it unregisters the same tags, so onScreenUpdated is only called between those two
 * callbacks. Parking detail screens can start polling through the active parking fetcher, which
 * reports back through the ActiveParkingObserver callbacks that drive the ongoing-parking banner
 * and the session detail fetch. A collector started at construction watches the vehicle flows and
 * raises an event when no vehicle is usable.
 */
package com.ixtatia.ris.enterprise.mymap.ui.map

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtatia.mmparkinglib.shared.utils.ParkingGarageType
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.mapproviderapi.MapFeatureSetup
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.screen.shared.tracking.ScreenViewAnalytics
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.parking.StreetParkingPayment
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.convertToParkingDistanceUnit
import com.ixtatia.ris.enterprise.mymap.features.B2BFeatureAvailabilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.TemporaryAccessRepositoryAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import com.ixtatia.ris.enterprise.mymap.features.charging.isQrScanButtonActive
import com.ixtatia.ris.enterprise.mymap.features.parking.ActiveParkingFetcher
import com.ixtatia.ris.enterprise.mymap.features.parking.ActiveParkingObserver
import com.ixtatia.ris.enterprise.mymap.features.parking.isOnStreetActiveSessionBannerAvailable
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingPaymentHelper
import com.ixtatia.ris.enterprise.mymap.navigation.CategorySearchScreen
import com.ixtatia.ris.enterprise.mymap.navigation.ChargingDetailScreen
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreen
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreenStateHandler
import com.ixtatia.ris.enterprise.mymap.navigation.ParkingDetailScreen
import com.ixtatia.ris.enterprise.mymap.navigation.ScreenStateObserver
import com.ixtatia.ris.enterprise.mymap.settings.ui.mapsettings.isMapSettingButtonAvailable
import com.ixtatia.ris.enterprise.mymap.ui.charging2.ChargingDetailFragment
import com.ixtatia.ris.enterprise.mymap.ui.parking.StreetParkingDetailViewModel
import com.ixtatia.ris.enterprise.mymap.utils.UserInfoHelper
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.tracking.map.MapControlEvent
import com.ixtatia.ris.enterprise.shared.utils.SpecialCarConditionsChecker
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn

/**
 * View model for the map. userInfoHelper defaults to null and is followed by a parameter with no
 * default, so a positional call must pass every argument; otherwise the last one must be named.
 */
@Suppress("TooManyFunctions", "LargeClass")
class MapViewModel(
    val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
    val vehicleDataProvider: VehicleDataProvider,
    private val vehicleInfoManager: VehicleInfoManager,
    private val temporaryUserRepositoryAbstraction: TemporaryAccessRepositoryAbstraction,
    private val activeParking: ActiveParkingFetcher,
    private val parkingPaymentHelper: ParkingPaymentHelper,
    private val screenStateHandler: MapScreenStateHandler,
    specialCarConditionsChecker: SpecialCarConditionsChecker,
    private val screenViewTracker: ScreenViewAnalytics,
    private val userInfoHelper: UserInfoHelper? = null,
    private val b2BFeatureAvailabilityCheckerAbstraction: B2BFeatureAvailabilityCheckerAbstraction
) : ViewModel(), DefaultLifecycleObserver, ScreenStateObserver, ActiveParkingObserver {

    private val tag = "MapViewModel"
    val topButtonVisibility = NonNullableLiveData(false)
    val topSpinnerVisibility = NonNullableLiveData(false)

    /**
     * Starts true, so overallRouteButtonVisibility and settingsButtonVisibility stay false until
     * the map reports it has loaded.
     */
    val loadingMap = NonNullableLiveData(true)

    val rotationAngle = NonNullableLiveData(0f)
    val isSettingsVisible = NonNullableLiveData(false)
    val isRoutingVisible = NonNullableLiveData(false)

    val isSearchPageVisible = NonNullableLiveData(true)

    val deviceLocationAvailable = NonNullableLiveData(false)
    val vehicleLocationAvailable = NonNullableLiveData(false)
    val qrReaderButtonVisibility = NonNullableLiveData(false)

    val isFullscreen = NonNullableLiveData(false)

    val onRangeOnMapError = MutableLiveEvent<Unit>()
    val localizationButtonClickEvent = MutableLiveEvent<Unit>()
    val vehicleNotAvailableInfoEvent = MutableLiveEvent<Unit>()
    val noVehiclesAvailableInfoEvent = MutableLiveEvent<Unit>()
    val deviceNotAvailableInfoEvent = MutableLiveEvent<Unit>()

    val routeButtonClickEvent = MutableLiveEvent<Unit>()
    val settingsButtonClickEvent = MutableLiveEvent<Unit>()
    val compassFabClickEvent = MutableLiveEvent<Unit>()

    var zoomInButtonClickEvent = MutableLiveEvent<Unit>()
    var qrReaderButtonClickEvent = MutableLiveEvent<Unit>()
    val showChargingViaAppIsUnavailablePopupEvent = MutableLiveEvent<Unit>()

    var geofencingTutorialClickEvent = MutableLiveEvent<Unit>()
    var fetchParkingSessionDetailError = MutableLiveEvent<Unit>()
    /**
     * Set true when a session detail request starts, and set back to false by either the success
     * callback or the failure callback.
     */
    val fetchParkingSessionDetailProgress = MutableLiveData(false)
    /**
     * Starts false. onActiveParkingSession sends onGoingParkingBannerEvent only when this flips
     * from false to true, so repeated polling results do not resend the event.
     */
    val onGoingParkingBannerVisibility = MutableLiveData(false)
    /**
     * True only while a parking detail screen is shown for the same spot id as the active session.
     */
    val onGoingParkingSpotIdSame = MutableLiveData(false)
    val expandParkingDetail = NonNullableLiveData(false)
    val followOnMap = NonNullableLiveData(FollowOnMap.NONE)
    val onGoingParkingBannerEvent = MutableLiveEvent<Boolean>()
    val showParkingDetail = MutableLiveEvent<ParkingPoint>()
    val activeParkingBannerAddress = MutableLiveData<String>()
    val activeParkingBannerFormattedTime = MutableLiveData<Long>()
    val activeParkingBannerIcon = MutableLiveData<Int>()
    val qrCodeScannerIcon = MutableLiveData<Int>()

    /**
     * Latest session reported by polling. fetchSessionDetails and onShowParkingDetailFragment read
     * it. A failed poll does not clear it.
     */
    var streetParkingPayment: StreetParkingPayment? = null
    /**
     * Evaluated once at construction and not refreshed afterwards.
     */
    val isAMGWithLowBatteryCapacity: Boolean = specialCarConditionsChecker.isCarWithLowCapacityBattery()
    /**
     * Set to -1 before any duration is recorded, and replaced by isParkingDurationSame whenever
     * the helper reports a different duration.
     */
    var lastParkingDuration = -1L

    /**
     * Recomputed whenever any of the five flags changes. For example, not fullscreen, map loaded,
     * detail collapsed, search page visible and routing enabled give true; flipping any one of
     * them gives false.
     */
    val overallRouteButtonVisibility = object : MediatorLiveData<Boolean>() {
        init {
            addSource(isFullscreen) { update() }
            addSource(loadingMap) { update() }
            addSource(expandParkingDetail) { update() }
            addSource(isSearchPageVisible) { update() }
            addSource(isRoutingVisible) { update() }
        }

        private fun update() {
            value = !isFullscreen.value &&
                !loadingMap.value &&
                !expandParkingDetail.value &&
                isSearchPageVisible.value &&
                isRoutingVisible.value
        }
    }

    init {
        // Reports a missing vehicle selection once the vehicle list is no longer in its initial state
        viewModelScope.launch {
            // The combine transform is used only for its side effect, and every emission from
            // either flow re-runs the check. onVehicleNotSelected therefore fires again on each
            // emission that still meets the condition. stateIn and launchIn in this coroutine
            // scope keep the collection alive for the lifetime of the view model.
            combine(
                vehicleInfoManager.vehiclesFlow,
                vehicleInfoManager.vehicleInfoFlow
            ) { vehicles, info ->
                if (vehicles != null && (vehicles.allVehicles().isEmpty() || info == null) &&
                    !vehicles.isInitial
                ) {
                    onVehicleNotSelected()
                }
            }.stateIn(this).launchIn(this)
        }
    }

    /**
     * Kept here for callers between range updates; nothing in this class reads or writes these two
     * values.
     */
    var previousVehicleCoordinate: GeoCoordinate? = null
    var previousVehicleRange: Int = 0

    fun isUserTemporaryUser() = temporaryUserRepositoryAbstraction.isTemporaryUserActive

    /**
     * When this flag is visible, a QR click shows the unavailable popup instead of opening the
     * scanner.
     */
    private fun isChargingViaAppUnavailable() =
        featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mystar-charging-start-stop-info-message")

    /**
     * The tags registered here must match those unregistered in onPause. After tracking and
     * registration, it refreshes feature flags, master user status and corporate card availability
     * on every resume.
     */
    override fun onResume(owner: LifecycleOwner) {
        screenViewTracker.trackScreenView("map")
        screenStateHandler.registerForScreenStateChanges(this, *categoryScreenTags,
            ChargingDetailFragment.SCREEN_TAG, StreetParkingDetailViewModel.SCREEN_TAG
        )
        updateFeatureSet()
        updateMasterUserInfo()
        updateB2BFeatureAvailability()
    }

    /**
     * Called from the vehicle-flow collector started in init.
     */
    internal fun onVehicleNotSelected() {
        noVehiclesAvailableInfoEvent.sendEvent(Unit)
    }

    override fun onPause(owner: LifecycleOwner) {
        screenStateHandler.unregisterFromScreenStateChanges(this, *categoryScreenTags,
            ChargingDetailFragment.SCREEN_TAG,
            StreetParkingDetailViewModel.SCREEN_TAG
        )
    }

    /**
     * If userInfoHelper is null, the launched coroutine does nothing.
     */
    private fun updateMasterUserInfo() {
        MyStarLogger.d("Master user info update in map viewmodel")
        viewModelScope.launch {
            userInfoHelper?.updateMasterUserStatus()
        }
    }

    /**
     * postValue applies the values later on the main thread, so reading these flags right after
     * this call can still return the old values.
     */
    fun updateFeatureSet() {
        isSettingsVisible.postValue(isMapSettingButtonAvailable(featureVisibilityCheckerAbstraction))
        isRoutingVisible.postValue(featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mymap-route-button"))
        vehicleLocationAvailable.postValue(vehicleDataProvider.positionIfValid != null)
    }

    /**
     * The duration text uses the start time of the session just stored. The parking lot type
     * selects the no-roof icon, and every other type selects the on-street icon. These writes use
     * setValue, so this callback must run on the main thread.
     */
    override fun onActiveParkingSession(information: StreetParkingPayment) {
        streetParkingPayment = information
        activeParkingBannerAddress.value = information.address?.shortText
        activeParkingBannerFormattedTime.value =
            parkingPaymentHelper.getParkingActiveSessionDurationText(streetParkingPayment?.startTime)

        activeParkingBannerIcon.value = if (information.type == ParkingGarageType.PARKINGLOT) {
            R.drawable.ic_parking_spot_no_roof
        } else {
            R.drawable.ic_parking_onstreet_spot
        }

        if (onGoingParkingBannerVisibility.value == false) {
            onGoingParkingBannerVisibility.value = true
            onGoingParkingBannerEvent.sendEvent(true)
        }
    }

    /**
     * Hides the banner only. The stored streetParkingPayment is left in place, so a later label
     * click can still fetch details for it.
     */
    override fun onActiveParkingSessionFailed() {
        onGoingParkingBannerVisibility.value = false
    }

    override fun onParkingDetailRequestFailed(message: String?) {
        fetchParkingSessionDetailProgress.postValue(false)
        fetchParkingSessionDetailError.sendEvent(Unit)
    }

    /**
     * Copies the active session's start time into the point before sending it. For a stop-payment
     * result, the banner is also hidden.
     */
    override fun onShowParkingDetailFragment(data: ParkingPoint) {
        fetchParkingSessionDetailProgress.postValue(false)
        data.paymentDuration = streetParkingPayment?.startTime
        showParkingDetail.sendEvent(data)
        if (data.stopPayment) {
            onGoingParkingBannerVisibility.value = false
        }
    }

    /**
     * The QR button shows only when the scan feature is active and the current screen allows it.
     */
    override fun onScreenUpdated(screen: MapScreen) {
        val isQrScanButtonActive = isQrScanButtonActive(featureVisibilityCheckerAbstraction)

        // For example, a charging detail screen that is about to go to a route allows the button
        // even if it is hidden. A parking detail screen never allows it.
        val isButtonShownOnPage = when (screen) {
            is CategorySearchScreen ->
                screen.isScreenShown && screen.displayedCategory == Categories.CHARGING_STATION

            is ChargingDetailScreen ->
                screen.willGoToRoute || (screen.isScreenShown && !MapFeatureSetup.isEQChargingStationVisible())

            is ParkingDetailScreen -> {
                onGoingParkingSpotIdSame.value = screen.isScreenShown && streetParkingPayment?.spotId == screen.spotId

                // Clearing isParkingStarted on the screen object stops a later update of the same
                // screen from restarting polling. Launching is needed because
                // startActiveParkingChecker suspends.
                if (screen.isParkingStarted && screen.isParkingStopped.not()) {
                    screen.isParkingStarted = false
                    viewModelScope.launch { startActiveParkingChecker() }
                }

                false
            }

            else -> false
        }

        qrReaderButtonVisibility.value = isQrScanButtonActive && isButtonShownOnPage
    }

    fun onSettingsClicked() {
        MapControlEvent.MapControlClicked("settings_entrance").trackEvent()
        settingsButtonClickEvent.sendEvent(Unit)
    }

    fun onLocalizationClicked() {
        localizationButtonClickEvent.sendEvent(Unit)
    }

    fun onRouteClicked() {
        MapControlEvent.MapControlClicked("route").trackEvent()
        routeButtonClickEvent.sendEvent(Unit)
    }

    /**
     * Besides tracking and sending the click event, this collapses the parking banner detail.
     */
    fun onCompassClicked() {
        MapControlEvent.MapControlClicked("compass").trackEvent()
        compassFabClickEvent.sendEvent(Unit)
        collapseParkingNotification()
    }

    /**
     * Switches between following the vehicle and no follow. If the device was being followed, the
     * first click switches to the vehicle. When no valid vehicle position was known at the last
     * feature refresh, only the info event is sent.
     */
    fun vehicleLocationClicked() {
        MapControlEvent.VehicleFinderEntranceClicked("vehicle_icon").trackEvent()
        if (vehicleLocationAvailable.value) {
            followOnMap.value = when (followOnMap.value) {
                FollowOnMap.VEHICLE -> FollowOnMap.NONE
                else -> FollowOnMap.VEHICLE
            }
        } else {
            vehicleNotAvailableInfoEvent.sendEvent(Unit)
        }
    }

    /**
     * Works like vehicleLocationClicked, but for the device: DEVICE becomes NONE, and any other
     * state becomes DEVICE.
     */
    fun deviceLocationClicked() {
        MapControlEvent.UserFinderEntranceClicked("location_icon").trackEvent()
        if (deviceLocationAvailable.value) {
            followOnMap.value = when (followOnMap.value) {
                FollowOnMap.DEVICE -> FollowOnMap.NONE
                else -> FollowOnMap.DEVICE
            }
        } else {
            deviceNotAvailableInfoEvent.sendEvent(Unit)
        }
    }

    /**
     * Read once at the time of the call, not observed; callers must call it again after either
     * flag changes.
     */
    fun settingsButtonVisibility() = isSettingsVisible.value && !loadingMap.value

    fun onQrReaderClicked() {
        MapControlEvent.MapControlClicked("qr_icon").trackEvent()
        if (isChargingViaAppUnavailable()) {
            showChargingViaAppIsUnavailablePopupEvent.sendEvent(Unit)
        } else {
            qrReaderButtonClickEvent.sendEvent(Unit)
        }
    }

    fun onTutorialInfoClicked() {
        geofencingTutorialClickEvent.sendEvent(Unit)
    }

    /**
     * Runs only when the banner feature is available. Stopping first cancels any earlier polling
     * and hides the banner, so the first new session result shows the banner again and resends the
     * banner event.
     */
    suspend fun startActiveParkingChecker() {
        if (featureVisibilityCheckerAbstraction.isOnStreetActiveSessionBannerAvailable) {
            stopActiveParkingChecker()
            activeParking.startPolling(this, viewModelScope)
        }
    }

    fun stopActiveParkingChecker() {
        activeParking.cancelPolling()
        onGoingParkingBannerVisibility.value = false
    }

    /**
     * The first click expands the banner, if it is visible. A click while it is already expanded
     * fetches the session details.
     */
    fun onActiveParkingLabelClicked() {
        if (expandParkingDetail.value) {
            fetchSessionDetails()
        } else {
            expandParkingNotification()
        }
    }

    /**
     * Without a stored session or spot id, only the error event is sent and progress is never
     * shown. Otherwise the result comes back through onShowParkingDetailFragment or
     * onParkingDetailRequestFailed. The distance unit is read from UnitProvider at the time of the
     * request.
     */
    private fun fetchSessionDetails(stopPayment: Boolean = false) {
        streetParkingPayment?.let { payment ->
            payment.spotId?.let { spotId ->
                fetchParkingSessionDetailProgress.postValue(true)
                viewModelScope.launch {
                    activeParking.fetchParkingDetails(
                        spotId,
                        payment.type,
                        this@MapViewModel,
                        viewModelScope,
                        stopPayment,
                        convertToParkingDistanceUnit(UnitProvider.distanceUnit)
                    )
                }
            }
        } ?: fetchParkingSessionDetailError.sendEvent(Unit)
    }

    fun onStopParkingClicked() {
        fetchSessionDetails(stopPayment = true)
    }

    /**
     * Passes whatever finOrVin holds when the map resumes, which may be null if nothing has been
     * loaded yet.
     */
    private fun updateB2BFeatureAvailability() {
        viewModelScope.launch {
            b2BFeatureAvailabilityCheckerAbstraction.setUserHasCorporateCard(
                vehicleDataProvider.finOrVin.value
            )
        }
    }

    /**
     * Returns true when there is no previous distance, when the distance reaches the threshold, or
     * when the range reaches its threshold. For example, a null distance gives true; a distance of
     * 2500 with a range of 8000 gives false; a distance of 12000 gives true.
     */
    fun isUpdatingRangePolygonsRequired(
        previousVehicleDistance: Float?,
        vehicleRange: Int
    ) = (previousVehicleDistance == null ||
        (previousVehicleDistance >= THRESHOLD_DELTA_VEHICLE_DISTANCE_METERS) ||
        (vehicleRange >= THRESHOLD_RANGE_TRIGGER_METERS))

    fun collapseParkingNotification() {
        expandParkingDetail.postValue(false)
    }

    /**
     * Does nothing while the ongoing-parking banner is hidden, so the detail cannot expand without
     * an active session shown.
     */
    fun expandParkingNotification() {
        if (onGoingParkingBannerVisibility.value == true) {
            expandParkingDetail.postValue(true)
        }
    }

    fun getParkingDuration(timeStamp: Long, isLabelRequired: Boolean = true) =
        parkingPaymentHelper.getOngoingParkingDurationText(timeStamp, isLabelRequired)

    /**
     * Returns false and records the new value when the helper reports a change, and true
     * otherwise. The stored value changes only on that false path.
     */
    fun isParkingDurationSame(currentParkingDuration: Long): Boolean {
        return if (parkingPaymentHelper.isParkingDurationNotSame(currentParkingDuration, lastParkingDuration)) {
            lastParkingDuration = currentParkingDuration
            false
        } else {
            true
        }
    }

    companion object {
        const val THRESHOLD_DELTA_VEHICLE_DISTANCE_METERS = 10000
        const val THRESHOLD_RANGE_TRIGGER_METERS = 10000

        /**
         * Rebuilt on every access from all Categories entries. onResume and onPause each get a
         * fresh array with the same tags, as long as the entries do not change.
         */
        val categoryScreenTags: Array<String>
            get() = Categories.entries.map { it.getScreenTag() }.toTypedArray()
    }
}
