/*
 * Drives the windows leaf page: it turns each vehicle status update into the status line, the
 * close/ventilate/open action bar and per-window picker configs, and turns user choices into
 * window commands on the view model. onVehicleStatusUpdate fills the mutable state that the other
 * getters read, so it has to run before the view state is built from a new status. The "control
 * uniformly" choice is read from preferences at construction, checked against the actual window
 * positions on the first update, and written back whenever it changes. When that mode is on and
 * the feature is available, per-window configs are hidden and the action bar selection follows the
 * overall window state.
 */
package com.ixtatia.mycar.screen.leafpage.window

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandName
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OpenStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialog.PickerDialogConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.model.RainSensorStatus
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.extension.map
import com.ixtatia.mycar.shared.extension.mapOpenState
import com.ixtatia.mycar.shared.helper.CommandCapabilitiesProvider

internal class WindowsOpenCloseControl(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val vehicleInfoChecker: VehicleInfoChecker,
    private val windowsViewModel: WindowsViewModel,
    private val viewMapper: WindowsViewMapper,
    private val prefs: WindowPreferences
) : WindowsControl(featureVisibilityChecker) {

    /**
     * Overall state as reported by the vehicle; it drives the status line text and warning.
     */
    private var windowsOverallStateForStatus: WindowsOverallState = WindowsOverallState.INVALID
    /**
     * Overall state used to pick the highlighted action button; on two-window cars it is derived
     * from the two front windows instead.
     */
    private var windowsOverallStateForCommand: WindowsOverallState = WindowsOverallState.INVALID

    /**
     * Cleared after the first status update, so the stored uniform-control preference is
     * reconciled with real window positions only once per instance.
     */
    private var firstLeafpageUpdate = true
    /**
     * True only when all four windows report the same state; recomputed on every status update.
     */
    private var uniformWindowPosition: Boolean = false
    /**
     * Starts from the persisted preference and may be forced off on the first update if the
     * windows are not all in the same position.
     */
    private var shouldControlWindowsUniformly: Boolean = prefs.getControlWindowsUniformly()
    var hasFlipWindow = false
    private var flipWindowState: OpenStatus? = null
    var flipWindowConfig: AdditionalControlConfig? = null

    /**
     * Recomputed on every access. Individual per-window control is offered only when the ventilate
     * command exists and the feature flag is visible.
     */
    private val hasUniformControllableWindows: Boolean
        get() {
            val hasCommand = isVentilationCommandAvailable()
            return hasCommand &&
                featureVisibilityChecker.isFeatureVisible("ris-mystar-individual-windows-control")
        }

    val closeConfig = ActionButtonConfig(R.string.mycar_leafpage_windows_actionbutton_close)
    val ventilateConfig = ActionButtonConfig(R.string.mycar_leafpage_windows_actionbutton_ventilate)
    val openConfig = ActionButtonConfig(R.string.mycar_leafpage_windows_actionbutton_open)

    /**
     * Builds the action bar in a fixed order (close, optional ventilate, open); ventilate is added
     * only if the vehicle supports that command.
     */
    override fun getActionBarConfig(): ActionBarConfig {
        val buttonList = mutableListOf(closeConfig)
        if (isVentilationCommandAvailable()) {
            buttonList.add(ventilateConfig)
        }
        buttonList.add(openConfig)
        return ActionBarConfig(buttonList)
    }

    /**
     * Matches on the exact config instances held in the fields above, so any other instance passed
     * in does nothing.
     */
    override fun onActionButtonSelected(config: ActionButtonConfig) {
        when (config) {
            openConfig -> windowsViewModel.sendOpenWindowsCommand()
            ventilateConfig -> windowsViewModel.sendVentilateWindowsCommand()
            closeConfig -> windowsViewModel.sendCloseWindowsCommand()
        }
    }

    /**
     * Highlights a button only in uniform mode or when individual control is unavailable;
     * otherwise no button is selected. RUNNING and AIRING fall back to open when ventilate is
     * missing, and INVALID and NO_VALUE select nothing.
     */
    override fun getSelectedConfig(): ActionButtonConfig? {
        return if (shouldControlWindowsUniformly || !hasUniformControllableWindows) {
            when (windowsOverallStateForCommand) {
                WindowsOverallState.RUNNING,
                WindowsOverallState.AIRING -> {
                    if (isVentilationCommandAvailable()) {
                        ventilateConfig
                    } else {
                        openConfig
                    }
                }
                WindowsOverallState.COMPLETELY_OPEN,
                WindowsOverallState.OPEN -> openConfig
                WindowsOverallState.CLOSED -> closeConfig
                else -> null
            }
        } else {
            null
        }
    }

    /**
     * The warning is shown for every overall state except CLOSED, including the unknown states
     * INVALID and NO_VALUE.
     */
    override fun getStatusLineConfig(updateTime: Long?): StatusLineConfig {
        return StatusLineConfig(
            mapToOverallWindowsStateDisplayName(windowsOverallStateForStatus),
            viewMapper.formatLastCheckedString(updateTime),
            showWarning = listOf(
                WindowsOverallState.OPEN,
                WindowsOverallState.AIRING,
                WindowsOverallState.COMPLETELY_OPEN,
                WindowsOverallState.RUNNING,
                WindowsOverallState.INVALID,
                WindowsOverallState.NO_VALUE
            ).contains(windowsOverallStateForStatus)
        )
    }

    /**
     * Reads the fields set by onVehicleStatusUpdate. RainSensorStatus is still built from the
     * status passed in here.
     */
    override fun getViewState(status: VehicleStatus): WindowsViewState {
        val windowControlState = WindowsControlViewState(
            getFrontLeftConfig(getFrontLeftMap(), hasFlipWindow),
            getFrontRightConfig(getFrontRightMap(), hasFlipWindow),
            getRearLeftConfig(getRearLeftMap(), hasFlipWindow),
            getRearRightConfig(getRearRightMap(), hasFlipWindow),
            getControlWindowsUniformlyConfig(shouldControlWindowsUniformly),
            flipWindowConfig, RainSensorStatus.create(status, vehicleInfoChecker, featureVisibilityChecker), hasTwoRemoteControllableWindows()
        )
        return WindowsViewState(
            getAreRollerBlindsAvailable(),
            windowControlState
        )
    }

    /**
     * The base class handles the status first, and only after that call are the per-window getters
     * read.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        hasFlipWindow = status.windows.flipWindowStatus.isValid()
        // A valid flip window disables the action bar buttons and adds its own toggle config. When
        // the flip window becomes invalid, the earlier flip config and button state are left as
        // they were.
        if (hasFlipWindow) {
            flipWindowState = status.windows.flipWindowStatus.mapOpenState()
            flipWindowConfig = getFlipConfig(flipWindowState)
            windowsViewModel.setActionButtonState(State.DISABLED)
        }

        windowsOverallStateForStatus = status.windows.overallState.map()
        windowsOverallStateForCommand = getWindowsOverallStateForCommand(
            windowsOverallStateForStatus,
            getFrontLeftMap(),
            getFrontRightMap()
        )
        val frontLeft = getFrontLeftMap()
        val frontRight = getFrontRightMap()
        // The three comparisons chain FL=FR, RL=RR and FR=RR, so all four windows must match. For
        // example, only front-left ventilated gives false.
        uniformWindowPosition =
            (frontLeft == frontRight) &&
                    (getRearLeftMap() == getRearRightMap()) &&
                    (getFrontRightMap() == getRearRightMap())

        // On the first update only, uniform mode survives only if the windows are already aligned,
        // and the result is persisted. Later updates never override the user's choice.
        if (firstLeafpageUpdate) {
            shouldControlWindowsUniformly = shouldControlWindowsUniformly && uniformWindowPosition
            prefs.setControlWindowsUniformly(shouldControlWindowsUniformly)
        }
        firstLeafpageUpdate = false
    }

    /**
     * Ventilation support is decided by whether the capabilities provider returns a command for
     * WINDOWS_VENTILATE.
     */
    private fun isVentilationCommandAvailable(): Boolean {
        return (CommandCapabilitiesProvider.getCommand(CommandName.WINDOWS_VENTILATE) != null)
    }

    /**
     * Returns null for null or UNKNOWN, which hides the flip control. Every other state except
     * OPENED is labelled closed with the toggle off.
     */
    private fun getFlipConfig(openState: OpenStatus?): AdditionalControlConfig? =
        when {
            openState == null || openState == OpenStatus.UNKNOWN -> null
            else -> AdditionalControlConfig(
                viewMapper.mapToWindowLabelFlip(),
                when (openState) {
                    OpenStatus.OPENED -> viewMapper.mapToDisplayNameOpened()
                    else -> viewMapper.mapToDisplayNameClosed()
                },
                isOn = openState == OpenStatus.OPENED,
                isFragment = false
            )
        }


    /**
     * The toggle shows the current uniform setting and is disabled while a command runs or the
     * view model has a blocking state. It is absent when individual control is not supported.
     */
    private fun getControlWindowsUniformlyConfig(shouldControlWindowsUniformly: Boolean): AdditionalControlConfig? {
        return if (hasUniformControllableWindows) {
            AdditionalControlConfig(
                viewMapper.mapToWindowControlUniformly(),
                action = AdditionalControlConfig.Action.SimpleToggle(
                    { checked ->
                        onControlUniformlyClicked(checked)
                    },
                    shouldControlWindowsUniformly
                ),
                isDisabled = windowsViewModel.isCommandRunning() || windowsViewModel.blockingState != null,
                isFragment = false
            )
        } else {
            null
        }
    }

    /**
     * Switching uniform mode on while windows are in different positions shows a pop-up instead of
     * changing the setting. Switching it off, or on with aligned windows, applies immediately.
     */
    private fun onControlUniformlyClicked(checked: Boolean) {
        if (checked && !uniformWindowPosition) {
            windowsViewModel.showControlUniformlyPopUp.sendEvent(Unit)
        } else {
            setWindowControlUniformly(checked)
        }
    }

    //We check for the DISPLAY name of the window to show the values in the uiDialog picker. Which will then be converted to the command value with mapToCommandValue()
    private fun getFrontLeftConfig(windowState: WindowState?, hasFlipWindow: Boolean): SingleWindowConfig? {
        // Hidden when the state is unknown or uniform mode hides individual controls. The picker
        // lists the other two states, and the chosen index is mapped back through the same
        // filtered windowStateList. For example, current VENTILATE lists [closed, opened], so
        // picking index 1 sends OPENED, which is 100.
        return when {
            windowState == WindowState.NO_VALUE ||
                    windowState == WindowState.INVALID ||
                    (shouldControlWindowsUniformly && hasUniformControllableWindows) -> null
            else -> SingleWindowConfig(
                    windowState,
                    PickerDialogConfig(
                            viewMapper.mapToWindowLabelFrontLeft(),
                            viewMapper.mapToIndividualAlertCancel(),
                            viewMapper.mapToIndividualAlertRun(),
                            values = getDisplayValues(windowState)
                    ),
                    {
                        windowsViewModel.sendMoveWindowCommand(
                            mapToCommandValue(windowStateList.filter { it.key != windowState }.keys.elementAt(it))
                        )
                    },
                    (!shouldControlWindowsUniformly && hasUniformControllableWindows && !hasFlipWindow && windowsViewModel.blockingState == null)
            )
        }
    }

    /**
     * Same rules as front-left; only the label and the front_right command argument differ.
     */
    private fun getFrontRightConfig(windowState: WindowState?, hasFlipWindow: Boolean): SingleWindowConfig? {
        return when {
            windowState == WindowState.NO_VALUE ||
                    windowState == WindowState.INVALID ||
                    (shouldControlWindowsUniformly && hasUniformControllableWindows) -> null
            else -> SingleWindowConfig(
                windowState,
                PickerDialogConfig(
                    viewMapper.mapToWindowLabelFrontRight(),
                    viewMapper.mapToIndividualAlertCancel(),
                    viewMapper.mapToIndividualAlertRun(),
                    values = getDisplayValues(windowState)
                ),
                {
                    windowsViewModel.sendMoveWindowCommand(
                        front_right = mapToCommandValue(windowStateList.filter { it.key != windowState }.keys.elementAt(it))
                    )
                },
                (!shouldControlWindowsUniformly && hasUniformControllableWindows && !hasFlipWindow  && windowsViewModel.blockingState == null)
            )
        }
    }

    /**
     * Same as the front windows, except the final flag is also false on two-window cars.
     */
    private fun getRearLeftConfig(windowState: WindowState?, hasFlipWindow: Boolean): SingleWindowConfig? {
        return when {
            windowState == WindowState.NO_VALUE ||
                    windowState == WindowState.INVALID ||
                    (shouldControlWindowsUniformly && hasUniformControllableWindows) -> null
            else -> SingleWindowConfig(
                windowState,
                PickerDialogConfig(
                    viewMapper.mapToWindowLabelRearLeft(),
                    viewMapper.mapToIndividualAlertCancel(),
                    viewMapper.mapToIndividualAlertRun(),
                    values = getDisplayValues(windowState)
                ),
                {
                    windowsViewModel.sendMoveWindowCommand(
                        rear_left = mapToCommandValue(windowStateList.filter { it.key != windowState }.keys.elementAt(it))
                    )
                },
                (!shouldControlWindowsUniformly &&
                        hasUniformControllableWindows &&
                        !hasFlipWindow &&
                        !hasTwoRemoteControllableWindows() &&
                        windowsViewModel.blockingState == null)
            )
        }
    }

    /**
     * Mirrors rear-left with the rear_right command argument; it is also not enabled on two-window
     * cars.
     */
    private fun getRearRightConfig(windowState: WindowState?, hasFlipWindow: Boolean): SingleWindowConfig? {
        return when {
            windowState == WindowState.NO_VALUE ||
                    windowState == WindowState.INVALID ||
                    (shouldControlWindowsUniformly && hasUniformControllableWindows) -> null
            else -> SingleWindowConfig(
                windowState,
                PickerDialogConfig(
                    viewMapper.mapToWindowLabelRearRight(),
                    viewMapper.mapToIndividualAlertCancel(),
                    viewMapper.mapToIndividualAlertRun(),
                    values = getDisplayValues(windowState)
                ),
                {
                    windowsViewModel.sendMoveWindowCommand(
                        rear_right = mapToCommandValue(windowStateList.filter { it.key != windowState }.keys.elementAt(it))
                    )
                },
                (!shouldControlWindowsUniformly &&
                        hasUniformControllableWindows &&
                        !hasFlipWindow &&
                        !hasTwoRemoteControllableWindows() &&
                        windowsViewModel.blockingState == null)
            )
        }
    }

    /**
     * On cars with two remotely controllable windows, the overall reported state is ignored and
     * the front-left/front-right pair is mapped instead. All other cars use the reported state
     * unchanged.
     */
    internal fun getWindowsOverallStateForCommand(
        windowsOverallStateForStatus: WindowsOverallState,
        frontLeft: WindowState,
        frontRight: WindowState
    ): WindowsOverallState {
        return if (hasTwoRemoteControllableWindows()) {
            (frontLeft to frontRight).map()
        } else {
            windowsOverallStateForStatus
        }
    }

    /**
     * Requires both the feature flag and the provider's two-window capability.
     */
    private fun hasTwoRemoteControllableWindows(): Boolean {
        return featureVisibilityChecker.isFeatureVisible("ris-mycar-windows-Coupe-Cabrio") &&
                CommandCapabilitiesProvider.hasTwoRemoteControllableWindows()
    }

    /**
     * The when has no else branch, so adding a WindowsOverallState value forces a new display name
     * here. NO_VALUE and INVALID share one text.
     */
    private fun mapToOverallWindowsStateDisplayName(windowState: WindowsOverallState): String {
        val component = when (windowState) {
            WindowsOverallState.OPEN -> viewMapper.mapToDisplayNameOverallOpened()
            WindowsOverallState.CLOSED -> viewMapper.mapToDisplayNameOverallClosed()
            WindowsOverallState.COMPLETELY_OPEN -> viewMapper.mapToDisplayNameOverallCompletelyOpen()
            WindowsOverallState.AIRING -> viewMapper.mapToDisplayNameOverallAiring()
            WindowsOverallState.RUNNING -> viewMapper.mapToDisplayNameOverallRunning()
            WindowsOverallState.NO_VALUE -> viewMapper.mapToDisplayNameInvalid()
            WindowsOverallState.INVALID -> viewMapper.mapToDisplayNameInvalid()
        }

        return component
    }

    /**
     * Stores and persists the choice, then asks the view model for a status update so the view
     * state is rebuilt with the new visibility. Both the direct toggle path and any external
     * caller go through here.
     */
    fun setWindowControlUniformly(uniformly: Boolean) {
        shouldControlWindowsUniformly = uniformly
        prefs.setControlWindowsUniformly(uniformly)
        windowsViewModel.triggerVehicleStatusUpdate()
    }

    /**
     * Any state other than opened or ventilate, including unknown ones, is sent as 0, the same as
     * closed.
     */
    private fun mapToCommandValue(windowState: WindowState): Int {
        return when (windowState) {
            WindowState.OPENED -> 100
            WindowState.VENTILATE -> 10
            WindowState.CLOSED -> 0
            else -> 0
        }
    }

    /**
     * Filtering keeps the map's insertion order, which the picker callbacks rely on when they
     * resolve the picked index.
     */
    private fun getDisplayValues(currentWindowState: WindowState?): Array<String> {
        return windowStateList.filter { it.key != currentWindowState }.values.toTypedArray()
    }

    /**
     * Insertion order (closed, ventilate, opened) sets the picker order. It is initialized last
     * among the properties, so it is read only by methods called after construction.
     */
    private val windowStateList = mapOf(
        WindowState.CLOSED to viewMapper.mapToDisplayNameClosed(),
        WindowState.VENTILATE to viewMapper.mapToDisplayNameVentilate(),
        WindowState.OPENED to viewMapper.mapToDisplayNameOpened()
    )


}
