/*
 * Tracks the phone's position and the latest vehicle status, works out the distance between them,
 * and publishes a view state, a formatted distance text and a blocking flag through LiveData.
 * onVehicleStatusUpdate is the central step. updateDeviceLocation re-runs it with the cached
 * status, and updateDistanceToVehicle is called either from it or from outside with route info.
 * The horn and flash actions send a signal-position command and store completion and error
 * callbacks. Those callbacks fire once, either on a status update where isCommandRunning() is
 * false or when a command error is mapped. The status line shows one of three things: a pending
 * command, the distance with a last-updated time, or a location error with an action.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclefinder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.HornType
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.LightType
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.SigposType
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseActionDialogViewModel
import com.ixtatia.mycar.screen.leafpage.valetprotect.LocationState
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.BaseCommandError
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.local.LocationServiceEvent
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.DevicePosition
import com.ixtatia.ris.enterprise.mymap.features.route.RouteInfo
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import org.threeten.bp.Instant

/**
 * viewMapper supplies every user-facing text, mHelper feeds the capability check, locationProvider
 * supplies the phone's location settings and events, and vehicleDataProvider decides whether the
 * vehicle is driving.
 */
class VehicleFinderViewModel(
    val viewMapper: VehicleFinderViewMapper,
    myCarProvider: MyCarProvider,
    private val mHelper: MHelper,
    private val locationProvider: LocationProvider,
    private val vehicleDataProvider: VehicleDataProvider
) : BaseActionDialogViewModel(myCarProvider) {

    companion object {
        /**
         * Repeat count sent when the signal-position type is neither horn-only nor light-and-horn;
         * the horn and lights are off in that case.
         */
        const val HORN_PANIC_ALARM_REPEAT = 0
        const val HORN_AND_FLASH_REPEAT = 1
        const val HORN_DURATION_IN_SECONDS = 8
        const val FLASH_LIGHTS_DURATION_IN_SECONDS = 8
        /**
         * A straight-line distance up to this many meters makes the view state ask for a route, so
         * the distance text waits for route info instead of using the straight line.
         */
        const val MAX_STRAIGHT_LINE_DISTANCE_IN_METERS = 5000
        /**
         * A new phone position closer than this to the stored one is dropped, so small GPS jitter
         * does not trigger a full status re-evaluation.
         */
        const val MIN_DIFF_BETWEEN_POSITIONS_IN_METERS = 7.77F
        const val FLASH_REPEAT = 0
    }

    /**
     * Rebuilt only when the phone coordinate, vehicle coordinate or driving flag changes.
     */
    val viewState = MutableLiveData<VehicleFinderViewState>()
    val distanceToVehicleText = MutableLiveData<String>()
    /**
     * Holds the text synchronously, because distanceToVehicleText is set with postValue and its
     * value is only updated later on the main thread.
     */
    private var latestDistanceToVehicleText: String? = null
    /**
     * Starts false and is recomputed on each status update from getBlockingState().
     */
    private val blockingStateMutableLiveData = MutableLiveData(false)
    val blockingStateLiveData: LiveData<Boolean> get() = blockingStateMutableLiveData

    var locationState: LocationState? = null
    /**
     * A null flag counts as disabled or missing, so the error line appears until both flags are
     * known to be true.
     */
    fun updateLocationErrorStatusLine(locationProviderEnabled: Boolean?, hasLocationPermission: Boolean?) {
        val deviceLocationDisabled = locationProviderEnabled != true
        val permissionMissing = hasLocationPermission != true
        // The cached status decides this when present. Otherwise the previous locationState is
        // used, and with neither the vehicle location counts as present. Example: no cached status
        // and locationState null gives null, and null == true is false.
        val vehicleLocationMissing =
            (cachedVehicleStatus?.let { getVehicleLocation(it) == null } ?: locationState?.vehicleLocationMissing) == true
        val newLocationState = LocationState(deviceLocationDisabled, vehicleLocationMissing, permissionMissing)
        // First check if location is missing
        if (newLocationState.vehicleORDeviceLocationMissing() && getBlockingState() == null) {
            setupLocationErrorStatusLine(newLocationState)
        }
        locationState = newLocationState
    }

    /**
     * Set only by onVehicleStatusUpdate. The distance and error methods read it, and
     * updateDeviceLocation replays it.
     */
    private var cachedVehicleStatus: VehicleStatus? = null
    private var deviceLocation: DevicePosition? = null
    /**
     * Epoch millis at which the phone position was last accepted, used for the last-updated
     * subtitle.
     */
    private var deviceLocationTimestamp: Long? = null
    /**
     * Null until the first status update, so the horn and flash actions do nothing before that.
     */
    private var vehicleFinderCapabilities: VehicleFinderCapabilities? = null

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        val vehicleLocation = getVehicleLocation(status)
        // update the state variables
        vehicleFinderCapabilities = VehicleFinderCapabilities.create(mHelper)
        cachedVehicleStatus = status
        locationState = LocationState(
            locationProvider.locationProviderEnabled.value != true,
            vehicleLocation == null,
            locationProvider.hasLocationPermission.value != true
        )
        // Null when either coordinate is missing, which also makes distanceRequiresRouteInfo
        // false.
        val distance = calculateVehicleDistanceInMeters(deviceLocation?.coordinate, vehicleLocation)
        // Example: 3200.7 m becomes 3200, which is at most 5000, so the view is asked to calculate
        // a route. At 6000 m or with no distance, the straight-line text is set below instead.
        val distanceRequiresRouteInfo = distance != null && distance.toInt() <= MAX_STRAIGHT_LINE_DISTANCE_IN_METERS
        // update the view state
        if (viewState.value?.deviceLocation == deviceLocation?.coordinate &&
            viewState.value?.vehicleLocation == vehicleLocation &&
            viewState.value?.isVehicleDriving == vehicleDataProvider.isDriving(status.engine.ignitionState)
        ) {
            // no need to update
        } else {
            val newViewState = getViewState(deviceLocation, vehicleLocation, distanceRequiresRouteInfo, status)
            viewState.value = newViewState
            // When a route is needed, the distance text is left for the caller to supply through
            // updateDistanceToVehicle(routeInfo).
            if (!distanceRequiresRouteInfo) {
                // update the distance text if we don't need route info
                updateDistanceToVehicle()
            }
        }
        // update the blocking state
        blockingStateMutableLiveData.value = getBlockingState() != null
        // handle command callbacks and status line updates
        if (!isCommandRunning()) {
            // execute command callbacks
            onCommandComplete?.invoke()
            // Cleared right after invoking, so each callback runs at most once.
            clearCommandCallbacks()
            // update status line if no blocking state present
            if (getBlockingState() == null) {
                // Shows the distance first; the error line below replaces it when a location is
                // missing.
                setStatusLineToDistanceToCar(
                    distanceToCarFormatted = latestDistanceToVehicleText,
                    lastUpdatedTimestamp =
                    TimeUtils.LatestUpdate.fromLocation(cachedVehicleStatus?.location, deviceLocationTimestamp)
                )
                // But can update the status line with errors if vehicle or device location is missing
                locationState?.let {
                    if (it.vehicleORDeviceLocationMissing()) {
                        setupLocationErrorStatusLine(it)
                    }
                }
            }
        }
    }

    /**
     * A route's total distance takes priority. Without it, the straight-line distance from the
     * cached status is used. With no cached status the text is null. With a status but a missing
     * coordinate, the text falls back to the unknown-distance text.
     */
    fun updateDistanceToVehicle(routeInfo: RouteInfo? = null) {
        val distanceToVehicleFormatted = routeInfo?.let {
            getDistanceToVehicleFormatted(it.totalDistance)
        } ?: run {
            cachedVehicleStatus?.let { status ->
                val distanceToCarInMeters = calculateVehicleDistanceInMeters(deviceLocation?.coordinate, getVehicleLocation(status))
                getDistanceToVehicleFormatted(distanceToCarInMeters?.toInt())
            }
        }
        latestDistanceToVehicleText = distanceToVehicleFormatted
        // postValue allows calls off the main thread; observers see the value after it is
        // dispatched.
        distanceToVehicleText.postValue(distanceToVehicleFormatted)
        // update the status line if no blocking state present
        if (getBlockingState() == null) {
            setStatusLineToDistanceToCar(
                distanceToCarFormatted = distanceToVehicleFormatted,
                lastUpdatedTimestamp =
                TimeUtils.LatestUpdate.fromLocation(cachedVehicleStatus?.location, deviceLocationTimestamp)
            )
        }
    }

    private fun setupLocationErrorStatusLine(locationState: LocationState) {
        // Priority order: a missing vehicle location wins over missing permission, which wins over
        // the phone's location being off. The else branch repeats the vehicle-missing text.
        val text = when {
            locationState.vehicleLocationMissing -> viewMapper.statusLineVehicleLocationMissing()
            locationState.permissionMissing -> viewMapper.statusLinePermissionMissing()
            locationState.deviceLocationDisabled -> viewMapper.statusLineLocationOff()
            else -> viewMapper.statusLineVehicleLocationMissing()
        }
        val subtitle = viewMapper.mapToLastUpdatedSubtitle(
            TimeUtils.LatestUpdate.fromLocation(
                cachedVehicleStatus?.location, deviceLocationTimestamp
            )
        )
        // Permission or location-setting problems send a LocationServiceEvent carrying whether
        // location is disabled. Otherwise the tap only opens an info pop-up about the missing
        // vehicle location.
        val action = StatusLineConfig.Action.Info {
            when {
                locationState.permissionMissing || locationState.deviceLocationDisabled ->
                    locationProvider.locationProviderEventLiveData.sendEvent(
                        LocationServiceEvent(locationState.deviceLocationDisabled)
                    )
                else -> commandQueue.send(
                    Command.PopUp.Info(
                        title = viewMapper.infoTitleVehicleLocationMissing(),
                        text = viewMapper.infoMessageVehicleLocationMissing()
                    )
                )
            }
        }

        setupStatusLine(
            StatusLineConfig(
                textPrimary = text,
                textSecondary = subtitle,
                hasActionView = true,
                action = action
            )
        )
    }

    /**
     * Besides mapping the error to text, this ends the pending command: it fires the error
     * callback once, clears both callbacks and restores the distance status line from the last
     * observed distance text.
     */
    override fun getCommandErrorText(vagCommandError: VagCommandError, id: CommandRequestIdentifier): String {
        onCommandError?.invoke()
        clearCommandCallbacks()
        setStatusLineToDistanceToCar(
            distanceToCarFormatted = distanceToVehicleText.value,
            lastUpdatedTimestamp = TimeUtils.LatestUpdate.fromLocation(cachedVehicleStatus?.location, deviceLocationTimestamp)
        )
        return when (vagCommandError.baseCommandError) {
            // For FAILED, the mapper may return a more specific text derived from the error, with
            // the generic failed text as the fallback.
            BaseCommandError.FAILED -> viewMapper.mapToAcpErrorTextIfPossible(vagCommandError, viewMapper.mapToCommandFailed())
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToCommandOverwritten()
            BaseCommandError.REJECTED -> viewMapper.mapToCommandRejected()
            BaseCommandError.TIMEOUT -> viewMapper.mapToCommandTimeout()
        }
    }

    override fun onCarCommandStarted(carCommandRequests: VehicleApiCarCommandRequests) {
        // Intentionally does nothing when a command starts
    }

    /**
     * Only signal-position commands, as sent by soundHorn and flashLights, count for this screen.
     */
    override fun getRelatedCommands(): List<CommandRequestIdentifier> =
        listOf(CommandRequestIdentifier.SIGNAL_POSITION)

    fun updateDeviceLocation(deviceLocation: DevicePosition) {
        // The first position is always accepted. Example: a move of 5 m from the stored position
        // returns early, keeping both the old position and its timestamp.
        this.deviceLocation?.let { previousLocation ->
            if (getDistanceBetweenLocationsInMeters(previousLocation.coordinate,
                    deviceLocation.coordinate) < MIN_DIFF_BETWEEN_POSITIONS_IN_METERS) {
                // Ignore changes if new position is within 7.77 meters
                return
            }
        }
        this.deviceLocation = deviceLocation
        // Records when this position was accepted, not when the device measured it.
        deviceLocationTimestamp = Instant.now().toEpochMilli()
        // Replays the last status so distance, view state and status line follow the new position;
        // nothing happens before the first status arrives.
        cachedVehicleStatus?.let { status ->
            onVehicleStatusUpdate(status)
        }
    }

    /**
     * Stored by soundHorn and flashLights and cleared on completion or error. A new request
     * overwrites callbacks that have not fired yet.
     */
    private var onCommandComplete: (() -> Unit)? = null
    private var onCommandError: (() -> Unit)? = null

    /**
     * Does nothing, and stores no callbacks, when the VIN or the horn signal-position type is
     * null.
     */
    fun soundHorn(onCommandComplete: () -> Unit, onCommandError: () -> Unit) {
        val sigposType = vehicleFinderCapabilities?.availableHornSigposType
        vehicleNumber?.let { vin ->
            if (sigposType != null) {
                MBLoggerKit.d("## Send MyStar command: SoundHorn")
                this.onCommandComplete = onCommandComplete
                this.onCommandError = onCommandError
                setupStatusLine(
                    StatusLineConfig(
                        textPrimary = viewMapper.mapToHornCommandInProgressTitle(),
                        textSecondary = viewMapper.mapToRequestSentSubtitle(),
                        isPending = true
                    )
                )
                val lightType: LightType
                val hornType: HornType
                val hornRepeat: Int
                // Horn-only keeps the lights off, light-and-horn adds the warning light, and any
                // other type sends horn off with the panic-alarm repeat count.
                when (sigposType) {
                    SigposType.HORN_ONLY -> {
                        lightType = LightType.LIGHT_OFF
                        hornType = HornType.HORN_LOW_VOLUME // Set it to low volume
                        hornRepeat = HORN_AND_FLASH_REPEAT
                    }
                    SigposType.LIGHT_AND_HORN -> {
                        lightType = LightType.WARNING_LIGHT
                        hornType = HornType.HORN_LOW_VOLUME // Set it to low volume
                        hornRepeat = HORN_AND_FLASH_REPEAT
                    }
                    else -> {
                        lightType = LightType.LIGHT_OFF
                        hornType = HornType.HORN_OFF
                        hornRepeat = HORN_PANIC_ALARM_REPEAT
                    }
                }
                // The command carries the chosen repeat, horn and light settings for an 8-second
                // duration.
                val signalPositionCommand = VehicleCommand.SignalPosition(vin, hornRepeat, hornType, lightType,
                                                                          HORN_DURATION_IN_SECONDS, sigposType)

                sendMyCarCommand(VehicleApiCarCommandRequests(signalPositionCommand))
            }
        }
    }

    /**
     * Same flow as soundHorn, but uses the flash capability and always sends dipped headlights
     * with the horn off.
     */
    fun flashLights(onCommandComplete: () -> Unit, onCommandError: () -> Unit) {
        val sigposType = vehicleFinderCapabilities?.availableFlashSigposType
        vehicleNumber?.let { vin ->
            if (sigposType != null) {
                MBLoggerKit.d("## Send MyStar command: FlashLights")
                this.onCommandComplete = onCommandComplete
                this.onCommandError = onCommandError
                setupStatusLine(
                    StatusLineConfig(
                        textPrimary = viewMapper.mapToFlashLightsCommandInProgressTitle(),
                        textSecondary = viewMapper.mapToRequestSentSubtitle(),
                        isPending = true
                    )
                )
                val signalPositionCommand = VehicleCommand.SignalPosition(vin, FLASH_REPEAT, HornType.HORN_OFF,
                                                                          LightType.DIPPED_HEAD_LIGHT,
                                                                          FLASH_LIGHTS_DURATION_IN_SECONDS, sigposType)
                sendMyCarCommand(VehicleApiCarCommandRequests(signalPositionCommand))
            }
        }
    }

    /**
     * A timestamp of 0 from the vehicle location is passed on as null, meaning unknown.
     */
    fun openVehicleLocationOnMapTab(vehicleLocation: GeoCoordinate) {
        val locationTimestamp = TimeUtils.LatestUpdate.fromLocation(cachedVehicleStatus?.location)
        commandQueue.send(Command.Navigation.HomeTab.OpenVehicleLocation(
            vehicleLocation,
            if (locationTimestamp == 0L) null else locationTimestamp
        ))
    }

    private fun getViewState(
        deviceLocation: DevicePosition?,
        vehicleLocation: GeoCoordinate?,
        requiresRouteInfo: Boolean,
        status: VehicleStatus
    ): VehicleFinderViewState {
        // Button visibility follows whether the current capabilities offer a horn or flash
        // signal-position type.
        return VehicleFinderViewState(
            deviceLocation = deviceLocation?.coordinate,
            vehicleLocation = vehicleLocation,
            calculateRoute = requiresRouteInfo,
            displayHornButton = vehicleFinderCapabilities?.availableHornSigposType != null,
            displayFlashButton = vehicleFinderCapabilities?.availableFlashSigposType != null,
            isVehicleDriving = vehicleDataProvider.isDriving(status.engine.ignitionState)
        )
    }

    /**
     * Always clears the pending indicator, so it also ends a pending horn or flash status line.
     */
    private fun setStatusLineToDistanceToCar(distanceToCarFormatted: String?, lastUpdatedTimestamp: Long) {
        setupStatusLine(
            StatusLineConfig(
                textPrimary = viewMapper.mapToDistanceToCarTitle(distanceToCarFormatted),
                textSecondary = viewMapper.mapToLastUpdatedSubtitle(lastUpdatedTimestamp),
                isPending = false
            )
        )
    }

    /**
     * Returns null unless both coordinates are present; otherwise it widens the float distance to
     * Double.
     */
    private fun calculateVehicleDistanceInMeters(devicePosition: GeoCoordinate?, vehiclePosition: GeoCoordinate?): Double? {
        return devicePosition.ifNotNull(vehiclePosition) { devicePos, vehiclePos ->
            getDistanceBetweenLocationsInMeters(devicePos, vehiclePos).toDouble()
        }
    }

    /**
     * A null distance gives the unknown-distance text, so the result is never null.
     */
    private fun getDistanceToVehicleFormatted(distanceInMeters: Int?): String {
        return distanceInMeters?.let {
            viewMapper.mapToDistanceFormatted(it, UnitProvider.distanceUnit)
        } ?: viewMapper.mapToUnknownDistance()
    }

    private fun getDistanceBetweenLocationsInMeters(startPosition: GeoCoordinate, endPosition: GeoCoordinate): Float {
        return startPosition.distanceTo(endPosition)
    }

    private fun getVehicleLocation(status: VehicleStatus): GeoCoordinate? {
        val latitude = status.location.latitude
        val longitude = status.location.longitude
        val latitudeValue = latitude.value
        val longitudeValue = longitude.value
        // Only a valid latitude and longitude with values form a coordinate
        return if (latitude.isValid && latitudeValue != null && longitude.isValid && longitudeValue != null) {
            GeoCoordinate(latitudeValue, longitudeValue)
        } else {
            null
        }
    }

    /**
     * Keeps a later status update or error from firing callbacks of a finished command.
     */
    private fun clearCommandCallbacks() {
        onCommandComplete = null
        onCommandError = null
    }

    /**
     * Builds the texts for the location-service dialog from the view mapper.
     */
    fun getLocationServiceDialogConfig() = LocationServiceEvent.LocationServiceDialogConfig(
        titlePermissionMissing = viewMapper.infoTitleLocationOff(),
        title2 = viewMapper.infoTitlePermissionMissing(),
        messagePermissionMissing = viewMapper.infoMessageLocationOff(),
        message2 = viewMapper.infoMessagePermissionMissing(),
        permissionPositiveButtonText = viewMapper.infoPositiveButtonPermissionMissing(),
        negativeButton2 = viewMapper.infoNegativeButtonPermissionMissing()
    )
}
