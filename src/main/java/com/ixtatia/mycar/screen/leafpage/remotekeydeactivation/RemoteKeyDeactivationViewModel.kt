/*
 * Drives a screen that deactivates and reactivates a vehicle's remote keys. Each vehicle status
 * update is cached and its key-line activation state picks one of four view-state builders. These
 * publish the button layout to viewState and a status line through the base class. A safety
 * checklist goes to safetyState only when the ignition is off, the parking brake is on and the
 * starter battery is not low. Button taps raise confirmation events whose callbacks send vehicle
 * commands with a spinner on the tapped button, and results return through the base class as
 * success popups or error texts keyed by command identifier.
 */
package com.ixtatia.mycar.screen.leafpage.remotekeydeactivation

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.KeylineActivationState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport
import com.ixtatia.mycar.aftersales.ui.utils.ContactServiceCoordinator
import com.ixtatia.mycar.carstatus.domain.commandcapabilities.CommandCapabilityManager
import com.ixtatia.mycar.data.RemoteKeyDeactivationRepository
import com.ixtatia.mycar.screen.hometab.header.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.leafpage.intelligentparkpilot.offboardchecks.components.IgnitionComponent
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.CarComponentAdditionalControlConfigFactory
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseActionDialogViewModel
import com.ixtatia.mycar.screen.leafpage.sunroof.warn.SunroofAdditionalConfigFactory
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.CarComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.ChargeFlapComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.DoorComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.FuelFlapComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.HoodComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.RooftopComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.TrunksComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.WindowsComponent
import com.ixtatia.mycar.screen.leafpage.vehicleservice.StarterBatteryState
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.extension.getChargeFlapStatus
import com.ixtatia.mycar.shared.extension.getDoorsStatus
import com.ixtatia.mycar.shared.extension.getFuelFlapStatus
import com.ixtatia.mycar.shared.extension.getHoodStatus
import com.ixtatia.ris.enterprise.shared.extension.getIgnitionValue
import com.ixtatia.mycar.shared.extension.getKeyLineActivationProperty
import com.ixtatia.mycar.shared.extension.getRooftopStatus
import com.ixtatia.mycar.shared.extension.getSunroofStatus
import com.ixtatia.mycar.shared.extension.getTrunksStatus
import com.ixtatia.mycar.shared.extension.getWindowsStatus
import com.ixtatia.mycar.shared.extension.isCablePlugged
import com.ixtatia.mycar.shared.extension.isIgnitionStateLock
import com.ixtatia.mycar.shared.extension.isIgnitionStateOff
import com.ixtatia.mycar.shared.extension.isParkingBrakeActive
import com.ixtatia.mycar.shared.extension.mapToCarAlarmState
import com.ixtatia.ris.enterprise.shared.extension.mapToStarterBatteryState
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.domain.model.BaseCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.extension.getLatestUpdateTimeByAllVvrAttributes
import com.ixtatia.ris.enterprise.shared.extension.newLine
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityStarArchitecture
import com.ixtatia.ris.enterprise.shared.utils.FuelType
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * viewState is rebuilt in full on every vehicle status update, so the loading flag set by
 * showLoadingOnButton lasts only until the next update; after that, isCommandRunning keeps the
 * buttons disabled instead.
 */
class RemoteKeyDeactivationViewModel constructor(
    private val viewMapper: RemoteKeyViewMapper,
    private val repository: RemoteKeyDeactivationRepository,
    val featureVisibilityChecker: FeatureVisibilityChecker,
    val vehicleInfoChecker: VehicleInfoChecker,
    val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    val serviceIdChecker: ServiceIdChecker,
    private val aftersalesContactServiceCoordinator: ContactServiceCoordinator,
    myCarProvider: MyCarProvider,
    private val commandCapabilityManager: CommandCapabilityManager,
    private val sunroofAdditionalConfigFactory: SunroofAdditionalConfigFactory,
    private val carComponentAdditionalControlConfigFactory: CarComponentAdditionalControlConfigFactory
) : BaseActionDialogViewModel(myCarProvider) {

    /**
     * Main screen state: key state, icon and the two action buttons. It is written with setValue,
     * so every writer must run on the main thread.
     */
    val viewState = MutableLiveData<RemoteKeyDeactivationViewState>()
    /**
     * Safety checklist shown before deactivation. An empty RemoteKeyDeactivationSafetyViewState()
     * clears it whenever the vehicle is not in the ignition-off, brake-on, battery-not-low
     * condition.
     */
    val safetyState = MutableLiveData<RemoteKeyDeactivationSafetyViewState>()

    /**
     * One-shot request for the view to confirm deactivating all keys. The payload is the callback
     * the view must invoke: true sends the command, false cancels and refreshes the status.
     */
    val confirmDeactivateAllKeysPopup = MutableLiveEvent<(Boolean) -> Unit>()

    /**
     * Raised only by activateAllKeys when the starter battery is low; the view answers through
     * onConfirmLowBatteryActivateAllKeys.
     */
    val confirmActivateAllKeysPopup = MutableLiveEvent<ActivationConfirmationInfo>()

    /**
     * Confirmation for selective deactivation; the view passes back an RkdSelectiveKeyChoice,
     * which deactivateMissingKeys handles.
     */
    val confirmDeactivateMissingKeysPopup = MutableLiveEvent<(RkdSelectiveKeyChoice) -> Unit>()

    /**
     * Both carry callbacks that take the user's choice after a successful command.
     * bookAppointmentPopup follows selective deactivation and singleKeyActivatedPopup follows
     * activating one key. Booking opens the contact service, while finishing only tracks.
     */
    val bookAppointmentPopup = MutableLiveEvent<(RkdAppointmentPopupChoice) -> Unit>()
    val singleKeyActivatedPopup = MutableLiveEvent<(RkdAppointmentPopupChoice) -> Unit>()

    /**
     * Sent on every status update in which the alarm is active and the car alarm shortcut is
     * visible, so repeated updates repeat the event.
     */
    val alarmStartedEvent = MutableLiveEvent<Unit>()

    /**
     * Generic info popup channel, fed by success handling and by the status line's info action
     * when tapped.
     */
    val popupEvent = MutableLiveEvent<RemoteKeyPopupEvent>()

    /**
     * Both flags are refreshed at the top of onVehicleStatusUpdate before any view state is built,
     * because the setters copy hasCarAlarmEnabled and the status-line texts and activateAllKeys
     * read cachedVehicleStatus. cachedVehicleStatus stays null until the first update.
     */
    private var hasCarAlarmEnabled = false
    private var cachedVehicleStatus: VehicleStatus? = null

    /**
     * Built once at construction, so its title is read from viewMapper only once. Only the
     * deactivated layout attaches it, and tapping it tracks the event and then navigates to the
     * fallback screen.
     */
    private val alternativeUnlockingOptionsControlConfig = AdditionalControlConfig(
        title = viewMapper.getAlternativeUnlockOptionConfigTitle(),
        action = AdditionalControlConfig.Action.Next {
            RemoteKeyDeactivationEvent.Info("alternative_unlocking_options").trackEvent()
            commandQueue.send(Command.Navigation.LeafPage.RemoteKeyDeactivationFallBack())
        }
    )

    /**
     * Starts false and becomes true only after the init coroutine finds the booking action
     * available and the feature toggle visible. Anything reading it earlier sees false.
     */
    var isBookingServiceAvailable = false

    init {

        viewModelScope.launch {

            // Both conditions must hold. The result is stored once here and not refreshed on later
            // status updates.
            isBookingServiceAvailable = aftersalesContactServiceCoordinator.allAvailableActions.contains(CtaContactSupport.BOOKING_APPOINTMENT) && featureVisibilityChecker.isFeatureVisible("ris-mycar-key-activation-service-button")
        }
    }

    /**
     * Both read the provider on every call rather than caching a value.
     */
    private fun isUrbanGuardActive() = vehicleCapabilitiesProvider.isUrbanGuardActive
    fun isStar3OrHigherArchitecture() = vehicleCapabilitiesProvider.isStar3OrHigherArchitecture

    /**
     * The four key commands this screen handles. The getter builds a fresh list on each access,
     * and getCommandErrorText has a specific branch for each of them.
     */
    override val relatedCommands: List<CommandRequestIdentifier> get() {
        return listOf(
            CommandRequestIdentifier.THEFT_DEACTIVATE_VEHICLE_KEYS,
            CommandRequestIdentifier.THEFT_ACTIVATE_VEHICLE_KEYS,
            CommandRequestIdentifier.THEFT_DEACTIVATE_SELECTIVE_VEHICLE_KEYS,
            CommandRequestIdentifier.THEFT_SELECTIVE_ACTIVATE_ONE_KEY,
        )
    }

    override fun getCommandErrorText(
        vagCommandError: VagCommandError,
        id: CommandRequestIdentifier
    ): String {
        // Activate-all and deactivate-all have their own texts, and the two selective commands
        // share one set. Any identifier outside relatedCommands yields an empty string.
        return when (id) {

            CommandRequestIdentifier.THEFT_DEACTIVATE_VEHICLE_KEYS -> getDeactivateCommandWarningMessage(
                vagCommandError
            )

            CommandRequestIdentifier.THEFT_ACTIVATE_VEHICLE_KEYS -> getActivateCommandWarningMessage(
                vagCommandError
            )

            CommandRequestIdentifier.THEFT_SELECTIVE_ACTIVATE_ONE_KEY,
            CommandRequestIdentifier.THEFT_DEACTIVATE_SELECTIVE_VEHICLE_KEYS -> getSelectiveCommandWarningMessage(
                vagCommandError
            )

            else -> ""

        }
    }

    /**
     * Runs in viewModelScope, so it is cancelled when the ViewModel is cleared. The tracking event
     * is sent only after contactService returns inside the coroutine.
     */
    private fun openBookingFlow(context: Context, trackingEvent: RemoteKeyDeactivationEvent) {
        viewModelScope.launch {
            aftersalesContactServiceCoordinator.contactService(context, CtaContactSupport.BOOKING_APPOINTMENT)
            trackingEvent.trackEvent()
        }
    }

    override fun onCommandSuccess(
        commandIdentifier: CommandRequestIdentifier,
        isLastCommand: Boolean
    ) {
        // Base handling runs first, then a success popup is chosen by command.
        // THEFT_ACTIVATE_VEHICLE_KEYS falls into the empty branch, so activating all keys shows no
        // popup here.
        super.onCommandSuccess(commandIdentifier, isLastCommand)
        when (commandIdentifier) {
            CommandRequestIdentifier.THEFT_DEACTIVATE_VEHICLE_KEYS -> {
                // Arguments are title, message and close text. The message gets the Star2 hint
                // appended for older or unknown architectures via getPopUpInfoDeactivatedText. The
                // trailing lambda tracks finish_key_deactivation when the popup invokes it.
                popupEvent.sendEvent(
                    RemoteKeyPopupEvent(
                        viewMapper.getPopupSelectiveKeyDeactivatedTitle(),
                        getPopUpInfoDeactivatedText(viewMapper.getPopupSelectiveKeyDeactivatedMessage()),
                        viewMapper.getPopupClose()
                    ) {
                        RemoteKeyDeactivationEvent.DeactivateAllKeys("finish_key_deactivation").trackEvent()
                    }
                )
            }

            CommandRequestIdentifier.THEFT_SELECTIVE_ACTIVATE_ONE_KEY -> {
                // The user's choice decides between opening the booking flow with the Context
                // carried by the choice and only tracking the finish.
                singleKeyActivatedPopup.sendEvent { choice ->
                    when (choice) {
                        is RkdAppointmentPopupChoice.BookAppointmentClicked -> openBookingFlow(choice.context, RemoteKeyDeactivationEvent.ActiveOneKey("book_appointment"))
                        RkdAppointmentPopupChoice.FinishClicked -> RemoteKeyDeactivationEvent.ActiveOneKey("finish_key_activation").trackEvent()
                    }
                }
            }

            CommandRequestIdentifier.THEFT_DEACTIVATE_SELECTIVE_VEHICLE_KEYS -> {
                // Same booking-or-finish handling as above, tracked under the specific-key
                // deactivation event.
                bookAppointmentPopup.sendEvent { choice ->
                    when (choice) {
                        is RkdAppointmentPopupChoice.BookAppointmentClicked -> openBookingFlow(choice.context, RemoteKeyDeactivationEvent.DeactivateSpecificKey("book_appointment"))
                        RkdAppointmentPopupChoice.FinishClicked -> RemoteKeyDeactivationEvent.DeactivateSpecificKey("finish_key_deactivation").trackEvent()
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Order matters: the status and the alarm flag are stored before branching, because the
     * view-state setters and the status-line texts read them.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        cachedVehicleStatus = status
        hasCarAlarmEnabled =
            featureVisibilityChecker.isShortcutItemVisible(status, ShortcutType.CAR_ALARM)
        // Any ignition value other than lock or off counts as on here.
        val ignitionOnFlag =
            (isIgnitionStateLock(status) || isIgnitionStateOff(status)).not()
        val parkingBrakeFlag = status.isParkingBrakeActive()
        // Only RED or SERVICE_DISABLED count as low; see isBatteryLow.
        val starterBatteryLow = isBatteryLow(status)
        // Only a ValidNoUnit property carries a readable key-line state. Any other property form
        // leads to the unknown layout with isOnlyOneKeyActive false.
        when (val activeKeysStateVvr = status.getKeyLineActivationProperty()) {
            is VehicleProperty.ValidNoUnit -> {
                when (activeKeysStateVvr.value.state) {

                    // With all keys deactivated, the safety checklist is always cleared and the
                    // parking brake is not passed on, so it plays no part in the deactivated
                    // layout.
                    KeylineActivationState.ALL_DEACTIVATED -> {
                        safetyState.postValue(RemoteKeyDeactivationSafetyViewState())
                        // Converts between the two enums by constant name. valueOf throws
                        // IllegalArgumentException if IgnitionComponent has no constant with the
                        // name the status reports.
                        setDeactivatedViewState(
                            IgnitionComponent.valueOf(status.getIgnitionValue().name),
                            starterBatteryLow
                        )
                    }

                    KeylineActivationState.ALL_ACTIVE -> {
                        // The checklist is built only when the ignition is off, the parking brake
                        // is active and the battery is not low. For example, ignition off, brake
                        // on and battery RED clear it instead.
                        if (ignitionOnFlag == false && parkingBrakeFlag && !starterBatteryLow) {
                            createSafetyViewState(status)
                        } else {
                            safetyState.postValue(RemoteKeyDeactivationSafetyViewState())
                        }

                        // Inside this branch the state is ALL_ACTIVE, so rkdState is always
                        // ACTIVE_KEYS.
                        val rkdState =
                            if (KeylineActivationState.ALL_ACTIVE == activeKeysStateVvr.value.state) {
                                RemoteKeyState.ACTIVE_KEYS
                            } else {
                                RemoteKeyState.SELECTIVE_DEACTIVATED_KEY
                            }

                        setActivatedViewState(
                            remoteKeyState = rkdState,
                            ignitionState = IgnitionComponent.valueOf(status.getIgnitionValue().name),
                            parkingBrakeNotEngaged = !parkingBrakeFlag,
                            starterBatteryCritical = starterBatteryLow
                        )
                    }

                    KeylineActivationState.SELECTIVE_DEACTIVATED -> {
                        // Same safety-checklist rule as the all-active branch.
                        if (ignitionOnFlag == false && parkingBrakeFlag && !starterBatteryLow) {
                            createSafetyViewState(status)
                        } else {
                            safetyState.postValue(RemoteKeyDeactivationSafetyViewState())
                        }

                        // Inside this branch the state is SELECTIVE_DEACTIVATED, so rkdState is
                        // always SELECTIVE_DEACTIVATED_KEY.
                        val rkdState =
                            if (KeylineActivationState.ALL_ACTIVE == activeKeysStateVvr.value.state) {
                                RemoteKeyState.ACTIVE_KEYS
                            } else {
                                RemoteKeyState.SELECTIVE_DEACTIVATED_KEY
                            }

                        // isOnlyOneKeyActive is true only when exactly one key line remains
                        // active. Zero, two or more give false, and the flag selects the
                        // status-line text in getRkdStatusLineState.
                        setSelectiveActivatedViewState(
                            remoteKeyState = rkdState,
                            ignitionState = IgnitionComponent.valueOf(status.getIgnitionValue().name),
                            parkingBrakeNotEngaged = !parkingBrakeFlag,
                            starterBatteryCritical = starterBatteryLow,
                            isOnlyOneKeyActive = activeKeysStateVvr.value.activeKeylines.size == 1
                        )
                    }

                    else -> {
                        // Any other key-line state clears the checklist and falls back to the
                        // unknown layout, still passing whether exactly one key line is active.
                        safetyState.postValue(RemoteKeyDeactivationSafetyViewState())
                        setUnknownViewState(
                            IgnitionComponent.valueOf(status.getIgnitionValue().name),
                            !parkingBrakeFlag,
                            starterBatteryLow,
                            activeKeysStateVvr.value.activeKeylines.size == 1
                        )
                    }
                }
            }

            else -> {
                safetyState.postValue(RemoteKeyDeactivationSafetyViewState())
                setUnknownViewState(
                    IgnitionComponent.valueOf(status.getIgnitionValue().name),
                    !parkingBrakeFlag,
                    starterBatteryLow,
                    false
                )
            }
        }
        // Runs after every branch above. The event needs both an active alarm and a visible car
        // alarm shortcut.
        if (status.mapToCarAlarmState().isAlarmActive() && hasCarAlarmEnabled) {
            alarmStartedEvent.sendEvent(Unit)
        }
    }


    /**
     * Returns whether to show the legal dialog plus a second flag. With doubleDoorLock true, the
     * dialog always shows and the second flag is false. With doubleDoorLock false, the stored
     * preference decides and the second flag is true. Before capabilities are known (null), the
     * stored preference decides and the second flag is false.
     */
    suspend fun getShowLegalDialogPolicy(): ShowLegalDialogPolicy {
        val isDoubleDoorLock = commandCapabilityManager.commandCapabilitiesFlow.value?.doubleDoorLock ?: false
        val shouldShowLegalDialogPolicy = if (isDoubleDoorLock) true else repository.shouldShowLegalPopup()
        return ShowLegalDialogPolicy(shouldShowLegalDialogPolicy, commandCapabilityManager.commandCapabilitiesFlow.value?.doubleDoorLock?.not() ?: false)
    }

    /**
     * Stores the negation of checked, so checked true saves false to the repository's
     * show-legal-popup flag. The returned Job lets callers wait for the write.
     */
    fun setShouldDisplayLegalPopup(checked: Boolean): Job =
        viewModelScope.launch { repository.setShowLegalPopup(checked.not()) }

    fun navigateToRemoteKeyDeactivationFallback() {
        // Same navigation target as the alternative unlocking options row, without its tracking
        // event.
        commandQueue.send(Command.Navigation.LeafPage.RemoteKeyDeactivationFallBack())
    }

    fun navigateToCarAlarm() {
        commandQueue.send(Command.Navigation.LeafPage.CarAlarm(false, true))
    }

    /**
     * Serves as the top button in the deactivated layout and the bottom button in the selective
     * and unknown layouts. Nothing happens without a vehicle number. With a low battery, read from
     * the cached status (not low before the first update), the view is asked to confirm instead of
     * the command being sent.
     */
    private fun activateAllKeys() {
        vehicleNumber?.let { vehicleNumber ->
            viewModelScope.launch {

                if (isBatteryLow(cachedVehicleStatus)) {
                    // physicalKeyOnly carries the MMA adaptation flag as it stands when the
                    // confirmation is raised.
                    confirmActivateAllKeysPopup.sendEvent(ActivationConfirmationInfo(shouldUseMmaAdaptations()))
                } else sendCommandWithLoadingBtn(
                    VehicleApiCarCommandRequests(
                        VehicleCommand.ActivateVehicleKeys(vehicleNumber, null)
                    )
                )
            }
        }
    }

    /**
     * Answer to confirmActivateAllKeysPopup. Confirming sends the same activate command as
     * activateAllKeys; declining requests a fresh vehicle status, which rebuilds the screen.
     */
    fun onConfirmLowBatteryActivateAllKeys(confirmed: Boolean) {
        vehicleNumber?.let { vehicleNumber ->
            if (confirmed) {
                sendCommandWithLoadingBtn(
                    VehicleApiCarCommandRequests(
                        VehicleCommand.ActivateVehicleKeys(vehicleNumber, null)
                    )
                )
            } else {
                triggerVehicleStatusUpdate()
            }
        }
    }

    /**
     * Tracks the tap before checking the vehicle number, so the event is sent even when no command
     * can follow.
     */
    private fun deactivateMissingKeys() {
        RemoteKeyDeactivationEvent.DeactivateSpecificKey("deactivate_specific_keys")
            .trackEvent()
        vehicleNumber?.let { vehicleNumber ->
            viewModelScope.launch {
                // The view receives this callback and calls it with the user's choice; only
                // SELECTIVE_DEACTIVATION sends a command.
                confirmDeactivateMissingKeysPopup.sendEvent { result ->
                    when (result) {
                        RkdSelectiveKeyChoice.SELECTIVE_DEACTIVATION -> {
                            RemoteKeyDeactivationEvent.DeactivateSpecificKey("submit_key_deactivation").trackEvent()
                            sendCommandWithLoadingBtn(
                                VehicleApiCarCommandRequests(
                                    VehicleCommand.SelectiveKeyDeactivation(vehicleNumber)
                                )
                            )
                        }

                        RkdSelectiveKeyChoice.CANCEL -> {
                            RemoteKeyDeactivationEvent.DeactivateSpecificKey("cancel_key_deactivation").trackEvent()
                        }

                        else -> {
                            // SELECTIVE_ACTIVATION, ACTIVATION and DEACTIVATION land here and only
                            // refresh the status.
                            triggerVehicleStatusUpdate()
                        }
                    }
                }
            }
        }
    }

    /**
     * Same confirm-then-send flow as deactivateMissingKeys, but with a boolean answer. Cancelling
     * both tracks and refreshes the status, whereas the selective cancel only tracks.
     */
    private fun deactivateAllKeys() {
        RemoteKeyDeactivationEvent.DeactivateAllKeys("deactivate_all_keys").trackEvent()
        vehicleNumber?.let { vehicleNumber ->
            viewModelScope.launch {
                confirmDeactivateAllKeysPopup.sendEvent { confirmed ->
                    if (confirmed) {
                        RemoteKeyDeactivationEvent.DeactivateAllKeys("submit_key_deactivation").trackEvent()
                        sendCommandWithLoadingBtn(
                            VehicleApiCarCommandRequests(
                                VehicleCommand.DeactivateVehicleKeys(vehicleNumber, null)
                            )
                        )
                    } else {
                        RemoteKeyDeactivationEvent.DeactivateAllKeys("cancel_key_deactivation").trackEvent()
                        triggerVehicleStatusUpdate()
                    }
                }
            }
        }
    }

    /**
     * Selects which of the two action buttons shows the spinner. Which command sits on top or
     * bottom depends on the current layout; see sendCommandWithLoadingBtn.
     */
    enum class ActionButtonPosition {
        TOP, BOTTOM
    }

    /**
     * Disables both buttons and sets loading only on the chosen one. A null bottom button stays
     * null, and nothing happens before the first view state exists.
     */
    private fun showLoadingOnButton(buttonPosition: ActionButtonPosition) {
        viewState.value?.let {
            viewState.setValue(
                it.copy(
                    topActionButtonState = it.topActionButtonState.copy(
                        loading = buttonPosition == ActionButtonPosition.TOP,
                        enabled = false
                    ),
                    bottomActionButtonState = it.bottomActionButtonState?.copy(
                        loading = buttonPosition == ActionButtonPosition.BOTTOM,
                        enabled = false
                    )
                )
            )
        }
    }

    /**
     * Picks the spinner position from where the command's button sits in the current layout, then
     * sends the command through the base class whether or not a view state exists. For example,
     * activate-all is the top button in DEACTIVATED_KEYS, giving TOP, but the bottom one in the
     * selective and unknown layouts, giving BOTTOM. Deactivate-all is the bottom button only in
     * ACTIVE_KEYS.
     */
    private fun sendCommandWithLoadingBtn(vehicleApiCarCommandRequests: VehicleApiCarCommandRequests) {
        viewState.value?.let {
            when (vehicleApiCarCommandRequests.commandIdentifier) {
                // Both selective commands always take the top button, matching the top-button
                // placement in the active layout.
                CommandRequestIdentifier.THEFT_SELECTIVE_ACTIVATE_ONE_KEY -> {
                    showLoadingOnButton(ActionButtonPosition.TOP)
                }

                CommandRequestIdentifier.THEFT_ACTIVATE_VEHICLE_KEYS -> {
                    showLoadingOnButton(
                        if (it.state == RemoteKeyState.DEACTIVATED_KEYS)
                            ActionButtonPosition.TOP
                        else
                            ActionButtonPosition.BOTTOM
                    )
                }

                CommandRequestIdentifier.THEFT_DEACTIVATE_VEHICLE_KEYS -> {
                    showLoadingOnButton(
                        if (it.state == RemoteKeyState.ACTIVE_KEYS)
                            ActionButtonPosition.BOTTOM
                        else
                            ActionButtonPosition.TOP
                    )
                }

                CommandRequestIdentifier.THEFT_DEACTIVATE_SELECTIVE_VEHICLE_KEYS -> {
                    showLoadingOnButton(ActionButtonPosition.TOP)
                }

                else -> {}
            }
        }
        sendMyCarCommand(vehicleApiCarCommandRequests)
    }

    /**
     * Having no else branch, this when must cover every BaseCommandError constant, so a new
     * constant needs a branch here and in the two methods below. FAILED combines a generic failure
     * text with error-specific detail via mapToSpecificErrorText.
     */
    private fun getActivateCommandWarningMessage(vagCommandError: VagCommandError): String {
        return when (vagCommandError.getBaseCommandError()) {
            BaseCommandError.FAILED -> viewMapper.mapToSpecificErrorText(
                vagCommandError,
                viewMapper.mapToActivateErrorFailed()
            )

            BaseCommandError.OVERWRITTEN -> viewMapper.mapToActivateErrorOverwritten()
            BaseCommandError.TIMEOUT -> viewMapper.mapToActivateErrorTimeout()

        }
    }

    /**
     * Same mapping as the activate case, using the deactivate-all texts.
     */
    private fun getDeactivateCommandWarningMessage(vagCommandError: VagCommandError): String {
        return when (vagCommandError.getBaseCommandError()) {
            BaseCommandError.FAILED -> viewMapper.mapToSpecificErrorText(
                vagCommandError,
                viewMapper.mapToDeactivateErrorFailed()
            )

            BaseCommandError.OVERWRITTEN -> viewMapper.mapToDeactivateErrorOverwritten()

            BaseCommandError.TIMEOUT -> viewMapper.mapToDeactivateErrorTimeout()
        }
    }

    /**
     * Same mapping again, shared by selective deactivation and single-key activation.
     */
    private fun getSelectiveCommandWarningMessage(vagCommandError: VagCommandError): String {
        return when (vagCommandError.getBaseCommandError()) {
            BaseCommandError.FAILED -> viewMapper.mapToSpecificErrorText(
                vagCommandError,
                viewMapper.mapToDeactivateSelectiveVehiclesKeysErrorFailed()
            )

            BaseCommandError.OVERWRITTEN -> viewMapper.mapToDeactivateSelectiveVehiclesKeysErrorOverwritten()

            BaseCommandError.TIMEOUT -> viewMapper.mapToDeactivateSelectiveVehiclesKeysErrorTimeout()
        }
    }

    /**
     * A null status makes contains(null) false, so a missing status counts as not low. Only RED
     * and SERVICE_DISABLED count as low; YELLOW does not.
     */
    private fun isBatteryLow(vehicleStatus: VehicleStatus?): Boolean =
        listOf(
            StarterBatteryState.RED,
            StarterBatteryState.SERVICE_DISABLED
        ).contains(vehicleStatus?.mapToStarterBatteryState())

    /**
     * Called only from onVehicleStatusUpdate when the car meets the safety rule. Each entry turns
     * one status component into a row. Windows alone gets a navigation action (behind a feature
     * toggle) and a loading flag, rooftop appears only for convertibles, and the charging and
     * starter battery rows may be null.
     */
    private fun createSafetyViewState(vehicleStatus: VehicleStatus) {
        val context = viewMapper.context
        safetyState.setValue(
            RemoteKeyDeactivationSafetyViewState(
                windows =
                carComponentAdditionalControlConfigFactory
                    .createAdditionalControlConfigForCarComponent(

                        component = vehicleStatus.getWindowsStatus() as CarComponent<WindowsComponent>,
                        context = context,
                        action = if (featureVisibilityChecker.isFeatureVisible("ris-mycar-windows")) {
                            AdditionalControlConfig.Action.Next { commandQueue.send(Command.Navigation.LeafPage.Windows(true)) }
                        } else {
                            null
                        },
                        isLoading = areCommandsRunning(listOf(CommandRequestIdentifier.WINDOWS_CLOSE, CommandRequestIdentifier.WINDOWS_OPEN))

                    ),
                sunroof = sunroofAdditionalConfigFactory.create(vehicleStatus.getSunroofStatus(), commandQueue),
                doors =
                carComponentAdditionalControlConfigFactory
                    .createAdditionalControlConfigForCarComponent(

                        component = vehicleStatus.getDoorsStatus() as CarComponent<DoorComponent>,
                        context = context
                    ),
                trunk =
                carComponentAdditionalControlConfigFactory
                    .createAdditionalControlConfigForCarComponent(

                        component = vehicleStatus.getTrunksStatus() as CarComponent<TrunksComponent>,
                        context = context
                    ),
                engineHoodStatus = carComponentAdditionalControlConfigFactory
                    .createAdditionalControlConfigForCarComponent(
                        component = vehicleStatus.getHoodStatus() as CarComponent<HoodComponent>,
                        context = context
                    ),
                fuelFlap =
                carComponentAdditionalControlConfigFactory
                    .createAdditionalControlConfigForCarComponent(

                        component = vehicleStatus.getFuelFlapStatus() as CarComponent<FuelFlapComponent>,
                        context = context
                    ),
                chargeFlap =
                carComponentAdditionalControlConfigFactory
                    .createAdditionalControlConfigForCarComponent(
                        component = vehicleStatus.getChargeFlapStatus() as CarComponent<ChargeFlapComponent>,
                        context = context
                    ),
                rooftop =
                if (vehicleInfoChecker.isVehicleConvertible()) {
                    carComponentAdditionalControlConfigFactory
                        .createAdditionalControlConfigForCarComponent(
                            component = vehicleStatus.getRooftopStatus() as CarComponent<RooftopComponent>,
                            context = context
                        )
                } else {
                    null
                },
                chargingStatus = createChargingStatusConfig(vehicleStatus),
                starterBattery = createStarterBatteryConfig(vehicleStatus),
            )
        )
    }


    /**
     * Only YELLOW yields a row: a soft warning with an info popup whose two paragraphs are joined
     * by two newLine calls. RED and SERVICE_DISABLED never reach here because they stop the safety
     * state from being built, and any other state gives null.
     */
    private fun createStarterBatteryConfig(vehicleStatus: VehicleStatus): AdditionalControlConfig? {
        var starterBatteryState: AdditionalControlConfig? = null
        if (vehicleStatus.mapToStarterBatteryState() == StarterBatteryState.YELLOW) {
            starterBatteryState = AdditionalControlConfig(
                title = viewMapper.mapToStarterBatteryTitle(),
                value = viewMapper.mapToStarterBatterySoftWarning(),
                isWarning = true,
                action = AdditionalControlConfig.Action.Info(
                    title = viewMapper.mapToStarterBatteryPartiallyChargedPopupTitle(),
                    content =
                    StringBuilder().append(viewMapper.mapToStarterBatterySoftWarningPopupContent1())
                        .newLine()
                        .newLine()
                        .append(viewMapper.mapToStarterBatterySoftWarningPopupContent2())
                        .toString()
                ),
                isSubtitleCriticalInfo = false
            )
        }
        return starterBatteryState
    }

    /**
     * A row appears only when the charging cable is plugged in and the fuel type is ELECTRIC,
     * PLUGIN or HYBRID. For example, a plugged cable on any other fuel type gives null.
     */
    private fun createChargingStatusConfig(vehicleStatus: VehicleStatus): AdditionalControlConfig? {
        var chargingState: AdditionalControlConfig? = null
        if (vehicleStatus.zev.isCablePlugged() && listOf(
                FuelType.ELECTRIC,
                FuelType.PLUGIN,
                FuelType.HYBRID
            ).contains(vehicleCapabilitiesProvider.vehicleFuelType)
        ) {
            chargingState = AdditionalControlConfig(
                title = viewMapper.mapToChargingStatusTitle(),
                value = viewMapper.mapToChargingStatusSubtitle(),
                isWarning = true,
                isSubtitleCriticalInfo = true
            )
        }
        return chargingState
    }

    /**
     * Star3 or higher gets its own drawable; every other architecture gets the other one.
     */
    private fun getRemoteKeyIcon(): Int {
        return if (vehicleCapabilitiesProvider.isStar3OrHigherArchitecture) {
            R.drawable.ic_remotekey_star3
        } else {
            R.drawable.ic_shortcut_remote_key_deactivation_pre_ntg7
        }
    }

    /**
     * Layout for all keys deactivated, with only the activate-all button. It is enabled when the
     * ignition is neither active nor accessory-on and no command runs. A low battery does not
     * disable it; instead, activateAllKeys asks for confirmation, and the entry point and
     * instruction below react to it.
     */
    private fun setDeactivatedViewState(ignitionState: IgnitionComponent, starterBatteryLow: Boolean = false) {
        val ignitionOn = ignitionState in ignitionActiveStates()
        val enableButton = ignitionOn.not() &&
                (ignitionState in ignitionAccessoryOnStates()).not() &&
                isCommandRunning.not()

        viewState.setValue(
            RemoteKeyDeactivationViewState(
                state = RemoteKeyState.DEACTIVATED_KEYS,
                icon = getRemoteKeyIcon(),
                hasCarAlarmEnabled = hasCarAlarmEnabled,
                isIgnitionOn = ignitionOn,
                isBatteryLow = starterBatteryLow,
                isUrbanGuardEnabled = isUrbanGuardActive(),
                topActionButtonState = ActionButtonState(
                    title = viewMapper.getActivateAllKeysTitle(),
                    enabled = enableButton,
                    onClick = this@RemoteKeyDeactivationViewModel::activateAllKeys,
                    precedeWithWarningSymbol = true,
                    loading = false
                ),
                bottomActionButtonState = null,
                additionalControlAlternativeUnlockingOptions = alternativeUnlockingOptionsControlConfig,
                displayBeforeActivationEntryPoint = shouldDisplayBeforeActivationTutorial(ignitionOn,starterBatteryLow),
                lowBatteryKeyActivationInstruction = shouldLowBatteryActivationInstructions(ignitionOn,starterBatteryLow)
            )
        )
        // While a command runs, the status line is left untouched.
        if (!isCommandRunning) {
            setupStatusLine(
                state = RemoteKeyState.DEACTIVATED_KEYS,
                starterBatteryCritical = starterBatteryLow,
                ignitionState = ignitionState
            )
        }
    }

    /**
     * Example: ignition off with a low battery gives PHYSICAL_ONLY under MMA adaptations and
     * PHYSICAL_WITH_METAL_KEY without them. Ignition on, or a battery that is not low, gives
     * NOT_NEEDED.
     */
    private fun shouldLowBatteryActivationInstructions(
        ignitionOn:Boolean,
        starterBatteryLow: Boolean
    ): KeyActivationInstruction {
        return if (!ignitionOn && starterBatteryLow) {
            if (shouldUseMmaAdaptations()) {
                KeyActivationInstruction.PHYSICAL_ONLY
            } else {
                KeyActivationInstruction.PHYSICAL_WITH_METAL_KEY
            }
        } else KeyActivationInstruction.NOT_NEEDED
    }

    /**
     * MMA adaptations hide the entry point outright and log why. Otherwise it shows only with the
     * ignition off and a low battery, the same condition as the instruction above.
     */
    private fun shouldDisplayBeforeActivationTutorial(
        ignitionOn: Boolean,
        starterBatteryLow: Boolean
    ): Boolean {
        if(shouldUseMmaAdaptations()){
            MyStarLogger.d(
                message = "Skipping before activation tutorial entry point. Reason: MMA car and feature toggle is enabled",
                tag = TAG
            )
            return false
        }

        return !ignitionOn && starterBatteryLow
    }

    /**
     * Layout for all keys active: top deactivates missing keys, bottom deactivates all.
     * enableButton is true when any blocking condition holds, and both buttons take its negation.
     * For example, an unengaged parking brake alone disables both.
     */
    private fun setActivatedViewState(
        remoteKeyState: RemoteKeyState,
        ignitionState: IgnitionComponent,
        parkingBrakeNotEngaged: Boolean = false,
        starterBatteryCritical: Boolean = false
    ) {
        val enableButton = (ignitionState in ignitionActiveStates()) ||
                (ignitionState in ignitionAccessoryOnStates()) ||
                parkingBrakeNotEngaged ||
                starterBatteryCritical ||
                isCommandRunning

        viewState.setValue(
            RemoteKeyDeactivationViewState(
                state = remoteKeyState,
                icon = getRemoteKeyIcon(),
                hasCarAlarmEnabled = hasCarAlarmEnabled,
                isUrbanGuardEnabled = isUrbanGuardActive(),
                topActionButtonState = ActionButtonState(
                    title = viewMapper.getDeactivateMissingKeysTitle(),
                    enabled = enableButton.not(),
                    onClick = ::deactivateMissingKeys,
                    precedeWithWarningSymbol = true,
                    loading = false
                ),
                bottomActionButtonState = ActionButtonState(
                    title = viewMapper.getDeactivateAllKeysTitle(),
                    enabled = enableButton.not(),
                    onClick = ::deactivateAllKeys,
                    precedeWithWarningSymbol = false,
                    loading = false
                )
            )
        )
        if (!isCommandRunning) {
            setupStatusLine(
                state = remoteKeyState,
                starterBatteryCritical = starterBatteryCritical,
                ignitionState = ignitionState,
                parkingBrakeNotEngaged = parkingBrakeNotEngaged
            )
        }
    }

    /**
     * Layout for a partly deactivated key set: top deactivates all, bottom activates all. It uses
     * the same blocking rule as setActivatedViewState, and the tutorial entry point is always off
     * here.
     */
    private fun setSelectiveActivatedViewState(
        remoteKeyState: RemoteKeyState,
        ignitionState: IgnitionComponent,
        parkingBrakeNotEngaged: Boolean = false,
        starterBatteryCritical: Boolean = false,
        isOnlyOneKeyActive: Boolean
    ) {
        val enableButton = (ignitionState in ignitionActiveStates()) ||
                (ignitionState in ignitionAccessoryOnStates()) ||
                parkingBrakeNotEngaged ||
                starterBatteryCritical ||
                isCommandRunning
        viewState.setValue(
            RemoteKeyDeactivationViewState(
                state = remoteKeyState,
                icon = getRemoteKeyIcon(),
                hasCarAlarmEnabled = hasCarAlarmEnabled,
                isUrbanGuardEnabled = isUrbanGuardActive(),
                topActionButtonState = ActionButtonState(
                    title = viewMapper.getDeactivateAllKeysTitle(),
                    enabled = enableButton.not(),
                    onClick = ::deactivateAllKeys,
                    precedeWithWarningSymbol = false,
                    loading = false
                ),
                bottomActionButtonState = ActionButtonState(
                    title = viewMapper.getActivateAllKeysTitle(),
                    enabled = enableButton.not(),
                    onClick = ::activateAllKeys,
                    precedeWithWarningSymbol = false,
                    loading = false
                ),
                displayBeforeActivationEntryPoint = false
            )
        )
        if (!isCommandRunning) {
            setupStatusLine(
                state = remoteKeyState,
                starterBatteryCritical = starterBatteryCritical,
                ignitionState = ignitionState,
                parkingBrakeNotEngaged = parkingBrakeNotEngaged,
                isOnlyOneKeyActive = isOnlyOneKeyActive
            )
        }
    }

    /**
     * Fallback layout when the key-line state is unknown. Deactivate-all is blocked by ignition,
     * accessory, an unengaged brake, a low battery or a running command, while activate-all
     * ignores the battery. Example: ignition off, brake on and battery critical disable the top
     * button but leave the bottom one enabled.
     */
    private fun setUnknownViewState(
        ignitionState: IgnitionComponent,
        parkingBrakeNotEngaged: Boolean = false,
        starterBatteryCritical: Boolean = false,
        isOnlyOneKeyActive: Boolean = false
    ) {
        // Here accessory-on counts as ignition on, which also blocks activate-all.
        val ignitionOn = (ignitionState in ignitionActiveStates()) || (ignitionState in ignitionAccessoryOnStates())
        val enableButton = ignitionOn ||
                parkingBrakeNotEngaged ||
                starterBatteryCritical ||
                isCommandRunning

        viewState.setValue(
            RemoteKeyDeactivationViewState(
                state = RemoteKeyState.UNKNOWN,
                icon = getRemoteKeyIcon(),
                hasCarAlarmEnabled = hasCarAlarmEnabled,
                isUrbanGuardEnabled = isUrbanGuardActive(),
                topActionButtonState = ActionButtonState(
                    title = viewMapper.getDeactivateAllKeysTitle(),
                    enabled = enableButton.not(),
                    onClick = ::deactivateAllKeys,
                    precedeWithWarningSymbol = false,
                    loading = false
                ),
                bottomActionButtonState = ActionButtonState(
                    title = viewMapper.getActivateAllKeysTitle(),
                    enabled = isCommandRunning.not() && !ignitionOn && !parkingBrakeNotEngaged,
                    onClick = ::activateAllKeys,
                    precedeWithWarningSymbol = false,
                    loading = false
                ),
                displayBeforeActivationEntryPoint = false
            )
        )
        if (!isCommandRunning) {
            setupStatusLine(
                state = RemoteKeyState.UNKNOWN,
                starterBatteryCritical = starterBatteryCritical,
                ignitionState = ignitionState,
                parkingBrakeNotEngaged = parkingBrakeNotEngaged,
                isOnlyOneKeyActive = isOnlyOneKeyActive
            )
        }
    }

    /**
     * Answers to the selective deactivation dialog. deactivateMissingKeys acts on
     * SELECTIVE_DEACTIVATION and CANCEL and refreshes the status for the rest.
     */
    enum class RkdSelectiveKeyChoice {
        SELECTIVE_ACTIVATION, SELECTIVE_DEACTIVATION, ACTIVATION, DEACTIVATION, CANCEL
    }

    /**
     * BookAppointmentClicked carries the view's Context because openBookingFlow passes it to the
     * contact service.
     */
    sealed class RkdAppointmentPopupChoice {
        class BookAppointmentClicked(val context: Context) : RkdAppointmentPopupChoice()
        object FinishClicked : RkdAppointmentPopupChoice()
    }

    /**
     * Computes a status-line state, derives its texts, warning flag and tap action, and hands the
     * result to the base class overload that takes a StatusLineConfig. isOnlyOneKeyActive defaults
     * to true, which only matters for the selective state.
     */
    private fun setupStatusLine(
        state: RemoteKeyState,
        starterBatteryCritical: Boolean = false,
        ignitionState: IgnitionComponent,
        parkingBrakeNotEngaged: Boolean = false,
        isOnlyOneKeyActive: Boolean = true
    ) {
        val rkdStatusLineState = getRkdStatusLineState(state, starterBatteryCritical, ignitionState, parkingBrakeNotEngaged, isOnlyOneKeyActive)
        val primaryText = getPrimaryStatusLineText(rkdStatusLineState)
        // The warning style is on for any blocking condition, and always on for UNKNOWN and
        // DEACTIVATED_KEYS, even when the line reads as a plain key state.
        val isCriticalInfo =
            ignitionState in ignitionActiveStates() ||
                    ignitionState in ignitionAccessoryOnStates() ||
                    parkingBrakeNotEngaged ||
                    starterBatteryCritical ||
                    state in listOf(RemoteKeyState.UNKNOWN, RemoteKeyState.DEACTIVATED_KEYS)
        val secondaryText = getSecondaryStatusLineText(rkdStatusLineState, state)
        val buttonAction = getStatusLineAction(rkdStatusLineState, state)
        setupStatusLine(
            StatusLineConfig(
                textPrimary = primaryText,
                textSecondary = secondaryText,
                isWarning = isCriticalInfo,
                action = buttonAction
            )
        )
    }

    /**
     * Picks one line per key state by priority, and earlier checks win. Example: ACTIVE_KEYS with
     * a critical battery and ignition on gives WARNING_STARTER_BATTERY_CRITICAL. In
     * DEACTIVATED_KEYS, the ignition checks come before the battery and the parking brake is not
     * consulted. Accessory is tested before active, so an ignition value in both lists reads as
     * accessory.
     */
    private fun getRkdStatusLineState(
        state: RemoteKeyState,
        starterBatteryCritical: Boolean = false,
        ignitionState: IgnitionComponent,
        parkingBrakeNotEngaged: Boolean = false,
        isOnlyOneKeyActive: Boolean = true
    ): RkdStatusLineState = when (state) {
        RemoteKeyState.ACTIVE_KEYS -> when {
            starterBatteryCritical -> RkdStatusLineState.WARNING_STARTER_BATTERY_CRITICAL
            ignitionState in ignitionAccessoryOnStates() -> RkdStatusLineState.WARNING_ACCESSORY_ON
            ignitionState in ignitionActiveStates() -> RkdStatusLineState.WARNING_IGNITION_ON
            parkingBrakeNotEngaged -> RkdStatusLineState.WARNING_PARKING_BRAKE_NOT_ENGAGED
            else -> RkdStatusLineState.KEYS_ACTIVATED
        }
        RemoteKeyState.DEACTIVATED_KEYS -> when {
            ignitionState in ignitionAccessoryOnStates() -> RkdStatusLineState.WARNING_ACCESSORY_ON
            ignitionState in ignitionActiveStates() -> RkdStatusLineState.WARNING_IGNITION_ON
            starterBatteryCritical -> RkdStatusLineState.WARNING_STARTER_BATTERY_CRITICAL
            else -> RkdStatusLineState.KEYS_DEACTIVATED
        }
        RemoteKeyState.SELECTIVE_DEACTIVATED_KEY -> when {
            starterBatteryCritical -> RkdStatusLineState.WARNING_STARTER_BATTERY_CRITICAL
            ignitionState in ignitionAccessoryOnStates() -> RkdStatusLineState.WARNING_ACCESSORY_ON
            ignitionState in ignitionActiveStates() -> RkdStatusLineState.WARNING_IGNITION_ON
            parkingBrakeNotEngaged -> RkdStatusLineState.WARNING_PARKING_BRAKE_NOT_ENGAGED
            // With no warning, exactly one active key reads as one activated; otherwise it reads
            // as one deactivated.
            isOnlyOneKeyActive -> RkdStatusLineState.SELECTIVE_KEY_ONE_ACTIVATED
            else -> RkdStatusLineState.SELECTIVE_KEY_ONE_DEACTIVATED
        }
        else -> when {
            starterBatteryCritical -> RkdStatusLineState.WARNING_STARTER_BATTERY_CRITICAL
            ignitionState in ignitionAccessoryOnStates() -> RkdStatusLineState.WARNING_ACCESSORY_ON
            ignitionState in ignitionActiveStates() -> RkdStatusLineState.WARNING_IGNITION_ON
            parkingBrakeNotEngaged -> RkdStatusLineState.WARNING_PARKING_BRAKE_NOT_ENGAGED
            else -> RkdStatusLineState.UNKNOWN
        }
    }

    /**
     * Exhaustive over RkdStatusLineState with no else, so a new constant needs a text here and in
     * the two mappers below.
     */
    private fun getPrimaryStatusLineText(state: RkdStatusLineState) = when (state) {
        RkdStatusLineState.WARNING_ACCESSORY_ON -> viewMapper.mapToStatusLineAccessoryOn()
        RkdStatusLineState.WARNING_IGNITION_ON -> viewMapper.mapToStatusLineIgnitionOn()
        RkdStatusLineState.WARNING_STARTER_BATTERY_CRITICAL -> viewMapper.mapToStatusLineStarterBatteryLow()
        RkdStatusLineState.WARNING_PARKING_BRAKE_NOT_ENGAGED -> viewMapper.mapToStatusLineParkingBrakeNotEngaged()
        RkdStatusLineState.KEYS_ACTIVATED -> viewMapper.mapToStatusLineKeysActivated()
        RkdStatusLineState.KEYS_DEACTIVATED -> viewMapper.mapToStatusLineKeysDeactivated()
        RkdStatusLineState.SELECTIVE_KEY_ONE_ACTIVATED -> viewMapper.mapToStatusLineSelectiveOneKeyActivated()
        RkdStatusLineState.SELECTIVE_KEY_ONE_DEACTIVATED -> viewMapper.mapToStatusLineSelectiveOneKeyDeactivated()
        RkdStatusLineState.UNKNOWN -> viewMapper.mapToStatusLineKeysUnknown()
    }

    /**
     * Accessory and ignition warnings share one secondary text. A critical battery in
     * DEACTIVATED_KEYS shows the last update time instead of the battery hint, and all plain key
     * states show the last update time of the cached status.
     */
    private fun getSecondaryStatusLineText(
        rkdStatusLineState: RkdStatusLineState,
        state: RemoteKeyState
    ) = when (rkdStatusLineState) {
        RkdStatusLineState.WARNING_ACCESSORY_ON, RkdStatusLineState.WARNING_IGNITION_ON ->
            viewMapper.mapToStatusLineSecondaryIgnitionOn()

        RkdStatusLineState.WARNING_STARTER_BATTERY_CRITICAL -> {
            if (RemoteKeyState.DEACTIVATED_KEYS == state) {
                viewMapper.getLastUpdated(cachedVehicleStatus?.getLatestUpdateTimeByAllVvrAttributes())
            } else {
                viewMapper.mapToStatusLineSecondaryStarterBatteryLow()
            }
        }

        RkdStatusLineState.WARNING_PARKING_BRAKE_NOT_ENGAGED ->
            viewMapper.mapToStatusLineSecondaryParkingBrakeNotEngage()

        RkdStatusLineState.KEYS_ACTIVATED,
        RkdStatusLineState.KEYS_DEACTIVATED,
        RkdStatusLineState.SELECTIVE_KEY_ONE_ACTIVATED,
        RkdStatusLineState.SELECTIVE_KEY_ONE_DEACTIVATED,
        RkdStatusLineState.UNKNOWN -> viewMapper.getLastUpdated(cachedVehicleStatus?.getLatestUpdateTimeByAllVvrAttributes())
    }

    /**
     * Warnings and KEYS_DEACTIVATED get an info popup; the other plain states map to null, and the
     * safe call then leaves the status line with no action. The popup is only built here and is
     * sent on popupEvent when the user taps the action.
     */
    private fun getStatusLineAction(
        rkdStatusLineState: RkdStatusLineState,
        state: RemoteKeyState
    ) = when (rkdStatusLineState) {
        RkdStatusLineState.WARNING_ACCESSORY_ON, RkdStatusLineState.WARNING_IGNITION_ON ->
            RemoteKeyPopupEvent(
                viewMapper.getPopupInfoTitle(),
                mapIgnitionOnPopupTextByState(state),
                viewMapper.getPopupClose()
            )

        RkdStatusLineState.WARNING_STARTER_BATTERY_CRITICAL -> RemoteKeyPopupEvent(
            viewMapper.getPopupStarterBatteryLowTitle(),
            viewMapper.mapToStarterBatteryLowPopupContent(),
            viewMapper.getPopupClose()
        )

        RkdStatusLineState.WARNING_PARKING_BRAKE_NOT_ENGAGED
        -> RemoteKeyPopupEvent(
            viewMapper.getPopupInfoTitle(),
            viewMapper.getPopupParkingBrakeText(),
            viewMapper.getPopupClose()
        )

        RkdStatusLineState.KEYS_DEACTIVATED
        -> RemoteKeyPopupEvent(
            viewMapper.getPopupKeyDeactivatedTitle(),
            getPopUpInfoDeactivatedText(viewMapper.getPopupInfoDeactivatedText()),
            viewMapper.getPopupClose()
        )

        RkdStatusLineState.KEYS_ACTIVATED,
        RkdStatusLineState.SELECTIVE_KEY_ONE_ACTIVATED,
        RkdStatusLineState.SELECTIVE_KEY_ONE_DEACTIVATED,
        RkdStatusLineState.UNKNOWN -> null
    }?.let {
        StatusLineConfig.Action.Info(Unit, Unit) {
            popupEvent.sendEvent(it)
        }
    }

    /**
     * Appends a space and the Star2 hint when the architecture is unknown (null), STAR2 or
     * STAR2_3. For example, a Star3 vehicle returns the base text unchanged.
     */
    private fun getPopUpInfoDeactivatedText(baseMessageText: String): String {
        val starArchitecture = vehicleCapabilitiesProvider.starArchitecture

        return StringBuilder(baseMessageText).apply {
            if (starArchitecture == null || listOf(CapabilityStarArchitecture.STAR2, CapabilityStarArchitecture.STAR2_3).contains(starArchitecture)) {
                append(" ", viewMapper.getPopupInfoDeactivatedStar2HintText())
            }
        }.toString()
    }

    /**
     * Only DEACTIVATED_KEYS gets the deactivated wording; every other key state, including
     * UNKNOWN, gets the activated wording.
     */
    private fun mapIgnitionOnPopupTextByState(state: RemoteKeyState): String {
        return if (state == RemoteKeyState.DEACTIVATED_KEYS) {
            viewMapper.getPopupDeactivatedText()
        } else viewMapper.getPopupActivatedText()
    }

    /**
     * Constant order carries no priority; the priority lives in getRkdStatusLineState.
     */
    enum class RkdStatusLineState {
        WARNING_IGNITION_ON,
        WARNING_ACCESSORY_ON,
        WARNING_STARTER_BATTERY_CRITICAL,
        WARNING_PARKING_BRAKE_NOT_ENGAGED,
        KEYS_ACTIVATED,
        KEYS_DEACTIVATED,
        SELECTIVE_KEY_ONE_ACTIVATED,
        SELECTIVE_KEY_ONE_DEACTIVATED,
        UNKNOWN,
    }

    /**
     * Exposes the same MMA adaptation check to the view under this name.
     */
    fun shouldShouldDigitalKeysOnlyWarning() = shouldUseMmaAdaptations()

    /**
     * True only for an MMA vehicle with its feature toggle visible. It drives the activation
     * instruction, the tutorial entry point and physicalKeyOnly.
     */
    private fun shouldUseMmaAdaptations() = vehicleCapabilitiesProvider.isMmaVehicle &&
            featureVisibilityChecker.isFeatureVisible("ris-mystar-ekd-mma-adaptations")

    /**
     * Payload of confirmActivateAllKeysPopup; physicalKeyOnly holds the MMA adaptation flag.
     */
    data class ActivationConfirmationInfo(
        val physicalKeyOnly:Boolean,
    )

    companion object {
        // Log tag passed to MyStarLogger when the tutorial entry point is skipped.
        private const val TAG = "RemoteKeyDeactivationViewModel"
    }
}
