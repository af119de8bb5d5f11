/*
 * Drives the remote engine start/stop leaf page. Each vehicle status update is mapped to a
 * RemoteEngineState, and that state picks the action bar's selected button, its
 * ENABLED/BLOCKING/LOADING state, and the status line text and tap action. In parallel, a
 * coroutine loads the cached user's clock preference and publishes a RemoteEngineViewState with
 * the stop time label, the temperature control and the precondition checklist. Button taps send
 * EngineStart or EngineStop through the base class and fire tracking events. A start can first ask
 * the UI to show a push notification dialog. The shared fields currentVehicleStatus and
 * remoteEngineState are refreshed in onVehicleStatusUpdate before any button or status line logic
 * reads them.
 */
package com.ixtatia.mycar.screen.leafpage.engine

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ActiveState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.RunningState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.screen.hometab.header.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.leafpage.engine.components.RemoteEngineSunroofComponent
import com.ixtatia.mycar.screen.leafpage.engine.components.RemoteEngineVehicleLockComponent
import com.ixtatia.mycar.screen.leafpage.engine.components.StarterBatteryComponent
import com.ixtatia.mycar.screen.leafpage.engine.components.TankComponent
import com.ixtatia.mycar.screen.leafpage.intelligentparkpilot.offboardchecks.components.IgnitionComponent
import com.ixtatia.mycar.screen.leafpage.intelligentparkpilot.offboardchecks.components.OverallDoorsComponent
import com.ixtatia.mycar.screen.leafpage.intelligentparkpilot.offboardchecks.components.OverallWindowsComponent
import com.ixtatia.mycar.screen.leafpage.shared.blocking.EngineBlockingHelper
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogViewModel
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.AlarmComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.CarComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.HoodComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.RooftopComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.TrunksComponent
import com.ixtatia.mycar.screen.leafpage.vehicleservice.StarterBatteryState
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.extension.mapToRemoteEngineState
import com.ixtatia.mycar.shared.extension.mapToRemoteEngineChecksState
import com.ixtatia.ris.enterprise.shared.extension.mapToStarterBatteryState
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.domain.model.CarCommandState
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.extension.getLatestUpdateTimeByAllVvrAttributes
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences
import com.ixtatia.ris.enterprise.shared.tracking.engine.TrackPrecondCheckEvent
import com.ixtatia.ris.enterprise.shared.tracking.engine.TrackStartActionEvent
import com.ixtatia.ris.enterprise.shared.tracking.engine.TrackStartStepsStatusEvent
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.launch
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.isWarning
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.isNoValue

/**
 * Declared open so it can be subclassed; blocking, command sending and the command queue are
 * inherited from BaseButtonActionDialogViewModel, while the injected checkers gate feature flags
 * and service activation.
 */
open class RemoteEngineViewModel(
    private val viewMapper: RemoteEngineViewMapper,
    private val appPreferences: AppPreferences,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val serviceIdChecker: ServiceIdChecker,
    myCarProvider: MyCarProvider
) : BaseButtonActionDialogViewModel(myCarProvider) {

    /**
     * Carries a function rather than a flag: sendEngineStartCommand posts a reference to
     * engineStartCommand, so the UI can run the actual start after it has shown the push
     * notification dialog.
     */
    internal val displayPushNotificationDialogEvent = MutableLiveData<() -> Unit>()
    fun getDisplayPushNotificationDialogEvent(): MutableLiveData<() -> Unit> =
        displayPushNotificationDialogEvent

    /**
     * Set to true once an ENGINE_START request reports STARTED and back to false on ABORTED,
     * SUCCESS or ERROR; it starts as false so observers see no close request initially.
     */
    internal val displayCloseLeafDialogEvent = MutableLiveData<Boolean>(false)
    fun getDisplayCloseLeafDialogEvent(): MutableLiveData<Boolean> = displayCloseLeafDialogEvent

    /**
     * Tells the base blocking logic not to block this page while the ignition is on, since a
     * running remote-started engine must stay stoppable.
     */
    override fun shouldBlockOnIgnitionOn() = false

    /**
     * Unlike the ignition case, an accessory-on vehicle does block this page.
     */
    override fun shouldBlockAccessoryOn() = true

    /**
     * Stays null until the first status arrives; setActionButtonState falls back to the base
     * implementation while it is null.
     */
    private var currentVehicleStatus: VehicleStatus? = null
    /**
     * Recomputed from every status in onVehicleStatusUpdate; the button, status line and warning
     * mapping all switch on this one value instead of re-mapping the status.
     */
    private var remoteEngineState: RemoteEngineState = RemoteEngineState.INVALID

    /**
     * The when blocks below compare configs against these two exact instances, so they must not be
     * recreated per call.
     */
    private val startConfig =
        ActionButtonConfig(
            textResId = R.string.mycar_leafpage_engine_actionbutton_start
        )

    private val stopConfig =
        ActionButtonConfig(
            textResId = R.string.mycar_leafpage_engine_actionbutton_stop
        )

    /**
     * Initial state shows an inactive engine with no checklist, no temperature control and no stop
     * label until the first status has been processed and the user has loaded.
     */
    internal val viewState: MutableLiveData<RemoteEngineViewState> = MutableLiveData(
        RemoteEngineViewState(
            isRemoteEngineActive = false,
            remoteEngineChecksConfig = null,
            temperatureControlConfig = null,
            showWarningIndicator = false,
            engineStopTimeLabel = null,
        )
    )

    fun getViewState(): MutableLiveData<RemoteEngineViewState> = viewState

    /**
     * Builds a new ActionBarConfig on each read, with stop listed before start; the items are the
     * same two instances, so comparisons with the selected config still match.
     */
    override val actionBarConfig
        get() = ActionBarConfig(
            items = listOf(stopConfig, startConfig)
        )

    /**
     * Only ENGINE_START and ENGINE_STOP are listed here, so the base class routes events for just
     * these two commands to this page.
     */
    override val relatedCommands: List<CommandRequestIdentifier>
        get() = listOf(
            CommandRequestIdentifier.ENGINE_STOP,
            CommandRequestIdentifier.ENGINE_START
        )

    /**
     * The error text depends only on the error; the command id is ignored, so start and stop
     * failures read the same.
     */
    override fun getCommandErrorText(
        vagCommandError: VagCommandError,
        id: CommandRequestIdentifier
    ): String = viewMapper.mapToErrorText(vagCommandError)

    /**
     * Status and state are stored before anything else because getSelectedConfig,
     * setActionButtonState and setLeafPageStatus read them later in this same update.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        currentVehicleStatus = status
        remoteEngineState = status.mapToRemoteEngineState()
        // An ignition-based block is lifted when the engine runs and can be stopped remotely.
        // Otherwise the ignition that the remote start itself turned on would block the stop
        // button.
        if (blockingState in BaseDialogViewModel.COMBINED_IGNITION_BLOCKING_STATES &&
            RemoteEngineState.VALUE_RUNNING_CAN_STOP == remoteEngineState
        ) {
            blockingState = null
        }
        // The selected button is pushed before super runs, so any button state the base update
        // derives already sees the config for this status.
        val selectedConfig = getSelectedConfig(status)
        setSelectedActionButtonConfig(actionBarConfig = selectedConfig)
        super.onVehicleStatusUpdate(status)
        // Runs last, after the base update, so the view state is built from the status that the
        // rest of the page already reflects.
        postRemoteEngineViewState(status)
    }

    /**
     * Tracks whether start is currently possible each time the button state changes: only ENABLED
     * counts as active, while LOADING, BLOCKING and DISABLED all count as inactive.
     */
    private val lifecycleObserver = { it: State ->
        when (it) {
            State.ENABLED -> TrackPrecondCheckEvent.StartIsActive.trackEvent()
            else -> TrackPrecondCheckEvent.StartIsInactive.trackEvent()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Observed only between resume and pause; observeForever has no lifecycle owner, so the
        // matching removeObserver in onPause is what stops tracking when the page is hidden.
        actionButtonState.observeForever(lifecycleObserver)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        actionButtonState.removeObserver(lifecycleObserver)
    }

    /**
     * Picks the button state in priority order: a running command shows LOADING whatever the
     * status; with no blocking state, the status line and the config-based state are set;
     * otherwise BLOCKING is shown but the selected config still follows the engine state. The
     * incoming state argument is used only by the fallback.
     */
    override fun setActionButtonState(state: State?) {
        currentVehicleStatus?.let { vehicleStatus ->
            if (isCommandRunning) {
                actionButtonState.value = State.LOADING
            } else if (blockingState == null) {
                setLeafPageStatus(vehicleStatus)
                val selectedConfig = getSelectedConfig(vehicleStatus)
                setActionButtonStateByConfig(selectedConfig)
                selectedActionbarConfig.value = selectedConfig
            } else {
                actionButtonState.value = State.BLOCKING
                selectedActionbarConfig.value = getSelectedConfig(vehicleStatus)
            }
        } ?: super.setActionButtonState(state)
    }

    private fun setActionButtonStateByConfig(selectedConfig: ActionButtonConfig?) {
        // The button is enabled only when EngineBlockingHelper allows the action for the current
        // remoteEngineState; a false answer gives BLOCKING. A null config, from an unmapped
        // running state, gives DISABLED.
        actionButtonState.value = when (selectedConfig) {
            stopConfig -> actionButtonStateWith(EngineBlockingHelper.canStartEngine(remoteEngineState))
            startConfig -> actionButtonStateWith(EngineBlockingHelper.canStopEngine(remoteEngineState))
            else -> State.DISABLED
        }
    }

    /**
     * When the starter battery state maps to SERVICE_DISABLED, no blocking state is reported at
     * all; every other battery state defers to the base checks.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? =
        if (status.mapToStarterBatteryState() != StarterBatteryState.SERVICE_DISABLED) {
            super.checkBlockingState(status)
        } else null

    private fun postRemoteEngineViewState(status: VehicleStatus) {
        // Both flags are computed before launching, so the coroutine works on values from this
        // status even if newer updates arrive while the user loads.
        val engineActive = isEngineRunning(status)
        val remoteStartActive = isRemoteStartActive(status)
        viewModelScope.launch {
            // Every status update launches its own coroutine. On a load error only a log entry is
            // written and viewState keeps its previous value.
            when (val user = IngressRepository.loadCachedUserAsync()) {
                is MBResult.Error -> MyStarLogger.e("${user.exception.message}", throwable = user.exception)
                is MBResult.Success -> {
                    // Only an explicit 24-hour preference selects the 24-hour format; any other
                    // setting formats the stop time in 12-hour form.
                    val is24HourTime = user.data.unitPreferences.clockHours == UnitPreferences.ClockHoursUnits.TYPE_24H
                    // The stop time label is shown only for a remotely started running engine. An
                    // engine running from the key gets no label.
                    val isEngineStopLabelVisible = engineActive && remoteStartActive
                    val configNextEngineStopTime = getEngineStopTimeLabelIfEngineActive(isEngineStopLabelVisible, status, is24HourTime)
                    val configTemperatureControl = getTemperatureControlConfigIfVisible(status)
                    val remoteEngineCheckViewState = getRemoteEngineChecksConfigIfVisible(engineActive, status)
                    // The warning indicator can only be true while the engine is off, and then
                    // only if the checklist feature flag is visible.
                    val showCheckListIfStoppedManually = if(!engineActive) shouldShowPreconditionChecks() else false
                    // viewModelScope runs on the main dispatcher, which setValue requires.
                    viewState.setValue(
                        RemoteEngineViewState(
                            isRemoteEngineActive = engineActive,
                            remoteEngineChecksConfig = remoteEngineCheckViewState,
                            temperatureControlConfig = configTemperatureControl,
                            showWarningIndicator = showCheckListIfStoppedManually,
                            engineStopTimeLabel = configNextEngineStopTime
                        )
                    )
                }
            }
        }
    }

    /**
     * An invalid engineRunningState counts as not running, so the page treats unknown data like an
     * engine that is off.
     */
    private fun isEngineRunning(status: VehicleStatus): Boolean {
        val isEngineStatusRunning = status.engine.engineRunningState
        // only a valid attribute value is taken into account
        return isEngineStatusRunning.isValid && isEngineStatusRunning.value == RunningState.RUNNING
    }

    private fun isRemoteStartActive(status: VehicleStatus): Boolean {
        val remoteStartActiveInfo = status.engine.remoteStartActiveState
        // only a valid attribute value is taken into account
        return remoteStartActiveInfo.isValid && remoteStartActiveInfo.value == ActiveState.ACTIVE
    }

    /**
     * Returns null when the label should be hidden, and NO_VALUE ("--") when it should show but
     * the end time is invalid or null. For example, an active engine with an invalid
     * remoteStartEndtime yields "--", not a formatted time.
     */
    fun getEngineStopTimeLabelIfEngineActive(isEngineActive: Boolean, status: VehicleStatus, is24HourFormat: Boolean) : String? {
        if(!isEngineActive) {
            return null
        } else {
            val engineStopTimeInfo = status.engine.remoteStartEndtime
            // only a valid attribute value is taken into account
            val unboxedEngineStopTime: Long? = if (engineStopTimeInfo.isValid) engineStopTimeInfo.value else null
            return unboxedEngineStopTime?.let { viewMapper.getEngineStopLabel(it, is24HourFormat) } ?: NO_VALUE
        }
    }

    /**
     * Both the temperature settings feature flag and the activated engine settings service are
     * required; if either is missing the control is omitted.
     */
    fun getTemperatureControlConfigIfVisible(status: VehicleStatus) : AdditionalControlConfig? {
        return if(
            featureVisibilityChecker.isFeatureVisible("ris-mystar-temperature-settings-for-engine-start") &&
            serviceIdChecker.isEngineSettingsActivated()
        ) getTemperatureControlConfig(status) else null
    }

    /**
     * The checklist is built only while the engine is inactive; a running engine gets null, so the
     * checks are hidden.
     */
    fun getRemoteEngineChecksConfigIfVisible(isEngineActive : Boolean, status: VehicleStatus): RemoteEngineChecksViewState? {
        return if(!isEngineActive) getRemoteEngineChecksViewState(status) else null
    }

    /**
     * super runs first so the base class records the selection. Configs other than start and stop
     * trigger no command.
     */
    override fun onActionButtonSelected(config: ActionButtonConfig) {
        super.onActionButtonSelected(config)
        when (config) {
            startConfig -> sendEngineStartCommand()
            stopConfig -> sendEngineStopCommand()
        }
    }

    /**
     * Filtered to ENGINE_START events behind a feature flag, so stop commands never open or close
     * the leaf dialog. States not listed leave the event value unchanged.
     */
    override fun onCarEventReceived(carCommandRequests: VehicleApiCarCommandRequests) {
        super.onCarEventReceived(carCommandRequests)
        if (shouldProcessForRequestReceivedDialog(carCommandRequests)) {
            MyStarLogger.d("State: ${carCommandRequests.state}")
            when (carCommandRequests.state) {
                CarCommandState.STARTED -> displayCloseLeafDialogEvent.value = true
                CarCommandState.ABORTED -> displayCloseLeafDialogEvent.value = false
                CarCommandState.SUCCESS -> displayCloseLeafDialogEvent.value = false
                CarCommandState.ERROR -> displayCloseLeafDialogEvent.value = false
                else -> Unit
            }
        }
    }

    /**
     * Only a successful start is tracked as Running; a successful stop produces no step event
     * here.
     */
    override fun onCommandSuccess(commandIdentifier: CommandRequestIdentifier, isLastCommand: Boolean) {
        super.onCommandSuccess(commandIdentifier, isLastCommand)
        if (commandIdentifier == CommandRequestIdentifier.ENGINE_START) {
            TrackStartStepsStatusEvent.Running.trackEvent()
        }
    }

    /**
     * Shared by the checklist builder and the warning indicator, so this one flag controls both.
     */
    fun shouldShowPreconditionChecks(): Boolean {
        return featureVisibilityChecker.isFeatureVisible("ris-mystar-res-leafpage-show-preconditions-checklist")
    }

    /**
     * Returns null when the checklist flag is off, which hides all check rows even while the
     * engine is off.
     */
    private fun getRemoteEngineChecksViewState(status: VehicleStatus): RemoteEngineChecksViewState? {
        if (shouldShowPreconditionChecks().not()) {
            return null
        }

        // Each row is a label plus a flag that marks it as failing. Paired rows (doors with
        // windows, hood with trunk) are flagged if either member fails and take their label from
        // the first component.
        val remoteEngineChecks = status.mapToRemoteEngineChecksState()
        val sunroofViewConfig = getRemoteEngineCheckViewConfig(remoteEngineChecks.remoteEngineSunroofComponent)
        // a sunroof warning takes precedence over the rooftop state
        val sunroofOrRooftopViewConfig = if(sunroofViewConfig.isWarning) {
            sunroofViewConfig
        } else {
            getRemoteEngineCheckViewConfig(remoteEngineChecks.rooftopComponent)
        }

        return RemoteEngineChecksViewState(
            vehicleLockStatus = getRemoteEngineCheckViewConfig(remoteEngineChecks.vehicleLockComponent),
            doorsAndWindowsStatus = getRemoteEngineCheckViewConfig(remoteEngineChecks.overallDoorsComponent, remoteEngineChecks.overallWindowsComponent),
            sunroofOrRooftopStatus = sunroofOrRooftopViewConfig,
            hoodAndTrunkStatus = getRemoteEngineCheckViewConfig(remoteEngineChecks.hoodComponent, remoteEngineChecks.trunksComponent),
            tankStatus = getRemoteEngineCheckViewConfig(remoteEngineChecks.tankComponent),
            starterBatteryStatus = getRemoteEngineCheckViewConfig(remoteEngineChecks.starterBatteryComponent),
            ignitionStatus = getRemoteEngineCheckViewConfig(remoteEngineChecks.ignitionComponent),
            alarmStatus = getRemoteEngineCheckViewConfig(remoteEngineChecks.alarmComponent)
        )
    }

    /**
     * The latest update time is read once up front but used only by the three plain engine-state
     * lines. INVALID and any unlisted state hide the status line.
     */
    private fun setLeafPageStatus(status: VehicleStatus) {
        val allLatestUpdateTime = status.getLatestUpdateTimeByAllVvrAttributes()
        when (remoteEngineState) {
            RemoteEngineState.INVALID -> hideStatusLine()
            // A missing battery value is shown as plain text without the warning flag, unlike the
            // other no-value states below.
            RemoteEngineState.NO_VALUE_BATTERY -> setupStatusLine(StatusLineConfig(textPrimary = mapToStatusInformation(remoteEngineState)))
            RemoteEngineState.VALUE_BATTERY_LOW -> setupStatusLine(
                StatusLineConfig(
                    textPrimary = viewMapper.statusInformationLowBatteryTitleValue(),
                    textSecondary = viewMapper.statusInformationLowBatteryTextValue(),
                    isWarning = true
                )
            )
            // All four no-value or unknown states share one warning layout; the text is picked by
            // mapToStatusInformation.
            RemoteEngineState.UNKNOWN, RemoteEngineState.NO_VALUE_BOTH_ENGINE_STATE,
            RemoteEngineState.NO_VALUE_ENGINE_RUNNING, RemoteEngineState.INVALID_REMOTE_START_ACTIVE
            -> setupStatusLine(StatusLineConfig(textPrimary = mapToStatusInformation(remoteEngineState), isWarning = true))

            RemoteEngineState.VALUE_NOT_RUNNING_CAN_START -> setupStatusLine(
                StatusLineConfig(
                    textPrimary = viewMapper.statusInformationEngineOff(),
                    textSecondary = viewMapper.formatLastCheckedString(allLatestUpdateTime)
                )
            )

            RemoteEngineState.VALUE_RUNNING_KEY_START -> setupStatusLine(
                StatusLineConfig(
                    textPrimary = viewMapper.statusInformationEngineOnManually(),
                    textSecondary = viewMapper.formatLastCheckedString(allLatestUpdateTime)
                )
            )

            RemoteEngineState.VALUE_RUNNING_CAN_STOP -> setupStatusLine(
                StatusLineConfig(
                    textPrimary = viewMapper.statusInformationEngineOn(),
                    textSecondary = viewMapper.formatLastCheckedString(allLatestUpdateTime)
                )
            )
            RemoteEngineState.WARNING_TANK,
            RemoteEngineState.WARNING_ENGINE_HOOD,
            RemoteEngineState.WARNING_ALARM,
            RemoteEngineState.WARNING_WINDOWS,
            RemoteEngineState.WARNING_SUNROOF,
            RemoteEngineState.WARNING_VEHICLE,
            RemoteEngineState.WARNING_IGNITION,
            RemoteEngineState.WARNING_DOORS,
            RemoteEngineState.WARNING_TRUNK,
            RemoteEngineState.WARNING_LOCK_INTERNAL,
            RemoteEngineState.WARNING_ROOF_TOP -> {
                // Every precondition warning state is delegated, so its text and tap action come
                // from mapToStatusWarning.
                setupStatusLine(mapToStatusWarning(status))
            }
            else -> hideStatusLine()
        }
    }

    /**
     * Falls back to the generic no-value text when the temperature cannot be formatted. Tapping
     * navigates to the temperature leaf page through the inherited command queue.
     */
    private fun getTemperatureControlConfig(status: VehicleStatus) = AdditionalControlConfig(
        title = viewMapper.getTemperatureAdditionalControlTitle(),
        value = viewMapper.getFormattedTemperatureRange(status.zev.temperature) ?: viewMapper.mapTextNoValue(),
        isDisabled = false,
        action = AdditionalControlConfig.Action.Next {
            commandQueue.send(Command.Navigation.LeafPage.Temperature())
        }
    )

    /**
     * Only the no-value states actually reach this function from setLeafPageStatus. UNKNOWN shares
     * the engine-running no-value text, and all remaining states, including INVALID, fall back to
     * the active text.
     */
    private fun mapToStatusInformation(remoteEngineState: RemoteEngineState): String {
        return when (remoteEngineState) {
            RemoteEngineState.INVALID, RemoteEngineState.VALUE_NOT_RUNNING_CAN_START,
            RemoteEngineState.VALUE_RUNNING_CAN_STOP -> viewMapper.mapTextActive()

            RemoteEngineState.NO_VALUE_BATTERY -> viewMapper.statusInformationNoBatteryValue()
            RemoteEngineState.UNKNOWN,
            RemoteEngineState.NO_VALUE_ENGINE_RUNNING -> viewMapper.statusInformationNoEngineRunningValue()
            RemoteEngineState.NO_VALUE_BOTH_ENGINE_STATE -> viewMapper.statusInformationNoBothEngineValue()
            RemoteEngineState.INVALID_REMOTE_START_ACTIVE -> viewMapper.statusInformationNoRemoteStartActiveValue()
            else -> viewMapper.mapTextActive()
        }
    }

    /**
     * Unless a branch passes its own action, the defaults of getStatusLineConfig apply: a warning
     * line with the standard subtitle that navigates to the vehicle lock page.
     */
    private fun mapToStatusWarning(status : VehicleStatus): StatusLineConfig {
        return when(remoteEngineState) {
            // The tank text is given the raw liquid level value without a validity check.
            RemoteEngineState.WARNING_TANK -> getStatusLineConfig(
                textPrimary = viewMapper.statusInformationWarningTank(status.tank.liquidLevel.value),
                action = StatusLineConfig.Action.Next {
                    commandQueue.send(
                        Command.Navigation.LeafPage.TripData(
                            asSubLeafPage = true
                        )
                    )
                }
            )
            // An internally locked vehicle gets an info popup instead of navigation.
            RemoteEngineState.WARNING_LOCK_INTERNAL -> getStatusLineConfig(
                textPrimary = viewMapper.statusInformationWarningVehicleLockedInternal(),
                action = StatusLineConfig.Action.Info(
                    title = viewMapper.mapToLockedInternalPopupTitle(),
                    content = viewMapper.mapToLockedInternalPopupText()
                )
            )
            // These three warnings keep the default action, so tapping opens the vehicle lock leaf
            // page.
            RemoteEngineState.WARNING_VEHICLE -> getStatusLineConfig(textPrimary = viewMapper.statusInformationWarningVehicle())
            RemoteEngineState.WARNING_DOORS -> getStatusLineConfig(textPrimary = viewMapper.statusInformationWarningDoor())
            RemoteEngineState.WARNING_TRUNK -> getStatusLineConfig(textPrimary = viewMapper.statusInformationWarningTrunk())
            RemoteEngineState.WARNING_WINDOWS -> getStatusLineConfig(
                textPrimary = viewMapper.statusInformationWarningWindows(),
                action = StatusLineConfig.Action.Next {
                    commandQueue.send(Command.Navigation.LeafPage.Windows())
                }
            )
            // Navigation to the sunroof page is offered only when the sunroof feature flag is
            // visible and the sunroof service is activated; otherwise the line has no action.
            RemoteEngineState.WARNING_SUNROOF -> {
                val sunroofNavigation = if (featureVisibilityChecker.isFeatureVisible("ris-mycar-sunroof")
                    && serviceIdChecker.isServiceActivated(ShortcutType.SUNROOF)
                ) {
                    StatusLineConfig.Action.Next {
                        commandQueue.send(Command.Navigation.LeafPage.Sunroof())
                    }
                } else {
                    null
                }

                getStatusLineConfig(textPrimary = viewMapper.statusInformationWarningSunroof(), action = sunroofNavigation)
            }
            // These warnings pass null explicitly, which overrides the default navigation, so the
            // line cannot be tapped.
            RemoteEngineState.WARNING_IGNITION -> getStatusLineConfig(textPrimary = viewMapper.statusInformationWarningIgnitionOn(), action = null)
            RemoteEngineState.WARNING_ENGINE_HOOD -> getStatusLineConfig(textPrimary = viewMapper.statusInformationWarningEngineHood(), action = null)
            RemoteEngineState.WARNING_ALARM -> getStatusLineConfig(textPrimary = viewMapper.statusInformationWarningAlarm(), action = null)
            RemoteEngineState.WARNING_ROOF_TOP -> getStatusLineConfig(
                textPrimary = viewMapper.statusInformationWarningRoofTop(),
                action = StatusLineConfig.Action.Info(
                    title = viewMapper.getRoofTopOpenStatusLineInfoTitle(),
                    content = viewMapper.getRoofTopStatusLineInfoContent()
                )
            )
            else -> getStatusLineConfig()
        }
    }

    /**
     * The default arguments are evaluated on every call that omits them, so each call builds a
     * fresh navigation action and fetches the subtitle from viewMapper again.
     */
    private fun getStatusLineConfig(textPrimary: Any? = null, action: StatusLineConfig.Action? = StatusLineConfig.Action.Next {
        commandQueue.send(Command.Navigation.LeafPage.VehicleLock())
        }, textSecondary: Any? = viewMapper.statusInformationWarningSubtitle(), isWarning: Boolean? = true): StatusLineConfig {
        return StatusLineConfig(
            textPrimary = textPrimary,
            isWarning = isWarning,
            textSecondary = textSecondary,
            action = action
        )
    }

    /**
     * Reads the raw running state without checking validity: RUNNING selects startConfig,
     * NOT_RUNNING and UNKNOWN select stopConfig, and any other value yields null.
     */
    private fun getSelectedConfig(status: VehicleStatus) = when (status.engine.engineRunningState.value) {
        RunningState.RUNNING -> startConfig
        RunningState.NOT_RUNNING, RunningState.UNKNOWN -> stopConfig
        else -> null
    }

    /**
     * A disallowed action is shown as BLOCKING rather than DISABLED, so the page presents it as
     * blocked.
     */
    private fun actionButtonStateWith(isEnable: Boolean): State =
        if (isEnable) State.ENABLED else State.BLOCKING

    /**
     * Does nothing without a vehicle number. LOADING is set before sending, and isCommandRunning
     * is set after sending, so setActionButtonState keeps showing LOADING while the command runs.
     */
    private fun sendEngineStopCommand() {
        vehicleNumber?.let { vin ->
            TrackStartActionEvent.UserClickedStop.trackEvent()
            actionButtonState.value = State.LOADING
            sendMyCarCommand(
                VehicleApiCarCommandRequests(
                    vehicleCommand = VehicleCommand.EngineStop(vin)
                )
            )
            TrackStartStepsStatusEvent.Stopping.trackEvent()
            isCommandRunning = true
        }
    }

    /**
     * The start click is tracked in sendEngineStartCommand instead of here. This function can also
     * be invoked later by the push notification dialog, so the click is counted once per tap.
     */
    private fun engineStartCommand() {
        vehicleNumber?.let { vin ->
            actionButtonState.value = State.LOADING
            sendMyCarCommand(
                VehicleApiCarCommandRequests(
                    vehicleCommand = VehicleCommand.EngineStart(vin)
                )
            )
            TrackStartStepsStatusEvent.Starting.trackEvent()
            isCommandRunning = true
        }
    }

    /**
     * All three must hold: pushes disabled in app family preferences, the dialog not turned off by
     * the user, and its feature flag visible.
     */
    private fun shouldShowPushNotificationDialog() = !AppFamilyRepo.pushesEnabledPreference() &&
            appPreferences.isPushNotificationDialogEnabled() &&
            featureVisibilityChecker.isFeatureVisible("ris-mystar-res-leafpage-display-notifications-disabled")

    private fun shouldProcessForRequestReceivedDialog(carCommandRequests: VehicleApiCarCommandRequests) =
        featureVisibilityChecker.isFeatureVisible("ris-mystar-res-leafpage-closepage-after-command-sent") &&
                (carCommandRequests.commandIdentifier == CommandRequestIdentifier.ENGINE_START)

    /**
     * The label depends on the component's type and the flag on its warning or no-value status;
     * see getComponentStatus.
     */
    private fun <T> getRemoteEngineCheckViewConfig(component: CarComponent<T>): RemoteEngineCheckViewConfig {
        val componentStatus = getComponentStatus(component)
        return RemoteEngineCheckViewConfig(getComponentStatusLabel(component), componentStatus)
    }

    private fun <T, R> getRemoteEngineCheckViewConfig(
        firstComponent: CarComponent<T>,
        secondComponent: CarComponent<R>
    ): RemoteEngineCheckViewConfig {
        val firstComponentStatus = getComponentStatus(firstComponent)
        val secondComponentStatus = getComponentStatus(secondComponent)
        return RemoteEngineCheckViewConfig(
            getComponentStatusLabel(firstComponent),
            firstComponentStatus || secondComponentStatus
        )
    }

    /**
     * A true result marks the row as failing. For the lock and the alarm, only a warning fails and
     * a missing value passes; for every other component a missing value fails too.
     */
    private fun <T> getComponentStatus(component: CarComponent<T>): Boolean {
        return if (component is RemoteEngineVehicleLockComponent)
            component.isWarning // vehicle lock is safe component
        else if (component is AlarmComponent)
            component.isWarning // alarm is safe component
        else component.isWarning || component.isNoValue // all other components are unsafe
    }

    /**
     * The lock label distinguishes an internally locked vehicle. Components of types not listed
     * get an empty label.
     */
    private fun <T> getComponentStatusLabel(component: CarComponent<T>): String {
        return when (component) {
            is RemoteEngineVehicleLockComponent -> {
                if (RemoteEngineVehicleLockComponent.LOCKED_INTERNAL == component.type) {
                    viewMapper.mapToVehicleStatusLockedInternalLabel()
                } else {
                    viewMapper.mapToVehicleStatusLabel()
                }
            }
            is OverallDoorsComponent, is OverallWindowsComponent -> viewMapper.mapToDoorsAndWindowsStatusLabel()
            is RemoteEngineSunroofComponent, is RooftopComponent -> viewMapper.mapToSunroofOrRooftopStatusLabel()
            is HoodComponent, is TrunksComponent -> viewMapper.mapToHoodAndTrunkStatusLabel()
            is TankComponent -> viewMapper.mapToTankStatusLabel()
            is StarterBatteryComponent -> viewMapper.mapToStarterBatteryStatusLabel()
            is IgnitionComponent -> viewMapper.mapToIgnitionStatusLabel()
            is AlarmComponent -> viewMapper.mapToAlarmStatusLabel()
            else -> ""
        }
    }

    /**
     * Persists the choice in AppPreferences, which shouldShowPushNotificationDialog reads on the
     * next start.
     */
    fun setPushNotificationDialogEnabled(notificationDialogStatus: Boolean) =
        appPreferences.setPushNotificationDialogEnabled(notificationDialogStatus)

    /**
     * Entry point for a start tap. The click is tracked first; then the start either goes out at
     * once or is handed to the UI through postValue, which can be called from any thread and
     * delivers the function later on the main thread.
     */
    fun sendEngineStartCommand() {
        TrackStartActionEvent.UserClickedStart.trackEvent()
        if (shouldShowPushNotificationDialog()) {
            displayPushNotificationDialogEvent.postValue(::engineStartCommand)
        } else {
            engineStartCommand()
        }
    }

    companion object {
        /**
         * Placeholder shown as the stop time label when the engine is active but no valid end time
         * exists.
         */
        const val NO_VALUE = "--"
    }
}
