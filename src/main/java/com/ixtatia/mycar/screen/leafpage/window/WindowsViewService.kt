package com.ixtatia.mycar.screen.leafpage.window

import android.content.res.Resources
import androidx.annotation.StringRes
import com.ixtatia.mbappfamily.topview.VehicleConfig
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand.WindowsClose
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand.WindowsMove
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand.WindowsOpen
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand.WindowsVentilate
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OpenStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandProcessor
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandRequestState
import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.carstatus.domain.vehicle.map.windows.MappedWindows
import com.ixtatia.mycar.carstatus.domain.vehicle.map.windows.WindowState
import com.ixtatia.mycar.carstatus.domain.vehicle.map.windows.WindowsOverallState
import com.ixtatia.mycar.leafpage.shared.BlockingStatusLineConfigProvider
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.shared.command.CarCommandErrorViewStateProvider
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderTypeEvaluator
import com.ixtatia.mycar.screen.shared.legalinfodialog.LegalInfoDialogViewState
import com.ixtatia.mycar.screen.shared.model.RainSensorStatus
import com.ixtatia.mycar.screen.shared.util.TopViewImageMapper
import com.ixtatia.mycar.shared.extension.hasOpenDoor
import com.ixtatia.mycar.shared.extension.hasUnlockedDoors
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOf
import com.ixtatia.ris.enterprise.shared.extension.getLatestUpdateTimeByAllVvrAttributes
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig
import com.ixtatia.ris.enterprise.shared.ui.leafpage.CommandProgressViewService
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter
import kotlin.reflect.KClass

/**
 * Holds no view state of its own. Callers pass the current WindowsViewState in and keep the
 * returned one, while the selected window and the uniform-position flag live on this instance.
 */
class WindowsViewService(
    private val resources: Resources,
    private val prefs: WindowPreferences,
    private val carCommandProcessor: CarCommandProcessor,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val lastUpdateTimeFormatter: LastUpdateTimeFormatter,
    private val leafPageHeaderTypeEvaluator: LeafPageHeaderTypeEvaluator,
    private val carCommandErrorViewStateProvider: CarCommandErrorViewStateProvider,
    private val blockingStatusLineConfigProvider: BlockingStatusLineConfigProvider
) {

    /**
     * True when all four window states were equal at the last getUIWindows call.
     * onControlUniformlyClicked uses it to decide whether switching to uniform control first needs
     * the confirmation popup. For example, front CLOSED/CLOSED with rear VENTILATE/VENTILATE gives
     * false.
     */
    private var uniformWindowPosition: Boolean = false

    companion object {
        private const val TAG = "WindowsViewService"

        /**
         * Insertion position for the ventilate button, so a car with ventilation gets the order
         * close, ventilate, open.
         */
        const val MIDDLE_ACTION_BUTTON_INDEX = 1
    }

    /**
     * These three instances are matched by equality in when expressions elsewhere in this class. A
     * config only counts as open, ventilate or close if it equals one of them.
     */
    internal val closeConfig = ActionButtonConfig(
        textResId = R.string.mycar_leafpage_windows_actionbutton_close)

    internal val ventilateConfig = ActionButtonConfig(
        textResId = R.string.mycar_leafpage_windows_actionbutton_ventilate)

    internal val openConfig = ActionButtonConfig(
        textResId = R.string.mycar_leafpage_windows_actionbutton_open)

    /**
     * Command classes this page reacts to. The running-command lookup compares exact runtime
     * classes via contains, so only these four classes match.
     */
    val relatedCommands: List<KClass<out VehicleCommand<out VehicleCommandError>>> = listOf(
        WindowsOpen::class,
        WindowsClose::class,
        WindowsVentilate::class,
        WindowsMove::class
    )

    /**
     * Starts as front left with NO_VALUE. Only selectIndividualWindow changes the window;
     * updateIndividualSelectedWindow refreshes the state half on each rebuild.
     */
    internal var selectedIndividualWindow: Pair<IndividualWindow, WindowState> = IndividualWindow.FRONT_LEFT to WindowState.NO_VALUE
        private set

    /**
     * Needs both the feature flag and the car capability. A null car status or missing
     * capabilities gives false, because the elvis binds tighter than &&.
     */
    fun hasTwoRemoteControllableWindows(carStatus: CarStatus?): Boolean {
        return featureVisibilityChecker.isFeatureVisible("ris-mycar-windows-Coupe-Cabrio") &&
                carStatus?.commandCapabilities?.hasTwoRemoteControllableWindows ?: false
    }

    /**
     * Full rebuild for a new car status. From currentViewState it keeps only the popup and, while
     * a command runs, the previous status line. runningActionButtonConfig is the caller's record
     * of the button that started a command.
     */
    fun createViewStateForNewCarStatus(
        carStatus: CarStatus,
        currentViewState: WindowsViewState?,
        runningActionButtonConfig: ActionButtonConfig?,
        isSubLeafPage: Boolean,
        triggerReloadCarStatus: () -> Unit,
        vehicleLockStatusLineAction: () -> Unit,
        showControlUniformlyPopUp: () -> Unit
    ): WindowsViewState {

        val isWindowsServiceActivated = isWindowsServiceActivated(carStatus.serviceIdStatus?.activatedServiceIds)
        val blockingState: BlockingState? = verifyIfWindowsPageBlocking(carStatus.vehicleStatus)
        val isVentilationCommandAvailable = isVentilationCommandAvailable(carStatus)
        val hasTwoRemoteControllableWindows = hasTwoRemoteControllableWindows(carStatus)
        val hasUniformControllableWindows = hasUniformControllableWindows(carStatus)
        val isIndividualControlSelected = isIndividualControlSelected(carStatus)
        // Checks for any running command of the related classes, for any vehicle.
        val isCommandRunning = carCommandProcessor.isCommandRunning(relatedCommands)
        // Takes the first global request for a related command whose selected VIN matches this
        // car, so a command for another vehicle does not become this page's current command.
        val currentCommand: VehicleCommand<out VehicleCommandError>? =
            carCommandProcessor.globalCommandRequestStates.value
                .firstOrNull {
                    relatedCommands.contains(it.currentCommand::class) &&
                            carStatus.vehicleInfo?.finOrVin == it.selectedVin
                }?.currentCommand
        // Only derives a button from the running command when the caller has none, for example
        // after the page is reopened mid-command. A WindowsMove with a position of 100 then maps
        // to openConfig. A caller-supplied config always wins.
        val newRunningActionButtonConfig = if (isCommandRunning && runningActionButtonConfig == null) {
            mapRunningCommandWithActionButtonConfig(currentCommand)
        } else {
            runningActionButtonConfig
        }

        // As a side effect, this call also updates selectedIndividualWindow and
        // uniformWindowPosition from the new status.
        val uiWindows = getUIWindows(
            carStatus,
            hasTwoRemoteControllableWindows,
            isWindowsServiceActivated,
            blockingState != null,
            hasUniformControllableWindows,
            isIndividualControlSelected,
            isCommandRunning,
            isVentilationCommandAvailable,
            newRunningActionButtonConfig,
            showControlUniformlyPopUp,
            triggerReloadCarStatus
        )
        // Passed on so that, while a command runs, the progress line set by
        // createViewStateOnCommandProgress survives a rebuild instead of being reset.
        val statusLineConfig = currentViewState?.statusLineConfig
        val general = getStatusLineConfig(carStatus, statusLineConfig, blockingState, isCommandRunning, currentCommand, vehicleLockStatusLineAction)
        val evaluateHeaderType = leafPageHeaderTypeEvaluator.evaluateHeaderType(isSubLeafPage)
        val overlayInfo = getImportantInfoOverlayViewState(isWindowsServiceActivated)
        // A rebuild never opens or closes a popup; it carries over whatever is shown, or NoPopup
        // on first build.
        val popupState = currentViewState?.windowsPopupState ?: WindowsPopupState.NoPopup
        return WindowsViewState(uiWindows, general, evaluateHeaderType, overlayInfo, popupState)
    }

    /**
     * Marks the tapped button as loading straight away, before any command state arrives. Each
     * level is null-propagated, so a missing uiWindows or action bar stays null and a null current
     * state returns null.
     */
    fun updateSelectedLoadingActionButtonViewState(
        selectedActionButtonConfig: ActionButtonConfig?,
        currentViewState: WindowsViewState?
    ): WindowsViewState? {
        val uiWindows = currentViewState?.uiWindows
        val actionBarViewState = uiWindows?.actionBarViewState
        return currentViewState?.copy(
            uiWindows = uiWindows?.copy(
                actionBarViewState = actionBarViewState?.copy(
                    selectedActionButtonConfig = selectedActionButtonConfig,
                    actionButtonState = State.LOADING
                )
            )
        )
    }

    /**
     * Maps the four windows to top-view image states. A missing flip window status is drawn as
     * CLOSED.
     */
    fun getTopViewState(windows: MappedWindows): VehicleConfig = VehicleConfig(
        orientation = VehicleConfig.Orientation.VERTICAL,
        doorFrontLeftTop = TopViewImageMapper.mapWindowsState(windows.frontLeftWindowState),
        doorFrontRightTop = TopViewImageMapper.mapWindowsState(windows.frontRightWindowState),
        doorBackLeftTop = TopViewImageMapper.mapWindowsState(windows.rearLeftWindowState),
        doorBackRightTop = TopViewImageMapper.mapWindowsState(windows.rearRightWindowState),
        flipWindowState = TopViewImageMapper.mapOpenState(windows.flipWindowStatus ?: OpenStatus.CLOSED)
    )


    /**
     * Command position value for a button: 100 for open, 10 for ventilate, and 0 for close or any
     * other config. mapMoveCommandToConfig maps these same values back, so the two must change
     * together.
     */
    fun mapToCommandValue(config: ActionButtonConfig) = when (config) {
        openConfig -> 100
        ventilateConfig -> 10
        else -> 0 // closeConfig
    }

    /**
     * Tracking label for a button. The else branch covers closeConfig and any config that matches
     * neither open nor ventilate.
     */
    fun mapToTrackingValue(config: ActionButtonConfig) = when (config) {
        openConfig -> "open"
        ventilateConfig -> "ventilation"
        else -> "close" // closeConfig
    }

    /**
     * Close and open are always present. Ventilate is inserted between them only when the car
     * reports ventilation, so a null car status yields just [close, open].
     */
    fun getActionBarSetupConfig(carStatus: CarStatus?): ActionBarConfig {
        val actionButtons = mutableListOf(
            closeConfig,
            openConfig
        )
        if (isVentilationCommandAvailable(carStatus)) {
            actionButtons.add(MIDDLE_ACTION_BUTTON_INDEX, ventilateConfig)
        }
        return ActionBarConfig(
            items = actionButtons.toList()
        )
    }

    /**
     * Only persists the choice; the view state changes on the next rebuild, which
     * onControlUniformlyClicked triggers right after.
     */
    fun setWindowControlUniformly() {
        prefs.controlWindowsUniformly = true
    }

    fun setWindowControlIndividually() {
        prefs.controlWindowsUniformly = false
    }

    /**
     * Swaps in the pending status line for a windows command. Any other command leaves the state
     * unchanged, and a null current state stays null.
     */
    fun createViewStateOnCommandStart(
        command: VehicleCommand<out VehicleCommandError>,
        currentViewState: WindowsViewState?): WindowsViewState? {

        val statusLineConfig = statusLineConfigForRunningCommand(command)

        return if (statusLineConfig != null) {
            currentViewState?.copy(statusLineConfig = statusLineConfig)
        } else {
            currentViewState
        }
    }

    /**
     * Pending status line per windows command type, or null for unrelated commands. This is shared
     * by command start, command progress and getStatusLineConfig.
     */
    private fun statusLineConfigForRunningCommand(command: VehicleCommand<out VehicleCommandError>) = when (command) {
        is WindowsOpen -> getWindowsOpeningStatusLineConfig()
        is WindowsClose -> getWindowsClosingStatusLineConfig()
        is WindowsVentilate -> getWindowsVentilatingStatusLineConfig()
        is WindowsMove -> getWindowsMovingStatusLineConfig()
        else -> null
    }

    /**
     * Returns null for a command that is not a windows command. It returns the current state
     * unchanged when the progress service has no view state. Otherwise it keeps the pending line's
     * primary text, takes the secondary text from the progress view state and clears isPending.
     */
    fun createViewStateOnCommandProgress(
        carCommandRequestState: CarCommandRequestState,
        commandProgressViewService: CommandProgressViewService,
        currentViewState: WindowsViewState?
    ): WindowsViewState? {

        val statusLineConfig = statusLineConfigForRunningCommand(carCommandRequestState.currentCommand)
            ?: return null
        val progressViewState = commandProgressViewService.getViewState(carCommandRequestState.carCommandRequests) ?: return currentViewState
        val progressStatusLineConfig = StatusLineConfig(textPrimary = statusLineConfig.textPrimary,
                textSecondary = progressViewState.text,
                isPending = false,
                commandProgressViewState = progressViewState)
        return currentViewState?.copy(statusLineConfig = progressStatusLineConfig)
    }

    /**
     * Individual mode needs the car to support uniform control at all, and the preference must not
     * be set to uniform. Cars without that support are never in individual mode, so their action
     * bar follows the overall state.
     */
    fun isIndividualControlSelected(carStatus: CarStatus?): Boolean {
        return shouldControlWindowsUniformly().not() && hasUniformControllableWindows(carStatus)
    }

    /**
     * Confirmation popup for switching to uniform control. It offers close-all, ventilate-all,
     * open-all and cancel texts and replaces any current popup.
     */
    fun createControlUniformlyPopUpState(currentViewState: WindowsViewState?): WindowsViewState? {
        val popUp = WindowsPopupState.ControlUniformlyPopUp(
            title = getString(R.string.mystar_leafpage_windows_uniform_alert_title),
            message = getString(R.string.mystar_leafpage_windows_uniform_alert_message),
            closeAllButtonText = getString(R.string.mystar_leafpage_windows_uniform_alert_close_all),
            ventilateAllButtonText = getString(R.string.mystar_leafpage_windows_uniform_alert_ventilate_all),
            openAllButtonText = getString(R.string.mystar_leafpage_windows_uniform_alert_open_all),
            cancelButtonText = getString(R.string.mystar_leafpage_windows_uniform_alert_cancel))
        return currentViewState?.copy(windowsPopupState = popUp)
    }

    /**
     * Clears the popup slot. A null current state stays null.
     */
    fun createDismissPopupState(currentViewState: WindowsViewState?): WindowsViewState? {
        val popUp = WindowsPopupState.NoPopup
        return currentViewState?.copy(windowsPopupState = popUp)
    }

    /**
     * Popup for cars with a tailgate flip window, with a single close button.
     */
    fun createFlipAlertPopUpState(currentViewState: WindowsViewState?): WindowsViewState? {
        val popUp = WindowsPopupState.FlipAlertPopUp(
            title = getString(R.string.mystar_leafpage_windows_popup_tailgate_flip_window_present_title),
            message = getString(R.string.mystar_leafpage_windows_popup_tailgate_flip_window_present_text),
            closePositiveButtonText = getString(R.string.mystar_popup_legal_info_close_button))
        return currentViewState?.copy(windowsPopupState = popUp)
    }

    /**
     * Uses the provider's title and message for the failed command. When the provider returns
     * nothing, the current state is returned unchanged and no popup appears.
     */
    fun createCommandErrorPopUpViewState(
        currentViewState: WindowsViewState?,
        currentCommand: VehicleCommand<out VehicleCommandError>,
        commandErrors: List<VehicleCommandError>): WindowsViewState? {
        val errorViewState = carCommandErrorViewStateProvider.get(currentCommand, commandErrors)
            ?: return currentViewState
        val popUp = WindowsPopupState.CommandErrorPopUp(
            title = errorViewState.title,
            message = errorViewState.message)
        return currentViewState?.copy(windowsPopupState = popUp)
    }

    /**
     * Priority order: the running command's button first, then the selected individual window's
     * state, then the overall windows state.
     */
    private fun getSelectedActionButtonConfig(
        windowsOverallState: WindowsOverallState,
        isCommandRunning: Boolean,
        isIndividualControlSelected: Boolean,
        isVentilationCommandAvailable: Boolean,
        runningActionButtonConfig: ActionButtonConfig?
    ): ActionButtonConfig? {
        return when {
            isCommandRunning -> runningActionButtonConfig
            isIndividualControlSelected -> getIndividualWindowSelectedConfig()
            else -> getUniformlySelectedConfig(windowsOverallState, isVentilationCommandAvailable)
        }
    }

    /**
     * Maps the running command to the button it corresponds to. WindowsMove is resolved from its
     * positions, and any other or null command gives null.
     */
    private fun mapRunningCommandWithActionButtonConfig(currentCommand: VehicleCommand<out VehicleCommandError>?): ActionButtonConfig? {
        return when (currentCommand) {
            is WindowsOpen -> openConfig
            is WindowsClose -> closeConfig
            is WindowsVentilate -> ventilateConfig
            is WindowsMove -> mapMoveCommandToConfig(currentCommand)
            else -> null
        }
    }

    /**
     * Windows without a position (null) are dropped. The checks run 100, then 10, then 0, so a
     * move with front-left 10 and rear-right 100 maps to openConfig. A list holding none of the
     * three values gives null.
     */
    private fun mapMoveCommandToConfig(currentCommand: WindowsMove): ActionButtonConfig? {
        val windowPositions = mutableListOf(
            currentCommand.frontLeftWindowPosition,
            currentCommand.frontRightWindowPosition,
            currentCommand.rearLeftWindowPosition,
            currentCommand.rearRightWindowPosition).filterNotNull()
        return when {
            100 in windowPositions -> openConfig
            10 in windowPositions -> ventilateConfig
            0 in windowPositions -> closeConfig
            else -> null
        }
    }

    /**
     * Uses the first reported blocking state. Failing that, it uses DOOR_OPEN when any door is
     * open, then CAR_UNLOCKED when any door is unlocked. Null means the page is not blocked, which
     * is also the result for a null status with nothing reported.
     */
    private fun verifyIfWindowsPageBlocking(mappedVehicleStatus: MappedVehicleStatus?): BlockingState? {
        return mappedVehicleStatus?.blockingStates?.takeIf { it.isNotEmpty() }?.first()
            ?: BlockingState.DOOR_OPEN.takeIf { mappedVehicleStatus?.vehicleStatus?.hasOpenDoor() == true }
            ?: BlockingState.CAR_UNLOCKED.takeIf { mappedVehicleStatus?.vehicleStatus?.hasUnlockedDoors() == true }
    }

    private fun shouldControlWindowsUniformly(): Boolean = prefs.controlWindowsUniformly

    /**
     * True when either of the two service ids is activated; a null list counts as not activated.
     */
    private fun isWindowsServiceActivated(activatedServiceIds: List<Int>?): Boolean {
        return activatedServiceIds?.containsAnyOf(574, 635) ?: false
    }

    private fun isVentilationCommandAvailable(carStatus: CarStatus?): Boolean {
        return carStatus?.commandCapabilities?.hasVentilation ?: false
    }

    /**
     * Uniform control is offered only when all four hold: the service is activated, the
     * ventilation capability is present, the feature flag is on, and the variable-openable-window
     * feature is set.
     */
    private fun hasUniformControllableWindows(carStatus: CarStatus?): Boolean {
        val isWindowsServiceActivated = isWindowsServiceActivated(carStatus?.serviceIdStatus?.activatedServiceIds)
        val isVentilationCommandAvailable = isVentilationCommandAvailable(carStatus)
        val isVariableOpenableWindowAllowed = carStatus?.capabilities?.features?.variableOpenableWindow ?: false

        return isWindowsServiceActivated && isVentilationCommandAvailable &&
            featureVisibilityChecker.isFeatureVisible("ris-mystar-individual-windows-control") &&
            isVariableOpenableWindowAllowed
    }

    /**
     * Precedence: a blocking line first. Next, while a command runs, the previous line, falling
     * back to the running command's pending line, or null. Otherwise the overall windows status
     * line. The whole if-else is the right operand of the first elvis.
     */
    private fun getStatusLineConfig(
        carStatus: CarStatus,
        currentStatusLineConfig: StatusLineConfig?,
        blockingState: BlockingState?,
        isCommandRunning: Boolean,
        currentCommand: VehicleCommand<out VehicleCommandError>?,
        vehicleLockStatusLineAction: () -> Unit
    ): StatusLineConfig? {
        return blockingState?.let { blockingState.getBlockingStatusLineConfig(vehicleLockStatusLineAction) }
            ?: if (isCommandRunning) currentStatusLineConfig ?: currentCommand?.run { statusLineConfigForRunningCommand(this) }
            else carStatus.createWindowsStatusLineConfig()
    }

    /**
     * Warns for every overall state other than CLOSED, including NO_VALUE and INVALID. The
     * secondary text is the latest update time across the vehicle status attributes.
     */
    private fun CarStatus.createWindowsStatusLineConfig(): StatusLineConfig {
        val title = vehicleStatus.windows.windowsOverallState
        val subtitle = vehicleStatus.vehicleStatus.getLatestUpdateTimeByAllVvrAttributes()
        return StatusLineConfig(
            textPrimary = mapToOverallWindowsStateDisplayName(title),
            textSecondary = lastUpdateTimeFormatter.formatToDateAndTime(subtitle),
            isWarning = title != WindowsOverallState.CLOSED
        )
    }

    /**
     * Keeps the selected window but takes its state from the new status, so the action bar
     * reflects that window's current position. The when covers every enum entry.
     */
    private fun updateIndividualSelectedWindow(windows: MappedWindows) {
        selectedIndividualWindow = when (selectedIndividualWindow.first) {
            IndividualWindow.FRONT_LEFT -> selectedIndividualWindow.first to windows.frontLeftWindowState
            IndividualWindow.FRONT_RIGHT -> selectedIndividualWindow.first to windows.frontRightWindowState
            IndividualWindow.REAR_LEFT -> selectedIndividualWindow.first to windows.rearLeftWindowState
            IndividualWindow.REAR_RIGHT -> selectedIndividualWindow.first to windows.rearRightWindowState
        }
    }

    /**
     * The legal info overlay is offered only when the windows service is activated.
     */
    private fun getImportantInfoOverlayViewState(isWindowsServiceActivated: Boolean): LegalInfoDialogViewState? = when {
        isWindowsServiceActivated -> LegalInfoDialogViewState(
            resources.getString(R.string.mycar_leafpage_windows_infopopup_legal_title),
            resources.getString(R.string.mycar_leafpage_windows_infopopup_legal_text))
        else -> null
    }

    /**
     * The three comparisons chain FL==FR, RL==RR and FR==RR, which makes all four states equal.
     * For example, all four CLOSED gives true.
     */
    private fun setUniformWindowPosition(windows: MappedWindows) =
        windows.run {
            uniformWindowPosition = frontLeftWindowState == frontRightWindowState &&
                rearLeftWindowState == rearRightWindowState &&
                frontRightWindowState == rearRightWindowState
        }

    /**
     * Order matters: updateIndividualSelectedWindow must run before getActionBarViewState, which
     * reads the selected window's state when individual control is active.
     */
    private fun getUIWindows(
        carStatus: CarStatus,
        hasTwoRemoteControllableWindows: Boolean,
        isWindowsServiceActivated: Boolean,
        isPageBlocked: Boolean,
        hasUniformControllableWindows: Boolean,
        isIndividualControlSelected: Boolean,
        isCommandRunning: Boolean,
        isVentilationCommandAvailable: Boolean,
        runningActionButtonConfig: ActionButtonConfig?,
        showControlUniformlyPopUp: () -> Unit,
        triggerReloadCarStatus: () -> Unit
    ): UIWindows {
        updateIndividualSelectedWindow(carStatus.vehicleStatus.windows)
        setUniformWindowPosition(carStatus.vehicleStatus.windows)
        val windowsConfig = getWindowsConfig(
            carStatus.vehicleStatus.windows,
            hasTwoRemoteControllableWindows,
            isPageBlocked,
            hasUniformControllableWindows,
            isIndividualControlSelected,
            isCommandRunning,
            triggerReloadCarStatus
        )
        val windowsUniformlyControlConfig = getWindowsUniformlyControlConfig(
            hasUniformControllableWindows,
            isPageBlocked,
            isCommandRunning,
            showControlUniformlyPopUp,
            triggerReloadCarStatus
        )
        val flipConfig = getFlipConfig(carStatus.vehicleStatus.windows)
        // A missing capability or feature set counts as not convertible for the rain sensor
        // status.
        val hasConvertible = carStatus.capabilities?.features?.convertible ?: false
        val rainSensorStatus = RainSensorStatus.create(
            carStatus.vehicleStatus.vehicleStatus,
            hasConvertible,
            featureVisibilityChecker)
        val actionBarViewState = getActionBarViewState(
            carStatus,
            hasTwoRemoteControllableWindows,
            isWindowsServiceActivated,
            isCommandRunning,
            isIndividualControlSelected,
            isPageBlocked,
            isVentilationCommandAvailable,
            runningActionButtonConfig)
        return UIWindows(
            windowsConfig,
            windowsUniformlyControlConfig,
            flipConfig,
            rainSensorStatus,
            actionBarViewState,
            hasTwoRemoteControllableWindows
        )
    }

    private fun getActionBarViewState(
        carStatus: CarStatus,
        hasTwoRemoteControllableWindows: Boolean,
        isWindowsServiceActivated: Boolean,
        isCommandRunning: Boolean,
        isIndividualControlSelected: Boolean,
        isPageBlocked: Boolean,
        isVentilationCommandAvailable: Boolean,
        runningActionButtonConfig: ActionButtonConfig?
    ): ActionBarViewState {
        val windows = carStatus.vehicleStatus.windows
        // On two-window cars, the overall state is computed from the front windows alone instead
        // of the vehicle's reported overall state.
        val windowsOverallState = if (hasTwoRemoteControllableWindows)
            mapFrontWindowsToOverallState(windows.frontLeftWindowState, windows.frontRightWindowState)
        else
            windows.windowsOverallState
        val windowsOverAllStateValid = windowsOverallState != WindowsOverallState.INVALID

        val noFlipWindow = !windows.hasFlipWindow
        // The bar is shown only with an activated service, a non-INVALID state and no flip window.
        // NO_VALUE still shows the bar, but it then yields no selected button and a DISABLED
        // state.
        val showCommandBar = isWindowsServiceActivated && windowsOverAllStateValid && noFlipWindow
        MyStarLogger.v("Evaluating visibility for windows command bar visibility:$showCommandBar -> " +
                "windowsOverAllStateValid: $windowsOverAllStateValid" +
                ", noFlipWindow:$noFlipWindow ", TAG)
        val selectedActionButtonConfig = getSelectedActionButtonConfig(
            windowsOverallState,
            isCommandRunning,
            isIndividualControlSelected,
            isVentilationCommandAvailable,
            runningActionButtonConfig)
        return ActionBarViewState(
            showCommandBar,
            selectedActionButtonConfig,
            getActionButtonState(selectedActionButtonConfig, isCommandRunning, isPageBlocked)
        )
    }

    /**
     * LOADING beats BLOCKING, which beats DISABLED. A page blocked during a command therefore
     * still shows loading.
     */
    private fun getActionButtonState(
        selectedActionButtonConfig: ActionButtonConfig?,
        isCommandRunning: Boolean,
        isPageBlocked: Boolean
    ): State = when {
        isCommandRunning -> State.LOADING
        isPageBlocked -> State.BLOCKING
        selectedActionButtonConfig == null -> State.DISABLED
        else -> State.ENABLED
    }

    /**
     * RUNNING and AIRING highlight ventilate when the car supports it, otherwise open. NO_VALUE,
     * INVALID and any other state select nothing, which disables the buttons.
     */
    private fun getUniformlySelectedConfig(
        windowsOverallState: WindowsOverallState,
        isVentilationCommandAvailable: Boolean
    ) = when (windowsOverallState) {
        WindowsOverallState.RUNNING,
        WindowsOverallState.AIRING ->
            if (isVentilationCommandAvailable) ventilateConfig
            else openConfig
        WindowsOverallState.OPEN, WindowsOverallState.COMPLETELY_OPEN -> openConfig
        WindowsOverallState.CLOSED -> closeConfig
        else -> null
    }

    /**
     * Follows the selected window's last refreshed state. NO_VALUE and INVALID select nothing.
     */
    private fun getIndividualWindowSelectedConfig(): ActionButtonConfig? {
        return when (selectedIndividualWindow.second) {
            WindowState.OPENED -> openConfig
            WindowState.VENTILATE,
            WindowState.RUNNING -> ventilateConfig
            WindowState.CLOSED -> closeConfig
            else -> null
        }
    }

    /**
     * The row is built and then dropped when the flip status is null or UNKNOWN or the car has no
     * flip window. Any status other than OPENED shows the closed label, and the info icon appears
     * only when OPENED.
     */
    private fun getFlipConfig(windows: MappedWindows): AdditionalControlConfig? {
        return AdditionalControlConfig(
            title = getString(R.string.mystar_leafpage_windows_additionalcontrol_tailgate_label),
            value = when (windows.flipWindowStatus) {
                OpenStatus.OPENED -> getString(R.string.mycar_leafpage_windows_opened_label)
                else -> getString(R.string.mycar_leafpage_windows_closed_label)
            },
            showInfoIcon = windows.flipWindowStatus == OpenStatus.OPENED,
            isLoading = false
        ).takeUnless { listOf(null, OpenStatus.UNKNOWN).contains(windows.flipWindowStatus) || windows.hasFlipWindow.not() }
    }

    private fun getString(@StringRes resId: Int) = resources.getString(resId)

    /**
     * Shown only on cars that support uniform control. The checked state comes from the stored
     * preference, and the toggle is disabled while a command runs or the page is blocked.
     */
    private fun getWindowsUniformlyControlConfig(
        hasUniformControllableWindows: Boolean,
        isPageBlocked: Boolean,
        isCommandRunning: Boolean,
        showControlUniformlyPopUp: () -> Unit,
        triggerReloadCarStatus: () -> Unit
    ) = if (hasUniformControllableWindows) {
        AdditionalControlConfig(
            title = resources.getString(R.string.mystar_leafpage_windows_control_uniformly),
            action = AdditionalControlConfig.Action.SimpleToggle(
                { onControlUniformlyClicked(it, showControlUniformlyPopUp, triggerReloadCarStatus) },
                shouldControlWindowsUniformly()),
            isDisabled = isCommandRunning || isPageBlocked,
            isLoading = false)
    } else null

    /**
     * Turning uniform on while the windows are in different positions only shows the confirmation
     * popup, without changing the preference or tracking anything. Turning it off, or on with all
     * windows equal, persists the choice, reloads and tracks the event.
     */
    private fun onControlUniformlyClicked(
        checked: Boolean,
        showControlUniformlyPopUp: () -> Unit,
        triggerReloadCarStatus: () -> Unit
    ) {
        if (checked && !uniformWindowPosition) {
            showControlUniformlyPopUp.invoke()
        } else {
            if (checked) {
                setWindowControlUniformly()
            } else {
                setWindowControlIndividually()
            }
            triggerReloadCarStatus.invoke()
            WindowsEvent.WindowsControlUniformlySelected(checked).trackEvent()
        }
    }

    /**
     * Each of the four entries is null when that window is hidden.
     */
    private fun getWindowsConfig(
        windows: MappedWindows,
        hasTwoRemoteControllableWindows: Boolean,
        isPageBlocked: Boolean,
        hasUniformControllableWindows: Boolean,
        isIndividualControlSelected: Boolean,
        isCommandRunning: Boolean,
        triggerReloadCarStatus: () -> Unit
    ) = WindowsConfig(
        frontLeftState = getFrontLeftSingleWindowConfig(
            windows,
            isPageBlocked,
            hasUniformControllableWindows,
            isIndividualControlSelected,
            isCommandRunning,
            triggerReloadCarStatus
        ),
        frontRightState = getFrontRightConfig(
            windows,
            isPageBlocked,
            hasUniformControllableWindows,
            isIndividualControlSelected,
            isCommandRunning,
            triggerReloadCarStatus
        ),
        rearLeftState = getRearLeftConfig(
            windows,
            hasTwoRemoteControllableWindows,
            isPageBlocked,
            hasUniformControllableWindows,
            isIndividualControlSelected,
            isCommandRunning,
            triggerReloadCarStatus
        ),
        rearRightState = getRearRightConfig(
            windows,
            hasTwoRemoteControllableWindows,
            isPageBlocked,
            hasUniformControllableWindows,
            isIndividualControlSelected,
            isCommandRunning,
            triggerReloadCarStatus
        )
    )

    /**
     * The entry is hidden when its state is NO_VALUE or INVALID, or when uniform mode is active on
     * a car that supports it. It is tappable only in individual mode without a flip window, and is
     * never shown as selected while the page is blocked. The tap handler captures the window state
     * at build time.
     */
    private fun getFrontLeftSingleWindowConfig(
        windows: MappedWindows,
        isPageBlocked: Boolean,
        hasUniformControllableWindows: Boolean,
        isIndividualControlSelected: Boolean,
        isCommandRunning: Boolean,
        triggerReloadCarStatus: () -> Unit
    ) = SingleWindowConfig(
        windowState = windows.frontLeftWindowState,
        onWindowIndividualWindowSelected = { selectIndividualWindow(IndividualWindow.FRONT_LEFT, windows.frontLeftWindowState, isCommandRunning, triggerReloadCarStatus) },
        isSelected = !isPageBlocked && isIndividualControlSelected && selectedIndividualWindow.first == IndividualWindow.FRONT_LEFT,
        enabled = isIndividualControlSelected && windows.hasFlipWindow.not(),
        isBlocking = isPageBlocked
    ).takeUnless { listOf(WindowState.NO_VALUE, WindowState.INVALID).contains(windows.frontLeftWindowState) ||
        (shouldControlWindowsUniformly() && hasUniformControllableWindows) }

    /**
     * Same rules as front left, for the front right window.
     */
    private fun getFrontRightConfig(
        windows: MappedWindows,
        isPageBlocked: Boolean,
        hasUniformControllableWindows: Boolean,
        isIndividualControlSelected: Boolean,
        isCommandRunning: Boolean,
        triggerReloadCarStatus: () -> Unit
    ) = SingleWindowConfig(
        windowState = windows.frontRightWindowState,
        onWindowIndividualWindowSelected = { selectIndividualWindow(IndividualWindow.FRONT_RIGHT, windows.frontRightWindowState, isCommandRunning, triggerReloadCarStatus) },
        isSelected = !isPageBlocked && isIndividualControlSelected && selectedIndividualWindow.first == IndividualWindow.FRONT_RIGHT,
        enabled = isIndividualControlSelected && windows.hasFlipWindow.not(),
        isBlocking = isPageBlocked
    ).takeUnless { listOf(WindowState.NO_VALUE, WindowState.INVALID).contains(windows.frontRightWindowState) ||
        (shouldControlWindowsUniformly() && hasUniformControllableWindows) }

    /**
     * Like the front entries, but also not tappable on cars with two remote-controllable windows,
     * where only the front entries can be tapped.
     */
    private fun getRearLeftConfig(
        windows: MappedWindows,
        hasTwoRemoteControllableWindows: Boolean,
        isPageBlocked: Boolean,
        hasUniformControllableWindows: Boolean,
        isIndividualControlSelected: Boolean,
        isCommandRunning: Boolean,
        triggerReloadCarStatus: () -> Unit
    ) = SingleWindowConfig(
        windowState = windows.rearLeftWindowState,
        onWindowIndividualWindowSelected = { selectIndividualWindow(IndividualWindow.REAR_LEFT, windows.rearLeftWindowState, isCommandRunning, triggerReloadCarStatus) },
        isSelected = !isPageBlocked && isIndividualControlSelected && selectedIndividualWindow.first == IndividualWindow.REAR_LEFT,
        enabled = isIndividualControlSelected && windows.hasFlipWindow.not() && hasTwoRemoteControllableWindows.not(),
        isBlocking = isPageBlocked
    ).takeUnless { listOf(WindowState.NO_VALUE, WindowState.INVALID).contains(windows.rearLeftWindowState) ||
        (shouldControlWindowsUniformly() && hasUniformControllableWindows) }

    /**
     * Same rules as rear left, for the rear right window.
     */
    private fun getRearRightConfig(
        windows: MappedWindows,
        hasTwoRemoteControllableWindows: Boolean,
        isPageBlocked: Boolean,
        hasUniformControllableWindows: Boolean,
        isIndividualControlSelected: Boolean,
        isCommandRunning: Boolean,
        triggerReloadCarStatus: () -> Unit
    ) = SingleWindowConfig(
        windowState = windows.rearRightWindowState,
        onWindowIndividualWindowSelected = { selectIndividualWindow(IndividualWindow.REAR_RIGHT, windows.rearRightWindowState, isCommandRunning, triggerReloadCarStatus) },
        isSelected = !isPageBlocked && isIndividualControlSelected && selectedIndividualWindow.first == IndividualWindow.REAR_RIGHT,
        enabled = isIndividualControlSelected && windows.hasFlipWindow.not() && hasTwoRemoteControllableWindows.not(),
        isBlocking = isPageBlocked
    ).takeUnless { listOf(WindowState.NO_VALUE, WindowState.INVALID).contains(windows.rearRightWindowState) ||
        (shouldControlWindowsUniformly() && hasUniformControllableWindows) }

    /**
     * Taps are ignored while a command runs. Otherwise the selection is stored and a reload is
     * requested, so the rebuild marks the window selected and picks its action button.
     */
    private fun selectIndividualWindow(
        individualWindow: IndividualWindow,
        state: WindowState,
        isCommandRunning: Boolean,
        triggerReloadCarStatus: () -> Unit
    ) {
        if (!isCommandRunning) {
            selectedIndividualWindow = individualWindow to state
            triggerReloadCarStatus.invoke()
        }
    }

    /**
     * Builds the status line for a blocking state. The action is handed to the provider and used
     * for the car-unlocked case, per the parameter name.
     */
    private fun BlockingState.getBlockingStatusLineConfig(carUnlockedAction: () -> Unit): StatusLineConfig =
        blockingStatusLineConfigProvider.get(this, carUnlockedAction)

    /**
     * Checks run in priority order, so INVALID or NO_VALUE on either side wins over any movement.
     * For example, FL=OPENED with FR=VENTILATE gives OPEN, because the opened checks come before
     * ventilate, and FL=RUNNING with FR=INVALID gives INVALID.
     */
    private fun mapFrontWindowsToOverallState(frontLeft: WindowState, frontRight: WindowState): WindowsOverallState {
        if (frontLeft == WindowState.INVALID || frontRight == WindowState.INVALID) {
            return WindowsOverallState.INVALID
        } else if (frontLeft == WindowState.NO_VALUE || frontRight == WindowState.NO_VALUE) {
            return WindowsOverallState.NO_VALUE
        } else if (frontLeft == WindowState.RUNNING || frontRight == WindowState.RUNNING) {
            return WindowsOverallState.RUNNING
        } else if (frontLeft == WindowState.OPENED && frontRight == WindowState.OPENED) {
            return WindowsOverallState.COMPLETELY_OPEN
        } else if (frontLeft == WindowState.OPENED || frontRight == WindowState.OPENED) {
            return WindowsOverallState.OPEN
        } else if (frontLeft == WindowState.VENTILATE || frontRight == WindowState.VENTILATE) {
            return WindowsOverallState.AIRING
        }

        return WindowsOverallState.CLOSED
    }

    /**
     * NO_VALUE, INVALID and any other unlisted state all fall back to the inactive label.
     */
    private fun mapToOverallWindowsStateDisplayName(windowsOverallState: WindowsOverallState): String {
        return when (windowsOverallState) {
            WindowsOverallState.RUNNING -> R.string.mystar_leafpage_statusline_overallwindowsstatus_running_label
            WindowsOverallState.AIRING -> R.string.mystar_leafpage_statusline_overallwindowsstatus_airing_label
            WindowsOverallState.COMPLETELY_OPEN -> R.string.mystar_leafpage_statusline_overallwindowsstatus_ccompletely_open_label
            WindowsOverallState.OPEN -> R.string.mystar_leafpage_statusline_overallwindowsstatus_opened_label
            WindowsOverallState.CLOSED -> R.string.mystar_leafpage_statusline_overallwindowsstatus_closed_label
            else -> R.string.mystar_leafpage_statusline_overallwindowsstatus_inactive_label
        }.run(resources::getString)
    }

    /**
     * The pending lines for all four commands share the request-sent subtitle. WindowsMove uses a
     * generic processing title instead of a window-specific one.
     */
    private fun getWindowsOpeningStatusLineConfig() = StatusLineConfig(
        textPrimary = R.string.mycar_leafpage_windows_statusline_opening_title,
        textSecondary = R.string.mycar_leafpage_general_statusline_requestsent_subtitle,
        isPending = true
    )

    private fun getWindowsClosingStatusLineConfig() = StatusLineConfig(
        textPrimary = R.string.mycar_leafpage_windows_statusline_closing_title,
        textSecondary = R.string.mycar_leafpage_general_statusline_requestsent_subtitle,
        isPending = true
    )

    private fun getWindowsVentilatingStatusLineConfig() = StatusLineConfig(
        textPrimary = R.string.mycar_leafpage_windows_statusline_ventilation_executing_title,
        textSecondary = R.string.mycar_leafpage_general_statusline_requestsent_subtitle,
        isPending = true
    )

    private fun getWindowsMovingStatusLineConfig() = StatusLineConfig(
        textPrimary = R.string.mystar_leafpage_generic_command_processing_title,
        textSecondary = R.string.mycar_leafpage_general_statusline_requestsent_subtitle,
        isPending = true
    )

    /**
     * Identifies which window is selected for individual control; each entry maps to one window
     * state in MappedWindows.
     */
    enum class IndividualWindow {
        FRONT_LEFT,
        FRONT_RIGHT,
        REAR_LEFT,
        REAR_RIGHT
    }
}
