/*
 * Backs the vehicle finder screen with LiveData for four action buttons (flash, horn, share, walk
 * to car), the device location, the straight-line distance to the vehicle and the blocking
 * condition reported by VehicleDataProvider. Horn and flash taps send a SignalPosition command
 * through myCarProvider. Progress comes back through the CarCommandObserver callbacks, which set
 * and clear the pending flags the flash and horn button items hold. Capabilities are computed once
 * in init, and deviceLocation is fed by the location provider. Distance, first-mile and
 * vehicle-status updates arrive only through their public methods.
 */
package com.ixtatia.ris.enterprise.mymap.ui.vehicle

import android.content.Context
import android.location.Location
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.HornType
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.LightType
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.SigposType
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mycar.carstatus.domain.commandcapabilities.CommandCapabilityManager
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandProcessor
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.screen.shared.tracking.ScreenViewAnalytics
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.local.LocationServiceEvent
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider.VehicleFinderBlockingType
import com.ixtatia.ris.enterprise.mymap.domain.VehicleFinderCapabilities
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.helper.MapDataHelper
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.ParkingNavigator
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.ui.AddressViewModel
import com.ixtatia.ris.enterprise.mymap.ui.ShareAddressPopUp
import com.ixtatia.ris.enterprise.mymap.ui.VisibilityEvaluatorInitializer
import com.ixtatia.ris.enterprise.shared.domain.model.CarCommandObserver
import com.ixtatia.ris.enterprise.shared.domain.model.CarCommandState
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.extension.hasVehicleLocation
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.tracking.vehiclefinder.VehicleFinderOptionsEvent
import com.ixtatia.ris.enterprise.shared.ui.leafpage.CommandProgressInteractor
import com.ixtatia.ris.enterprise.shared.ui.leafpage.CommandProgressState
import com.ixtatia.ris.enterprise.shared.utils.MyCarProviderAbstraction
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlin.math.abs

/**
 * Acts as a car-command observer and a lifecycle observer; the only lifecycle callback it uses is
 * onCreate.
 */
internal class VehicleAddressViewModel(
        context: Context,
        sendToCarRepository: SendToCarRepository,
        addressRepository: AddressRepository,
        shareAddressPopUp: ShareAddressPopUp,
        private val navigator: MapNavigator,
        parkingNavigator: ParkingNavigator,
        commandProgressInteractor: CommandProgressInteractor,
        carCommandProcessor: CarCommandProcessor,
        private val commandCapabilityManager: CommandCapabilityManager,
        private val mapDataHelper: MapDataHelper,
        private val locationProvider: LocationProvider,
        private val featureVisibilityChecker: FeatureVisibilityCheckerAbstraction,
        val myCarProvider: MyCarProviderAbstraction,
        private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
        val vehicleDataProvider: VehicleDataProvider,
        private val screenViewTracker: ScreenViewAnalytics,
        visibilityEvaluatorInitializer: VisibilityEvaluatorInitializer
) : AddressViewModel(context, addressRepository, sendToCarRepository, featureVisibilityChecker, navigator, parkingNavigator, shareAddressPopUp, visibilityEvaluatorInitializer), CarCommandObserver, DefaultLifecycleObserver {

    /**
     * Set in init by updateHornAndFlashBtnVisibility and not changed later; while null, horn and
     * flash taps send nothing.
     */
    private var vehicleFinderCapabilities: VehicleFinderCapabilities? = null

    /**
     * True while any command reported through onCarCommandStarted is running; cleared only by
     * onCommandFinished.
     */
    private val commandPending = MutableLiveData(false)
    /**
     * Flash and horn pending flags are told apart by sigPosType: LIGHT_ONLY counts as flash, every
     * other type as horn.
     */
    private val flashCommandPending = MutableLiveData(false)
    private val hornCommandPending = MutableLiveData(false)
    private val isFirstMileNavigationPossible = NonNullableLiveData(false)

    /**
     * Evaluated once at construction; both checks must pass. It gates horn and flash support and
     * the blocking banner.
     */
    private val isVehicleFinderAvailable = featureVisibilityChecker.isFeatureWithServiceVisible(576) &&
            featureVisibilityChecker.isFeatureVisible("ris-mycar-vehiclefinder")

    /**
     * Holds null when location services are disabled or no current fix exists; otherwise the
     * latest fix as a GeoCoordinate.
     */
    val deviceLocation = MediatorLiveData<GeoCoordinate>()

    /**
     * One-shot event raised when the walk button is tapped during a condition that prevents
     * walking navigation.
     */
    val showBlockingStateInfoEvent = MutableLiveEvent<Unit>()

    // Commands
    val commandProgressFlow: Flow<CommandProgressState?> = commandProgressInteractor.getFlowFromCommandRequests(
            carCommandProcessor.globalCommandRequestStates.mapNotNull { states -> states.firstOrNull()?.carCommandRequests }
    )
    /**
     * Vehicles of the class named by V_CLASS_TYPE_448 never get the horn button, whatever their
     * capabilities.
     */
    private val isVehicleSupportsHorn = !myCarProvider.isVehicleOfClass(V_CLASS_TYPE_448)

    // -----------------------
    // State for Views
    // -----------------------
    val blockingState = vehicleDataProvider.vehicleFinderBlockingCondition

    /**
     * True for any non-null blocking type except the two location ones, so missing phone location
     * never blocks flash or horn. A null type gives false.
     */
    private val isBlockingFlashOrHorn: LiveData<Boolean> =
            blockingState.map { type ->
                type != null &&
                    !listOf(
                        VehicleFinderBlockingType.LOCATION_ACCESS_DENIED,
                        VehicleFinderBlockingType.LOCATION_SERVICES_DEACTIVATED
                    ).contains(type)
            }

    /**
     * Complements the value above for non-null types: only the two location-related types count as
     * a soft warning; null gives false.
     */
    private val isSoftWarning: LiveData<Boolean> =
        blockingState.map { type ->
            type != null &&
                listOf(
                    VehicleFinderBlockingType.LOCATION_ACCESS_DENIED,
                    VehicleFinderBlockingType.LOCATION_SERVICES_DEACTIVATED
                ).contains(type)
        }

    /**
     * Shows the banner for hard blocks and soft warnings alike. Each source reads the other's
     * current value because the two may not have emitted yet. Example: IGNITION_ON gives true,
     * LOCATION_ACCESS_DENIED gives true, null gives false, and everything gives false when the
     * finder is unavailable.
     */
    val showVehicleFinderBlockingCondition = MediatorLiveData<Boolean>().apply {
        addSource(isBlockingFlashOrHorn) { isBlocking ->
            value = isVehicleFinderAvailable && (isBlocking || isSoftWarning.value == true)
        }
        addSource(isSoftWarning) { isSoft ->
            value = isVehicleFinderAvailable && (isBlockingFlashOrHorn.value == true || isSoft)
        }
    }

    /**
     * Both stay without a value until updateHornAndFlashBtnVisibility posts them from init.
     */
    val supportsHorn = MutableLiveData<Boolean>()
    val supportsFlash = MutableLiveData<Boolean>()

    /**
     * Share shows only when sharing is allowed and the vehicle's location is known; it recomputes
     * each time vehicleLocationMissing changes.
     */
    private val isShareVisible: LiveData<Boolean> =
            vehicleLocationMissing.map { isVehicleLocationMissing -> isShareButtonVisible() && !isVehicleLocationMissing }

    /**
     * Emits whole meters, or null when either position is missing.
     */
    val distanceToVehicleInMeters = MutableLiveEvent<Int?>()

    /**
     * Last distance sent to the view; DISTANCE_INIT_VALUE means none has been sent, so the first
     * calculation always reports.
     */
    private var lastStraightVehicleDeviceDistance = DISTANCE_INIT_VALUE

    /**
     * Each source passes its fresh value by name; the other counts fall back to the current values
     * through the defaults of areMoreThanTwoButtonsVisible, which posts the result back into this
     * LiveData.
     */
    private val shouldDisplayButtonTextBelow = MediatorLiveData<Boolean>().apply {
        addSource(supportsFlash) { areMoreThanTwoButtonsVisible(flashEnabled = it) }
        addSource(supportsHorn) { areMoreThanTwoButtonsVisible(hornEnabled = it) }
        addSource(isShareVisible) { areMoreThanTwoButtonsVisible(shareVisible = it) }
    }

    /**
     * Flash item: visible by supportsFlash, pending by flashCommandPending, blocked by hard
     * blocking conditions; the tap is tracked before the command is sent.
     */
    val firstButton = MutableLiveData(
        VehicleFinderButtonItem(
        title = R.string.mystar_leafpage_vehiclefinder_actionbutton_flash,
        icon = R.drawable.ic_headlight_low,
        shouldDisplayTextBelow = shouldDisplayButtonTextBelow,
        isVisible = supportsFlash,
        isCommandRunning = flashCommandPending,
        isAnyCommandPending = commandPending,
        isBlocking = isBlockingFlashOrHorn,
        onClick = {
            VehicleFinderOptionsEvent.FlashClicked.trackEvent()
            onFlashLightsClicked()
        }
    ))

    /**
     * Horn item: the same wiring as flash but with supportsHorn and hornCommandPending.
     */
    val secondButton = MutableLiveData(
        VehicleFinderButtonItem(
        title = R.string.mystar_leafpage_vehiclefinder_actionbutton_horn,
        icon = R.drawable.ic_horn,
        shouldDisplayTextBelow = shouldDisplayButtonTextBelow,
        isVisible = supportsHorn,
        isCommandRunning = hornCommandPending,
        isAnyCommandPending = commandPending,
        isBlocking = isBlockingFlashOrHorn,
        onClick = {
            VehicleFinderOptionsEvent.HornClicked.trackEvent()
            onSoundHornClicked()
        }

    ))

    /**
     * Share item carries no command or blocking state; its visibility follows isShareVisible.
     */
    val thirdButton = MutableLiveData(
        VehicleFinderButtonItem(
        title = R.string.mystar_charging_detail_action_share,
        icon = R.drawable.ic_share_android,
        shouldDisplayTextBelow = shouldDisplayButtonTextBelow,
        isVisible = isShareVisible,
        onClick = {
                VehicleFinderOptionsEvent.ShareClicked.trackEvent()
                onShareClicked(context)
            }
    ))

    /**
     * Walk visibility is read once here and wrapped in a fresh MutableLiveData, so it does not
     * follow later feature changes.
     */
    val fourthButton = MutableLiveData(
        VehicleFinderButtonItem(
            title = R.string.mystar_charging_detail_action_walking,
            icon = R.drawable.ic_walking,
            shouldDisplayTextBelow = shouldDisplayButtonTextBelow,
            isVisible = MutableLiveData(isFirstMileNavigationVisible(featureVisibilityChecker)),
            onClick = {
                VehicleFinderOptionsEvent.ByFootClicked.trackEvent()
                checkByFootConditionsBeforeNavigateToCar()
            }
    ))

    /**
     * updateHornAndFlashBtnVisibility must run here, before any tap, or vehicleFinderCapabilities
     * stays null and horn and flash do nothing.
     */
    init {
        setupPoiCategoryButtons()
        updateHornAndFlashBtnVisibility()

        // The event is cast to LocationServiceEvent. The current location is filled in by the
        // default argument of updateDeviceLocation.
        deviceLocation.addSource(locationProvider.locationProviderEventLiveData) { event ->
            event.peekContent().let { type ->
                updateDeviceLocation(serviceDisabled = (type as LocationServiceEvent).serviceDisabled)
            }
        }
        // A new fix is combined with the provider's latest service state through the other default
        // argument.
        deviceLocation.addSource(locationProvider.currentLocation) { location ->
            updateDeviceLocation(currentLocation = location)
        }
    }

    /**
     * Logs and records the "vehicleSearch" screen view each time the observed owner is created.
     */
    override fun onCreate(owner: LifecycleOwner) {
        MyStarLogger.v("onCreate", TAG)
        screenViewTracker.trackScreenView("vehicleSearch")
    }

    /**
     * Uses postValue, so it can be called off the main thread; the share button visibility follows
     * from vehicleLocationMissing.
     */
    fun onVehicleStatusUpdate(vehicleStatus: VehicleStatus) {
        vehicleLocationMissing.postValue(!vehicleStatus.hasVehicleLocation())
    }

    /**
     * Posts nothing at all when the walk feature is hidden. Otherwise it posts true only if both
     * coordinates exist and the straight line is at most 5000 m. Example: 4200 m gives true, 5001
     * m gives false, and a missing coordinate gives false.
     */
    fun setFirstMileNavigationIfPossible(deviceLocation: GeoCoordinate?) {
        if (!isFirstMileNavigationVisible(featureVisibilityChecker)) {
            return
        }
        val isPossible = ifNotNull(destinationCoordinates, deviceLocation) { vehicleLocation, location ->
            location.distanceTo(vehicleLocation).toInt() <= MAX_STRAIGHT_LINE_DISTANCE_IN_METERS
        } ?: false
        isFirstMileNavigationPossible.postValue(isPossible)
    }

    /**
     * Reports only changes above the threshold, measured against the last reported value and not
     * the last computed one. Example: 120 m is sent first, then 125 m (a difference of 5) is
     * skipped, and 131 m (a difference of 11 from 120) is sent. A missing position sends null on
     * every call and keeps the last reported value.
     */
    fun calculateVehicleDistanceInMeters(
            devicePosition: GeoCoordinate? = deviceLocation.value,
            vehiclePosition: GeoCoordinate?
    ) {
        ifNotNull(devicePosition, vehiclePosition) { device, vehicle ->
            val distance = device.distanceTo(vehicle).toInt()
            // Only report the distance when it changed noticeably since the last report
            if (lastStraightVehicleDeviceDistance == DISTANCE_INIT_VALUE ||
                    abs(lastStraightVehicleDeviceDistance - distance) > DISTANCE_CALCULATION_THRESHOLD_IN_METERS) {
                lastStraightVehicleDeviceDistance = distance
                distanceToVehicleInMeters.sendEvent(distance)
            }
        } ?: distanceToVehicleInMeters.sendEvent(null)
    }

    /**
     * Does nothing when the capabilities or the horn type are absent. The type chooses the signal:
     * LIGHT_AND_HORN gives warning lights and a low horn repeated once, HORN_ONLY gives a low horn
     * with lights off repeated once, and any other type gives horn and lights off with the panic
     * repeat of 0. Duration is 8 seconds in each case.
     */
    fun onSoundHornClicked() {
        vehicleFinderCapabilities?.availableHornSigposType?.let { sigposType ->
            val finOrVin = vehicleDataProvider.finOrVin.value
            MyStarLogger.d("## Send MyStar command: SoundHorn")
            MBLoggerKit.d("HornAndFlash capabilities: SoundHornClicked - $sigposType")
            val lightType: LightType
            val hornType: HornType
            val hornRepeat: Int
            when (sigposType) {
                SigposType.LIGHT_AND_HORN -> {
                    lightType = LightType.WARNING_LIGHT
                    hornType = HornType.HORN_LOW_VOLUME
                    hornRepeat = HORN_AND_FLASH_REPEAT
                }
                SigposType.HORN_ONLY -> {
                    lightType = LightType.LIGHT_OFF
                    hornType = HornType.HORN_LOW_VOLUME
                    hornRepeat = HORN_AND_FLASH_REPEAT
                }
                else -> {
                    lightType = LightType.LIGHT_OFF
                    hornType = HornType.HORN_OFF
                    hornRepeat = HORN_PANIC_ALARM_REPEAT
                }
            }
            myCarProvider.processVehicleApiCommand(
                VehicleApiCarCommandRequests(
                    VehicleCommand.SignalPosition(
                        finOrVin, hornRepeat, hornType, lightType, HORN_DURATION_IN_SECONDS, sigposType
                    )
                )
            )
        }
    }

    /**
     * Does nothing when no flash type is available; it sends dipped headlights with the horn off,
     * repeat 0 and 8 seconds, passing the capability's type unchanged.
     */
    fun onFlashLightsClicked() {
        vehicleFinderCapabilities?.availableFlashSigposType?.let { sigposType ->
            val finOrVin = vehicleDataProvider.finOrVin.value
            MyStarLogger.d("## Send MyStar command: FlashLights")
            myCarProvider.processVehicleApiCommand(
                VehicleApiCarCommandRequests(
                    VehicleCommand.SignalPosition(
                        finOrVin, FLASH_REPEAT, HornType.HORN_OFF, LightType.DIPPED_HEAD_LIGHT,
                        FLASH_LIGHTS_DURATION_IN_SECONDS, sigposType
                    )
                )
            )
        }
    }

    /**
     * Titles exist only for the ignition and starter battery types; the location types and no
     * blocking give null.
     */
    fun getBlockingTitle(): Int? = when (blockingState.value) {
        VehicleFinderBlockingType.POWER_SUPPLY_ON -> R.string.mycar_leafpage_general_statusline_blockingcondition_ignitionaccessory_title
        VehicleFinderBlockingType.IGNITION_ON -> R.string.mycar_leafpage_general_statusline_blockingcondition_ignitionon_title
        VehicleFinderBlockingType.STARTER_BATTERY_LOW -> R.string.mycar_leafpage_general_infopopup_starterbatterylow_title
        VehicleFinderBlockingType.STARTER_BATTERY_SERVICE_DISABLED -> R.string.mycar_leafpage_general_infopopup_starterbattery_services_disabled_title
        else -> null
    }

    /**
     * Power supply and ignition share one message; both battery cases choose a different text when
     * the vehicle has a high voltage battery. Other types give null.
     */
    fun getBlockingMessage(): Int? = when (blockingState.value) {
        VehicleFinderBlockingType.POWER_SUPPLY_ON,
        VehicleFinderBlockingType.IGNITION_ON -> R.string.mystar_vehicle_finder_vehicle_turned_on_msg
        VehicleFinderBlockingType.STARTER_BATTERY_LOW ->
            if (vehicleCapabilitiesProvider.isHighVoltageBattery) {
                R.string.mycar_leafpage_general_infopopup_starterbatterylow_high_voltage_battery_text
            } else {
                R.string.mycar_leafpage_general_infopopup_starterbatterylow_text
            }
        VehicleFinderBlockingType.STARTER_BATTERY_SERVICE_DISABLED ->
            if (vehicleCapabilitiesProvider.isHighVoltageBattery) {
                R.string.mycar_leafpage_general_infopopup_starterbattery_services_disabled_zev_text
            } else {
                R.string.mycar_leafpage_general_infopopup_starterbattery_services_disabled_text
            }
        else -> null
    }

    override fun analyticsFeatureName(): String = ANALYTICS_FEATURE_VEHICLE_ADDRESS

    /**
     * Walking is refused while the vehicle is on or phone location is unavailable, and the info
     * event is raised instead; battery conditions do not stop it.
     */
    private fun checkByFootConditionsBeforeNavigateToCar() {
        if (blockingState.value in listOf(
                VehicleFinderBlockingType.POWER_SUPPLY_ON,
                VehicleFinderBlockingType.IGNITION_ON,
                VehicleFinderBlockingType.LOCATION_ACCESS_DENIED,
                VehicleFinderBlockingType.LOCATION_SERVICES_DEACTIVATED
            )
        ) {
            showBlockingStateInfoEvent.sendEvent(Unit)
            return
        }
        onNavigateToCarClicked()
    }

    /**
     * The defaults let each source pass only the value that changed. Example: with services
     * disabled the result is null even when a fix exists.
     */
    private fun updateDeviceLocation(
            serviceDisabled: Boolean? = locationProvider.locationProviderEventLiveData.value?.peekContent()?.serviceDisabled,
            currentLocation: Location? = locationProvider.currentLocation.value
    ) {
        deviceLocation.value = if (serviceDisabled != true && currentLocation != null) {
            currentLocation.toGeoCoordinate()
        } else {
            null
        }
    }

    /**
     * Counts the walk button when its feature is visible, plus share, flash and horn when each is
     * true; null counts as hidden. Example: walk, share and flash give 3, so text goes below;
     * share and horn alone give 2, so it does not.
     */
    private fun areMoreThanTwoButtonsVisible(
            flashEnabled: Boolean? = supportsFlash.value,
            hornEnabled: Boolean? = supportsHorn.value,
            shareVisible: Boolean? = isShareVisible.value
    ) {
        var visibleButtonsCount = if (isFirstMileNavigationVisible(featureVisibilityChecker)) 1 else 0
        if (shareVisible == true) {
            visibleButtonsCount++
        }
        if (flashEnabled == true) {
            visibleButtonsCount++
        }
        if (hornEnabled == true) {
            visibleButtonsCount++
        }
        MBLoggerKit.d("BTN COUNT: $visibleButtonsCount ${isShareButtonVisible()} $flashEnabled $hornEnabled")
        shouldDisplayButtonTextBelow.postValue(visibleButtonsCount >= DISPLAY_TEXT_BELOW_BUTTONS_COUNT)
    }

    /**
     * Stores the created capabilities before reading from them. Horn needs a horn type, an
     * available finder and a vehicle class that allows it; flash needs only the first two.
     */
    private fun updateHornAndFlashBtnVisibility() {
        val capabilities = VehicleFinderCapabilities.create(mapDataHelper, commandCapabilityManager)
        vehicleFinderCapabilities = capabilities
        val hornSigposType = capabilities?.availableHornSigposType
        val flashSigposType = vehicleFinderCapabilities?.availableFlashSigposType
        MBLoggerKit.d("HornAndFlash capabilities: HornSigposType - $hornSigposType, FlashSigposType - $flashSigposType")
        supportsHorn.postValue(hornSigposType != null && isVehicleFinderAvailable && isVehicleSupportsHorn)
        supportsFlash.postValue(flashSigposType != null && isVehicleFinderAvailable)
    }

    private fun Location.toGeoCoordinate() = GeoCoordinate(latitude, longitude)

    /**
     * Handles only SIGNAL_POSITION requests. On success it clears the pending flags and plays the
     * flash animation for LIGHT_ONLY and the horn animation for every other or unreadable type.
     * Aborted and error only clear the flags. The in-flight states go through onCarCommandStarted
     * again, so the pending flags are re-posted on each step. Unlisted states are ignored.
     */
    override fun onCarEventReceived(carCommandRequests: VehicleApiCarCommandRequests) {
        if (carCommandRequests.commandIdentifier == CommandRequestIdentifier.SIGNAL_POSITION) {
            when (carCommandRequests.state) {
                CarCommandState.SUCCESS -> {
                    onCommandFinished()
                    MBLoggerKit.d(
                        "HornAndFlash capabilities: CarEventReceived - " +
                            "${(carCommandRequests.commandRequest as? VehicleCommand.SignalPosition)?.sigPosType}"
                    )
                    when ((carCommandRequests.commandRequest as? VehicleCommand.SignalPosition)?.sigPosType) {
                        SigposType.LIGHT_ONLY -> navigator.playFlashLightsAnimation()
                        else -> navigator.playSoundHornAnimation()
                    }
                }
                CarCommandState.ABORTED -> onCommandFinished()
                CarCommandState.ERROR -> onCommandFinished()
                CarCommandState.STARTED,
                CarCommandState.PRE_PROGRESS,
                CarCommandState.WAKEUP,
                CarCommandState.WAKEUP_WAITING,
                CarCommandState.SYNC,
                CarCommandState.SENT,
                CarCommandState.WAITING_RESPONSE,
                CarCommandState.PRE_SUCCESS,
                CarCommandState.PROGRESS -> onCarCommandStarted(carCommandRequests)
                else -> Unit
            }
        }
    }

    /**
     * Clears all three flags together, since a finished event does not tell which button started
     * the command.
     */
    private fun onCommandFinished() {
        commandPending.postValue(false)
        flashCommandPending.postValue(false)
        hornCommandPending.postValue(false)
    }

    /**
     * For signal position commands, LIGHT_ONLY marks flash pending and other types mark horn
     * pending; commandPending is set for any identifier.
     */
    override fun onCarCommandStarted(carCommandRequests: VehicleApiCarCommandRequests) {
        if (carCommandRequests.commandIdentifier == CommandRequestIdentifier.SIGNAL_POSITION) {
            val signalPosition = carCommandRequests.commandRequest as VehicleCommand.SignalPosition
            MBLoggerKit.d("HornAndFlash capabilities: CarEventStarted - ${signalPosition.sigPosType}")
            if (signalPosition.sigPosType == SigposType.LIGHT_ONLY) {
                flashCommandPending.postValue(true)
            } else {
                hornCommandPending.postValue(true)
            }
        }
        commandPending.postValue(true)
    }

    companion object {
        private const val ANALYTICS_FEATURE_VEHICLE_ADDRESS = "vehicle_address"
        /**
         * Minimum number of visible buttons that switches the labels below the buttons.
         */
        const val DISPLAY_TEXT_BELOW_BUTTONS_COUNT = 3
        /**
         * Distances must differ by more than this many meters to be reported again.
         */
        private const val DISTANCE_CALCULATION_THRESHOLD_IN_METERS = 10
        /**
         * Sentinel meaning no distance has been reported yet; real distances are never negative.
         */
        private const val DISTANCE_INIT_VALUE = -1
        const val FLASH_LIGHTS_DURATION_IN_SECONDS = 8
        const val FLASH_REPEAT = 0
        const val HORN_AND_FLASH_REPEAT = 1
        const val HORN_DURATION_IN_SECONDS = 8
        const val HORN_PANIC_ALARM_REPEAT = 0
        /**
         * Upper bound, inclusive, for the walking distance that setFirstMileNavigationIfPossible
         * accepts.
         */
        const val MAX_STRAIGHT_LINE_DISTANCE_IN_METERS = 5000
        private const val TAG = "VehicleAddressViewModel"
        private const val V_CLASS_TYPE_448 = "448"
    }
}
