/*
 * Drives the vehicle access page. Each VehicleStatus update is turned into per-component states, a
 * top-view image config and a VehicleAccessViewState holding one control config per row. From
 * those states it decides which lock and close commands to offer. The set returned by getCommands
 * picks the action button label, the button state and the disclaimer title, and selecting the
 * button sends those commands as one request for the current vehicle number. vehicleAccessState,
 * onlyRearWindowsOpened and viewState are mutable fields written in onVehicleStatusUpdate and read
 * later by the command and button logic, so that update must run before those results mean
 * anything. Command-start and event callbacks refresh the disclaimer title and the loading flags,
 * and failed lock, window-close and sunroof-close commands are mapped to error texts.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleaccess

import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbappfamily.topview.VehicleConfig
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OpenStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.commandcapabilities.CommandCapabilityManager
import com.ixtatia.mycar.carstatus.domain.vehicle.map.windows.WindowState
import com.ixtatia.mycar.screen.hometab.header.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.hometab.items.status.warning.AutoEngineShutOffWarningProvider
import com.ixtatia.mycar.screen.leafpage.intelligentparkpilot.offboardchecks.components.IgnitionComponent
import com.ixtatia.mycar.screen.leafpage.intelligentparkpilot.offboardchecks.components.ParkingBrakeComponent
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ButtonType
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogViewModel
import com.ixtatia.mycar.screen.leafpage.sunroof.warn.SunroofAdditionalConfigFactory
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.CarComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.ChargeFlapComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.DoorComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.FuelFlapComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.HoodComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.RooftopComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.SunroofComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.TrunksComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.VehicleLockComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.WindowsComponent
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.model.RainSensorStatus
import com.ixtatia.mycar.screen.shared.util.TopViewImageMapper
import com.ixtatia.mycar.screen.shared.util.TopViewLiveData
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.extension.getHoodStatus
import com.ixtatia.mycar.shared.extension.isBatteryOverHeating
import com.ixtatia.mycar.shared.extension.isIgnitionStateLock
import com.ixtatia.mycar.shared.extension.isIgnitionStateOff
import com.ixtatia.mycar.shared.extension.map
import com.ixtatia.mycar.shared.extension.mapOpenState
import com.ixtatia.mycar.shared.extension.mapToRooftopState
import com.ixtatia.mycar.shared.extension.mapToSunroofStatus
import com.ixtatia.mycar.shared.extension.mapToVehicleAccessStatusState
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.domain.model.BaseCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.extension.getLatestUpdateTimeByAllVvrAttributes
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.isWarning
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.isNoValue
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.isInvalid
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.titleTextRes
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.valueTextRes

/**
 * View Model for Vehicle Access Page
 *
 * onVehicleStatusUpdate(..) method:
 * Performs all status updates, updates StatusLine, Action button configurations as well as
 * individual sub component state configurations
 *
 * getCommands(..) method:
 * Collects all needed commands to be sent based on the current vehicle access state
 *
 * restoreDisclaimerTitle(..) method:
 * Restores the disclaimer title after the relative command is sent
 */
class VehicleAccessViewModel(
    private val viewMapper: VehicleAccessViewMapper,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val serviceIdChecker: ServiceIdChecker,
    private val vehicleInfoChecker: VehicleInfoChecker,
    myCarProvider: MyCarProvider,
    private val commandCapabilityManager: CommandCapabilityManager,
    private val sunroofAdditionalConfigFactory: SunroofAdditionalConfigFactory,
) : BaseButtonActionDialogViewModel(myCarProvider) {

    /**
     * Every component starts as INVALID, so the builders that check isInvalid return null (the row
     * is hidden) until the first status update replaces this object through
     * calculateCurrentVehicleState.
     */
    @VisibleForTesting
    var vehicleAccessState = VehicleAccessState(
        vehicleLockComponent = VehicleLockComponent.INVALID,
        sunroofComponent = SunroofComponent.INVALID,
        rooftopComponent = RooftopComponent.INVALID,
        windowsComponent = WindowsComponent.INVALID,
        doorComponent = DoorComponent.INVALID,
        hoodComponent = HoodComponent.INVALID,
        trunksComponent = TrunksComponent.INVALID,
        parkingBrakeComponent = ParkingBrakeComponent.INVALID,
        ignitionComponent = IgnitionComponent.INVALID,
        fuelFlapComponent = FuelFlapComponent.INVALID,
        chargeFlapComponent = ChargeFlapComponent.INVALID
    )
    /**
     * Seven fixed button configs, one for each non-empty mix of lock doors, close windows and
     * close sunroof. actionBarConfig lists all of them, and getActionButtonConfig returns one of
     * these same instances as the selected config.
     */
    private val actionConfigLockAndCloseAll = ActionButtonConfig(
        textResId = viewMapper.mapToActionLockAndCloseAll()
    )
    private val actionConfigLockDoorsAndCloseWindows = ActionButtonConfig(
        textResId = viewMapper.mapToActionLockDoorsAndCloseWindows()
    )
    private val actionConfigLockDoorsAndCloseSunroof = ActionButtonConfig(
        textResId = viewMapper.mapToActionLockDoorsAndCloseSunroof()
    )
    private val actionConfigLockDoors = ActionButtonConfig(
        textResId = viewMapper.mapToActionLockDoors()
    )
    private val actionConfigCloseAll = ActionButtonConfig(
        textResId = viewMapper.mapToActionCloseAll()
    )
    private val actionConfigCloseWindows = ActionButtonConfig(
        textResId = viewMapper.mapToActionCloseWindows()
    )
    private val actionConfigCloseSunroof = ActionButtonConfig(
        textResId = viewMapper.mapToActionCloseSunroof()
    )
    /**
     * Starts true and is set false the first time the thermal warning row is built, so the info
     * dialog opens by itself at most once per view model.
     */
    private var autoTriggerThermalPropagationDialog = true
    /**
     * Commands currently relevant to the disclaimer title. It is filled when the button is pressed
     * or a command starts, and emptied on a status update while no command is running and nothing
     * blocks the page.
     */
    private var commandList: List<AccessCommand> = emptyList()
    val viewState = MutableLiveData(VehicleAccessViewState())
    /**
     * Created with the vehicle number known at construction and filled with a new VehicleConfig on
     * every status update by refreshTopViewImage.
     */
    val topViewState: TopViewLiveData = TopViewLiveData(vehicleNumber)

    /**
     * True when at least one rear window is open, running or ventilating while neither front
     * window is. getCommands reads it only for vehicles with two remotely controllable windows.
     */
    private var onlyRearWindowsOpened = false

    /**
     * The getter builds a new list on each access. updateLoadingProgressForCommands uses the whole
     * list for the running-commands alert.
     */
    override val relatedCommands get() = listOf(
        CommandRequestIdentifier.DOORS_LOCK,
        CommandRequestIdentifier.DOORS_UNLOCK,
        CommandRequestIdentifier.WINDOWS_CLOSE,
        CommandRequestIdentifier.WINDOWS_OPEN,
        CommandRequestIdentifier.SUNROOF_CLOSE,
        CommandRequestIdentifier.SUNROOF_OPEN,
        CommandRequestIdentifier.SUNROOF_LIFT
    )

    /**
     * Only lock, sunroof-close and window-close failures get a message. Every other identifier,
     * including the unlock and open commands listed in relatedCommands, yields an empty string.
     */
    override fun getCommandErrorText(vagCommandError: VagCommandError, id: CommandRequestIdentifier): String = when (id) {
        CommandRequestIdentifier.DOORS_LOCK -> getLockErrorMessageForCommand(vagCommandError)
        CommandRequestIdentifier.SUNROOF_CLOSE -> getCloseSunroofCommandWarningMessage(vagCommandError)
        CommandRequestIdentifier.WINDOWS_CLOSE -> getCloseWindowsCommandWarningMessage(vagCommandError)
        else -> ""
    }

    /**
     * Rebuilds commandList from the started request before refreshing the loading flags, so the
     * disclaimer title and spinners reflect the commands actually sent.
     */
    override fun onCarCommandStarted(carCommandRequests: VehicleApiCarCommandRequests) {
        super.onCarCommandStarted(carCommandRequests)
        restoreDisclaimerTitle(carCommandRequests)
        updateLoadingProgressForCommands()
    }

    /**
     * On each command event, commandList is re-derived from the request and the disclaimer title
     * is recomputed. The loading flags are left to the next status update.
     */
    override fun onCarEventReceived(carCommandRequests: VehicleApiCarCommandRequests) {
        super.onCarEventReceived(carCommandRequests)
        restoreDisclaimerTitle(carCommandRequests)
    }

    /**
     * Single-tap bar listing all seven configs in a fixed order. The getter creates a new
     * ActionBarConfig on each read, but the items are the shared instances above.
     */
    override val actionBarConfig get() = ActionBarConfig(
        items = listOf(
            actionConfigLockAndCloseAll,
            actionConfigLockDoorsAndCloseWindows,
            actionConfigLockDoorsAndCloseSunroof,
            actionConfigLockDoors,
            actionConfigCloseAll,
            actionConfigCloseWindows,
            actionConfigCloseSunroof
        ),
        type = ButtonType.SINGLE_TAP
    )

    /**
     * Recomputes the commands from the current state at tap time instead of reusing an older list,
     * then sends them together as one VehicleApiCarCommandRequests.
     */
    override fun onActionButtonSelected(config: ActionButtonConfig) {
        super.onActionButtonSelected(config)
        commandList = getCommands()
        // Without a vehicle number nothing is sent and the button state is not changed to loading.
        vehicleNumber?.let { vin ->
            actionButtonState.value = State.LOADING
            // Each AccessCommand becomes its VehicleCommand for this vehicle. For example,
            // [LOCK_CAR, CLOSE_SUNROOF] becomes DoorsLock(vin) followed by SunroofClose(vin).
            val vehicleCommandList = mutableListOf<VehicleCommand<out VehicleCommandError>>().apply {
                commandList.forEach {
                    add(it.getVehicleCommand(vin))
                }
            }
            // The button is set to LOADING even when the list is empty, but a request and the
            // tracking event only go out when there is at least one command.
            if (vehicleCommandList.isNotEmpty()) {
                VehicleStatusEvent.WindowsClicked().trackEvent()
                sendMyCarCommand(VehicleApiCarCommandRequests(vehicleCommandList))
            }
        }
    }

    /**
     * Recalculates the current status of the vehicle components and then
     * provides updates for Warning Bar and Command State
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)

        // Counts OPENED, RUNNING and VENTILATE as open. Any other state or null counts as closed.
        fun isOpen(w: WindowState?): Boolean {
            return w == WindowState.OPENED ||
                w == WindowState.RUNNING ||
                w == WindowState.VENTILATE
        }

        val rearWindowStatus = listOf(
            status.windows.rearLeft.map(),
            status.windows.rearRight.map()
        )

        val frontWindowStatus = listOf(
            status.windows.frontLeft.map(),
            status.windows.frontRight.map()
        )

        // Example: rearLeft OPENED, rearRight CLOSED and both front windows CLOSED gives any =
        // true and none = true, so the flag is true. If frontLeft is VENTILATE, the flag is false.
        onlyRearWindowsOpened = rearWindowStatus.any { isOpen(it) } && frontWindowStatus.none { isOpen(it) }

        // The whole state object is replaced, so the two flags set on the trunk and hood component
        // types below must be applied again after every recalculation. The casts assume the mapper
        // put those component types into type.
        vehicleAccessState = calculateCurrentVehicleState(status)
        (vehicleAccessState.trunksComponent.type as TrunksComponent).isVehicleVClass =
            vehicleInfoChecker.isVehicleOfClass("447") || vehicleInfoChecker.isVehicleOfClass("448")
        (vehicleAccessState.hoodComponent.type as HoodComponent).isVehicleMMA = vehicleInfoChecker.isVehicleMMA()

        // The top view image is refreshed on every update, even while a command is running.
        refreshTopViewImage(status)
        // The status line is left alone while a command runs or the page is blocked. Clearing
        // commandList here makes getDisclaimerTitle below return null for the idle case.
        if (!isCommandRunning && blockingState == null) {
            setLeafPageStatus(status)
            commandList = emptyList()
        }
        viewState.value = VehicleAccessViewState(
            vehicleLockStatus = getStateVehicleControl(vehicleAccessState.vehicleLockComponent.type as VehicleLockComponent),
            windowStatus = getStateWindowsControl(vehicleAccessState.windowsComponent.type as WindowsComponent),
            sunroofStatus = getStateSunroofControl(vehicleAccessState.sunroofComponent.type as SunroofComponent),
            rooftopStatus = getStateRooftopControl(vehicleAccessState.rooftopComponent.type as RooftopComponent),
            doorsStatus = getStateConfigForComponent(vehicleAccessState.doorComponent.type as CarComponent<*>),
            hoodStatus = getStateConfigForComponent(vehicleAccessState.hoodComponent.type as CarComponent<*>),
            trunkStatus = getStateConfigForComponent(vehicleAccessState.trunksComponent.type as CarComponent<*>),
            parkingBrakeStatus = getStateParkingBrake(vehicleAccessState.parkingBrakeComponent.type, status.isIgnitionStateOff || status.isIgnitionStateLock),
            fuelFlapStatus = getStateConfigForComponent(vehicleAccessState.fuelFlapComponent),
            chargeFlapStatus = getStateConfigForComponent(vehicleAccessState.chargeFlapComponent),
            thermalPropagationStatus = getStateThermalPropagation(status),
            showCommandsRunningAlert = areCommandsRunning(
                listOf(
                    CommandRequestIdentifier.DOORS_LOCK,
                    CommandRequestIdentifier.WINDOWS_CLOSE,
                    CommandRequestIdentifier.SUNROOF_CLOSE
                )
            ),
            disclaimerTitle = getDisclaimerTitle(commandList),
            rainSensorStatus = RainSensorStatus.create(status, vehicleInfoChecker, featureVisibilityChecker),
            hasTwoRemoteControllableWindows = hasTwoRemoteControllableWindows(),
            hasFlipWindowOpen = status.windows.flipWindowStatus.mapOpenState() == OpenStatus.OPENED,
            hasFlipWindow = status.windows.flipWindowStatus.isValid,
            turnOffEnginePreWarningState = getEngineAutoShutOff(status)
        )

        // While a command runs the button stays LOADING. Otherwise calculateActionButtonState also
        // sets the button visibility as a side effect.
        setActionButtonState(if (isCommandRunning) State.LOADING else calculateActionButtonState())
        // The label is chosen from the same three availability checks that getCommands uses.
        setSelectedActionButtonConfig(getActionButtonConfig())
    }

    /**
     * False when the capability flow has no value yet. Otherwise the capability and the
     * coupe/cabrio windows feature flag must both be true.
     */
    private fun hasTwoRemoteControllableWindows(): Boolean =
        commandCapabilityManager.commandCapabilitiesFlow.value?.let {
            it.hasTwoRemoteControllableWindows &&
                featureVisibilityChecker.isFeatureVisible("ris-mycar-windows-Coupe-Cabrio")
        } ?: false

    /**
     * Builds the horizontal top-view image from the door, window, hood, trunk, sunroof, rooftop
     * and flip-window states of this status.
     */
    private fun refreshTopViewImage(status: VehicleStatus) {
        val topViewOrientation = VehicleConfig.Orientation.HORIZONTAL
        // Vehicles without a sunroof always show it as OK, whatever the reported sunroof status.
        val sunroofState: VehicleConfig.WindowState = if (vehicleInfoChecker.isVehicleEquippedWithSunroof()) {
            TopViewImageMapper.mapSunroofState(status.windows.sunroof.status.mapToSunroofStatus())
        } else {
            VehicleConfig.WindowState.OK
        }

        // Non-convertibles always show the rooftop as OK.
        val rooftopState = if (vehicleInfoChecker.isVehicleConvertible()) {
            TopViewImageMapper.mapRoofTopState(status.vehicle.rooftopState.mapToRooftopState())
        } else {
            VehicleConfig.OpenState.OK
        }

        val doorStateFrontLeft = TopViewImageMapper.mapDoorState(status.doors.frontLeft.map())
        val doorStateFrontRight = TopViewImageMapper.mapDoorState(status.doors.frontRight.map())
        val doorStateRearLeft = TopViewImageMapper.mapDoorState(status.doors.rearLeft.map())
        val doorStateRearRight = TopViewImageMapper.mapDoorState(status.doors.rearRight.map())
        val windowStateFrontLeft = TopViewImageMapper.mapWindowsState(status.windows.frontLeft.map())
        val windowStateFrontRight = TopViewImageMapper.mapWindowsState(status.windows.frontRight.map())
        val windowStateRearLeft = TopViewImageMapper.mapWindowsState(status.windows.rearLeft.map())
        val windowStateRearRight = TopViewImageMapper.mapWindowsState(status.windows.rearRight.map())
        // A flip-window status that maps to null is shown as UNKNOWN instead of failing.
        val flipWindowState = TopViewImageMapper.mapOpenState(status.windows.flipWindowStatus.mapOpenState() ?: OpenStatus.UNKNOWN)
        val hoodState = TopViewImageMapper.mapHoodState(status.getHoodStatus())
        val trunksState = TopViewImageMapper.mapDoorState(status.doors.decklid.map())

        // The arguments are positional, so their order must match the VehicleConfig constructor.
        // The six nulls sit between the four door states and the four window states.
        topViewState.value = VehicleConfig(
            topViewOrientation,
            doorStateFrontLeft,
            doorStateFrontRight,
            doorStateRearLeft,
            doorStateRearRight,
            null,
            null,
            null,
            null,
            null,
            null,
            windowStateFrontLeft,
            windowStateFrontRight,
            windowStateRearLeft,
            windowStateRearRight,
            hoodState,
            trunksState,
            sunroofState,
            rooftopState,
            flipWindowState
        )
    }

    /**
     * The lock row is hidden for an invalid component. Unlike the other rows, only isWarning marks
     * it as a warning; a no-value state does not.
     */
    private fun getStateVehicleControl(component: VehicleLockComponent): AdditionalControlConfig? =
        if (component.isInvalid) {
            null
        } else {
            AdditionalControlConfig(
                title = viewMapper.getString(component.titleTextRes),
                value = viewMapper.getString(component.valueTextRes),
                isWarning = component.isWarning,
                isLoading = areCommandsRunning(listOf(CommandRequestIdentifier.DOORS_LOCK, CommandRequestIdentifier.DOORS_UNLOCK)),
                hasDetailsArrow = true,
                action = if (hasRemoteVehicleLock()) {
                    // Navigation to the vehicle lock sub page is offered only when remote vehicle
                    // lock is available; otherwise the row has no action.
                    AdditionalControlConfig.Action.Next {
                        VehicleStatusEvent.LockVehicleClicked().trackEvent()
                        commandQueue.send(Command.Navigation.LeafPage.VehicleLock(asSubLeafPage = true))
                    }
                } else {
                    null
                }
            )
        }

    /**
     * Runs when a command starts. It rebuilds only the lock, windows, sunroof and rooftop rows and
     * the disclaimer from the stored vehicleAccessState and leaves every other row as it is. If
     * viewState has no value, nothing changes.
     */
    private fun updateLoadingProgressForCommands() {
        viewState.value = viewState.value?.copy(
            vehicleLockStatus = getStateVehicleControl(vehicleAccessState.vehicleLockComponent.type as VehicleLockComponent),
            windowStatus = getStateWindowsControl(vehicleAccessState.windowsComponent.type as WindowsComponent),
            sunroofStatus = getStateSunroofControl(vehicleAccessState.sunroofComponent.type as SunroofComponent),
            rooftopStatus = getStateRooftopControl(vehicleAccessState.rooftopComponent.type as RooftopComponent),
            showCommandsRunningAlert = areCommandsRunning(relatedCommands),
            disclaimerTitle = getDisclaimerTitle(commandList),
            turnOffEnginePreWarningState = viewState.value?.turnOffEnginePreWarningState
        )
    }

    /**
     * Windows row. A no-value state counts as a warning, and the loading spinner follows running
     * window close or open commands.
     */
    private fun getStateWindowsControl(component: WindowsComponent): AdditionalControlConfig? =
        if (component.isInvalid) {
            null
        } else {
            AdditionalControlConfig(
                title = viewMapper.getString(component.titleTextRes),
                isWarning = component.isWarning || component.isNoValue,
                value = viewMapper.getString(component.valueTextRes),
                isLoading = areCommandsRunning(listOf(CommandRequestIdentifier.WINDOWS_CLOSE, CommandRequestIdentifier.WINDOWS_OPEN)),
                hasDetailsArrow = true,
                action = if (featureVisibilityChecker.isFeatureVisible("ris-mycar-windows")) {
                    // The windows sub page is reachable only when the windows feature flag is
                    // visible. Service activation is not checked here, unlike in
                    // hasRemoteWindowsControl.
                    AdditionalControlConfig.Action.Next {
                        VehicleStatusEvent.WindowsClicked().trackEvent()
                        commandQueue.send(Command.Navigation.LeafPage.Windows(asSubLeafPage = true))
                    }
                } else {
                    null
                }
            )
        }

    /**
     * The sunroof row is built entirely by the factory, with loading always passed as false from
     * this class.
     */
    private fun getStateSunroofControl(sunroofComponent: SunroofComponent): AdditionalControlConfig? {
        return sunroofAdditionalConfigFactory.create(sunroofComponent, commandQueue, isLoading = false)
    }

    /**
     * Shown only for convertibles with a valid component. The row has a details arrow but no
     * action.
     */
    private fun getStateRooftopControl(component: RooftopComponent): AdditionalControlConfig? =
        if (!vehicleInfoChecker.isVehicleConvertible() || component.isInvalid) {
            null
        } else {
            AdditionalControlConfig(
                title = viewMapper.getString(component.titleTextRes),
                isWarning = component.isWarning || component.isNoValue,
                value = viewMapper.getString(component.valueTextRes),
                hasDetailsArrow = true
            )
        }

    /**
     * Hidden when the component is invalid or has no value, or when the parking brake feature is
     * not visible. The warning also requires the ignition to be off or in lock, as passed in by
     * onVehicleStatusUpdate.
     */
    private fun getStateParkingBrake(
        component: ParkingBrakeComponent,
        isIgnitionOff: Boolean
    ): AdditionalControlConfig? =
        if (component.isInvalid || component.isNoValue || !hasParkingBrakeVisible()) {
            null
        } else {
            val parkingBrakeTitle = viewMapper.mapToParkingBrakeTitle()
            // Only the engaged or disengaged text is chosen. The component's own title and value
            // resources are not used for this row.
            val parkingBrakeState = if (component.isActive()) {
                viewMapper.mapToParkingBrakeEngaged()
            } else {
                viewMapper.mapToParkingBrakeDisEngaged()
            }
            AdditionalControlConfig(
                title = parkingBrakeTitle,
                value = parkingBrakeState,
                isWarning = component.isWarning && isIgnitionOff,
                hasDetailsArrow = true
            )
        }

    /**
     * Shared builder for doors, hood, trunk, fuel flap and charge flap. It is null for invalid
     * components, and both a warning and a no-value state mark the row as a warning.
     */
    private fun getStateConfigForComponent(state: CarComponent<out Any?>): AdditionalControlConfig? {
        return if (state.isInvalid) {
            null
        } else {
            return AdditionalControlConfig(
                title = viewMapper.getString(state.titleTextRes),
                isWarning = state.isWarning || state.isNoValue,
                value = viewMapper.getString(state.valueTextRes),
                hasDetailsArrow = true
            )
        }
    }

    /**
     * The row appears only when the thermal propagation check is enabled and the battery reports
     * overheating. Its action reopens the same dialog every time.
     */
    private fun getStateThermalPropagation(status: VehicleStatus): AdditionalControlConfig? {
        return if (featureVisibilityChecker.isThermalPropagationCheckEnabled() &&
            status.isBatteryOverHeating
        ) {
            val action = AdditionalControlConfig.Action.Next {
                showThermalPropagationDialog()
            }
            // the dialog pops up on its own only the first time the warning is shown
            if (autoTriggerThermalPropagationDialog) {
                // Sends the dialog while the row is being built during a status update, so the
                // popup comes before the new view state is published.
                showThermalPropagationDialog()
            }
            // Cleared even when the dialog was not triggered automatically, so later updates with
            // the same warning only show the row.
            autoTriggerThermalPropagationDialog = false

            val thermalPropagationTitle = viewMapper.getString(R.string.mystar_vehicle_access_status_thermal_title)
            AdditionalControlConfig(
                title = thermalPropagationTitle,
                isWarning = true,
                value = viewMapper.getString(R.string.mystar_vehicle_access_status_thermal_warning),
                hasDetailsArrow = true,
                action = action
            )
        } else {
            null
        }
    }

    /**
     * Queues a one-button info popup with the thermal warning title and message. Nothing is
     * returned; the command queue shows it.
     */
    private fun showThermalPropagationDialog() {
        commandQueue.send(
            Command.PopUp.Info(
                title = viewMapper.getString(R.string.mystar_vehicle_access_thermal_warning_title),
                text = viewMapper.getString(R.string.mystar_vehicle_access_thermal_warning_msg),
                btnPositiveText = viewMapper.getString(R.string.mystar_generic_gotit),
            )
        )
    }

    /**
     * A new provider is created on each call. The lambda given to it queues the engine shut-off
     * info popup and runs only if the provider uses the action.
     */
    private fun getEngineAutoShutOff(status: VehicleStatus) =
        AutoEngineShutOffWarningProvider().getAdditionalControlConfig(status) {
            commandQueue.send(
                Command.PopUp.Info(
                    title = viewMapper.getString(R.string.mystar_leafpage_vehicle_access_engine_shut_off_popup_title),
                    text = viewMapper.getString(R.string.mystar_leafpage_vehicle_access_engine_shut_off_popup_value),
                    btnPositiveText = viewMapper.getString(R.string.mystar_generic_gotit)
                )
            )
        }

    /**
     * The "last checked" text is always taken from the latest update time across the status
     * attributes, in both branches.
     */
    private fun setLeafPageStatus(status: VehicleStatus) {
        val lastCheckedTime = status.getLatestUpdateTimeByAllVvrAttributes()

        // The thermal warning replaces the normal status line, and the early return keeps the
        // access summary below from overwriting it.
        if (featureVisibilityChecker.isThermalPropagationCheckEnabled() && status.isBatteryOverHeating) {
            val warningTitle = viewMapper.getString(R.string.mystar_vehicle_access_thermal_warning_title)
            val warningDescription = viewMapper.getString(R.string.mystar_vehicle_access_thermal_warning_msg)

            setupStatusLine(
                StatusLineConfig(
                    textPrimary = R.string.mystar_vehicle_access_thermal_warning_status_line_title,
                    textSecondary = viewMapper.formatLastCheckedString(lastCheckedTime),
                    isWarning = true,
                    action = StatusLineConfig.Action.Info(
                        title = warningTitle,
                        content = warningDescription,
                        button = viewMapper.getString(R.string.mystar_generic_gotit)
                    )
                )
            )
            return
        }

        // Without the convertible flag that calculateCurrentVehicleState passes, this call maps
        // the status for the summary line only.
        val vehicleAccessStatusState = status.mapToVehicleAccessStatusState()
        setupStatusLine(
            StatusLineConfig(
                textPrimary = viewMapper.getString(vehicleAccessStatusState.status.longTextStringRes),
                textSecondary = viewMapper.formatLastCheckedString(lastCheckedTime),
                isWarning = vehicleAccessStatusState.isWarning()
            )
        )
    }

    /**
     * Restores the disclaimer title after the relative command is sent
     *
     * @param carCommandRequests - all car commands relative to the disclaimer title
     */
    fun restoreDisclaimerTitle(carCommandRequests: VehicleApiCarCommandRequests) {
        // Does nothing until a view state exists, so calls before the first status update leave
        // commandList untouched.
        viewState.value ?: return
        // Maps the request back to access commands: DoorsLock gives LOCK_CAR, WindowsClose gives
        // CLOSE_WINDOWS, SunroofClose gives CLOSE_SUNROOF. Other command types are ignored, and
        // each kind is added at most once.
        commandList = mutableListOf<AccessCommand>().apply {
            val commands = carCommandRequests.commandRequestsList
            if (commands.any { com -> com is VehicleCommand.DoorsLock }) {
                add(AccessCommand.LOCK_CAR)
            }
            if (commands.any { com -> com is VehicleCommand.WindowsClose }) {
                add(AccessCommand.CLOSE_WINDOWS)
            }
            if (commands.any { com -> com is VehicleCommand.SunroofClose }) {
                add(AccessCommand.CLOSE_SUNROOF)
            }
        }

        // Only the disclaimer title changes. It is computed from a fresh getCommands() result
        // rather than from the commandList built just above.
        viewState.value = viewState.value?.copy(disclaimerTitle = getDisclaimerTitle(getCommands()))
    }

    /**
     * Update Action button state
     */
    private fun calculateActionButtonState(): State {
        // Visibility follows whether any command is currently needed. The same result then decides
        // between DISABLED and the enabled check.
        val commands = getCommands()
        val visible = commands.isNotEmpty()
        actionButtonVisibility.value = visible

        return if (!visible) {
            State.DISABLED
        } else {
            // With commands available, the button is enabled if remote lock is available or the
            // lock component is LOCKED. For example, windows open, no remote lock and UNLOCKED
            // gives DISABLED.
            when {
                hasRemoteVehicleLock() ||
                    vehicleAccessState.vehicleLockComponent == VehicleLockComponent.LOCKED -> State.ENABLED
                else -> State.DISABLED
            }
        }
    }

    /**
     * - Collects all needed commands to be sent based on the current vehicle access state
     *
     * @return list of commands
     */
    fun getCommands(): List<AccessCommand> {
        // A local list that hides the commandList field. Order is lock, then windows, then
        // sunroof.
        val commandList = mutableListOf<AccessCommand>()

        // Locking needs hasFlipWindowOpen to be exactly false. A null view state, or an open flip
        // window, leaves LOCK_CAR out.
        if (isVehicleUnlockedAndHasAccess() && viewState.value?.hasFlipWindowOpen == false) {
            commandList.add(AccessCommand.LOCK_CAR)
        }

        // Closing windows always needs hasFlipWindow to be exactly false, so a valid flip window
        // status or a missing view state leaves CLOSE_WINDOWS out.
        if (hasTwoRemoteControllableWindows()) {
            // don't add close command if only rear windows opened
            if (isWindowsOpenAndHasAccess() && !onlyRearWindowsOpened && viewState.value?.hasFlipWindow == false) {
                commandList.add(AccessCommand.CLOSE_WINDOWS)
            }
        } else {
            // Without two remotely controllable windows, rear-only openings still lead to a close
            // command.
            if (isWindowsOpenAndHasAccess() && viewState.value?.hasFlipWindow == false) {
                commandList.add(AccessCommand.CLOSE_WINDOWS)
            }
        }

        // The sunroof check depends only on the component warning and remote sunroof access, not
        // on the view state.
        if (isSunroofOpenAndHasAccess()) {
            commandList.add(AccessCommand.CLOSE_SUNROOF)
        }

        return commandList
    }

    /**
     * Checks if the sunroof component reports a warning and remote sunroof control is available
     *
     * @return true if the sunroof is in a warning state and can be controlled remotely
     */
    private fun isSunroofOpenAndHasAccess(): Boolean =
        vehicleAccessState.sunroofComponent.isWarning && hasRemoteSunroofControl()

    /**
     * Checks if the windows component reports a warning and remote windows control is available
     *
     * @return true if the windows are in a warning state and can be controlled remotely
     */
    private fun isWindowsOpenAndHasAccess(): Boolean =
        vehicleAccessState.windowsComponent.isWarning && hasRemoteWindowsControl()

    /**
     * Checks if the vehicle lock status is [VehicleLockComponent.UNLOCKED] and remote vehicle lock is available
     *
     * @return true if vehicle lock status is Unlocked and the vehicle can be locked remotely
     */
    private fun isVehicleUnlockedAndHasAccess(): Boolean =
        vehicleAccessState.vehicleLockComponent == VehicleLockComponent.UNLOCKED && hasRemoteVehicleLock()

    /**
     * Checks if user has remote windows control functionality ("ris-mycar-windows")
     *
     * @return true if the functionality is visible to user and the service is activated
     */
    fun hasRemoteWindowsControl() =
        featureVisibilityChecker.isFeatureVisible("ris-mycar-windows") && serviceIdChecker.isWindowsActivated()

    /**
     * Checks if user has remote sunroof control functionality ("ris-mycar-sunroof")
     *
     * @return true if the functionality is visible to user and the service is activated
     */
    fun hasRemoteSunroofControl() =
        featureVisibilityChecker.isFeatureVisible("ris-mycar-sunroof") && serviceIdChecker.isServiceActivated(
            ShortcutType.SUNROOF
        )

    /**
     * Checks if user has remote vehicle lock functionality ("ris-mycar-vehiclelock")
     *
     * @return true if the functionality is visible to user and the service is activated
     */
    fun hasRemoteVehicleLock() =
        featureVisibilityChecker.isFeatureVisible("ris-mycar-vehiclelock") && serviceIdChecker.isServiceActivated(
            ShortcutType.VEHICLE_LOCK
        )

    /**
     * Checks if user has parking brake functionality ("ris-mycar-parkingbrake")
     *
     * @return true if functionality is visible to user
     */
    fun hasParkingBrakeVisible() =
        featureVisibilityChecker.isFeatureVisible("ris-mycar-parkingbrake")

    /**
     * The convertible flag is passed to the mapping, which lets the rooftop component depend on
     * it.
     */
    fun calculateCurrentVehicleState(status: VehicleStatus) =
        status.mapToVehicleAccessStatusState(vehicleInfoChecker.isVehicleConvertible())

    /**
     * Every BaseCommandError value has a branch. Only FAILED tries a server-specific text first,
     * falling back to the generic failure text.
     */
    private fun getCloseSunroofCommandWarningMessage(vagCommandError: VagCommandError): String =
        when (vagCommandError.baseCommandError) {
            BaseCommandError.FAILED ->
                viewMapper.mapToAcpErrorTextIfPossible(vagCommandError, viewMapper.mapToClosingSunroofWarningFailed())
            BaseCommandError.OVERWRITTEN ->
                viewMapper.mapToClosingSunroofWarningOverwritten()
            BaseCommandError.TIMEOUT ->
                viewMapper.mapToClosingSunroofWarningTimeout()
        }

    private fun getCloseWindowsCommandWarningMessage(vagCommandError: VagCommandError): String =
        when (vagCommandError.baseCommandError) {
            BaseCommandError.FAILED ->
                viewMapper.mapToAcpErrorTextIfPossible(vagCommandError, viewMapper.mapToClosingWindowsWarningFailed())
            BaseCommandError.OVERWRITTEN ->
                viewMapper.mapToClosingWindowsWarningOverwritten()
            BaseCommandError.TIMEOUT ->
                viewMapper.mapToClosingWindowsWarningTimeout()
        }

    /**
     * Same three-way mapping as the close messages, using the lock texts.
     */
    private fun getLockErrorMessageForCommand(vagCommandError: VagCommandError): String =
        when (vagCommandError.baseCommandError) {
            BaseCommandError.FAILED ->
                viewMapper.mapToAcpErrorTextIfPossible(vagCommandError, viewMapper.mapToLockWarningFailed())
            BaseCommandError.OVERWRITTEN ->
                viewMapper.mapToLockWarningOverWritten()
            BaseCommandError.TIMEOUT ->
                viewMapper.mapToLockWarningTimeout()
        }

    /**
     * Selects the action button configuration matching the current command actions
     */
    private fun getActionButtonConfig() = when {
        // Tests every true/false mix of the three checks. When none of them holds, the else branch
        // returns the close-all config, though calculateActionButtonState then finds no commands
        // and hides the button.
        isVehicleUnlockedAndHasAccess() && isWindowsOpenAndHasAccess() && isSunroofOpenAndHasAccess() ->
            actionConfigLockAndCloseAll
        isVehicleUnlockedAndHasAccess() && isWindowsOpenAndHasAccess() && !isSunroofOpenAndHasAccess() ->
            actionConfigLockDoorsAndCloseWindows
        isVehicleUnlockedAndHasAccess() && !isWindowsOpenAndHasAccess() && isSunroofOpenAndHasAccess() ->
            actionConfigLockDoorsAndCloseSunroof
        isVehicleUnlockedAndHasAccess() && !isWindowsOpenAndHasAccess() && !isSunroofOpenAndHasAccess() ->
            actionConfigLockDoors
        !isVehicleUnlockedAndHasAccess() && isWindowsOpenAndHasAccess() && isSunroofOpenAndHasAccess() ->
            actionConfigCloseAll
        !isVehicleUnlockedAndHasAccess() && isWindowsOpenAndHasAccess() && !isSunroofOpenAndHasAccess() ->
            actionConfigCloseWindows
        !isVehicleUnlockedAndHasAccess() && !isWindowsOpenAndHasAccess() && isSunroofOpenAndHasAccess() ->
            actionConfigCloseSunroof
        else ->
            actionConfigCloseAll
    }

    /**
     * The first match wins, so larger combinations are tested first. Example: [LOCK_CAR,
     * CLOSE_SUNROOF] fails the three-way and doors+windows tests and matches DOORS_SUNROOF. An
     * empty list returns null.
     */
    private fun getDisclaimerTitle(commands: List<AccessCommand>): DisclaimerTitle? =
        when {
            commands.containsAll(
                listOf(
                    AccessCommand.LOCK_CAR, AccessCommand.CLOSE_WINDOWS, AccessCommand.CLOSE_SUNROOF
                )
            ) -> DisclaimerTitle.DOORS_WINDOWS_SUNROOF
            commands.containsAll(listOf(AccessCommand.LOCK_CAR, AccessCommand.CLOSE_WINDOWS)) -> DisclaimerTitle.DOORS_WINDOWS
            commands.containsAll(listOf(AccessCommand.LOCK_CAR, AccessCommand.CLOSE_SUNROOF)) -> DisclaimerTitle.DOORS_SUNROOF
            // Any list that contains LOCK_CAR ends at this branch or earlier, so WINDOWS_SUNROOF
            // is only reached when no lock command is present.
            commands.any { it == AccessCommand.LOCK_CAR } -> DisclaimerTitle.DOORS
            commands.containsAll(listOf(AccessCommand.CLOSE_WINDOWS, AccessCommand.CLOSE_SUNROOF)) -> DisclaimerTitle.WINDOWS_SUNROOF
            commands.any { it == AccessCommand.CLOSE_WINDOWS } -> DisclaimerTitle.WINDOWS
            commands.any { it == AccessCommand.CLOSE_SUNROOF } -> DisclaimerTitle.SUNROOF
            else -> null
        }

    /**
     * The three commands the page can send in bulk. Their order has no effect on the request,
     * which follows the order getCommands builds.
     */
    enum class AccessCommand {
        CLOSE_WINDOWS,
        CLOSE_SUNROOF,
        LOCK_CAR;

        /**
         * The when is exhaustive over the three constants, so adding a constant forces a new
         * mapping here.
         */
        fun getVehicleCommand(finNumber: String) = when (this) {
            CLOSE_WINDOWS -> VehicleCommand.WindowsClose(finNumber)
            CLOSE_SUNROOF -> VehicleCommand.SunroofClose(finNumber)
            LOCK_CAR -> VehicleCommand.DoorsLock(finNumber)
        }
    }

    /**
     * Each title holds the string resource for its combination of lock doors, close windows and
     * close sunroof.
     */
    enum class DisclaimerTitle(@StringRes val textStringRes: Int) {
        SUNROOF(R.string.mystar_leafpage_vehicleaccess_commands_close_sunroof_dialog_title),
        WINDOWS_SUNROOF(R.string.mystar_leafpage_vehicleaccess_commands_close_windows_and_sunroof_dialog_title),
        WINDOWS(R.string.mystar_leafpage_vehicleaccess_commands_close_windows_dialog_title),
        DOORS_SUNROOF(R.string.mystar_leafpage_vehicleaccess_commands_lock_doors_close_sunroof_dialog_title),
        DOORS_WINDOWS_SUNROOF(R.string.mystar_leafpage_vehicleaccess_commands_lock_doors_close_windows_and_sunroof_dialog_title),
        DOORS_WINDOWS(R.string.mystar_leafpage_vehicleaccess_commands_lock_doors_close_windows_dialog_title),
        DOORS(R.string.mystar_leafpage_vehicleaccess_commands_lock_doors_dialog_title);
    }

    override fun shouldBlockAccessoryOn() = true

    /**
     * Builds (subtitle, text) pairs for the legal info popup: at most one door entry when vehicle
     * lock is active, then at most one windows entry.
     */
    fun getInfoPopupLegalText(): ArrayList<Pair<String, String>> {
        val legalTexts = arrayListOf<Pair<String, String>>()
        if (serviceIdChecker.isVehicleLockActivated()) {
            val hasDoubleDoorLock = commandCapabilityManager.commandCapabilitiesFlow.value?.doubleDoorLock == true
            val isVehicle447 = vehicleInfoChecker.isVehicleOfClass("447")
            val isVehicle448 = vehicleInfoChecker.isVehicleOfClass("448")
            // The double-door-lock cases for each class are checked before the plain class cases.
            // When neither class matches and there is no double door lock, no door text is added.
            when {
                hasDoubleDoorLock &&
                    isVehicle447 -> legalTexts.add(
                    Pair(
                        viewMapper.mapToLegalInfoDoorsSubtitle(),
                        viewMapper.mapToLegalinfoDoubleDoorLockVan447()
                    )
                )
                hasDoubleDoorLock &&
                    isVehicle448 -> legalTexts.add(
                    Pair(
                        viewMapper.mapToLegalInfoDoorsSubtitle(),
                        viewMapper.mapToLegalinfoDoubleDoorLockVan448()
                    )
                )
                isVehicle447 && !hasDoubleDoorLock -> legalTexts.add(
                    Pair(
                        viewMapper.mapToLegalInfoDoorsSubtitle(),
                        viewMapper.mapToLegalinfoVan447()
                    )
                )
                isVehicle448 && !hasDoubleDoorLock -> legalTexts.add(
                    Pair(
                        viewMapper.mapToLegalInfoDoorsSubtitle(),
                        viewMapper.mapToLegalinfoVan448()
                    )
                )
                hasDoubleDoorLock -> legalTexts.add(
                    Pair(
                        viewMapper.mapToLegalInfoDoorsSubtitle(),
                        viewMapper.mapToLegalinfoDoubleDoorLock()
                    )
                )
            }
        }
        when {
            // Service 574 is checked first, and only one of the two windows texts can be added.
            serviceIdChecker.isServiceActivated(574) -> {
                legalTexts.add(
                    Pair(
                        viewMapper.mapToLegalInfoWindowsSunroofSubtitle(),
                        viewMapper.mapToLegalinfoWindowsSunroof()
                    )
                )
            }
            serviceIdChecker.isServiceActivated(635) -> {
                legalTexts.add(
                    Pair(
                        viewMapper.mapToLegalInfoWindowsSubtitle(),
                        viewMapper.mapToLegalinfoWindows()
                    )
                )
            }
        }
        // a single entry is shown without its subtitle
        return when (legalTexts.size) {
            // Example: only the door entry is present, so its text is returned with an empty
            // subtitle. With zero or two entries the list is returned unchanged.
            1 -> arrayListOf(Pair("", legalTexts.first().second))
            else -> legalTexts
        }
    }
}
