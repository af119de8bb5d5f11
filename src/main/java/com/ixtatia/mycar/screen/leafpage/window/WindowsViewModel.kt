/*
 * Keeps one WindowsViewState for a windows screen in step with the car's status and with any
 * running window command, and turns button and pop-up clicks into vehicle window commands. The
 * init block collects two flows in viewModelScope. carStatusFlow rebuilds the screen state, and
 * globalCommandRequestStates drives progress, error and refresh handling. Every write to
 * mutableViewState is built by WindowsViewService from the current value, so that service shapes
 * the screen and this class decides when to ask it. The last chosen action button is kept in
 * runningActionButtonConfig and passed into each later status rebuild.
 */
package com.ixtatia.mycar.screen.leafpage.window

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandProcessor
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandRequestState
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.SlideCallback
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.util.TopViewLiveData
import com.ixtatia.ris.enterprise.shared.domain.model.CarCommandState
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig
import com.ixtatia.ris.enterprise.shared.ui.leafpage.CommandProgressViewService
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The view state and navigation holders can be supplied by the caller, otherwise fresh empty ones
 * are created. viewState therefore has no value until the first status emission or click writes
 * one.
 */
class WindowsViewModel(
    private val windowsViewService: WindowsViewService,
    private val commandProgressViewService: CommandProgressViewService,
    private val carCommandProcessor: CarCommandProcessor,
    private val carStatusManager: CarStatusManager,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val isSubLeafPage: Boolean,
    private val mutableViewState: MutableLiveData<WindowsViewState> = MutableLiveData(),
    mutableNavigation: MutableLiveEvent<Command.Navigation.LeafPage> = MutableLiveEvent()
) : ViewModel(), DefaultLifecycleObserver, SlideCallback {

    companion object {
        private const val TAG = "WindowsViewModel"
    }

    val viewState: LiveData<WindowsViewState> = mutableViewState
    /**
     * The VIN is read once, when the view model is created. If carStatusFlow holds no status at
     * that moment, null is passed. Later status changes only set this object's value.
     */
    val topViewState = TopViewLiveData(getVin())
    val navigation: MutableLiveEvent<Command.Navigation.LeafPage> = mutableNavigation

    /**
     * Set on each action button selection and never cleared in this class. Every status rebuild
     * receives it, so the selected button can keep its state across new statuses.
     */
    private var runningActionButtonConfig: ActionButtonConfig? = null

    /**
     * Both collectors run in viewModelScope, so they stop when the view model is cleared. Each
     * emission is handled in full before the next one from the same flow.
     */
    init {
        carStatusManager.carStatusFlow.onEach {
            onNewCarStatus(it)
        }.launchIn(viewModelScope)

        carCommandProcessor.globalCommandRequestStates.onEach {
            it.handleCommandRunning()
        }.launchIn(viewModelScope)
    }

    /**
     * Reads the flow's current value without suspending. The result may be null before any status
     * has arrived.
     */
    private fun getCarStatus() = carStatusManager.carStatusFlow.value

    /**
     * Null when there is no status or no vehicle info. Every send function below then does nothing
     * and returns null.
     */
    private fun getVin() = getCarStatus()?.vehicleInfo?.finOrVin

    /**
     * The config is stored first, so any status rebuild that happens while the command runs
     * already sees the chosen button. The loading state is shown before the command is sent.
     */
    override fun onActionButtonSelected(config: ActionButtonConfig) {
        runningActionButtonConfig = config
        updateLoadingActionBarViewState(config)

        executeWindowsAction(config)
    }

    fun showFlipAlertPopUp() {
        mutableViewState.value = windowsViewService.createFlipAlertPopUpState(mutableViewState.value)
    }

    fun getActionBarSetupConfig(): ActionBarConfig {
        return windowsViewService.getActionBarSetupConfig(getCarStatus())
    }

    /**
     * Sends the command and switches to uniform control, which also rebuilds the state from the
     * current status. The pop-up is then dismissed on top of that rebuilt state.
     */
    fun onCloseAllClicked() {
        val trackingValue = "close_all_windows"
        WindowsEvent.WindowsControlAll(trackingValue).trackEvent()
        onCloseUniformlyButtonClicked()
        dismissPopUp()
    }

    fun onVentilateAllClicked() {
        val trackingValue = "all_in_ventilation_position"
        WindowsEvent.WindowsControlAll(trackingValue).trackEvent()

        onVentilateUniformlyButtonClicked()
        dismissPopUp()
    }

    fun onOpenAllClicked() {
        val trackingValue = "open_all_windows"
        WindowsEvent.WindowsControlAll(trackingValue).trackEvent()

        onOpenUniformlyButtonClicked()
        dismissPopUp()
    }

    /**
     * Cancelling sends no command. It only returns to individual control, and the screen is
     * rebuilt for that mode.
     */
    fun onUniformlyControlPopUpCancelClicked() {
        val trackingValue = "cancel"
        WindowsEvent.WindowsControlAll(trackingValue).trackEvent()

        setWindowControl(isUniformlySelected = false)
        dismissPopUp()
    }

    fun dismissPopUp() {
        mutableViewState.value = windowsViewService.createDismissPopupState(mutableViewState.value)
    }

    private fun onCloseUniformlyButtonClicked() {
        sendMoveWindowsToUniform(MoveWindowState.FullyClosed)
        setWindowControl(isUniformlySelected = true)
    }

    private fun onVentilateUniformlyButtonClicked() {
        sendMoveWindowsToUniform(MoveWindowState.Ventilated)
        setWindowControl(isUniformlySelected = true)
    }

    private fun onOpenUniformlyButtonClicked() {
        sendMoveWindowsToUniform(MoveWindowState.FullyOpen)
        setWindowControl(isUniformlySelected = true)
    }

    /**
     * After the mode is switched in the service, the view state is rebuilt at once from the last
     * known status. The screen then shows the new mode without waiting for the next status
     * emission.
     */
    private fun setWindowControl(isUniformlySelected: Boolean) {
        if (isUniformlySelected) {
            windowsViewService.setWindowControlUniformly()
        } else {
            windowsViewService.setWindowControlIndividually()
        }

        triggerCarStatusUpdate()
    }

    /**
     * Replays the last known status through onNewCarStatus and does nothing when there is none. It
     * is also handed to the service as the reload callback.
     */
    private fun triggerCarStatusUpdate() {
        getCarStatus()?.let {
            onNewCarStatus(it)
        }
    }

    /**
     * Sends a single WindowsMove command with a position for each window. Any window left as null
     * gets null in the command. Individual control passes only one of the four positions, while
     * uniform control passes the same value for all four.
     */
    private fun sendMoveWindowCommandWithUniformState(
        frontLeftPosition: Int? = null,
        frontRightPosition: Int? = null,
        rearLeftPosition: Int? = null,
        rearRightPosition: Int? = null
    ) = getVin()?.let { vin ->

        carCommandProcessor.process(
            VehicleCommand.WindowsMove(
                vin = vin,
                frontLeftWindowPosition = frontLeftPosition,
                frontRightWindowPosition = frontRightPosition,
                rearLeftWindowPosition = rearLeftPosition,
                rearRightWindowPosition = rearRightPosition
            )
        )
    }

    /**
     * Uniform open, ventilate and close each use their own command type rather than WindowsMove.
     * Each returns the processor's result, or null when there is no VIN.
     */
    private fun sendOpenWindowsCommand() = getVin()?.let {
        carCommandProcessor.process(VehicleCommand.WindowsOpen(it))
    }

    private fun sendVentilateWindowsCommand() = getVin()?.let {
        carCommandProcessor.process(VehicleCommand.WindowsVentilate(it))
    }

    private fun sendCloseWindowsCommand() = getVin()?.let {
        carCommandProcessor.process(VehicleCommand.WindowsClose(it))
    }

    /**
     * Only the first matching request is handled on each emission. A request matches when its
     * command class is in the service's relatedCommands and its selected VIN equals the current
     * one, so commands for other vehicles or unrelated features are ignored.
     */
    private fun List<CarCommandRequestState>.handleCommandRunning() {
        this.firstOrNull {
            it.currentCommand::class in windowsViewService.relatedCommands && getVin() == it.selectedVin
        }?.let {
            MyStarLogger.d("STATUS of current windows command name: ${it.currentCommand.name}::${it.currentCommandState}", TAG)
            // Every state is listed. The nine in-flight states all go through onCommandStarted,
            // while PROGRESS leaves the view state as it is.
            when (it.currentCommandState) {
                CarCommandState.SUCCESS -> {
                    onCommandSuccess(it)
                }
                CarCommandState.ERROR -> {
                    onCommandError(it)
                }
                CarCommandState.ABORTED -> {
                    onCommandAborted()
                }
                CarCommandState.STARTED,
                CarCommandState.PENDING,
                CarCommandState.WAKEUP,
                CarCommandState.WAKEUP_WAITING,
                CarCommandState.SYNC,
                CarCommandState.SENT,
                CarCommandState.WAITING_RESPONSE,
                CarCommandState.PRE_SUCCESS,
                CarCommandState.PRE_PROGRESS -> {
                    onCommandStarted(it)
                }
                CarCommandState.PROGRESS -> {
                    // nothing to do here
                }
            }
        }
    }

    /**
     * A success refreshes the screen only when it is the final command. Intermediate successes
     * leave the progress state showing.
     */
    private fun onCommandSuccess(carCommandRequestState: CarCommandRequestState) {
        if (carCommandRequestState.isFinalCommand) {
            triggerCarStatusUpdate()
        }
    }

    /**
     * The error pop-up is built from the command and its error list, taken from the request's
     * current command-with-state.
     */
    private fun onCommandError(carCommandRequestState: CarCommandRequestState) {
        val currentCarCommandWithState = carCommandRequestState.currentCarCommandWithState
        mutableViewState.value = windowsViewService.createCommandErrorPopUpViewState(
            currentViewState = mutableViewState.value,
            currentCommand = currentCarCommandWithState.command,
            commandErrors = currentCarCommandWithState.errors
        )
    }

    /**
     * Rebuilding from the last known status brings the screen back to its status-based state.
     */
    private fun onCommandAborted() {
        triggerCarStatusUpdate()
    }

    /**
     * The feature flag is checked again on every started-type emission. When it is on, the
     * progress-bar state is built with the progress service. When it is off, a simpler start state
     * is built from the command alone.
     */
    private fun onCommandStarted(carCommandRequestState: CarCommandRequestState) {
        mutableViewState.value = if (featureVisibilityChecker.isFeatureVisible("ris-mystar-remote-commands-progress-bar")) {
            windowsViewService.createViewStateOnCommandProgress(
                carCommandRequestState = carCommandRequestState,
                commandProgressViewService = commandProgressViewService,
                currentViewState = mutableViewState.value
            )
        } else {
            windowsViewService.createViewStateOnCommandStart(
                command = carCommandRequestState.currentCommand,
                currentViewState = mutableViewState.value
            )
        }
    }

    private fun updateLoadingActionBarViewState(selectedActionButtonConfig: ActionButtonConfig) {
        mutableViewState.value = windowsViewService.updateSelectedLoadingActionButtonViewState(
            selectedActionButtonConfig = selectedActionButtonConfig,
            currentViewState = mutableViewState.value
        )
    }

    /**
     * A null status is ignored. The three lambdas let the state built by the service call back
     * into this view model to reload, open the lock page or show the uniform pop-up. The top view
     * is updated after the main state, from the window status alone.
     */
    private fun onNewCarStatus(carStatus: CarStatus?) {
        MyStarLogger.v("New car status is available $carStatus", TAG)
        carStatus?.let {
            mutableViewState.value = windowsViewService.createViewStateForNewCarStatus(
                carStatus = carStatus,
                currentViewState = mutableViewState.value,
                runningActionButtonConfig = runningActionButtonConfig,
                isSubLeafPage = isSubLeafPage,
                triggerReloadCarStatus = { triggerCarStatusUpdate() },
                vehicleLockStatusLineAction = { openVehicleLockLeafPage() },
                showControlUniformlyPopUp = { showControlUniformlyPopUp() }
            )
            MyStarLogger.v("Emitting new view state ${mutableViewState.value}", TAG)
            topViewState.value = windowsViewService.getTopViewState(carStatus.vehicleStatus.windows)
        }
    }

    private fun showControlUniformlyPopUp() {
        mutableViewState.value =
            windowsViewService.createControlUniformlyPopUpState(mutableViewState.value)
    }

    /**
     * Opens the vehicle lock page as a sub-leaf page.
     */
    private fun openVehicleLockLeafPage() {
        navigation.sendEvent(Command.Navigation.LeafPage.VehicleLock(asSubLeafPage = true))
    }

    /**
     * Fans one position out to all four windows. For example, Ventilated with position p sends p,
     * p, p, p in one WindowsMove.
     */
    private fun sendMoveWindowsToUniform(moveWindowState: MoveWindowState) {
        val position = moveWindowState.position
        sendMoveWindowCommandWithUniformState(position, position, position, position)
    }

    /**
     * The mode is decided by the service from the current status, which may be null. The same
     * button config means a single-window move in individual mode and an all-window command in
     * uniform mode.
     */
    private fun executeWindowsAction(config: ActionButtonConfig) {
        if (windowsViewService.isIndividualControlSelected(getCarStatus())) {
            onIndividualWindowActionButtonSelected(config)
        } else {
            onUniformlyActionButtonSelected(config)
        }
    }

    /**
     * The first element of selectedIndividualWindow names the window to move. Only that window's
     * position is set from the config, and the command is sent before the tracking event.
     */
    private fun onIndividualWindowActionButtonSelected(config: ActionButtonConfig) {
        with(windowsViewService.selectedIndividualWindow.first) {
            when (this) {
                WindowsViewService.IndividualWindow.FRONT_LEFT -> {
                    sendMoveWindowCommandWithUniformState(
                        frontLeftPosition = windowsViewService.mapToCommandValue(config)
                    )
                    WindowsEvent.WindowsCommandSendingEvent(
                        linkName = windowsViewService.mapToTrackingValue(config),
                        position = "front_left"
                    ).trackEvent()
                }

                WindowsViewService.IndividualWindow.FRONT_RIGHT -> {
                    sendMoveWindowCommandWithUniformState(
                        frontRightPosition = windowsViewService.mapToCommandValue(config)
                    )
                    WindowsEvent.WindowsCommandSendingEvent(
                        linkName = windowsViewService.mapToTrackingValue(config),
                        position = "front_right"
                    ).trackEvent()
                }

                WindowsViewService.IndividualWindow.REAR_LEFT -> {
                    sendMoveWindowCommandWithUniformState(
                        rearLeftPosition = windowsViewService.mapToCommandValue(config)
                    )
                    WindowsEvent.WindowsCommandSendingEvent(
                        linkName = windowsViewService.mapToTrackingValue(config),
                        position = "rear_left"
                    ).trackEvent()
                }

                WindowsViewService.IndividualWindow.REAR_RIGHT -> {
                    sendMoveWindowCommandWithUniformState(
                        rearRightPosition = windowsViewService.mapToCommandValue(config)
                    )
                    WindowsEvent.WindowsCommandSendingEvent(
                        linkName = windowsViewService.mapToTrackingValue(config),
                        position = "rear_right"
                    ).trackEvent()
                }
            }
        }
    }

    /**
     * The config is matched by equality against the service's three uniform configs. Any other
     * config sends no command and tracks nothing.
     */
    private fun onUniformlyActionButtonSelected(config: ActionButtonConfig) {
        when (config) {
            windowsViewService.openConfig -> {
                sendOpenWindowsCommand()
                WindowsEvent.WindowsCommandSendingEvent(
                    linkName = "open",
                    position = "all_windows"
                ).trackEvent()
            }
            windowsViewService.ventilateConfig -> {
                sendVentilateWindowsCommand()
                WindowsEvent.WindowsCommandSendingEvent(
                    linkName = "ventilation",
                    position = "all_windows"
                ).trackEvent()
            }
            windowsViewService.closeConfig -> {
                sendCloseWindowsCommand()
                WindowsEvent.WindowsCommandSendingEvent(
                    linkName = "close",
                    position = "all_windows"
                ).trackEvent()
            }
        }
    }
}
