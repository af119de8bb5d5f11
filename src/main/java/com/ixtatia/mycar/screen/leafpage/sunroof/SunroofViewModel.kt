/*
 * Drives the sunroof leaf page by mapping each vehicle status update to a SunroofState. That state
 * sets the action button's state and selection, the status line, the view state and the sunroof
 * layer of the top view. Button selection, the action bar config, the status line config and the
 * view state all come from SlidingSunroofControl, which is given this view model. Open, close and
 * lift requests go through the base class's sendCommand, and a failure's text is chosen by the
 * command id and the kind of error.
 */
package com.ixtatia.mycar.screen.leafpage.sunroof

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbappfamily.topview.VehicleConfig
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.carstatus.domain.vehicle.map.sunroof.SunroofState
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogViewModel
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.util.TopViewImageMapper
import com.ixtatia.mycar.screen.shared.util.TopViewLiveData
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.extension.hasOpenDoor
import com.ixtatia.mycar.shared.extension.hasUnlockedDoors
import com.ixtatia.mycar.shared.extension.mapToSunroofStatus
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.domain.model.BaseCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.extension.getLatestUpdateTimeByAllVvrAttributes
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig

class SunroofViewModel(
    private val viewMapper: SunroofViewMapper,
    vehicleInfoChecker: VehicleInfoChecker,
    featureVisibilityChecker: FeatureVisibilityChecker,
    myCarProvider: MyCarProvider
) : BaseButtonActionDialogViewModel(myCarProvider) {

    /**
     * Holds the latest status received in onVehicleStatusUpdate.
     */
    private var vehicleStatus: VehicleStatus? = null

    /**
     * Covers the three sunroof commands; getCommandErrorText gives specific text for exactly these
     * ids and an empty string for any other.
     */
    override val relatedCommands: List<CommandRequestIdentifier> get() = listOf(CommandRequestIdentifier.SUNROOF_CLOSE,
                                                                               CommandRequestIdentifier.SUNROOF_OPEN,
                                                                               CommandRequestIdentifier.SUNROOF_LIFT)

    override fun getCommandErrorText(vagCommandError: VagCommandError, id: CommandRequestIdentifier): String {
        return when (id) {
            CommandRequestIdentifier.SUNROOF_CLOSE -> getCloseCommandWarningMessage(vagCommandError)
            CommandRequestIdentifier.SUNROOF_OPEN -> getOpenCommandWarningMessage(vagCommandError)
            // Lift has no texts of its own and reuses the opening messages.
            CommandRequestIdentifier.SUNROOF_LIFT -> getLiftCommandWarningMessage(vagCommandError)
            else -> ""
        }
    }

    /**
     * Takes vehicleNumber from the base class, which is already constructed when this property is
     * initialized.
     */
    val topViewState: TopViewLiveData = TopViewLiveData(vehicleNumber)

    val viewState = MutableLiveData(SunroofViewState())

    override fun shouldBlockAccessoryOn(): Boolean = true

    /**
     * Stays INVALID until the first status update maps a real state.
     */
    private var sunroofStatus = SunroofState.INVALID

    /**
     * Stays true only through the first onVehicleStatusUpdate, so a RUNNING sunroof preselects a
     * button on the first update only, and later RUNNING updates keep whatever selection is
     * current.
     */
    private var firstLeafpageUpdate = true

    /**
     * Declared after the other fields, so they are already set when this view model is handed to
     * the control.
     */
    val slidingSunroofControl = SlidingSunroofControl(viewMapper, vehicleInfoChecker, featureVisibilityChecker, this)

    /**
     * Any blocking state from the base class wins; only if it finds none is an open door checked,
     * then unlocked doors, so a car with an open door and unlocked doors reports DOOR_OPEN.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? {
        return super.checkBlockingState(status) ?: when {
            status.hasOpenDoor() -> BlockingState.DOOR_OPEN
            status.hasUnlockedDoors() -> BlockingState.CAR_UNLOCKED
            else -> null
        }
    }

    override fun onActionButtonSelected(config: ActionButtonConfig) {
        super.onActionButtonSelected(config)
        // The base class handles the selection first, then the control reacts to it.
        slidingSunroofControl.onActionButtonSelected(config)
    }

    /**
     * Evaluated on each access, so it follows the control's current state.
     */
    override val actionBarConfig: ActionBarConfig get() = slidingSunroofControl.getActionBarConfig()

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        vehicleStatus = status
        sunroofStatus = status.windows.sunroof.status.mapToSunroofStatus()

        // With RUNNING on the first update, the button for RUNNING is selected and the button is
        // BLOCKING; on later RUNNING updates it is still BLOCKING, but the selection is left
        // unchanged.
        if (sunroofStatus == SunroofState.RUNNING) {
            if (firstLeafpageUpdate) {
                setSelectedActionButtonConfig(slidingSunroofControl.getSelectedConfig(sunroofStatus))
            }
            ignoreCommandStateForActionButton = true
            setActionButtonState(State.BLOCKING)
        } else {
            ignoreCommandStateForActionButton = false
            // Keeps LOADING, so a command still in progress keeps its loading state until it
            // finishes.
            if (actionButtonState.value != State.LOADING) {
                setActionButtonState(State.ENABLED)
            }
            setSelectedActionButtonConfig(slidingSunroofControl.getSelectedConfig(sunroofStatus))
        }

        // The status line is only rewritten while no command runs and nothing is blocking, so it
        // doesn't replace what is shown during a command or a blocking state.
        if (isCommandRunning.not() && blockingState == null) {
            setupStatusLine(slidingSunroofControl.getStatusLineConfig(status.getLatestUpdateTimeByAllVvrAttributes(),
                                                                      sunroofStatus))
        }
        firstLeafpageUpdate = false
        // The control gets the new status before its view state is read on the next line.
        slidingSunroofControl.onVehicleStatusUpdate(status)
        viewState.value = slidingSunroofControl.getViewState(status)
        // Only the sunroof layer of the top view is set
        topViewState.value = VehicleConfig(null, null, null, null, null, null, null, null, null, null, null, null,
                                           null, null, null, null, null,
                                           TopViewImageMapper.mapSunroofState(sunroofStatus))
    }

    /**
     * Each send passes a command class to the base class; a failure comes back through
     * getCommandErrorText.
     */
    fun sendSunroofOpenCommand() = sendCommand(VehicleCommand.SunroofOpen::class.java)

    fun sendSunroofCloseCommand() = sendCommand(VehicleCommand.SunroofClose::class.java)

    fun sendSunroofLiftCommand() = sendCommand(VehicleCommand.SunroofLift::class.java)

    private fun getOpenCommandWarningMessage(vagCommandError: VagCommandError): String {
        return when (vagCommandError.baseCommandError) {
            BaseCommandError.FAILED -> viewMapper.mapToAcpErrorTextIfPossible(vagCommandError, viewMapper.mapToOpeningWarningFailed())
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToOpeningWarningOverwritten()
            BaseCommandError.TIMEOUT -> viewMapper.mapToOpeningWarningTimeout()
        }
    }

    /**
     * Produces the same texts as the open command for every error kind.
     */
    private fun getLiftCommandWarningMessage(vagCommandError: VagCommandError): String {
        return when (vagCommandError.baseCommandError) {
            BaseCommandError.FAILED -> viewMapper.mapToAcpErrorTextIfPossible(vagCommandError, viewMapper.mapToOpeningWarningFailed())
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToOpeningWarningOverwritten()
            BaseCommandError.TIMEOUT -> viewMapper.mapToOpeningWarningTimeout()
        }
    }

    private fun getCloseCommandWarningMessage(vagCommandError: VagCommandError): String {
        return when (vagCommandError.baseCommandError) {
            // Only FAILED may carry a specific error text; OVERWRITTEN and TIMEOUT always use the
            // fixed closing messages.
            BaseCommandError.FAILED -> viewMapper.mapToAcpErrorTextIfPossible(vagCommandError, viewMapper.mapToClosingWarningFailed())
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToClosingWarningOverwritten()
            BaseCommandError.TIMEOUT -> viewMapper.mapToClosingWarningTimeout()
        }
    }
}
