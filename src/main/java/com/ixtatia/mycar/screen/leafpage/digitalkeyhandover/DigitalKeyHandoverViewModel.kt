/*
 * Drives the digital key handover screen, where a user deactivates or reactivates the car's keys
 * through vehicle commands. Each vehicle status update refreshes the cached status, the keyline
 * activation state and the door lock state. It then decides whether the page is blocked and pushes
 * a series of view states into one LiveData: status line, safety views, icon, waves, help button,
 * control configs, alert, location and action button. A tap on the action bar goes to activateKey
 * or deactivateKey, which show a confirmation popup and send the vehicle command only on the
 * positive choice. Results come back through onCommandSuccess and getCommandErrorText, which read
 * the same cached keyline and door lock fields.
 */
package com.ixtatia.mycar.screen.leafpage.digitalkeyhandover

import android.text.SpannableStringBuilder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.KeylineActivation
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.KeylineActivationState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.screen.leafpage.intelligentparkpilot.offboardchecks.components.IgnitionComponent
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ButtonType
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.CarComponentAdditionalControlConfigFactory
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogViewModel
import com.ixtatia.mycar.screen.leafpage.sunroof.warn.SunroofAdditionalConfigFactory
import com.ixtatia.mycar.carstatus.domain.vehicle.map.doors.DoorOverallLockState
import com.ixtatia.mycar.screen.leafpage.vehicleservice.StarterBatteryState
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.ris.enterprise.shared.extension.getIgnitionValue
import com.ixtatia.mycar.shared.extension.getKeyLineActivationProperty
import com.ixtatia.mycar.shared.extension.vehicleLocation
import com.ixtatia.mycar.shared.extension.windowsStatus
import com.ixtatia.mycar.shared.extension.sunroofStatus
import com.ixtatia.mycar.shared.extension.doorsStatus
import com.ixtatia.mycar.shared.extension.trunksStatus
import com.ixtatia.mycar.shared.extension.hoodStatus
import com.ixtatia.mycar.shared.extension.fuelFlapStatus
import com.ixtatia.mycar.shared.extension.chargeFlapStatus
import com.ixtatia.mycar.shared.extension.rooftopStatus
import com.ixtatia.mycar.shared.extension.isCablePlugged
import com.ixtatia.mycar.shared.extension.isIgnitionStateLock
import com.ixtatia.mycar.shared.extension.isIgnitionStateOff
import com.ixtatia.mycar.shared.extension.isParkingBrakeActive
import com.ixtatia.mycar.shared.extension.mapLockOverallState
import com.ixtatia.ris.enterprise.shared.extension.mapToStarterBatteryState
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.domain.model.BaseCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.extension.newLine
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.extension.getLatestUpdateTimeByAllVvrAttributes
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityDoorsHandleType
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent
import com.ixtatia.ris.enterprise.shared.tracking.digitalkeyhandover.DigitalKeyHandoverEvent
import com.ixtatia.ris.enterprise.shared.ui.appendImage
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig
import com.ixtatia.ris.enterprise.shared.utils.FuelType
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.launch
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.isNoValue

/**
 * Screen logic for the key handover page. viewMapper supplies every string, icon and context, the
 * shared-prefs repository remembers whether the deactivation tutorial was shown, and the checkers
 * and providers feed the blocking rules and the optional safety rows.
 */
class DigitalKeyHandoverViewModel(
    private val viewMapper: DigitalKeyHandoverViewMapper,
    private val myCarProvider: MyCarProvider,
    private val digitalKeyHandoverSharedPrefsRepository: DigitalKeyHandoverSharedPrefsRepository,
    private val vehicleInfoChecker: VehicleInfoChecker,
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    private val serviceIdChecker: ServiceIdChecker,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val sunroofAdditionalConfigFactory: SunroofAdditionalConfigFactory,
    private val carComponentAdditionalControlConfigFactory: CarComponentAdditionalControlConfigFactory
) : BaseButtonActionDialogViewModel(myCarProvider) {

    /**
     * One LiveData carries many different DigitalKeyHandoverViewState subtypes, set one after
     * another. Each value replaces the last, so an observer that is not active when several are
     * set only receives the final one, as LiveData keeps just the latest value.
     */
    private val mutableViewState = MutableLiveData<DigitalKeyHandoverViewState>()
    /**
     * Last status seen by onVehicleStatusUpdate, kept because onlyOneKeyIsActive reads the keyline
     * list from it rather than from a parameter.
     */
    private var cachedVehicleStatus: VehicleStatus? = null
    /**
     * Carries a lambda instead of a view state. getAddressFromVehicleLocation puts the
     * location-icon update inside it, so that update only reaches mutableViewState when the
     * observer of this event invokes the lambda.
     */
    internal val initMapEvent = MutableLiveEvent<() -> Unit>()
    /**
     * Recomputed on every status update. While true it hides the alert, waves, instruction and
     * lock controls, empties the safety views and disables the action button.
     */
    private var isLeafPageBlocked = false
    override val navigateToVehicleLockTrackingEvent = DigitalKeyHandoverEvent.DigitalKeyNavigation("vehicleLock")

    fun getViewState(): LiveData<DigitalKeyHandoverViewState> = mutableViewState

    fun getInitMapEvent(): MutableLiveEvent<() -> Unit> = initMapEvent

    /**
     * The four button configs are matched with == in onActionButtonSelected and getSelectedConfig,
     * so a new button needs a new config field plus a branch in both places.
     */
    val deactivateKeySingleTapConfig = ActionButtonConfig(R.string.mystar_leafpage_digital_key_handover_action_button_deactivate_key_title)
    val activateKeySingleTapConfig = ActionButtonConfig(R.string.mystar_leafpage_digital_key_handover_action_button_activate_key_title)
    val deactivateButtonDoubleTapConfig =
            ActionButtonConfig(R.string.mystar_leafpage_digital_key_handover_retry_command_confirmation_popup_deactivate_option)
    val activateButtonDoubleTapConfig =
            ActionButtonConfig(R.string.mystar_leafpage_digital_key_handover_retry_command_confirmation_popup_activate_option)
    /**
     * Normal action bar offering both deactivate and activate. getSelectedConfig picks which of
     * the two is currently the selected one.
     */
    internal val singleButtonActionBarConfig = ActionBarConfig(
        listOf(
            deactivateKeySingleTapConfig,
            activateKeySingleTapConfig
        ),
        ButtonType.SINGLE_TAP
    )

    /**
     * Action bar used while the keyline state is UNKNOWN. It offers only the activate option,
     * built from the retry-confirmation string.
     */
    internal val unknownStatusActionBarConfig = ActionBarConfig(
        listOf(
            activateButtonDoubleTapConfig
        ),
        ButtonType.SINGLE_TAP
    )

    /**
     * Tapping this row opens the deactivation tutorial tagged "start_key_preparation_button". The
     * automatic first-run path in showInstructionsIfFirstStart uses the tag
     * "start_key_preparation_first_time" instead.
     */
    private val deactivateKeyInstructionsControlConfig = AdditionalControlConfig(
        title = viewMapper.getDeactivateKeyInstructionsControlConfigTitle(),
        action = AdditionalControlConfig.Action.Next {
            mutableViewState.setValue(
                DigitalKeyHandoverViewState.ShowDeactivateKeyInstructionsTutorial(
                    "start_key_preparation_button"
                )
            )
        }
    )

    /**
     * Navigates straight to the vehicle lock page. The success popups instead go through
     * showSecurityNoteBeforeOpeningVehicleLockPage, which asks for confirmation first.
     */
    private val lockStatusControlConfig = AdditionalControlConfig(
        title = viewMapper.getLockStatusControlConfigTitle(),
        action = AdditionalControlConfig.Action.Next {
            DigitalKeyHandoverEvent.DigitalKeyNavigation("vehicleLock").trackEvent()
            commandQueue.send(Command.Navigation.LeafPage.VehicleLock(true))
        }
    )

    /**
     * Entry to the remote key deactivation fallback in alt mode. setupLockStatusControlConfig
     * shows it only in SELECTIVE_DEACTIVATED.
     */
    private val alternativeUnlockOption = AdditionalControlConfig(
        title = viewMapper.getAlternativeUnlockOptionConfigTitle(),
        action = AdditionalControlConfig.Action.Next {
            DigitalKeyHandoverEvent.DigitalKeyNavigation("remoteKeyDeactivationFallback").trackEvent()
            commandQueue.send(Command.Navigation.LeafPage.RemoteKeyDeactivationFallBack(altMode = true))
        }
    )
    /**
     * Stays UNKNOWN until the first status update. activateKey and
     * activateKeyCommandSuccessHandling test only for LOCKED, so before that update they pick the
     * unlocked texts.
     */
    private var doorLockState = DoorOverallLockState.UNKNOWN
    /**
     * cachedVehicleStatus is still null when this initializer runs, so the state starts as
     * UNKNOWN, and actionBarConfig first returns unknownStatusActionBarConfig.
     */
    private var keylineActivationState = cachedVehicleStatus?.let {
        getKeylineActivationState(it.vehicle.keylineActivation)
    } ?: KeylineActivationState.UNKNOWN

    /**
     * Cleared after the first status update even when that update was blocked. In that case the
     * first-run tutorial is not offered again by this view model instance.
     */
    private var isFirstVehicleStatusUpdate = true

    /**
     * Recomputed on every read. Since the button set changes when the state crosses UNKNOWN,
     * refreshActionButtonViewIfStateUnknown forces a redraw at those moments.
     */
    override val actionBarConfig: ActionBarConfig
        get() = if (keylineActivationState == KeylineActivationState.UNKNOWN) {
            unknownStatusActionBarConfig
        } else singleButtonActionBarConfig

    /**
     * The two commands this screen sends. PROVISION_AND_LOCK is the deactivation sent by
     * deactivateKey, and RELEASE is the activation sent by activateKey.
     */
    override val relatedCommands: List<CommandRequestIdentifier> get() {
        return listOf(
            CommandRequestIdentifier.CAR_SHARING_KEY_PROVISION_AND_LOCK,
            CommandRequestIdentifier.CAR_SHARING_KEY_RELEASE
        )
    }

    /**
     * Maps a failed command to its warning text by which command failed. Any other identifier
     * yields an empty string.
     */
    override fun getCommandErrorText(vagCommandError: VagCommandError, id: CommandRequestIdentifier): String {
        return when (id) {
            CommandRequestIdentifier.CAR_SHARING_KEY_PROVISION_AND_LOCK -> getDeactivateCommandWarningMessage(vagCommandError)
            CommandRequestIdentifier.CAR_SHARING_KEY_RELEASE -> getActivateCommandWarningMessage(vagCommandError)
            else -> ""
        }
    }

    /**
     * The base handling runs first. If the keyline state is still UNKNOWN, either command shows
     * the unknown-status popup instead of a success popup and skips the per-command handling.
     */
    override fun onCommandSuccess(commandIdentifier: CommandRequestIdentifier, isLastCommand: Boolean) {
        super.onCommandSuccess(commandIdentifier, isLastCommand)

        if (keylineActivationState == KeylineActivationState.UNKNOWN) {
            showStatusUnknownInfoPopup()
            return
        }

        if (CommandRequestIdentifier.CAR_SHARING_KEY_PROVISION_AND_LOCK == commandIdentifier) {
            showDeactivateKeyCommandSuccessPopup()
        } else if (CommandRequestIdentifier.CAR_SHARING_KEY_RELEASE == commandIdentifier) {
            activateKeyCommandSuccessHandling()
        }
    }

    /**
     * The single-tap and the retry (double-tap) configs lead to the same two actions. A config
     * that matches none of the four does nothing beyond the base handling.
     */
    override fun onActionButtonSelected(config: ActionButtonConfig) {
        super.onActionButtonSelected(config)

        if (config == deactivateKeySingleTapConfig) {
            deactivateKey()
        } else if (config == activateKeySingleTapConfig) {
            activateKey()
        } else if (config == activateButtonDoubleTapConfig) {
            activateKey()
        } else if (config == deactivateButtonDoubleTapConfig) {
            deactivateKey()
        }
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)

        // The cache and both state fields must be set before the conditions below. isBatteryLow
        // and blockedBySelectiveKeyDeactivation read keylineActivationState and
        // cachedVehicleStatus, not the status argument.
        cachedVehicleStatus = status
        // Captured before the overwrite so that refreshActionButtonViewIfStateUnknown can compare
        // old and new at the end.
        val previousKeylineActivationState = keylineActivationState
        doorLockState = status.vehicle.doorLockState.mapLockOverallState()
        keylineActivationState = getKeylineActivationState(status.vehicle.keylineActivation)

        val vehicleLockActivated = serviceIdChecker.isVehicleLockActivated()
        val isVehicleLockServiceInactive = !vehicleLockActivated
        // True for any ignition state other than LOCK and OFF.
        val isIgnitionCondition = !status.isIgnitionStateLock && !status.isIgnitionStateOff
        // The ignition value is converted by enum name. Enum valueOf throws
        // IllegalArgumentException if IgnitionComponent has no constant with that name.
        val ignitionActive = ignitionAccessoryOnStates().contains(IgnitionComponent.valueOf(status.getIgnitionValue().name))
        // A released parking brake counts only while all keys are active. In the deactivated
        // states it does not block.
        val parkingBrakeNotEngagedCondition = status.isParkingBrakeActive().not()
                && keylineActivationState == KeylineActivationState.ALL_ACTIVE
        val starterBatteryLowCondition = isBatteryLow(status)

        // Any one condition blocks the page. Example: all keys active, ignition locked, parking
        // brake set, starter battery fine and the lock service active gives false. The same car
        // with SELECTIVE_DEACTIVATED and exactly one active keyline gives true.
        isLeafPageBlocked = isVehicleLockServiceInactive
                || isIgnitionCondition
                || ignitionActive
                || parkingBrakeNotEngagedCondition
                || starterBatteryLowCondition
                || keylineActivationState == KeylineActivationState.ALL_DEACTIVATED
                || blockedBySelectiveKeyDeactivation()

        // While a command is in flight, the safety views and status line keep their previous
        // content. The controls below are still refreshed on every update.
        if (!isCommandRunning) {
            setSafetyViewState(isLeafPageBlocked, status)
            // The conversion by name is repeated here, with the same IllegalArgumentException risk
            // as above.
            val primaryText = getStatuslinePrimaryText(
                isVehicleLockServiceInactive = isVehicleLockServiceInactive,
                ignitionState = IgnitionComponent.valueOf(status.getIgnitionValue().name),
                parkingBrakeNotEngagedCondition = parkingBrakeNotEngagedCondition,
                starterBatteryCritical = starterBatteryLowCondition
            )
            val secondaryText = getStatusLineSecondaryText(
                isVehicleLockServiceInactive = isVehicleLockServiceInactive,
                starterBatteryCritical = starterBatteryLowCondition,
                ignitionOn = isIgnitionCondition,
                parkingBrakeNotEngagedCondition = parkingBrakeNotEngagedCondition,
                status = status,
                accessoryOn = ignitionActive
            )
            val action = getStatusLineAction(
                isVehicleLockServiceInactive = isVehicleLockServiceInactive,
                ignitionOn = isIgnitionCondition,
                parkingBrakeNotEngagedCondition = parkingBrakeNotEngagedCondition,
                starterBatteryCritical = starterBatteryLowCondition,
                accessoryOn = ignitionActive
            )
            val batteryLowModeSupported = !(vehicleLockActivated && !isIgnitionCondition
                    && !ignitionActive
                    && !parkingBrakeNotEngagedCondition
                    && !starterBatteryLowCondition
                    && !listOf(KeylineActivationState.UNKNOWN, KeylineActivationState.ALL_DEACTIVATED)
                .contains(keylineActivationState)
                    && !blockedBySelectiveKeyDeactivation())
            // The status line is built from the primary text, the secondary text and the info
            // action. Each of these picks its own case by priority from the same conditions.
            setupStatusLine(
                StatusLineConfig(
                    textPrimary = primaryText,
                    textSecondary = secondaryText,
                    action = action
                )
            )
        }

        // These run on every update, even while a command runs. Each one sets mutableViewState in
        // turn. The button state is set after the controls, and the UNKNOWN-crossing check runs
        // last because it needs the new keyline state.
        getDrawableForSetupPageIcon()
        updateWavesAnimation()
        updateHelpButtonState()
        setupDeactivateKeyInstructionsControlConfig()
        setupLockStatusControlConfig()
        setupAlertWrapperData()
        getAddressFromVehicleLocation(vehicleLocation = status.vehicleLocation)
        setupActionButtonState()
        refreshActionButtonViewIfStateUnknown(previousKeylineActivationState)

        // The tutorial check runs only for the first update, and only when that update leaves the
        // page unblocked.
        if (!isLeafPageBlocked && isFirstVehicleStatusUpdate) showInstructionsIfFirstStart()
        isFirstVehicleStatusUpdate = false
    }

    /**
     * Writes only when blockingState is non-null, and then always BLOCKING. Otherwise
     * actionButtonState keeps whatever setupActionButtonState or the key actions last set.
     */
    override fun setActionButtonState(state: State?) {
        if (blockingState != null) {
            actionButtonState.value = State.BLOCKING
        }
    }

    /**
     * Asks for confirmation before opening the vehicle lock page. The success popups for
     * deactivation, and for activation while the car is locked, route through here.
     */
    fun showSecurityNoteBeforeOpeningVehicleLockPage() {
        commandQueue.send(
            Command.PopUp.Info(
                title = viewMapper.getPopupSecurityNoteTitle(),
                text = viewMapper.getSecurityNoteTextToOpenLockStatus(),
                btnNegativeText = viewMapper.getPopupCancelButton(),
                btnPositiveText = viewMapper.getPopupConfirmButton(),
                onPositiveDismiss = {
                    DigitalKeyHandoverEvent.DigitalKeyNavigation("vehicleLock").trackEvent()
                    commandQueue.send(Command.Navigation.LeafPage.VehicleLock(true))
                }
            )
        )
    }

    /**
     * The click state and tracking are emitted before the VIN check, so with no vehicleNumber they
     * still fire but no popup opens. The button goes to LOADING while the popup is up. Cancelling
     * requests a fresh status update, whose setupActionButtonState resets the button. Confirming
     * sends PROVISION_AND_LOCK for the captured VIN.
     */
    fun deactivateKey() {
        mutableViewState.value = DigitalKeyHandoverViewState.DeactivateKeyClicked
        DigitalKeyHandoverEvent.DigitalKeyActivation("deactivate_key").trackEvent()
        val vin = vehicleNumber ?: return
        actionButtonState.value = State.LOADING

        viewModelScope.launch {
            commandQueue.send(
                Command.PopUp.Info(
                    title = viewMapper.getPopupSecurityNoteTitle(),
                    text = viewMapper.getKeyDeactivationSecurityNoteText(),
                    btnNegativeText = viewMapper.getPopupCancelButton(),
                    btnPositiveText = viewMapper.getPopupConfirmButton(),
                    onNegativeDismiss = {
                        DigitalKeyHandoverEvent.DigitalKeyActivation("cancel_deactivation").trackEvent()
                        triggerVehicleStatusUpdate()
                    },
                    onPositiveDismiss = {
                        DigitalKeyHandoverEvent.DigitalKeyActivation("confirm_deactivation").trackEvent()
                        actionButtonState.value = State.LOADING
                        sendMyCarCommand(
                            VehicleApiCarCommandRequests(
                                VehicleCommand.CarsharingKeyProvisionAndLock(vin)
                            )
                        )
                    }
                )
            )
        }
    }

    /**
     * Unlike deactivateKey, the VIN check comes first, so nothing is tracked without a
     * vehicleNumber. The popup text depends on doorLockState at the moment of the tap. Cancel
     * requests a status update to reset the button, and confirm sends CarsharingKeyRelease.
     */
    fun activateKey() {
        val vin = vehicleNumber ?: return
        actionButtonState.value = State.LOADING
        DigitalKeyHandoverEvent.DigitalKeyActivation("activate_key").trackEvent()

        viewModelScope.launch {
            commandQueue.send(
                Command.PopUp.Info(
                    title = viewMapper.getPopupSecurityNoteTitle(),
                    text = if (doorLockState == DoorOverallLockState.LOCKED) {
                        viewMapper.getKeyActivationSecurityNoteTextWhenVehicleLocked()
                    } else {
                        viewMapper.getKeyActivationSecurityNoteTextWhenVehicleUnlocked()
                    },
                    btnNegativeText = viewMapper.getPopupCancelButton(),
                    btnPositiveText = viewMapper.getPopupConfirmButton(),
                    onNegativeDismiss = {
                        DigitalKeyHandoverEvent.DigitalKeyActivation("cancel_activation").trackEvent()
                        triggerVehicleStatusUpdate()
                    },
                    onPositiveDismiss = {
                        DigitalKeyHandoverEvent.DigitalKeyActivation("confirm_activation").trackEvent()
                        actionButtonState.value = State.LOADING
                        FeatureCommandEvent.FeatureCommandUsed.CarSharingKeyRelease.trackEvent()
                        sendMyCarCommand(
                            VehicleApiCarCommandRequests(
                                VehicleCommand.CarsharingKeyRelease(vin)
                            )
                        )
                    }
                )
            )
        }
    }

    /**
     * Both tutorial-flag accessors pass straight through to the shared-prefs repository.
     */
    fun wasDeactivateKeyInstructionsShown() = digitalKeyHandoverSharedPrefsRepository.wasDeactivateKeyInstructionsShown()

    fun setDeactivateKeyInstructionsShown() = digitalKeyHandoverSharedPrefsRepository.setDeactivateKeyInstructionsShown()

    fun getLegalInfoPopupTitle() = viewMapper.getLegalInfoPopupTitle()

    /**
     * Builds the ordered entries for the legal info popup, each a title and description pair. An
     * owner gets two entries, insurance then service requirements. A sub-user gets three, with the
     * sub-user description placed first.
     */
    fun getInfoPopupText(): ArrayList<Pair<String, String>> {

        val infoPopupTexts = ArrayList<Pair<String, String>>()

        if (showSubUserInfo()) {
            infoPopupTexts.add("" to viewMapper.getInfoPopupSubUserDescription())
        }

        infoPopupTexts.add(
            viewMapper.getInfoPopupInsuranceTitle() to
                    viewMapper.getInfoPopupInsuranceDescription()
        )
        infoPopupTexts.add(
            viewMapper.getInfoPopupServiceRequirementsTitle() to
                    viewMapper.getInfoPopupServiceRequirementsDescription()
        )

        return infoPopupTexts
    }

    /**
     * Button label chosen by the same owner test as getInfoPopupText, so the label and the popup
     * content always match.
     */
    fun getImportantInfoButtonText(): String {
        return if (showSubUserInfo()) {
            viewMapper.getImportantInfoButtonTextForSubuser()
        } else {
            viewMapper.getImportantInfoButtonTextForOwner()
        }
    }

    /**
     * Counts as a sub-user when no car is selected, or when isOwner is false or null. Only an
     * explicit true counts as owner.
     */
    private fun showSubUserInfo() = myCarProvider.selectedCar?.isOwner != true

    /**
     * Hidden while blocked. For ALL_DEACTIVATED the title and description come out null, because
     * their when-expressions have no branch for that state.
     */
    private fun setupAlertWrapperData() {
        mutableViewState.value = DigitalKeyHandoverViewState.LoadAlertWrapperData(
            show = !isLeafPageBlocked,
            title = getAlertPopupTitle(),
            description = getAlertPopupDesc(),
            showLinkToLockStatus = isLockStatusLinkVisible()
        )
    }

    /**
     * Waves play only when all keys are active and the page is not blocked.
     */
    private fun updateWavesAnimation() {
        mutableViewState.value = DigitalKeyHandoverViewState.ShowWavesAnimation(
            show = keylineActivationState == KeylineActivationState.ALL_ACTIVE && !isLeafPageBlocked
        )
    }

    private fun updateHelpButtonState() {
        mutableViewState.value = DigitalKeyHandoverViewState.HelpButton(isLeafPageBlocked)
    }

    /**
     * Shown only when unblocked and in ALL_ACTIVE. The single-element list check is the same as an
     * equality test.
     */
    private fun setupDeactivateKeyInstructionsControlConfig() {
        mutableViewState.value = DigitalKeyHandoverViewState.SetDeactivateKeyInstructionsControlConfig(
            show = !isLeafPageBlocked && listOf(KeylineActivationState.ALL_ACTIVE).contains(keylineActivationState),
            config = deactivateKeyInstructionsControlConfig
        )
    }

    /**
     * The lock-status row needs SELECTIVE_DEACTIVATED with the doors UNLOCKED. The alternative
     * unlock row needs SELECTIVE_DEACTIVATED with any lock state. Both are hidden while blocked.
     */
    private fun setupLockStatusControlConfig() {
        mutableViewState.value = DigitalKeyHandoverViewState.SetLockStatusControlConfig(
            showLockStatus = !isLeafPageBlocked && isKeyDeactivatedAndUnlocked(),
            configLockStatus = lockStatusControlConfig,
            showAlternativeUnlockOption = !isLeafPageBlocked && keylineActivationState == KeylineActivationState.SELECTIVE_DEACTIVATED,
            configAlternativeUnlockOption = alternativeUnlockOption
        )
    }

    /**
     * A missing location hides the icon at once. Otherwise the update is deferred through
     * initMapEvent, and the click handler navigates to the location captured here, not to a later
     * one.
     */
    private fun getAddressFromVehicleLocation(vehicleLocation: GeoCoordinate?) {
        if (vehicleLocation == null) {
            mutableViewState.value = DigitalKeyHandoverViewState.SetupVehicleLocationIcon(false)
        } else {
            // At the moment the lambda runs, show reads the then-current keylineActivationState
            // and isLeafPageBlocked, not the values from when it was queued.
            mayInitMapAndDo {
                mutableViewState.value = DigitalKeyHandoverViewState.SetupVehicleLocationIcon(
                    show = keylineActivationState == KeylineActivationState.SELECTIVE_DEACTIVATED && !isLeafPageBlocked,
                    onVehicleLocationClicked = {
                        DigitalKeyHandoverEvent.DigitalKeyNavigation("map").trackEvent()
                        commandQueue.send(Command.Navigation.HomeTab.OpenVehicleLocation(vehicleLocation))
                    }
                )
            }
        }
    }

    /**
     * Only forwards the task to the event. Nothing here runs the task.
     */
    private fun mayInitMapAndDo(task: () -> Unit) {
        initMapEvent.sendEvent(task)
    }

    /**
     * Forces an action button redraw only when the state moves into or out of UNKNOWN. Example:
     * UNKNOWN to ALL_ACTIVE sends the event, while ALL_ACTIVE to SELECTIVE_DEACTIVATED does not,
     * because the same action bar config stays in use.
     */
    private fun refreshActionButtonViewIfStateUnknown(oldKeylineActivationState: KeylineActivationState) {
        val newKeylineActivationState = this.keylineActivationState
        val isKeyActivationStateUnknownChanged = oldKeylineActivationState != newKeylineActivationState
                && (newKeylineActivationState == KeylineActivationState.UNKNOWN || oldKeylineActivationState == KeylineActivationState.UNKNOWN)

        if (isKeyActivationStateUnknownChanged) {
            actionButtonForceRefresh.sendEvent(Unit)
        }
    }

    /**
     * Any blocking reason except ALL_DEACTIVATED and an inactive lock service... correction: any
     * blocking reason except ALL_DEACTIVATED shows the remote-control-disabled text. An unblocked
     * page shows when the status attributes were last updated.
     */
    private fun getStatusLineSecondaryText(
        isVehicleLockServiceInactive: Boolean,
        starterBatteryCritical: Boolean,
        ignitionOn: Boolean,
        parkingBrakeNotEngagedCondition: Boolean,
        status: VehicleStatus,
        accessoryOn: Boolean
    ): String {
        // ALL_DEACTIVATED is not in this list, so a page blocked only by that state still shows
        // the last-checked time.
        return if (isVehicleLockServiceInactive ||
            starterBatteryCritical ||
            ignitionOn ||
            parkingBrakeNotEngagedCondition ||
            blockedBySelectiveKeyDeactivation() ||
            accessoryOn
        ) {
            viewMapper.mapToStatusLineSecondaryRemoteControlDisabled()
        } else viewMapper.formatLastCheckedString(status.getLatestUpdateTimeByAllVvrAttributes())
    }

    /**
     * A running command wins and keeps LOADING. Otherwise the button is disabled when blocked or
     * all keys are deactivated. ALL_DEACTIVATED already blocks the page, so that extra check
     * repeats it.
     */
    private fun setupActionButtonState() {
        setSelectedActionButtonConfig(getSelectedConfig())
        actionButtonState.value = when {
            isCommandRunning -> State.LOADING
            isLeafPageBlocked || (keylineActivationState == KeylineActivationState.ALL_DEACTIVATED) -> State.DISABLED
            else -> State.ENABLED
        }
    }

    /**
     * A blocked page gets a SafetyViews built with its defaults instead of the per-component rows.
     */
    private fun setSafetyViewState(isLeafpageBlocked: Boolean, newStatus: VehicleStatus) {
        mutableViewState.value = if (!isLeafpageBlocked) {
            createSafetyViewState(newStatus)
        } else {
            DigitalKeyHandoverViewState.SafetyViews()
        }
    }

    /**
     * How strict the battery test is depends on the key state. Example: SERVICE_DISABLED counts as
     * low in ALL_ACTIVE or UNKNOWN, but not in either deactivated state, where only RED counts. A
     * null status or null battery state gives false.
     */
    private fun isBatteryLow(status: VehicleStatus?): Boolean {
        val starterBatteryState = status?.mapToStarterBatteryState()
        return when (keylineActivationState) {
            KeylineActivationState.SELECTIVE_DEACTIVATED, KeylineActivationState.ALL_DEACTIVATED ->
                (starterBatteryState == StarterBatteryState.RED)
            KeylineActivationState.ALL_ACTIVE, KeylineActivationState.UNKNOWN ->
                listOf(StarterBatteryState.RED, StarterBatteryState.SERVICE_DISABLED).contains(starterBatteryState)
        }
    }

    /**
     * Builds one optional row per body component. Windows get a navigation action only when the
     * windows feature is visible, and show loading while an open or close command runs. Rooftop
     * appears only on convertibles. Charging and starter battery rows may be null.
     */
    private fun createSafetyViewState(it: VehicleStatus): DigitalKeyHandoverViewState.SafetyViews {
        val context = viewMapper.context
        return DigitalKeyHandoverViewState.SafetyViews(
            windows = carComponentAdditionalControlConfigFactory.createAdditionalControlConfigForCarComponent(
                component = it.windowsStatus,
                context = context,
                action = if (featureVisibilityChecker.isFeatureVisible("ris-mycar-windows")) {
                    AdditionalControlConfig.Action.Next {
                        DigitalKeyHandoverEvent.DigitalKeyNavigation("windows").trackEvent()
                        commandQueue.send(Command.Navigation.LeafPage.Windows(true))
                    }
                } else null,
                isLoading = areCommandsRunning(listOf(CommandRequestIdentifier.WINDOWS_CLOSE, CommandRequestIdentifier.WINDOWS_OPEN))
            ),
            sunroof = sunroofAdditionalConfigFactory.create(
                sunroofComponent = it.sunroofStatus,
                commandQueue = commandQueue,
                myStarNavigationEvent = DigitalKeyHandoverEvent.DigitalKeyNavigation("sunroof")
            ),
            doors = carComponentAdditionalControlConfigFactory.createAdditionalControlConfigForCarComponent(
                it.doorsStatus, context
            ),
            trunk = carComponentAdditionalControlConfigFactory.createAdditionalControlConfigForCarComponent(
                it.trunksStatus, context
            ),
            engineHoodStatus = carComponentAdditionalControlConfigFactory.createAdditionalControlConfigForCarComponent(
                it.hoodStatus, context
            ),
            fuelFlap = carComponentAdditionalControlConfigFactory.createAdditionalControlConfigForCarComponent(
                it.fuelFlapStatus, context
            ),
            chargeFlap = carComponentAdditionalControlConfigFactory.createAdditionalControlConfigForCarComponent(
                it.chargeFlapStatus, context
            ),
            rooftop = if (vehicleInfoChecker.isVehicleConvertible()) carComponentAdditionalControlConfigFactory.createAdditionalControlConfigForCarComponent(
                it.rooftopStatus, context
            ) else null,
            chargingStatus = createChargingStatusConfig(it),
            starterBattery = createStarterBatteryConfig(it)
        )
    }

    /**
     * Adds a soft-warning row only for a YELLOW starter battery. A RED battery instead makes
     * isBatteryLow true, which blocks the page and leaves the safety views empty.
     */
    private fun createStarterBatteryConfig(status: VehicleStatus): AdditionalControlConfig? {
        return status.mapToStarterBatteryState()?.takeIf { it == StarterBatteryState.YELLOW }?.let {
            AdditionalControlConfig(
                title = viewMapper.mapToStarterBatteryTitle(),
                value = viewMapper.mapToStarterBatterySoftWarning(),
                showInfoIcon = true,
                action = AdditionalControlConfig.Action.Info(
                    title = viewMapper.mapToStarterBatteryPartiallyChargedPopupTitle(),
                    content = StringBuilder()
                        .append(viewMapper.mapToStarterBatterySoftWarningPopupContent1())
                        .newLine()
                        .newLine()
                        .append(viewMapper.mapToStarterBatterySoftWarningPopupContent2())
                        .toString(),
                    callback = {
                        DigitalKeyHandoverEvent.DigitalKeyInfo("starter_battery_low_button").trackEvent()
                    }
                ),
                chargingLights = false
            )
        }
    }

    /**
     * The charging row appears only when a cable is plugged in and the fuel type is electric,
     * plug-in or hybrid. Any other combination yields null.
     */
    private fun createChargingStatusConfig(vehicleStatus: VehicleStatus): AdditionalControlConfig? {
        val canChargingLightsBeDisplayed =
            vehicleStatus.zev.isCablePlugged() && listOf(FuelType.ELECTRIC, FuelType.PLUGIN, FuelType.HYBRID)
                .contains(vehicleCapabilitiesProvider.vehicleFuelType)

        return if (canChargingLightsBeDisplayed) {
            AdditionalControlConfig(
                title = viewMapper.mapToChargingStatusTitle(),
                value = viewMapper.mapToChargingStatusSubtitle(),
                showInfoIcon = true,
                chargingLights = true
            )
        } else {
            null
        }
    }

    /**
     * Used by onCommandSuccess when the key state is still UNKNOWN after a command succeeds. It
     * offers only a close button.
     */
    private fun showStatusUnknownInfoPopup() {
        DigitalKeyHandoverEvent.DigitalKeyInfo("unknown").trackEvent()
        commandQueue.send(
            Command.PopUp.Info(
                title = viewMapper.getStatusLineInfoPopupTitleWhenKeyUnknown(),
                text = viewMapper.getStatusLineInfoPopupTextWhenKeyUnknown(),
                btnPositiveText = viewMapper.getPopupCloseButton()
            )
        )
    }

    /**
     * Deactivation success popup. Cars with extendable door handles get an extra paragraph, set
     * off by a blank line, appended after the success text. The positive button leads to the lock
     * page through the security note.
     */
    private fun showDeactivateKeyCommandSuccessPopup() {
        commandQueue.send(
            Command.PopUp.Info(
                title = viewMapper.getPopupKeyDeactivationSuccessTitle(),
                text = getCommandSuccessTextWithImage(viewMapper.getPopupKeyDeactivationSuccessText()) { builder ->
                    val doorHandleStatusNotOk = vehicleCapabilitiesProvider.doorsHandleType == CapabilityDoorsHandleType.EXTENDABLE
                    if (doorHandleStatusNotOk) {
                        builder.append("\n\n")
                        builder.append(
                            viewMapper.getPopupKeyDeactivationSuccessTextDoorHandleAddition()
                        )
                    }
                },
                btnNegativeText = viewMapper.getPopupOkButton(),
                btnPositiveText = viewMapper.getPopupOpenLockStatusButton(),
                buttonOrientation = DialogButtonOrientation.VERTICAL,
                onPositiveDismiss = {
                    showSecurityNoteBeforeOpeningVehicleLockPage()
                }
            )
        )
    }

    /**
     * The text is built in a fixed order: the success image first, then the success text, then any
     * extra content appended by the optional callback.
     */
    private fun getCommandSuccessTextWithImage(
        successText: String,
        conditionalAddition: ((SpannableStringBuilder) -> Unit)? = null
    ): SpannableStringBuilder {
        val text = SpannableStringBuilder()
        text.appendImage(viewMapper.getImageForSuccessPopup())
        text.append(successText)
        if (conditionalAddition != null) {
            conditionalAddition(text)
        }
        return text
    }

    /**
     * Uses the door lock state as known when the success arrives. Locked gives an OK button plus
     * an open-lock-status button that goes through the security note. Otherwise there is a single
     * OK button whose dismissal does nothing.
     */
    private fun activateKeyCommandSuccessHandling() {
        val keyActivated = doorLockState == DoorOverallLockState.LOCKED

        val description = if (keyActivated) {
            viewMapper.getPopupKeyActivationSuccessTextWhenVehicleLocked()
        } else {
            viewMapper.getPopupKeyActivationSuccessTextWhenVehicleUnlocked()
        }

        val rightTitle = if (keyActivated) viewMapper.getPopupOpenLockStatusButton() else viewMapper.getPopupOkButton()

        // A null negative text means the popup has only one button.
        val leftTitle = if (keyActivated) viewMapper.getPopupOkButton() else null

        commandQueue.send(
            Command.PopUp.Info(
                title = viewMapper.getPopupKeyActivationSuccessTitle(),
                text = getCommandSuccessTextWithImage(description),
                btnNegativeText = leftTitle,
                btnPositiveText = rightTitle,
                buttonOrientation = DialogButtonOrientation.VERTICAL,
                onPositiveDismiss = {
                    if (keyActivated) {
                        showSecurityNoteBeforeOpeningVehicleLockPage()
                    }
                }
            )
        )
    }

    /**
     * The lock-status row and the lock-status link below use the same key state but opposite lock
     * states, so at most one of the two is ever shown.
     */
    private fun isKeyDeactivatedAndUnlocked() =
        keylineActivationState == KeylineActivationState.SELECTIVE_DEACTIVATED && doorLockState == DoorOverallLockState.UNLOCKED

    private fun isLockStatusLinkVisible() =
        doorLockState == DoorOverallLockState.LOCKED && keylineActivationState == KeylineActivationState.SELECTIVE_DEACTIVATED

    /**
     * Both SELECTIVE_DEACTIVATED texts depend on the door lock state. An UNKNOWN lock state there
     * gives a null description.
     */
    private fun getAlertPopupDesc() = when (keylineActivationState) {
        KeylineActivationState.SELECTIVE_DEACTIVATED -> getTextBasedOnLockStatus()
        KeylineActivationState.ALL_ACTIVE -> viewMapper.getAlertPopupDescriptionWhenKeyActive()
        KeylineActivationState.UNKNOWN -> viewMapper.getAlertPopupDescWhenKeyStatusUnknown()
        else -> null
    }

    private fun getTextBasedOnLockStatus() = when (doorLockState) {
        DoorOverallLockState.LOCKED -> viewMapper.getAlertPopupTextWhenKeyDeactivatedVehicleLocked()
        DoorOverallLockState.UNLOCKED -> viewMapper.getAlertPopupTextWhenKeyDeactivatedVehicleUnlocked()
        else -> null
    }

    private fun getAlertPopupTitle() = when (keylineActivationState) {
        KeylineActivationState.SELECTIVE_DEACTIVATED -> viewMapper.getAlertPopupTitleWhenKeyDeactivated()
        KeylineActivationState.ALL_ACTIVE -> viewMapper.getAlertPopupTitleWhenKeyActive()
        KeylineActivationState.UNKNOWN -> viewMapper.getAlertPopupTitleWhenKeyStatusUnknown()
        else -> null
    }

    /**
     * Builds the info action for the status line, using the same priority order as the primary
     * text. An inactive lock service returns early with a popup that can lead to the services
     * page. The other cases set a title, text, tracking name and optional callback, which are
     * wrapped into one Info action at the end.
     */
    private fun getStatusLineAction(
        isVehicleLockServiceInactive: Boolean,
        ignitionOn: Boolean,
        parkingBrakeNotEngagedCondition: Boolean,
        starterBatteryCritical: Boolean,
        accessoryOn: Boolean
    ): StatusLineConfig.Action? {
        if (isVehicleLockServiceInactive) {
            // The info popup is built on click, so title and text are only placeholders here.
            return StatusLineConfig.Action.Info(
                title = Unit,
                content = Unit,
                callback = {
                    DigitalKeyHandoverEvent.DigitalKeyInfo("vehicle_lock_service_missing").trackEvent()
                    commandQueue.send(
                        Command.PopUp.Info(
                            title = viewMapper.getStatusLineInfoPopupTitle(),
                            text = viewMapper.getStatusLineInfoPopupTextWhenVehicleLockStatusInactive(),
                            btnNegativeText = viewMapper.getPopupCloseButton(),
                            btnPositiveText = viewMapper.goToServicesText(),
                            buttonOrientation = DialogButtonOrientation.VERTICAL,
                            onPositiveDismiss = { mutableViewState.value = DigitalKeyHandoverViewState.GoToServicesPage }
                        )
                    )
                }
            )
        }
        // Every when-branch assigns popupTitle, which is what lets this val be assigned without an
        // initial value.
        val popupTitle: String
        var popupText: String? = null
        var trackingEvent: String? = null
        var rightClicked: (() -> Unit)? = null
        when {
            starterBatteryCritical -> {
                popupTitle = viewMapper.getStatusLineInfoPopupTitleWhenStarterBatteryCritical()
                popupText = viewMapper.getStatusLineInfoPopupTextWhenStarterBatteryCritical()
                trackingEvent = "starter_battery_low"
            }
            // Ignition on and accessory on share one popup text.
            ignitionOn || accessoryOn -> {
                popupTitle = viewMapper.getStatusLineInfoPopupTitleWhenIgnitionOn()
                popupText = viewMapper.getStatusLineInfoPopupTextWhenIgnitionOn()
                trackingEvent = "ignition/accessory_on"
            }
            parkingBrakeNotEngagedCondition -> {
                popupTitle = viewMapper.getStatusLineInfoPopupTitleWhenParkingBrakeNotEngaged()
                popupText = viewMapper.getStatusLineInfoPopupTextWhenParkingBrakeNotEngaged()
                trackingEvent = "parking_break_not_engaged"
            }
            keylineActivationState == KeylineActivationState.ALL_DEACTIVATED -> {
                popupTitle = viewMapper.getStatusLineInfoPopupTitleWhenAllKeysDeactivated()
                popupText = viewMapper.getStatusLineInfoPopupTextWhenAllKeysDeactivated()
                trackingEvent = "all_deactivated"
            }
            keylineActivationState == KeylineActivationState.ALL_ACTIVE -> {
                popupTitle = viewMapper.getStatusLineInfoPopupTitle()
                popupText = viewMapper.getStatusLineInfoPopupTextWhenKeyActivated()
                trackingEvent = "all_active"
            }
            keylineActivationState == KeylineActivationState.SELECTIVE_DEACTIVATED -> {
                popupTitle = viewMapper.getStatusLineInfoPopupTitle()
                // With only one keyline active, no tracking name is set here. The callback tracks
                // its own event and then opens the selective warning dialog.
                if (blockedBySelectiveKeyDeactivation()) {
                    popupText = viewMapper.getStatusLineInfoPopupTextWhenOnlyOneKeyActive()
                    rightClicked = {
                        DigitalKeyHandoverEvent.DigitalKeyInfo("selective_key_deactivation_active").trackEvent()
                        showSelectiveWarnDialog()
                    }
                } else {
                    popupText = viewMapper.getStatusLineInfoPopupTextWhenKeyDeactivated()
                    trackingEvent = "one_deactivated"
                }
            }
            keylineActivationState == KeylineActivationState.UNKNOWN -> {
                popupTitle = viewMapper.getStatusLineInfoPopupTitleWhenKeyUnknown()
                popupText = viewMapper.getStatusLineInfoPopupTextWhenKeyUnknown()
                trackingEvent = "unknown"
            }
            else -> {
                popupTitle = viewMapper.getStatusLineInfoPopupTitle()
            }
        }

        // Returns null only when no branch set popupText, which is the else branch. In that case
        // the status line has no info action.
        return popupText?.let { text ->
            val trkEvent: MyStarEvent? = trackingEvent?.let { event -> DigitalKeyHandoverEvent.DigitalKeyInfo(event) }
            StatusLineConfig.Action.Info(
                title = popupTitle,
                content = text,
                trackingEvent = trkEvent,
                callback = rightClicked
            )
        }
    }

    /**
     * The first matching case wins. Example: all keys active with the accessory on shows the
     * accessory text, not the parking brake text. The accessory check comes before the ignition
     * check, so a state in both sets shows the accessory text.
     */
    private fun getStatuslinePrimaryText(
        isVehicleLockServiceInactive: Boolean,
        ignitionState: IgnitionComponent,
        parkingBrakeNotEngagedCondition: Boolean,
        starterBatteryCritical: Boolean
    ): Any? = when {
        isVehicleLockServiceInactive -> viewMapper.mapToStatusLineVehicleLockServiceInactive()
        starterBatteryCritical -> viewMapper.mapToStatusLineStarterBatteryLow()
        ignitionState in ignitionAccessoryOnStates() -> viewMapper.mapToStatusLineAccessoryOn()
        ignitionState in ignitionActiveStates() -> viewMapper.mapToStatusLineIgnitionOn()
        keylineActivationState == KeylineActivationState.ALL_ACTIVE && parkingBrakeNotEngagedCondition -> viewMapper.mapToStatusLineParkingBrakeNotEngaged()
        keylineActivationState == KeylineActivationState.ALL_ACTIVE -> viewMapper.getKeyActiveStatusText()
        blockedBySelectiveKeyDeactivation() -> viewMapper.getEmergencyKeyDeactivationUsedText()
        keylineActivationState == KeylineActivationState.SELECTIVE_DEACTIVATED -> viewMapper.getKeyDeactivatedStatusText()
        keylineActivationState == KeylineActivationState.UNKNOWN -> viewMapper.getKeyUnknownStatusText()
        keylineActivationState == KeylineActivationState.ALL_DEACTIVATED -> viewMapper.getAllKeysDeactivatedStatusText()
        else -> null
    }

    /**
     * Blocks only the selective case in which just one keyline is still active.
     */
    private fun blockedBySelectiveKeyDeactivation() = keylineActivationState == KeylineActivationState.SELECTIVE_DEACTIVATED && onlyOneKeyIsActive()

    /**
     * Reads the cached status. An invalid or missing property yields an empty list, so the result
     * is false.
     */
    private fun onlyOneKeyIsActive(): Boolean {
        val keyLineActivationProperty = cachedVehicleStatus?.getKeyLineActivationProperty()
        val activeKeylines = if (keyLineActivationProperty is VehicleProperty.ValidNoUnit) {
            keyLineActivationProperty.value.activeKeylines
        } else {
            emptyList()
        }
        // Exactly one active keyline gives true. Zero or two or more give false.
        return activeKeylines.size == 1
    }

    /**
     * Turns the raw attribute into a VehicleProperty first. Only a valid attribute with a non-null
     * value takes the ValidNoUnit branch and yields its state. Invalid, no-value and null-value
     * attributes all map to UNKNOWN.
     */
    private fun getKeylineActivationState(
        keylineActivation: VehicleAttribute<KeylineActivation, NoUnit>
    ): KeylineActivationState {

        // Wrap the raw attribute into a VehicleProperty before reading the state.
        val vehicleProperty = when {
            keylineActivation.isValid -> {
                val noUnitValue = keylineActivation.value
                val unit = keylineActivation.unit
                when {
                    noUnitValue != null && NoUnit::class == NoUnit::class -> VehicleProperty.ValidNoUnit(noUnitValue)
                    noUnitValue != null && unit != null -> VehicleProperty.ValidWithUnit(noUnitValue, unit)
                    else -> VehicleProperty.Invalid()
                }
            }
            keylineActivation.isNoValue -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        return when (vehicleProperty) {
            is VehicleProperty.ValidNoUnit -> vehicleProperty.value.state
            else -> KeylineActivationState.UNKNOWN
        }
    }

    /**
     * Decides which button the single-tap bar shows as selected. Both deactivated states offer
     * activation, ALL_ACTIVE offers deactivation, and UNKNOWN selects the retry activate option.
     * Every enum value is covered.
     */
    private fun getSelectedConfig() = when (keylineActivationState) {
        KeylineActivationState.SELECTIVE_DEACTIVATED, KeylineActivationState.ALL_DEACTIVATED -> activateKeySingleTapConfig
        KeylineActivationState.ALL_ACTIVE -> deactivateKeySingleTapConfig
        KeylineActivationState.UNKNOWN -> activateButtonDoubleTapConfig
    }

    /**
     * Picks the setup icon by vehicle architecture and pushes it as its own view state.
     */
    private fun getDrawableForSetupPageIcon() {
        val drawable = if (vehicleCapabilitiesProvider.isStar3OrHigherArchitecture) {
            R.drawable.ic_digital_key_handover_star3
        } else R.drawable.ic_digital_key_handover_pre_ntg7
        mutableViewState.value = DigitalKeyHandoverViewState.SetIcon(drawable)
    }

    /**
     * The prefs flag is read inside viewModelScope, and the tutorial is shown only for ALL_ACTIVE.
     * This method does not record the tutorial as shown.
     */
    private fun showInstructionsIfFirstStart() {
        viewModelScope.launch {
            val condition = keylineActivationState == KeylineActivationState.ALL_ACTIVE &&
                    !digitalKeyHandoverSharedPrefsRepository.wasDeactivateKeyInstructionsShown()
            if (condition) {
                mutableViewState.value =
                    DigitalKeyHandoverViewState.ShowDeactivateKeyInstructionsTutorial("start_key_preparation_first_time")
            }
        }
    }

    /**
     * Activation failures. FAILED lets the mapper pick a specific text and falls back to the
     * default failure text. OVERWRITTEN and TIMEOUT have fixed texts.
     */
    private fun getActivateCommandWarningMessage(vagCommandError: VagCommandError): String {
        return when (vagCommandError.baseCommandError) {
            BaseCommandError.FAILED -> {
                with(viewMapper) {
                    mapToActivateErrorTextIfPossible(vagCommandError, mapToActivateDefaultErrorFailure())
                }
            }
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToActivateErrorOverwritten()
            BaseCommandError.TIMEOUT -> viewMapper.mapToActivateErrorTimeout()
        }
    }

    /**
     * Deactivation failures, mapped the same way as the activation ones but with the deactivation
     * texts.
     */
    private fun getDeactivateCommandWarningMessage(vagCommandError: VagCommandError): String {
        return when (vagCommandError.baseCommandError) {
            BaseCommandError.FAILED -> with(viewMapper) {
                mapToDeactivateErrorTextIfPossible(vagCommandError, mapToDeactivateDefaultErrorFailure())
            }
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToDeactivateErrorOverwritten()
            BaseCommandError.TIMEOUT -> viewMapper.mapToDeactivateErrorTimeout()
        }
    }

    /**
     * Reached from the status-line callback when only one keyline is active. The positive button
     * opens emergency key deactivation.
     */
    private fun showSelectiveWarnDialog() {
        commandQueue.send(
            Command.PopUp.Info(
                title = viewMapper.getStatusLineInfoPopupTitle(),
                text = viewMapper.getStatusLineInfoPopupTextWhenOnlyOneKeyActive(),
                btnNegativeText = viewMapper.getPopupCloseButton(),
                btnPositiveText = viewMapper.getSelectiveKeyAlertActionText(),
                buttonOrientation = DialogButtonOrientation.VERTICAL,
                onPositiveDismiss = { onClickOpenEmergencyKey() }
            )
        )
    }

    /**
     * Tracks the navigation, then opens the remote key deactivation page.
     */
    internal fun onClickOpenEmergencyKey() {
        DigitalKeyHandoverEvent.DigitalKeyNavigation("remoteKeyDeactivation").trackEvent()
        commandQueue.send(Command.Navigation.LeafPage.RemoteKeyDeactivation(true))
    }

    /**
     * Always returns null, so this screen never derives a BlockingState from a vehicle status.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? = null
}
