/*
 * Drives the preconditioning leaf page and, when service 752 is activated, a combined
 * preconditioning and aux heat page. Each vehicle status enters through onVehicleStatusUpdate,
 * which rebuilds the shared fields (precondState, auxHeatState, the two running flags and the
 * vehicle time attribute) and then calls the base view model. From those fields it derives the
 * view state, the selected action button, the button's blocking state and visibility, and the
 * status lines. Button presses go to start or stop paths that build ZEV preconditioning and aux
 * heat commands from the same fields, so a status update has to arrive before any press is
 * handled.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond

import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand.AuxHeatStart
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand.AuxHeatStop
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.AuxheatTimeSelectionState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.PrecondError
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.PreconditioningType
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.vehicle.map.auxheat.AuxHeatStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.AuxHeatPrecondCases
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.AuxHeatPrecondEvent
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.AuxheatPrecondViewState
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.BaseAuxheatPrecondViewModel
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.PrecondStateFactory
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatState
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.PrecondState.Status
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.popup.PrecondPopupService
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig.Action.Next
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig.Action.Prolong
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.leafpage.zev.DepartureTimeRevision
import com.ixtatia.mycar.screen.leafpage.zev.DepartureTimeType
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.DepartureTimeHelper
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.tracking.DepartureTimeEntrance
import com.ixtatia.mycar.screen.shared.blocking.EngineHoodBlockingService
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.extension.mapToAuxHeatState
import com.ixtatia.mycar.shared.extension.mapToTimeSelection
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.PhevStar3ChargingInfoHelper
import com.ixtatia.ris.enterprise.shared.constant.TimeConstants
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests.StatefulCommand
import com.ixtatia.ris.enterprise.shared.extension.getLatestUpdateTimeByAllVvrAttributes
import com.ixtatia.ris.enterprise.shared.extension.isInstantProgramActivated
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityHeadUnitType
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider

/**
 * Calls to PrecondPopupService members that this class does not override, such as the popup shown
 * before activation, are forwarded to the precondPopupService instance passed in.
 */
class PrecondViewModel(
    myCarProvider: MyCarProvider,
    featureVisibilityChecker: FeatureVisibilityChecker,
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    private val serviceIdChecker: ServiceIdChecker,
    private val viewMapper: PrecondViewMapper,
    private val departureTimeRevision: DepartureTimeRevision,
    private val precondPopupService: PrecondPopupService,
    private val precondStateFactory: PrecondStateFactory,
    private val phevStar3ChargingInfoHelper: PhevStar3ChargingInfoHelper,
    private val engineHoodBlockingService: EngineHoodBlockingService
) : BaseAuxheatPrecondViewModel(
    myCarProvider, featureVisibilityChecker,
    viewMapper, serviceIdChecker
),
    PrecondPopupService by precondPopupService {

    /**
     * Assigned only in onVehicleStatusUpdate. Reading it, or auxHeatState or vehicleTimeAttribute,
     * before the first status update throws UninitializedPropertyAccessException.
     */
    lateinit var precondState: PrecondState

    private lateinit var auxHeatState: AuxHeatState
    /**
     * Both running flags are cached per status update so that the button, blocking and command
     * logic all see the same snapshot. isAuxheatRunning stays false unless service 752 is active.
     */
    private var isAuxheatRunning = false
    private var isPrecondRunning = false
    /**
     * Holds the vehicle's local clock. departureStartCommand reads it to work out the time zone
     * offset for a departure-based start.
     */
    private lateinit var vehicleTimeAttribute: VehicleAttribute<Int, NoUnit>

    /**
     * onActionButtonSelected tells the two configs apart by equality with these instances, so a
     * press is matched against these fields rather than against new configs.
     */
    val activateConfig = ActionButtonConfig(R.string.mycar_leafpage_auxheat_actionbutton_on)
    val deactivateConfig = ActionButtonConfig(R.string.mycar_leafpage_auxheat_actionbutton_off)

    /**
     * The initializer runs once, when the view model is built. Unlike relatedCommands, which is a
     * getter, this value does not follow later changes in service activation.
     */
    override val ignoreBlockingStateStatusLine: Boolean = isPrecondAuxheat48VActive()

    companion object {
        // Added to the current time in minutes to get the departure time sent by
        // departureStartCommand.
        const val FIFTEEN_MINUTES = 15
    }

    /**
     * Recomputed on each read. The aux heat commands are included only while service 752 is
     * active, so in that mode both kinds of command count as related.
     */
    override val relatedCommands: List<CommandRequestIdentifier> get() {
        return if (isPrecondAuxheat48VActive()) {
            auxheatRelatedCommands + precondRelatedCommands
        } else {
            precondRelatedCommands
        }
    }

    /**
     * Builds a new config on each read. The deactivate button comes first and the activate button
     * second.
     */
    override val actionBarConfig: ActionBarConfig get() =
        ActionBarConfig(listOf(deactivateConfig, activateConfig))

    /**
     * The base handling runs first. A config that equals neither field sends no command.
     */
    override fun onActionButtonSelected(config: ActionButtonConfig) {
        super.onActionButtonSelected(config)

        when {
            config == deactivateConfig -> stopPreconditioning()
            config == activateConfig -> startPreconditioning()
        }
    }

    /**
     * The state fields are set before super.onVehicleStatusUpdate, so any overridden hook it
     * reaches, such as checkBlockingState or shouldBlockOnIgnitionOn, sees this update's running
     * flags and precondState. Later steps read blockingState and isCommandRunning, which this
     * class does not set, apart from clearing blockingState in the 48V branch.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        auxHeatState = status.mapToAuxHeatState()
        precondState = precondStateFactory.create(status)
        isPrecondRunning = precondState.isRunning()
        // The aux heat state is mapped again here instead of reusing the auxHeatState field. The
        // && makes the flag false whenever service 752 is off, even if aux heat reports that it is
        // running.
        isAuxheatRunning = isPrecondAuxheat48VActive() && status.mapToAuxHeatState().isRunning

        super.onVehicleStatusUpdate(status)

        vehicleTimeAttribute = status.vehicle.time

        // The temperature control uses the AUX_PRECOND_V48 case in 48V mode and PRECONDITIONING
        // otherwise. The HEPA filter text is shown only while the feature flag is on and something
        // is running.
        viewState.value = AuxheatPrecondViewState(
            isRunning = isPrecondOrAuxHeatRunning(),
            isLegalVisible = isPrecondAuxheat48VActive(),
            hepaFilterText = getHepaFilterText(),
            isShowHepaFilterText = shouldShowHepaFilterText() && isPrecondOrAuxHeatRunning(),
            temperatureControlConfig =
            getTemperatureControlConfig(
                status.zev.temperature,
                if (isPrecondAuxheat48VActive()) AuxHeatPrecondCases.AUX_PRECOND_V48
                else AuxHeatPrecondCases.PRECONDITIONING
            ),
            departureTimeControlConfig = getDepartureTimeConfig(status),
            controlInfoText = viewMapper.getPreconditionControlInfo(),
            isShowControlInfoText = shouldShowControlInfoText()
        )

        // For example, if precond is not running but precond 1 is activated and departure
        // preconditioning is active for legacy cars, the activate button is selected.
        setSelectedActionButtonConfig(getSelectedActionButtonConfig())

        // In 48V mode the combined status line is drawn unless a command is in flight, and the
        // button is blocked or re-enabled on each update. Otherwise the plain status line is drawn
        // only when no command is running and there is no blocking state.
        if (isPrecondAuxheat48VActive()) {
            if (!isCommandRunning) {
                displayAuxheatPrecondStatusLine(status)
            }
            if (actionButtonShouldBeBlocked()) {
                setActionButtonState(State.BLOCKING)
            } else {
                blockingState = null
                setActionButtonState(State.ENABLED)
            }
        } else if (shouldDisplayStatusLine()) {
            displayStatusLine(status)
        }

        // On vehicles with precondition limitations the buttons are hidden while precond is
        // running. For example, limited with precondNow set and running gives false, while the
        // same state without limitations gives true.
        actionButtonVisibility.value =
            if (isPreconditionLimited()) {
                !precondState.isPrecondRunning() && shouldDisplayControlButtons()
            } else {
                shouldDisplayControlButtons()
            }

        // This runs last, so a precond blocking warning overrides the ENABLED state set in the 48V
        // branch above.
        if (precondState.isBlockingWarning()) {
            setActionButtonState(State.BLOCKING)
        }
    }

    /**
     * The control info text appears only on limited vehicles, and only while precond is running.
     */
    private fun shouldShowControlInfoText() =
        isPreconditionLimited() && precondState.isPrecondRunning()

    private fun shouldDisplayStatusLine() = !isCommandRunning && blockingState == null

    /**
     * The first branch keeps the activate button selected for precond-1 vehicles that have
     * departure preconditioning active, even when nothing is running right now.
     */
    private fun getSelectedActionButtonConfig(): ActionButtonConfig {
        return when {
            serviceIdChecker.isPrecond1Activated() &&
                precondState.isPrecondAtDepartureActiveForLegacyCars() ->
                activateConfig
            isPrecondOrAuxHeatRunning() -> activateConfig
            else -> deactivateConfig
        }
    }

    private fun isPrecondOrAuxHeatRunning() = isPrecondRunning || isAuxheatRunning

    /**
     * The buttons show if precond 1 is activated, if either precond value is present, or, in 48V
     * mode, if aux heat reports a status other than INVALID.
     */
    private fun shouldDisplayControlButtons(): Boolean =
        serviceIdChecker.isPrecond1Activated() ||
            precondState.precondNow != null ||
            precondState.precondActive != null ||
            (isPrecondAuxheat48VActive() &&
                auxHeatState.status != AuxHeatStatus.INVALID)

    /**
     * The animation is turned off for vehicles with precond 1 activated.
     */
    override val isAnimationEnabled: Boolean get() {
        return serviceIdChecker.isPrecond1Activated().not()
    }

    /**
     * Returns the leaf name used in tracking events for the current mode.
     */
    private fun evaluateTrackingLeafName() =
        if (isPrecondAuxheat48VActive()) {
            "auxAndPrecondV48"
        } else {
            "preconditioning"
        }

    override fun trackTemperatureNavigationEvent() {
        AuxHeatPrecondEvent.NavigationEvent(
            linkName = "temperature",
            leafName = evaluateTrackingLeafName()
        ).trackEvent()
    }

    /**
     * Blocking on ignition applies unless preconditioning is running. In 48V mode it also applies
     * when aux heat is off, so precond running with aux heat stopped still gives true.
     */
    private fun shouldBlockBasedOnIgnitionStatus(): Boolean =
        !isPrecondRunning ||
            (isPrecondAuxheat48VActive() && !isAuxheatRunning)

    override fun shouldBlockOnIgnitionOn(): Boolean = shouldBlockBasedOnIgnitionStatus()

    /**
     * A blocking state from the base class always wins. Otherwise, under the same not-running
     * condition as shouldBlockBasedOnIgnitionStatus, an open engine hood is checked first. After
     * that, range assist blocks only when precond 4 is unavailable, precond is not running and the
     * instant program is activated. In every other case the result is null.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? =
        super.checkBlockingState(status) ?: if (!isPrecondRunning ||
            (isPrecondAuxheat48VActive() && !isAuxheatRunning)
        ) {
            if (engineHoodBlockingService.isBlocking(status)) {
                BlockingState.ENGINE_HOOD_OPEN
            } else {
                if (!precondState.isPrecond4Available() &&
                    !isPrecondRunning && status.zev.isInstantProgramActivated
                ) {
                    BlockingState.RANGE_ASSIST_ACTIVATED_STANDARD
                } else {
                    null
                }
            }
        } else {
            null
        }

    /**
     * Service 752 selects the combined 48V preconditioning and aux heat mode that most branches in
     * this class depend on.
     */
    fun isPrecondAuxheat48VActive() =
        serviceIdChecker.isServiceActivated(752)

    private fun isPreconditionLimited() =
        vehicleCapabilitiesProvider.hasPreconditionLimitations()

    /**
     * The plus variant of the text is used when the vehicle reports an active HEPA filter.
     */
    private fun getHepaFilterText(): String =
        if (vehicleCapabilitiesProvider.isHepaFilterActive) {
            viewMapper.getHepaFilterTextPlus()
        } else {
            viewMapper.getHepaFilterText()
        }

    /**
     * The flag is read through FeatureVisibilityChecker under its LaunchDarkly key.
     */
    private fun shouldShowHepaFilterText(): Boolean =
        featureVisibilityChecker.isFeatureVisible(
            launchDarklyKey = "ris-mystar-precondition-hepa-info-bar"
        )

    /**
     * A starter battery blocking state blocks the button whether or not anything is running.
     * Combined ignition states and an open engine hood block it only when neither precond nor aux
     * heat is running, so the running system can still be stopped.
     */
    private fun actionButtonShouldBeBlocked(): Boolean =
        if (isStarterBatteryBlocking()) {
            true
        } else if (BaseDialogViewModel.COMBINED_IGNITION_BLOCKING_STATES.contains(blockingState) &&
            !isPrecondRunning && !isAuxheatRunning
        ) {
            true
        } else if (blockingState == BlockingState.ENGINE_HOOD_OPEN &&
            !isPrecondRunning && !isAuxheatRunning
        ) {
            true
        } else {
            false
        }

    /**
     * The info action is attached only when the PHEV charging info helper asks for it. A precond
     * blocking warning replaces the last-updated text with the remote-control-disabled text. A
     * NO_VALUE status is shown as a warning, just like a real warning.
     */
    private fun displayStatusLine(status: VehicleStatus) {
        val info = if (phevStar3ChargingInfoHelper.shouldDisplayInfo(
                vehicleCapabilitiesProvider, status
            )
        ) {
            StatusLineConfig.Action.Info(
                title = viewMapper.getPhevChargingInfoTitle(),
                content = viewMapper.getPhevChargingInfoContent()
            )
        } else {
            null
        }
        setupStatusLine(
            StatusLineConfig(
                textPrimary = getStatusLineText(precondState),
                textSecondary = if (precondState.isBlockingWarning()) {
                    viewMapper.getRemoteControlDisabledText()
                } else {
                    viewMapper.lastUpdated(status.getLatestUpdateTimeByAllVvrAttributes())
                },
                isWarning = precondState.isWarning() ||
                    precondState.getStatus() == Status.NO_VALUE,
                action = info
            )
        )
    }

    /**
     * Builds each candidate line separately, then assembles them in a fixed order: the blocking
     * line, the main line if something is running, the precond warning, the aux heat warning, and
     * the main line if nothing is running. The main line appears at most once.
     */
    private fun displayAuxheatPrecondStatusLine(status: VehicleStatus) {
        val blockingConditionStatusLine: StatusLineConfig? =
            blockingState?.let {
                getBlockingStateStatusLineConfig(it)
            }
        val precondWarningStatusLine: StatusLineConfig? =
            if (precondState.isWarning()) {
                StatusLineConfig(
                    textPrimary = this.getStatusLineText(precondState),
                    textSecondary = viewMapper.lastUpdated(
                        status.getLatestUpdateTimeByAllVvrAttributes()
                    ),
                    isWarning = true
                )
            } else {
                null
            }

        // If the starter battery already blocks and aux heat's warning is about the battery, no
        // aux heat warning line is built, since the blocking line already covers it. A warning
        // state without a highest warning also gives no line.
        val auxHeatWarningStatusLine: StatusLineConfig? =
            if (auxHeatState.isWarning) {
                if (isStarterBatteryBlocking() && auxHeatState.isBatteryWarning) {
                    null
                } else {
                    auxHeatState.highestWarning?.let {
                        StatusLineConfig(
                            textPrimary = this.getErrorText(it),
                            textSecondary = viewMapper.lastUpdated(
                                status.getLatestUpdateTimeByAllVvrAttributes()
                            ),
                            isWarning = true
                        )
                    }
                }
            } else {
                null
            }

        // A remaining-time text is shown only when aux heat is running with a positive runtime. A
        // runtime of 0 or less falls back to the last-updated time.
        val runtime = auxHeatState.runtime
        val auxheatPrecondStatusLineText = getAuxheatPrecondStatusLineText()
        val description = if (auxHeatState.isRunning) {
            if (runtime > 0) {
                viewMapper.timeRemainingValid(runtime)
            } else {
                viewMapper.lastUpdated(status.getLatestUpdateTimeByAllVvrAttributes())
            }
        } else {
            viewMapper.lastUpdated(status.getLatestUpdateTimeByAllVvrAttributes())
        }
        val action = getActionForPrecondAuxheatStatusLine()
        val precondAuxheatStatusLine = StatusLineConfig(
            textPrimary = auxheatPrecondStatusLineText,
            textSecondary = description,
            action = action
        )

        // For example, with aux heat running, no blocking state and a precond warning, the list is
        // the main line followed by the precond warning. With nothing running and only an aux heat
        // warning, the list holds just that warning.
        val statusLine = ArrayList<StatusLineConfig>()
        blockingConditionStatusLine?.let { statusLine.add(it) }
        if (shouldAddPrecondAuxheatStatusLineIfRunning(blockingConditionStatusLine)) {
            statusLine.add(precondAuxheatStatusLine)
        }
        precondWarningStatusLine?.let { statusLine.add(it) }
        auxHeatWarningStatusLine?.let { statusLine.add(it) }
        if (shouldAddPrecondAuxheatStatusLineIfNotRunning(
                blockingConditionStatusLine,
                precondWarningStatusLine,
                auxHeatWarningStatusLine
            )
        ) {
            statusLine.add(precondAuxheatStatusLine)
        }

        setupStatusLine(statusLine)
    }

    /**
     * When nothing is running, the main line is added only if no blocking or warning line exists,
     * so it is never shown next to a warning.
     */
    private fun shouldAddPrecondAuxheatStatusLineIfNotRunning(
        blockingConditionStatusLine: StatusLineConfig?,
        precondWarningStatusLine: StatusLineConfig?,
        auxHeatWarningStatusLine: StatusLineConfig?
    ): Boolean = !(isAuxheatRunning || isPrecondRunning) &&
        listOfNotNull(
            blockingConditionStatusLine,
            precondWarningStatusLine,
            auxHeatWarningStatusLine
        ).isEmpty()

    /**
     * Prolong is offered only while aux heat runs without a warning and the ignition is off.
     * Selecting it sends the aux heat extend command.
     */
    private fun getActionForPrecondAuxheatStatusLine(): Prolong? {
        return if (!auxHeatState.isWarning && isAuxheatRunning && !ignitionStateIsOn) {
            Prolong { sendExtendAuxHeatCommand() }
        } else {
            null
        }
    }

    /**
     * When something is running, a blocking line suppresses the main line.
     */
    private fun shouldAddPrecondAuxheatStatusLineIfRunning(
        blockingConditionStatusLine: StatusLineConfig?
    ): Boolean =
        (isAuxheatRunning || isPrecondRunning) && blockingConditionStatusLine == null

    /**
     * Both states count as a starter battery block, for the status line as well as the button.
     */
    private fun isStarterBatteryBlocking(): Boolean =
        blockingState in
            listOf(
                BlockingState.STARTER_BATTERY_SERVICE_DISABLED,
                BlockingState.STARTER_BATTERY_CRITICAL
            )

    /**
     * In 48V mode one request carries a precond stop only if precond is running and an aux heat
     * stop only if aux heat is running. Each entry for a system that is not running is null.
     * Without 48V, a single precond stop is sent.
     */
    private fun stopPreconditioning() {
        if (isPrecondAuxheat48VActive()) {
            AuxHeatPrecondEvent.ActivationEvent(
                linkName = "deactivate",
                leafName = "auxAndPrecondV48"
            ).trackEvent()
            sendCommands { vehicleNumber ->
                listOf(
                    if (isPrecondRunning) {
                        getStopCommand(vehicleNumber)
                    } else {
                        null
                    },
                    if (isAuxheatRunning) {
                        AuxHeatStop(vehicleNumber)
                    } else {
                        null
                    }
                )
            }
        } else {
            AuxHeatPrecondEvent.ActivationEvent(
                linkName = "deactivate",
                leafName = "preconditioning"
            ).trackEvent()
            sendCommand { vehicleNumber -> getStopCommand(vehicleNumber) }
        }
    }

    /**
     * In 48V mode the popup is skipped. Otherwise the popup may be shown first: cancelling
     * requests a fresh status update instead of sending anything, and confirming sends the start.
     */
    private fun startPreconditioning() {
        if (isPrecondAuxheat48VActive()) {
            AuxHeatPrecondEvent.ActivationEvent(
                linkName = "activate",
                leafName = "auxAndPrecondV48"
            ).trackEvent()
            // The precondition start is always sent. The aux heat start is omitted when aux heat
            // has a blocking warning. Without a vehicle number
            // nothing is sent and the button state stays unchanged.
            vehicleNumber?.let { vehicleNumber ->
                val commands = listOfNotNull(
                    StatefulCommand(commandRequest = getStartCommand(vehicleNumber),),
                    if (!auxHeatState.isBlockingWarning) {
                        StatefulCommand(commandRequest = AuxHeatStart(vehicleNumber))
                    } else {
                        null
                    }
                )
                // The button is put into LOADING before the request is sent, and only when a
                // vehicle number exists.
                actionButtonState.value = State.LOADING
                sendMyCarCommand(VehicleApiCarCommandRequests(statefulCommandList = commands))
            }
        } else {
            if (shouldShowPopup()) {
                showPopupBeforeActivate(
                    onCancelClicked = { triggerVehicleStatusUpdate() },
                    onPositiveClicked = { sendStartPreconditioning() }
                )
            } else {
                sendStartPreconditioning()
            }
        }
    }

    /**
     * Tracking happens here rather than in startPreconditioning, so a start cancelled in the popup
     * is not tracked.
     */
    private fun sendStartPreconditioning() {
        AuxHeatPrecondEvent.ActivationEvent(
            linkName = "activate",
            leafName = "preconditioning"
        ).trackEvent()
        sendCommand { vehicleNumber -> getStartCommand(vehicleNumber) }
    }

    internal fun trackDepartureTimeNavigationEvent() {
        // The v1 event name is used only outside 48V mode on PRE_NTG7 departure time revisions.
        // Every other case tracks the aux heat departure time event.
        val performReferenceToDepartureTimesInCommand = !isPrecondAuxheat48VActive() &&
            departureTimeRevision.departureTimeType == DepartureTimeType.PRE_NTG7
        val eventName = if (performReferenceToDepartureTimesInCommand) {
            "preconditioningDepartureTimev1"
        } else {
            "auxHeatDepartureTime"
        }

        AuxHeatPrecondEvent.NavigationEvent(
            linkName = eventName,
            leafName = evaluateTrackingLeafName()
        ).trackEvent()
    }

    /**
     * The extend request reuses the AuxHeatStart command class under the AUX_HEAT_EXTEND
     * identifier.
     */
    private fun sendExtendAuxHeatCommand() {
        sendCommand(AuxHeatStart::class.java, CommandRequestIdentifier.AUX_HEAT_EXTEND)
    }

    /**
     * Head units for which shouldAlwaysSendPrecondNowCommand is true always stop with NOW. Others
     * stop with DEPARTURE if departure preconditioning is active, then NOW if precond now is
     * active, else UNKNOWN. For example, NTG6 with departure active gives DEPARTURE.
     */
    private fun getStopCommand(vehicleNumber: String): VehicleCommand<out VehicleCommandError> {
        return VehicleCommand.ZevPreconditioningStop(
            vin = vehicleNumber,
            preconditioningType = when {
                shouldAlwaysSendPrecondNowCommand() -> PreconditioningType.NOW
                precondState.isPrecondActive() -> PreconditioningType.DEPARTURE
                precondState.isPrecondNowActive() -> PreconditioningType.NOW
                else -> PreconditioningType.UNKNOWN
            }
        )
    }

    /**
     * A null or UNKNOWN head unit gets the departure-based start. NTG7 or GEN20 units, or any unit
     * with precond 4 available, get NOW with departure time -1. For example, NTG6 without precond
     * 4 gets a departure start.
     */
    private fun getStartCommand(vehicleNumber: String): VehicleCommand<out VehicleCommandError> =
        when {
            // The wrap in departureStartCommand also handles negative sums. For example, 00:10 UTC
            // (10) with an offset of -60 gives -35, which floorMod turns into 1405.
            hasNotKnownHeadUnitType() -> departureStartCommand(vehicleNumber)
            shouldAlwaysSendPrecondNowCommand() || precondState.isPrecond4Available() ->
                VehicleCommand.ZevPreconditioningStart(
                    vin = vehicleNumber,
                    departureTime = -1,
                    preconditioningType = PreconditioningType.NOW
                )
            else -> departureStartCommand(vehicleNumber)
        }

    /**
     * The departure time is the current UTC minutes since midnight, plus the vehicle's time zone
     * offset, plus FIFTEEN_MINUTES. For example, 10:00 UTC (600) with an offset of +60 gives 675,
     * which is 11:15 vehicle time. The sum is wrapped into one day (0 to 1439).
     */
    private fun departureStartCommand(
        vehicleNumber: String
    ): VehicleCommand.ZevPreconditioningStart =
        VehicleCommand.ZevPreconditioningStart(
            vin = vehicleNumber,
            departureTime = Math.floorMod(
                TimeUtils.Current.minutesFromMidnightUTC +
                    vehicleTimeAttribute.timeZoneDeltaInMinutes() +
                    FIFTEEN_MINUTES,
                TimeConstants.MINUTES_IN_DAY
            ),
            preconditioningType = PreconditioningType.DEPARTURE
        )

    /**
     * A head unit type that is missing counts the same as UNKNOWN.
     */
    private fun hasNotKnownHeadUnitType() =
        vehicleCapabilitiesProvider.headUnitType.let {
            it == null || it == CapabilityHeadUnitType.UNKNOWN
        }

    /**
     * The when has no else branch, so a new CapabilityHeadUnitType value will not compile until it
     * is assigned to one side here.
     */
    private fun shouldAlwaysSendPrecondNowCommand(): Boolean {
        return when (vehicleCapabilitiesProvider.headUnitType) {
            null, CapabilityHeadUnitType.NTG5, CapabilityHeadUnitType.NTG55, CapabilityHeadUnitType
                .NTG6, CapabilityHeadUnitType.UNKNOWN, CapabilityHeadUnitType.RADIO -> false
            CapabilityHeadUnitType.NTG7, CapabilityHeadUnitType.GEN20_XI2, CapabilityHeadUnitType
                .GEN20_XI3 -> true
        }
    }

    // The value is the vehicle's local time in seconds; the difference to the
    // UTC time of the last change gives the time zone offset in minutes.
    private fun VehicleAttribute<Int, NoUnit>.timeZoneDeltaInMinutes() =
        (this.value?.let { seconds ->
            this.lastChanged?.time?.div(
                1000
            )?.toInt()?.let { ts ->
                (seconds - ts) / 60
            }
        } ?: 0
            )
            .takeIf { this@PrecondViewModel.vehicleTimeAttribute.isValid() } ?: 0

    /**
     * Service 731 takes priority: it shows the aux heat departure control only when a TIME1 to
     * TIME3 selection exists. 48V mode always shows that control. Every other vehicle falls back
     * to the precond departure control.
     */
    private fun getDepartureTimeConfig(status: VehicleStatus): AdditionalControlConfig? =
        if (serviceIdChecker.isServiceActivated(731)) {
            if (status.hasDepartureTimeSelection()) {
                getAuxheatDepartureTimeControlConfig(
                    status = status,
                    trackingEvent = this::trackDepartureTimeNavigationEvent
                )
            } else {
                null
            }
        } else if (isPrecondAuxheat48VActive()) {
            getAuxheatDepartureTimeControlConfig(
                status = status,
                trackingEvent = this::trackDepartureTimeNavigationEvent
            )
        } else {
            getPrecondDepartureTimeControlConfig(status)
        }

    /**
     * The when has no else branch, so each selection state must be classed explicitly: NONE and
     * UNKNOWN count as no selection.
     */
    private fun VehicleStatus.hasDepartureTimeSelection() =
        when (mapToTimeSelection(this.auxheat.timeSelection)) {
            AuxheatTimeSelectionState.NONE,
            AuxheatTimeSelectionState.UNKNOWN -> false
            AuxheatTimeSelectionState.TIME1,
            AuxheatTimeSelectionState.TIME2,
            AuxheatTimeSelectionState.TIME3 -> true
        }

    /**
     * Returns null when the departure time revision is not valid. The value text comes from a
     * fresh PrecondState built from this status. Tapping the control tracks the navigation and
     * then queues the departure time leaf page for the preconditioning entrance.
     */
    private fun getPrecondDepartureTimeControlConfig(status: VehicleStatus): AdditionalControlConfig? =
        if (departureTimeRevision.isDepartureTimeValid) {
            AdditionalControlConfig(
                title = viewMapper.getPrecondOnDepartureTitle(),
                value = when (precondStateFactory.create(status).getDepartureTimeStatus()) {
                    PrecondState.Status.DEPARTURE_TIME_SET ->
                        viewMapper.mapToPrecondAtDepartureTimeOn()
                    PrecondState.Status.NO_VALUE -> viewMapper.valueUnknown()
                    else -> viewMapper.mapToPrecondAtDepartureTimeOff()
                },
                action = Next {
                    trackDepartureTimeNavigationEvent()

                    commandQueue.send(
                        DepartureTimeHelper.getDepartureTimeLeafPageType(
                            departureTimeRevision.departureTimeType,
                            true,
                            DepartureTimeEntrance.PRECONDITIONING
                        )
                    )
                }
            )
        } else {
            null
        }

    /**
     * The text is chosen per error. For the battery or fuel error, precond 48V activation selects
     * a different text. UNKNOWN and NO_CHANGE map to the empty value text.
     */
    private fun getErrorText(errorState: PrecondError): String {
        return when (errorState) {
            PrecondError.ENERGY_BUDGET_LOW -> viewMapper.getPrecondWarningEnergyBudgetLow()
            PrecondError.PRECONDITIONING_ABORTED -> viewMapper.getPrecondWarningAborted()
            PrecondError.REGULAR_CLIMATIZATION_ACTIVE ->
                viewMapper.getPrecondWarningClimatizationActive()
            PrecondError.AVAILABLE_AFTER_RESTART ->
                viewMapper.precondWarningAvailableAfterRestart()
            PrecondError.CHARGING_NOT_FINISHED -> viewMapper.precondWarningChargingNotFinished()
            PrecondError.GENERAL_ERROR -> viewMapper.precondWarningGeneralError()
            // This uses isPrecond48VActivated, a different check from the service 752 test in
            // isPrecondAuxheat48VActive.
            PrecondError.BATTERY_OR_FUEL_LOW -> {
                if (serviceIdChecker.isPrecond48VActivated()) {
                    viewMapper.precondWarningBatteryLow48()
                } else {
                    viewMapper.precondWarningBatteryLow()
                }
            }
            PrecondError.UNKNOWN, PrecondError.NO_CHANGE -> viewMapper.valueEmpty()
        }
    }

    /**
     * The parameter shadows the field of the same name. Every caller in this class passes the
     * field.
     */
    private fun getStatusLineText(precondState: PrecondState): String {
        return when (precondState.getStatus()) {
            Status.DEPARTURE_TIME_SET ->
                getDepartureTimeText(
                    precondState.departureTime,
                    precondState.departureTimeWeekday,
                    precondState.is24HourUnit()
                )
            Status.INACTIVE -> viewMapper.statusInformationInactive()
            Status.ACTIVE -> viewMapper.statusInformationActive()
            Status.ACTIVE_WITH_DURATION -> viewMapper.statusInformationActiveWithDuration(
                precondState.precondDuration
            )
            Status.WARNING -> getErrorText(precondState.getErrorState())
            Status.NO_VALUE -> viewMapper.statusInformationNoValue()
        }
    }

    /**
     * The branches are checked in order, so each unknown case wins over the running combinations.
     * For example, precond running with aux heat INVALID and not running skips the third branch
     * because precond is running, and reaches the precond-active text.
     */
    private fun getAuxheatPrecondStatusLineText(): String {
        return when {
            (auxHeatState.status in
                listOf(AuxHeatStatus.INVALID, AuxHeatStatus.NO_VALUE)) &&
                precondState.getStatus() == Status.NO_VALUE ->
                viewMapper.statusPrecondAuxheatUnknown()
            !isAuxheatRunning && precondState.getStatus() == Status.NO_VALUE ->
                viewMapper.statusPrecondAuxheatUnknown()
            !isPrecondRunning && (
                auxHeatState.status in
                    listOf(AuxHeatStatus.INVALID, AuxHeatStatus.NO_VALUE)
                ) ->
                viewMapper.statusPrecondAuxheatUnknown()
            isAuxheatRunning && isPrecondRunning ->
                viewMapper.statusPrecondAuxheatActive()
            isAuxheatRunning ->
                viewMapper.statusAuxheatActive()
            isPrecondRunning ->
                viewMapper.statusPrecondActive()
            else ->
                viewMapper.statusPrecondAuxheatInactive()
        }
    }

    /**
     * Forwards the departure minutes, the weekday and the hour format to the view mapper. Either
     * value may be null.
     */
    private fun getDepartureTimeText(
        departureTimeMinutesFromMidnight: Int?,
        departureTimeWeekday: Day?,
        is24HourUnit: Boolean
    ): String =
        viewMapper.departureTimeText(
            minutesFromMidnight = departureTimeMinutesFromMidnight,
            is24HourUnit = is24HourUnit,
            departureTimeWeekday = departureTimeWeekday
        )
}
