/*
 * Drives the door lock page: each vehicle status update caches the overall lock state and redraws
 * the door and trunk images. The same update also picks which of the lock and unlock buttons is
 * selected, sets the action bar state and rebuilds the view state. Choosing a button sends a lock
 * or unlock command for the current vehicle and puts the action bar into loading. Failed commands
 * are turned into text by command and error kind. doorLockState starts as UNKNOWN, so until the
 * first status update no button is selected.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclelock

import com.ixtatia.mycar.carstatus.domain.vehicle.map.doors.DoorOverallLockState
import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbappfamily.topview.VehicleConfig
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OpenStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.commandcapabilities.CommandCapabilityManager
import com.ixtatia.mycar.screen.leafpage.digitalkeyhandover.DigitalKeyHandoverSharedPrefsRepository
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogViewModel
import com.ixtatia.mycar.screen.leafpage.vehiclelock.legal.VehicleLockLegalHelper
import com.ixtatia.mycar.screen.leafpage.vehiclelock.popup.DoorLockPopupService
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.util.TopViewImageMapper
import com.ixtatia.mycar.screen.shared.util.TopViewLiveData
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.extension.map
import com.ixtatia.mycar.shared.extension.mapLockOverallState
import com.ixtatia.mycar.shared.extension.mapOpenState
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.domain.model.BaseCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.extension.getLatestUpdateTimeByAllVvrAttributes
import com.ixtatia.ris.enterprise.shared.tracking.vehiclelock.VehicleLockEvent
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig

/**
 * The popup service is both delegated to and called directly: shouldShowPopup and
 * showLeafPagePopup are overridden only to forward to the same doorLockPopupService.
 */
class VehicleLockViewModel(
    private val viewMapper: VehicleLockViewMapper,
    vehicleInfoChecker: VehicleInfoChecker,
    myCarProvider: MyCarProvider,
    commandCapabilityManager: CommandCapabilityManager,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val serviceIdChecker: ServiceIdChecker,
    private val digitalKeyHandoverSharedPrefsRepository: DigitalKeyHandoverSharedPrefsRepository,
    private val doorLockPopupService: DoorLockPopupService,
) : BaseButtonActionDialogViewModel(myCarProvider), DoorLockPopupService by doorLockPopupService {

    /**
     * A new ActionBarConfig is built on every read, always with lock first and unlock second.
     */
    override val actionBarConfig: ActionBarConfig
        get() = ActionBarConfig(items = listOf(lockConfig, unlockConfig))

    /**
     * This exact instance is what onActionButtonSelected and getSelectedConfig compare against
     * with ==, so the action bar must hand back these objects. Both buttons read the same feature
     * flag for the slide hint.
     */
    val lockConfig = ActionButtonConfig(
        textResId = R.string.mycar_leafpage_vehiclelock_actionbutton_lock,
        includeSlideHint = featureVisibilityChecker.isFeatureVisible("ris-usa-mystar-doorcontrol-leafpage-actionbar-control-instr")
    )

    val unlockConfig = ActionButtonConfig(
        textResId = R.string.mycar_leafpage_vehiclelock_actionbutton_unlock,
        includeSlideHint = featureVisibilityChecker.isFeatureVisible("ris-usa-mystar-doorcontrol-leafpage-actionbar-control-instr")
    )

    /**
     * Keyed by vehicleNumber as it is when the view model is created.
     */
    val topViewState = TopViewLiveData(vehicleId = vehicleNumber)
    val flipWindowOpen = MutableLiveData(false)
    val viewState: MutableLiveData<VehicleLockViewState> = MutableLiveData(VehicleLockViewState())

    private val vehicleLockLegalHelper = VehicleLockLegalHelper(
        viewMapper,
        vehicleInfoChecker,
        commandCapabilityManager
    )

    override val relatedCommands: List<CommandRequestIdentifier>
        get() = listOf(
            CommandRequestIdentifier.DOORS_LOCK,
            CommandRequestIdentifier.DOORS_UNLOCK
        )

    /**
     * Last lock state mapped from a status update; read by getSelectedConfig, setLeafPageStatus
     * and mapToStatusInformation.
     */
    private var doorLockState = DoorOverallLockState.UNKNOWN

    override fun getCommandErrorText(
        vagCommandError: VagCommandError,
        id: CommandRequestIdentifier
    ): String {
        // Any other command id gives an empty string.
        return when (id) {
            CommandRequestIdentifier.DOORS_LOCK -> getLockErrorMessageForCommand(vagCommandError)
            CommandRequestIdentifier.DOORS_UNLOCK -> getUnlockErrorMessageForCommand(vagCommandError)
            else -> ""
        }
    }

    override fun onActionButtonSelected(config: ActionButtonConfig) {
        // The base class handles the selection first; a config that is neither lock nor unlock
        // sends nothing.
        super.onActionButtonSelected(config)
        if (config == lockConfig) {
            sendVehicleLockCommand()
        } else if (config == unlockConfig) {
            sendVehicleUnlockCommand()
        }
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        actionButtonVisibility.value = serviceIdChecker.isVehicleLockActivated()
        // Must be set before getSelectedConfig and setLeafPageStatus run below, because both read
        // it.
        doorLockState = status.vehicle.doorLockState.mapLockOverallState()

        val flipWindowState = status.windows.flipWindowStatus.mapOpenState()

        // A null flip window state is drawn as UNKNOWN.
        topViewState.value = VehicleConfig(
            frontLeftDoorState = TopViewImageMapper.mapDoorState(status.doors.frontLeft.map()),
            frontRightDoorState = TopViewImageMapper.mapDoorState(status.doors.frontRight.map()),
            rearLeftDoorDoorState = TopViewImageMapper.mapDoorState(status.doors.rearLeft.map()),
            rearRightDoorState = TopViewImageMapper.mapDoorState(status.doors.rearRight.map()),
            trunkLidState = TopViewImageMapper.mapDoorState(status.doors.decklid.map()),
            flipWindowState = TopViewImageMapper.mapOpenState(flipWindowState ?: OpenStatus.UNKNOWN)
        )

        setSelectedActionButtonConfig(getSelectedConfig())

        // The status line is only rewritten while no command is running and nothing is blocking;
        // otherwise it keeps its current text.
        if (!isCommandRunning && blockingState == null) {
            setLeafPageStatus(status.getLatestUpdateTimeByAllVvrAttributes())
        }

        val isOpen = status.windows.flipWindowStatus.mapOpenState() == OpenStatus.OPENED
        flipWindowOpen.postValue(isOpen)

        // The button state is only recomputed when the flip window status is valid. The checks run
        // in order: an open window blocks, no selected button disables, a running LOADING is kept,
        // and anything else enables. Example: window closed, doors LOCKED, state LOADING gives
        // LOADING.
        if (status.windows.flipWindowStatus.isValid()) {
            setActionButtonState(
                when {
                    isOpen -> State.BLOCKING
                    getSelectedConfig() == null -> State.DISABLED
                    actionButtonState.value == State.LOADING -> State.LOADING
                    else -> State.ENABLED
                }
            )
        }

        // The whole view state is replaced on each update.
        viewState.value = VehicleLockViewState(
            digitalKeyHandover = getDigitalKeyHandoverAdditionalControl()
        )
    }

    private fun getDigitalKeyHandoverAdditionalControl(): AdditionalControlConfig? {
        // Both the feature flag and the service check must pass; otherwise no control is offered
        // and null is returned.
        if (
            featureVisibilityChecker.isFeatureVisible("ris-mystar-swipe-and-share") &&
            featureVisibilityChecker.isFeatureWithServiceVisible(656)
        ) {
            return AdditionalControlConfig(
                title = viewMapper.mapToDigitalKeyHandoverControlTitle(),
                action = AdditionalControlConfig.Action.Next {
                    openDigitalKeyHandoverLeafPage()
                }
            )
        }
        return null
    }

    private fun openDigitalKeyHandoverLeafPage() {
        // Tracking happens before either navigation command is queued.
        VehicleLockEvent.DigitalKeyHangoverClicked().trackEvent()
        // Both routes open a page of their own (not a sub page of the lock page); only the target differs.
        if (digitalKeyHandoverSharedPrefsRepository.shouldSkipOnboarding()) {
            commandQueue.send(Command.Navigation.LeafPage.DigitalKeyHandover())
        } else {
            commandQueue.send(Command.Navigation.LeafPage.DigitalKeyHandoverOnboarding())
        }
    }

    /**
     * LOCKED selects lock and UNLOCKED selects unlock; UNKNOWN and any other state select nothing.
     */
    private fun getSelectedConfig(): ActionButtonConfig? {
        return when (doorLockState) {
            DoorOverallLockState.LOCKED -> lockConfig
            DoorOverallLockState.UNLOCKED -> unlockConfig
            else -> null
        }
    }

    /**
     * The line is marked as a warning only when the doors are UNLOCKED.
     */
    private fun setLeafPageStatus(lastChanged: Long?) {
        setupStatusLine(
            StatusLineConfig(
                mapToStatusInformation(),
                viewMapper.formatLastCheckedString(lastChanged),
                isWarning = doorLockState == DoorOverallLockState.UNLOCKED
            )
        )
    }

    private fun mapToStatusInformation(): String {
        return when (doorLockState) {
            DoorOverallLockState.LOCKED -> viewMapper.mapToDisplayNameLocked()
            DoorOverallLockState.UNLOCKED -> viewMapper.mapToDisplayNameUnlocked()
            // Any other lock state shows empty text.
            DoorOverallLockState.UNKNOWN -> viewMapper.mapToStatusLineDoorsUnknown()
            else -> ""
        }
    }

    private fun getLockErrorMessageForCommand(vagCommandError: VagCommandError): String =
        when (vagCommandError.baseCommandError) {
            // For FAILED, the view mapper gets the error together with the generic lock failure
            // text.
            BaseCommandError.FAILED -> viewMapper.mapToAcpErrorTextIfPossible(
                vagCommandError,
                viewMapper.mapToLockWarningFailed()
            )
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToLockWarningOverWritten()
            BaseCommandError.TIMEOUT -> viewMapper.mapToLockWarningTimeout()
        }

    private fun getUnlockErrorMessageForCommand(vagCommandError: VagCommandError): String =
        when (vagCommandError.baseCommandError) {
            // Same as the lock case, but with the unlock failure text.
            BaseCommandError.FAILED -> viewMapper.mapToAcpErrorTextIfPossible(
                vagCommandError,
                viewMapper.mapToUnlockWarningFailed()
            )
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToUnlockWarningOverWritten()
            BaseCommandError.TIMEOUT -> viewMapper.mapToUnlockWarningTimeout()
        }

    private fun sendVehicleUnlockCommand() {
        // Without a vehicleNumber nothing happens: the button is not set to loading and nothing is
        // tracked or sent.
        vehicleNumber?.let { vin ->
            actionButtonState.value = State.LOADING
            VehicleLockEvent.DoorsUnlockClicked().trackEvent()
            sendMyCarCommand(
                vehicleApiCarCommandRequests = VehicleApiCarCommandRequests(
                    vehicleCommand = VehicleCommand.DoorsUnlock(vin)
                )
            )
        }
    }

    private fun sendVehicleLockCommand() {
        // Same order as unlocking: loading state, tracking event, then the command.
        vehicleNumber?.let { vin ->
            actionButtonState.value = State.LOADING
            VehicleLockEvent.DoorsLockClicked().trackEvent()
            sendMyCarCommand(
                vehicleApiCarCommandRequests = VehicleApiCarCommandRequests(
                    vehicleCommand = VehicleCommand.DoorsLock(vin)
                )
            )
        }
    }

    /**
     * Always true for this page.
     */
    override fun shouldBlockAccessoryOn(): Boolean = true

    override fun shouldShowPopup(): Boolean {
        return doorLockPopupService.shouldShowPopup()
    }

    override fun showLeafPagePopup() {
        doorLockPopupService.showLeafPagePopup()
    }

    /**
     * Returns a string resource id, or null when vehicle lock is not activated.
     */
    fun getLegalInfoText(): Int? = if (serviceIdChecker.isVehicleLockActivated()) {
        vehicleLockLegalHelper.getLegalInfoText()
    } else {
        null
    }
}
