/*
 * Drives the valet protect page by merging the stored valet protect item, the cached vehicle
 * status, device location and permission state, and the push notification settings into one view
 * state, status line and action button state. On resume it shows a pending status line and
 * disables the button, fetches the item on the IO dispatcher, then asks for a vehicle status
 * update. Each vehicle status update, and each change in location permission or location provider,
 * funnels into update(). update() recomputes the location state, then the item view state, then
 * the published view state, in that order. Activation sends a new item built from the selected
 * violation types, radius, unit and position, and deactivation deletes the item; both show an
 * error popup on failure and then request a fresh vehicle status.
 */
package com.ixtatia.mycar.screen.leafpage.valetprotect

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.IgnitionState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.common.mapTransform
import com.ixtatia.mycar.data.ValetProtectRepository
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.data.local.DevicePositionLiveData
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.local.LocationServiceEvent
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.extension.convertToValetprotectDistanceUnit
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.model.GeoCoordinates
import com.ixtatia.ris.enterprise.shared.sdkwrapper.valetprotect.model.ValetProtectDistanceUnit
import com.ixtatia.ris.enterprise.shared.sdkwrapper.valetprotect.model.ValetProtectItem
import com.ixtatia.ris.enterprise.shared.sdkwrapper.valetprotect.model.ValetProtectViolationType
import com.ixtatia.ris.enterprise.shared.tracking.valetprotect.ValetServiceModeEvent
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig
import com.ixtatia.ris.enterprise.shared.utils.LocationState
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ValetProtectViewModel(
    private val viewMapper: ValetProtectViewMapper,
    val valetProtectRepository: ValetProtectRepository,
    private val locationProvider: LocationProvider,
    val devicePositionLiveData: DevicePositionLiveData,
    myCarProvider: MyCarProvider,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseButtonActionDialogViewModel(myCarProvider) {

    companion object {
        /**
         * Used as the name of every item created by enableValetProtect.
         */
        const val DEFAULT_NAME = "default"
    }

    /**
     * Set on each vehicle status update. While it is still null, the vehicle location counts as
     * missing, isDriving is false, and the vehicle coordinates in the item view state are null.
     */
    var cachedVehicleStatus: VehicleStatus? = null

    /**
     * Rebuilt at the start of every update(). It is null only before the first update, and
     * updateViewState then publishes a default LocationState().
     */
    private var locationState: LocationState? = null
    /**
     * Rebuilt on every update() and patched by setRadiusByRadioButtonId. Its isValidProtectActive
     * flag decides which action button is selected and whether the button is enabled.
     */
    var valetProtectItemViewState: ValetProtectItemViewState? = null

    /**
     * Failures of this page are reported through error popups on commandQueue, so no command
     * identifiers or error texts are supplied here.
     */
    override val relatedCommands: List<CommandRequestIdentifier> get() = emptyList()
    override fun getCommandErrorText(
        vagCommandError: VagCommandError,
        commandRequestIdentifier: CommandRequestIdentifier
    ): String = ""

    /**
     * onActionButtonSelected tells the two buttons apart by equality against these instances, so
     * the action bar must reuse them rather than create new configs.
     */
    val deactivateConfig =
        ActionButtonConfig(R.string.mystar_leafpage_valet_protect_actionbutton_deactivate)
    val activateConfig =
        ActionButtonConfig(R.string.mystar_leafpage_valet_protect_actionbutton_activate)

    /**
     * A new list is built on each read, but it always wraps the same two config instances.
     */
    override val actionBarConfig: ActionBarConfig get() =
        ActionBarConfig(listOf(deactivateConfig, activateConfig))

    /**
     * Only its current value is read; it is never observed here. A fetched or changed item reaches
     * the page only through the next update(), which is why onResume requests a vehicle status
     * update after fetching.
     */
    private val valetProtectItemLiveData = valetProtectRepository.valetProtectItemLiveData

    /**
     * Forwards each location provider event unchanged and requests a vehicle status update for
     * each one it passes, so the page recomputes after location services change.
     */
    val locationErrorEvent =
        mapTransform(locationProvider.locationProviderEventLiveData) {
            triggerVehicleStatusUpdate()
            it
        }

    /**
     * Sent by the status line info action when the vehicle location is missing and no device
     * location problem takes precedence.
     */
    val vehicleLocationMissingEvent = MutableLiveEvent<Unit>()

    /**
     * Sent by the status line info action when protection is active but push notifications are
     * off.
     */
    val disabledNotificationEvent = MutableLiveEvent<Unit>()

    /**
     * Combined with the app push preference in arePushNotificationsEnabled. It stays true unless
     * set from outside.
     */
    var osNotificationEnabled = true

    /**
     * The button stays DISABLED until an update() sets its state. If vehicleNumber is null,
     * nothing is fetched and only the pending status line remains.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        setupStatusLine(StatusLineConfig(viewMapper.mapToUpdatingTitle(), isPending = true))
        setActionButtonState(State.DISABLED)
        vehicleNumber?.let {
            viewModelScope.launch(ioDispatcher) {
                valetProtectRepository.fetchValetProtectItem(it)
                // Launched as a new coroutine on viewModelScope's default Main dispatcher, so the
                // status update request leaves the IO dispatcher and runs only after the fetch has
                // returned.
                viewModelScope.launch { triggerVehicleStatusUpdate() }
            }
        }
    }

    /**
     * Recomputes everything whenever location permission or the location provider toggles. Its
     * value is written only by updateViewState.
     */
    val viewState = MediatorLiveData<ValetProtectViewState>().apply {
        addSource(locationProvider.hasLocationPermission) { update() }
        addSource(
            locationProvider.locationProviderEnabled
        ) { update() }
    }

    /**
     * The button shows LOADING before the request starts. A config that matches neither button
     * leaves it in LOADING.
     */
    override fun onActionButtonSelected(actionButtonConfig: ActionButtonConfig) {
        super.onActionButtonSelected(actionButtonConfig)
        setActionButtonState(State.LOADING)
        if (actionButtonConfig == deactivateConfig) {
            deactivateValetProtect()
        } else if (actionButtonConfig == activateConfig) {
            enableValetProtect()
        }
    }

    /**
     * The unit is refreshed from the current distance unit before update(), so preset radii and
     * their labels follow the user's unit setting. Until the first status arrives, KM is used.
     */
    override fun onVehicleStatusUpdate(vehicleStatus: VehicleStatus) {
        super.onVehicleStatusUpdate(vehicleStatus)
        valetProtectUnit = UnitProvider.distanceUnit.convertToValetprotectDistanceUnit()
        cachedVehicleStatus = vehicleStatus
        update()
    }

    /**
     * Returning false keeps ignition on from taking part in blocking for this page.
     */
    override fun shouldBlockOnIgnitionOn(): Boolean {
        return false
    }

    /**
     * Returning false keeps accessory on from taking part in blocking for this page.
     */
    override fun shouldBlockAccessoryOn(): Boolean {
        return false
    }

    /**
     * A stored item overrides any blocking from the base class. With no item, the base result
     * wins, and only when it is null do disabled pushes block. Example: no item, base null, app
     * pushes off gives NOTIFICATIONS_DISABLED.
     */
    override fun checkBlockingState(vehicleStatus: VehicleStatus): BlockingState? {
        val blockingState = super.checkBlockingState(vehicleStatus)
        // An existing valet protect item is never blocked
        if (valetProtectItemLiveData.value != null) {
            return null
        }
        return blockingState ?: if (!arePushNotificationsEnabled() && valetProtectItemLiveData.value == null) {
            BlockingState.NOTIFICATIONS_DISABLED
        } else {
            null
        }
    }

    /**
     * An active protection selects the activate button; any other state, including a missing view
     * state, selects deactivate.
     */
    private fun getSelectedConfig(): ActionButtonConfig {
        return if (valetProtectItemViewState?.isValidProtectActive == true) {
            activateConfig
        } else {
            deactivateConfig
        }
    }

    /**
     * ENABLED when protection is active, or when at least one violation type is chosen and
     * location is available; otherwise BLOCKING. Example: not active and all toggles off gives
     * BLOCKING even with location available.
     */
    private fun disableActionButtonIfNeeded(vehicleAndDeviceLocationEnabled: Boolean = true) {
        when {
            valetProtectItemViewState?.isValidProtectActive == true ||
                (violationTypes.isNotEmpty() && vehicleAndDeviceLocationEnabled) ->
                setActionButtonState(State.ENABLED)

            else -> setActionButtonState(State.BLOCKING)
        }
    }

    /**
     * Starts with FENCE only. The toggles change it, and the stored item's types replace it on
     * each update, so while an item exists, local toggles last only until the next update().
     */
    val violationTypes = mutableSetOf(ValetProtectViolationType.FENCE)

    /**
     * SMALL until a stored item's radius maps to a preset or a radio button is chosen.
     */
    private var valetProtectRadius = ValetProtectRadius.SMALL

    private var valetProtectUnit = ValetProtectDistanceUnit.KM

    /**
     * The status line switches to activating at once. The analytics event is tracked
     * synchronously, even when vehicleNumber is null and no request is sent.
     */
    private fun enableValetProtect() {
        setupStatusLine(
            StatusLineConfig(
                viewMapper.mapToValetProtectActivating(),
                R.string.mycar_leafpage_general_statusline_requestsent_subtitle,
                true
            )
        )
        vehicleNumber?.let {
            // Taken before the coroutine starts, so it is a snapshot at tap time. The device
            // position is preferred; otherwise the cached vehicle coordinates are used, and either
            // may hold null values.
            val position =
                devicePositionLiveData.value?.coordinate?.run {
                    GeoCoordinates(
                        this.latitude,
                        this.longitude
                    )
                }
                    ?: GeoCoordinates(
                        cachedVehicleStatus?.location?.latitude?.value,
                        cachedVehicleStatus?.location?.longitude?.value
                    )
            viewModelScope.launch(Dispatchers.Main) {
                // The SDK radius model is written with its full name because the local
                // ValetProtectRadius preset type has the same simple name. The preset is converted
                // to a number in the current unit, and that unit is sent along with it.
                val valetProtectItem = ValetProtectItem(
                    DEFAULT_NAME,
                    violationTypes.toList(),
                    GeoCoordinates(
                        position.latitude,
                        position.longitude
                    ),
                    com.ixtatia.ris.enterprise.shared.sdkwrapper.valetprotect.model.ValetProtectRadius(
                        valetProtectRadius.getRadius(valetProtectUnit),
                        valetProtectUnit
                    )
                )
                // Success needs no extra step here; the page picks up the new state through the
                // status update below.
                when (valetProtectRepository.createValetProtectItem(valetProtectItem, it)) {
                    is MBResult.Success -> {
                    }
                    is MBResult.Error ->
                        commandQueue.send(
                            Command.PopUp.Error(viewMapper.mapToActivateErrorText())
                        )
                }
                // The button is re-enabled whatever the result, and all observers are asked for a
                // fresh status so update() runs again against the repository's current item.
                setActionButtonState(State.ENABLED)
                triggerVehicleStatusUpdateForAllObservers()
            }
        }
        ValetServiceModeEvent.ActionIsActivate.trackEvent()
    }

    /**
     * Mirrors activation, but it launches on viewModelScope's default dispatcher and tracks the
     * deactivate event synchronously.
     */
    private fun deactivateValetProtect() {
        setupStatusLine(
            StatusLineConfig(
                viewMapper.mapToValetProtectDeactivating(),
                R.string.mycar_leafpage_general_statusline_requestsent_subtitle, true
            )
        )
        vehicleNumber?.let {
            viewModelScope.launch {
                when (valetProtectRepository.deleteValetProtectItem(it)) {
                    is MBResult.Success -> {
                    }

                    is MBResult.Error ->
                        commandQueue.send(
                            Command.PopUp.Error(viewMapper.mapToDeactivateErrorText())
                        )
                }
                // After deletion the button is ENABLED only while the location provider is known
                // to be on. A null or false value leaves it DISABLED until the next update().
                setActionButtonState(
                    if (locationProvider.locationProviderEnabled.value == true) State.ENABLED else State.DISABLED
                )
                triggerVehicleStatusUpdateForAllObservers()
            }
        }
        ValetServiceModeEvent.ActionIsDeactivate.trackEvent()
    }

    /**
     * Defaults read the current live values. A null provider or permission value counts as not
     * disabled and not missing. The vehicle flag is true when there is no cached status, or when
     * either coordinate is invalid or null.
     */
    private fun updateLocationState(
        locationProviderEnabled: Boolean? = locationProvider.locationProviderEnabled.value,
        hasLocationPermission: Boolean? = locationProvider.hasLocationPermission.value,
        cachedVehicleStatus: VehicleStatus? = this.cachedVehicleStatus
    ) {
        this.locationState = LocationState(
            locationProviderEnabled == false,
            cachedVehicleStatus == null ||
                !cachedVehicleStatus.location.latitude.isValid() ||
                !cachedVehicleStatus.location.longitude.isValid() ||
                cachedVehicleStatus.location.latitude.value == null ||
                cachedVehicleStatus.location.longitude.value == null,
            hasLocationPermission == false

        )
    }

    /**
     * Brings the local selection in line with the stored item, then builds the full item view
     * state. The item center is used only when both of its coordinates are non-null; otherwise the
     * device position is used, and its coordinates may be null.
     */
    private fun updateValetProtectViewState(
        valetProtectItem: ValetProtectItem? = valetProtectItemLiveData.value
    ) {
        var radiusSet = false
        // A preset replaces the current radius only when from returns one. With a stored item and
        // no matching preset, the raw-radius flag below becomes true and the item's own radius
        // value is still passed on.
        ValetProtectRadius.from(valetProtectItem?.radius?.value, valetProtectUnit)?.let {
            valetProtectRadius = it
            radiusSet = true
        }
        valetProtectItem?.violationtypes?.let {
            violationTypes.clear()
            violationTypes.addAll(it)
        }
        val center = valetProtectItem?.let {
            ifNotNull(it.center.latitude, it.center.longitude) { latitude, longitude ->
                GeoCoordinates(latitude, longitude)
            }
        } ?: devicePositionLiveData.value?.coordinate.let {
            GeoCoordinates(it?.latitude, it?.longitude)
        }

        // True when an item exists, or when location is not known to be missing, which includes a
        // null locationState.
        val storedCenterAvailable = valetProtectItem != null || locationState?.vehicleOrDeviceLocationMissing() != true

        // The three feature toggles are disabled while an item exists or while location is
        // missing, so settings can't change under an active protection. The Triple holds the
        // labels of the small, medium and large presets in the current unit.
        valetProtectItemViewState = ValetProtectItemViewState(
            AdditionalControlConfig(
                title = viewMapper.getIgnitionOnTitle(),
                isDisabled = valetProtectItem != null ||
                    locationState?.vehicleOrDeviceLocationMissing() == true,
                action = getToggleAction(ValetProtectViolationType.IGNITION_ON)
            ),
            AdditionalControlConfig(
                title = viewMapper.getIgnitionOffTitle(),
                isDisabled = valetProtectItem != null ||
                    locationState?.vehicleOrDeviceLocationMissing() == true,
                action = getToggleAction(ValetProtectViolationType.IGNITION_OFF)
            ),
            AdditionalControlConfig(
                title = viewMapper.getVehicleRadiusTitle(),
                isDisabled = valetProtectItem != null ||
                    locationState?.vehicleOrDeviceLocationMissing() == true,
                action = getFenceToggleAction()
            ),
            getRawRadiusAdditionalControlConfig(valetProtectItem),
            violationTypes.toList(),
            valetProtectItem != null,
            center,
            GeoCoordinates(cachedVehicleStatus?.location?.latitude?.value, cachedVehicleStatus?.location?.longitude?.value),
            cachedVehicleStatus?.location?.heading?.value,
            isDriving(),
            !radiusSet && valetProtectItem != null,
            storedCenterAvailable,
            valetProtectRadius,
            valetProtectItem?.radius?.value,
            valetProtectUnit,
            Triple(
                viewMapper.mapToValueWithUnit(ValetProtectRadius.SMALL.getRadius(valetProtectUnit), valetProtectUnit.mapDistanceUnit()),
                viewMapper.mapToValueWithUnit(ValetProtectRadius.MEDIUM.getRadius(valetProtectUnit), valetProtectUnit.mapDistanceUnit()),
                viewMapper.mapToValueWithUnit(ValetProtectRadius.LARGE.getRadius(valetProtectUnit), valetProtectUnit.mapDistanceUnit())
            )
        )
    }

    /**
     * Returns a config only while FENCE is selected, so turning the fence off removes this control
     * on the next update. Without an item, the value shows 0.0 in the current unit.
     */
    private fun getRawRadiusAdditionalControlConfig(valetProtectItem: ValetProtectItem?) =
        when (violationTypes.contains(ValetProtectViolationType.FENCE)) {
            true -> {
                AdditionalControlConfig(
                    title = viewMapper.getCellRadiusTitle(),
                    value = viewMapper.mapToValueWithUnit(
                        valetProtectItem?.radius?.value ?: 0.0,
                        valetProtectUnit.mapDistanceUnit()
                    ).value,
                    isDisabled = false
                )
            }
            else -> null
        }

    /**
     * Checks run in order, so the first problem wins. Example: permission missing and device
     * location off shows the permission message. When protection is active, the text also tells
     * whether push notifications are enabled.
     */
    private fun valetProtectStatusLineTitleString(
        isDeviceLocationEnabled: Boolean,
        isVehicleLocationAvailable: Boolean,
        hasLocationPermission: Boolean,
        isValetProtectActive: Boolean
    ) = when {
        !hasLocationPermission -> viewMapper.mapToValetProtectLocationPermissionMissing()
        !isDeviceLocationEnabled -> viewMapper.mapToValetProtectDeviceLocationMissing()
        !isVehicleLocationAvailable -> viewMapper.mapToValetProtectVehicleLocationMissing()
        isValetProtectActive -> when {
            arePushNotificationsEnabled() -> viewMapper.mapToValetProtectStateActivated()
            else -> viewMapper.mapToValetProtectStateDisabledPushNotificationsActivated()
        }
        else -> viewMapper.mapToValetProtectStatusLineDeactivated()
    }

    /**
     * The status line is written only when there is no blocking state, so a blocking status line
     * is not overwritten. When location state is unknown, the button is treated as lacking
     * location.
     */
    private fun updateViewState() {
        this.setSelectedActionButtonConfig(getSelectedConfig())
        disableActionButtonIfNeeded(locationState?.vehicleOrDeviceLocationMissing() == false)
        if (blockingState == null) {
            setupStatusLine(getStatusLineConfig(locationState, valetProtectItemViewState))
        }

        this.viewState.value = ValetProtectViewState(
            valetProtectLocationState = locationState ?: LocationState(),
            valetProtectItemViewState = valetProtectItemViewState ?: ValetProtectItemViewState()
        )
    }

    /**
     * The subtitle reads activated only when protection is active and pushes are on. The warning
     * flag is set for missing location, or for active protection without pushes.
     */
    private fun getStatusLineConfig(
        locationState: LocationState?,
        valetProtectItemViewState: ValetProtectItemViewState?
    ): StatusLineConfig {
        val statusString = valetProtectStatusLineTitleString(
            !(locationState?.deviceLocationDisabled == true),
            !(locationState?.vehicleLocationMissing == true),
            !(locationState?.permissionMissing == true),
            valetProtectItemViewState?.isValidProtectActive == true
        )
        val summary = if (valetProtectItemViewState?.isValidProtectActive == true && arePushNotificationsEnabled()) {
            viewMapper.mapToValetProtectStateActivatedSubtitle()
        } else {
            viewMapper.mapToValetProtectStatusLineDeactivatedSubtitle()
        }
        val isWarning = locationState?.vehicleOrDeviceLocationMissing() == true ||
            (valetProtectItemViewState?.isValidProtectActive == true && !arePushNotificationsEnabled())
        // The info action checks device location before permission, unlike the title. Both cases
        // send the same location service event, so the order only matters for which text is shown
        // next to it.
        val info = if (locationState?.deviceLocationDisabled == true) {
            StatusLineConfig.Action.Info(
                Unit,
                Unit,
                callback = { locationProvider.locationProviderEventLiveData.sendEvent(LocationServiceEvent(true)) }
            )
        } else if (locationState?.permissionMissing == true) {
            StatusLineConfig.Action.Info(
                Unit,
                Unit,
                callback = { locationProvider.locationProviderEventLiveData.sendEvent(LocationServiceEvent(true)) }
            )
        } else if (locationState?.vehicleLocationMissing == true) {
            StatusLineConfig.Action.Info(
                Unit,
                Unit,
                callback = { vehicleLocationMissingEvent.sendEvent(Unit) }
            )
        } else if (valetProtectItemViewState?.isValidProtectActive == true && arePushNotificationsEnabled().not()) {
            StatusLineConfig.Action.Info(
                Unit,
                Unit,
                callback = { disabledNotificationEvent.sendEvent(Unit) }
            )
        } else {
            null
        }

        return StatusLineConfig(
            textPrimary = statusString,
            textSecondary = summary,
            isWarning = isWarning,
            action = info
        )
    }

    /**
     * The callback reads the set when it is tapped, not the isChecked snapshot. It flips the type,
     * tracks the change, and calls update() so the toggles are rebuilt from the new set.
     */
    private fun getToggleAction(violationType: ValetProtectViolationType): AdditionalControlConfig.Action.Toggle =
        AdditionalControlConfig.Action.Toggle(
            isChecked = violationTypes.contains(violationType),
            callback = {
                if (violationTypes.contains(violationType)) {
                    violationTypes.remove(violationType)
                    trackIgnitionIsOff(violationType)
                } else {
                    violationTypes.add(violationType)
                    trackIgnitionIsOn(violationType)
                }
                update()
            }
        )

    /**
     * Only the two ignition types map to an event; any other type yields null and nothing is
     * tracked.
     */
    private fun trackIgnitionIsOff(key: ValetProtectViolationType) {
        when (key) {
            ValetProtectViolationType.IGNITION_ON -> ValetServiceModeEvent.IgnitionSwitchedOn(false)
            ValetProtectViolationType.IGNITION_OFF -> ValetServiceModeEvent.IgnitionSwitchedOff(false)
            else -> null
        }?.trackEvent()
    }

    /**
     * Same mapping as trackIgnitionIsOff but reports the switched-on state, so FENCE and other
     * types track nothing here either.
     */
    private fun trackIgnitionIsOn(key: ValetProtectViolationType) {
        when (key) {
            ValetProtectViolationType.IGNITION_ON -> ValetServiceModeEvent.IgnitionSwitchedOn(true)
            ValetProtectViolationType.IGNITION_OFF -> ValetServiceModeEvent.IgnitionSwitchedOff(true)
            else -> null
        }?.trackEvent()
    }

    /**
     * Handled apart from the ignition toggles because the fence has its own tracking event and its
     * state controls whether the raw radius control is shown.
     */
    private fun getFenceToggleAction(): AdditionalControlConfig.Action.Toggle =
        AdditionalControlConfig.Action.Toggle(
            isChecked = violationTypes.contains(ValetProtectViolationType.FENCE),
            callback = {
                if (violationTypes.contains(ValetProtectViolationType.FENCE)) {
                    violationTypes.remove(ValetProtectViolationType.FENCE)
                    ValetServiceModeEvent.VehicleLeavesRadius(false).trackEvent()
                } else {
                    violationTypes.add(ValetProtectViolationType.FENCE)
                    ValetServiceModeEvent.VehicleLeavesRadius(true).trackEvent()
                }
                update()
            }
        )

    /**
     * Pushes count as enabled only when both the app preference and the OS notification flag are
     * on.
     */
    private fun arePushNotificationsEnabled(): Boolean = AppFamilyRepo.pushesEnabledPreference() && osNotificationEnabled

    /**
     * START and ON count as driving; any other state, or a missing status, counts as not driving.
     */
    private fun isDriving(): Boolean {
        return when (cachedVehicleStatus?.engine?.ignitionState?.value) {
            IgnitionState.START, IgnitionState.ON -> true
            else -> false
        }
    }

    /**
     * Order matters: the item view state reads locationState, and updateViewState reads both.
     * Swapping the calls would build the view from the previous round's values.
     */
    fun update() {
        updateLocationState()
        updateValetProtectViewState()
        updateViewState()
    }

    /**
     * Supplies the title, message and button texts for the location off and missing permission
     * dialogs.
     */
    fun getLocationServiceDialogConfig(): LocationServiceEvent.LocationServiceDialogConfig =
        LocationServiceEvent.LocationServiceDialogConfig(
            viewMapper.infoTitleLocationOff(),
            viewMapper.infoTitlePermissionMissing(),
            viewMapper.infoMessageLocationOff(),
            viewMapper.infoMessagePermissionMissing(),
            viewMapper.infoPositiveButtonPermissionMissing(),
            viewMapper.infoNegativeButtonPermissionMissing()
        )

    /**
     * The chosen preset is written both into the current view state and into the field, and the
     * view state copy is skipped when it is null. update() then rebuilds the view state, and a
     * stored item whose radius maps to a preset replaces this choice.
     */
    fun setRadiusByRadioButtonId(radioButtonId: Int) {
        this.valetProtectItemViewState =
            valetProtectItemViewState?.copy(valetProtectRadius = ValetProtectRadius.from(radioButtonId))
        valetProtectRadius = ValetProtectRadius.from(radioButtonId)
        update()
    }
}
