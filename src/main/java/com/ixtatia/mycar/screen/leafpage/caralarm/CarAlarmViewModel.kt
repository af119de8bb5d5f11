/*
 * Drives the car alarm page. Each vehicle status update is turned into a CarAlarmViewState and
 * published through viewState: the alarm status, the two most recent event rows, the sensor
 * toggles and the picture-recording toggle. The status line is set through setLeafPageStatus.
 * onVehicleStatusUpdate caches the status and derives carAlarmState and isCarUnlocked, and the
 * toggle builders read these fields again whenever a command starts or reports an event, so their
 * loading and disabled flags follow running commands. A toggle tap goes through
 * executeToggleCommand, which records a tracking event and sends the matching VehicleCommand,
 * while the single action button sends TheftAlarmStop. Command errors become per-command text, and
 * a feature-flag change replays the cached status.
 */
package com.ixtatia.mycar.screen.leafpage.caralarm

import android.text.SpannableStringBuilder
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ActiveSelectionState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ArmedState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ParkEventPictureSelectionState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TheftWarningReasonState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TowProtectionSensorStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.ClockHourUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.commandcapabilities.CommandCapabilityManager
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.core.contract.featureflags.registerForFeatureKeys
import com.ixtatia.mycar.core.contract.featureflags.unregisterForFeatureKeys
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ButtonType
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogViewModel
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.util.TopViewLiveData
import com.ixtatia.mycar.screen.shared.widget.WidgetType
import com.ixtatia.mycar.shared.extension.getTimeValue
import com.ixtatia.mycar.shared.extension.isInvalidOrNotAvailable
import com.ixtatia.mycar.shared.extension.isUnlocked
import com.ixtatia.mycar.shared.extension.map
import com.ixtatia.mycar.shared.extension.mapEventTime
import com.ixtatia.mycar.shared.extension.mapToCarAlarmState
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.domain.model.BaseCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.extension.newLine
import com.ixtatia.ris.enterprise.shared.extension.getLatestUpdateTimeByAllVvrAttributes
import com.ixtatia.ris.enterprise.shared.ui.appendStringWithBold
import com.ixtatia.ris.enterprise.shared.ui.appendStringWithNewLines
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener

/**
 * Listens for feature-flag changes: registration happens in init and is undone in onCleared, so
 * each instance receives onFeatureChanged only while it is alive.
 */
class CarAlarmViewModel(
    private val viewMapper: CarAlarmViewMapper,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    private val serviceIdChecker: ServiceIdChecker,
    private val commandCapabilityManager: CommandCapabilityManager,
    carProvider: MyCarProvider
) : BaseButtonActionDialogViewModel(carProvider),
    OnFeatureChangedListener {

    /**
     * The only action button on this page. The same instance goes into actionBarConfig and
     * setSelectedActionButtonConfig. onActionButtonSelected never inspects which config it
     * received.
     */
    val stopCarAlarmConfig = ActionButtonConfig(
        R.string.mycar_leafpage_car_alarm_actionbutton_stop_alarm
    )

    /**
     * Last status passed to onVehicleStatusUpdate. It is null until the first update, and until
     * then onFeatureChanged does nothing and updateLoadingProgressForCommands sets the picture
     * toggle to null.
     */
    private var cachedVehicleStatus: VehicleStatus? = null

    /**
     * Updated only in onVehicleStatusUpdate. While true, getPictureRecordingStatusToggle and
     * getControlConfig mark their controls disabled.
     */
    private var isCarUnlocked = false
    val topViewState = TopViewLiveData(vehicleNumber, true)
    /**
     * Starts with a default state so updateLoadingProgressForCommands always has a value to copy,
     * even before the first status update.
     */
    val viewState = MutableLiveData(CarAlarmViewState())
    /**
     * Sent from two paths: a successful THEFT_ALARM_STOP command, and a status update showing that
     * the alarm turned from active to inactive. One stop can therefore reach observers through
     * both.
     */
    val onAlarmStoppedEvent = MutableLiveEvent<Unit>()

    /**
     * Default CarAlarmState until the first status update replaces it.
     * updateLoadingProgressForCommands and getAlarmActiveTheftWarningDetectedConfig read this
     * field rather than a parameter.
     */
    private var carAlarmState = CarAlarmState()

    companion object {
        const val NO_EVENTS_TIMESTAMP = 0L
        // Fallback used when ordering the two event rows: -1 lies below zero and any real
        // timestamp, so a missing event never sorts ahead of a present one.
        const val UNKNOWN_TIMESTAMP = -1L
    }

    init {
        // Subscribes under the same key that onCleared unregisters; both strings must be kept in
        // step.
        registerForFeatureKeys(this, "ris-mycar-parkingdamagedetection")
    }

    /**
     * Read fresh every time a view state is built or refreshed, so a capability change shows up on
     * the next update.
     */
    private fun isUrbanGuardActive(): Boolean =
        vehicleCapabilitiesProvider.isUrbanGuardActive

    override fun onCleared() {
        super.onCleared()
        unregisterForFeatureKeys(this, "ris-mycar-parkingdamagedetection")
    }

    /**
     * The key is ignored. Any change re-runs the full update with the cached status, so
     * feature-gated rows are re-evaluated: the collision row, the picture toggle and the incidence
     * link.
     */
    override fun onFeatureChanged(key: String) {
        cachedVehicleStatus?.let { onVehicleStatusUpdate(it) }
    }

    override fun onCarCommandStarted(carCommandRequests: VehicleApiCarCommandRequests) {
        // The base class runs first so that areCommandsRunning already reflects the new command
        // when the toggles are rebuilt.
        super.onCarCommandStarted(carCommandRequests)
        updateLoadingProgressForCommands()
    }

    override fun onCarEventReceived(carCommandRequests: VehicleApiCarCommandRequests) {
        // Same order as onCarCommandStarted: let the base class update command bookkeeping, then
        // refresh only the command-dependent toggles.
        super.onCarEventReceived(carCommandRequests)
        updateLoadingProgressForCommands()
    }

    /**
     * A new config on every access, holding just the stop-alarm button as a single-tap button.
     */
    override val actionBarConfig: ActionBarConfig get() =
        ActionBarConfig(listOf(stopCarAlarmConfig), ButtonType.SINGLE_TAP)

    /**
     * The base blocking state wins. If there is none, CAR_UNLOCKED is used only when the car is
     * unlocked and the alarm is not active. The result is then suppressed while the alarm is
     * running, so the stop button stays usable. Examples: unlocked, alarm off, base null gives
     * CAR_UNLOCKED; unlocked, alarm on, base null gives null; STARTER_BATTERY_CRITICAL with the
     * alarm on gives null, and with the alarm off it is kept.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? {
        val isAlarmActive = status.mapToCarAlarmState().isAlarmActive()
        // The when runs on the combined result, so CAR_UNLOCKED also passes through the
        // ignition-state check below.
        return when (val blockingState = super.checkBlockingState(status) ?: run {
            if (status.isUnlocked() && isAlarmActive.not()) {
                BlockingState.CAR_UNLOCKED
            } else {
                null
            }
        }) {
            BlockingState.STARTER_BATTERY_CRITICAL -> if (isAlarmActive) {
                null //Hide the blocking state if the alarm is active.
            } else {
                blockingState
            }

            else -> {
                if (isAlarmActive && BaseDialogViewModel.COMBINED_IGNITION_BLOCKING_STATES.contains(blockingState)) {
                    // blocking state has combined ignition button, but alarm is running so
                    // we don't want to show the combined ignition button
                    null
                } else {
                    blockingState
                }
            }
        }
    }

    /**
     * The base handling runs first. Only THEFT_ALARM_STOP triggers the stopped event here,
     * whatever isLastCommand is.
     */
    override fun onCommandSuccess(
        commandIdentifier: CommandRequestIdentifier,
        isLastCommand: Boolean
    ) {
        super.onCommandSuccess(commandIdentifier, isLastCommand)
        when (commandIdentifier) {
            CommandRequestIdentifier.THEFT_ALARM_STOP -> onAlarmStoppedEvent.sendEvent(Unit)
            else -> {}
        }
    }

    /**
     * Chooses the error text family by command pair; select and deselect share one family. The tow
     * pair is checked against the combined collision-and-towing case when the error arrives.
     * Identifiers outside these nine yield an empty string.
     */
    override fun getCommandErrorText(
        vagCommandError: VagCommandError,
        id: CommandRequestIdentifier
    ): String = when (id) {
        CommandRequestIdentifier.THEFT_ALARM_STOP ->
            vagCommandError.getStopAlarmErrorMessage()

        CommandRequestIdentifier.THEFT_ALARM_SELECT_PICTURE_TAKING,
        CommandRequestIdentifier.THEFT_ALARM_DESELECT_PICTURE_TAKING ->
            vagCommandError.getPictureTakingCommandErrorMessage()

        CommandRequestIdentifier.THEFT_ALARM_SELECT_INTERIOR,
        CommandRequestIdentifier.THEFT_ALARM_DESELECT_INTERIOR ->
            vagCommandError.getInteriorToggleErrorMessage()

        CommandRequestIdentifier.THEFT_ALARM_SELECT_DAMAGE_DETECTION,
        CommandRequestIdentifier.THEFT_ALARM_DESELECT_DAMAGE_DETECTION ->
            vagCommandError.getCollisionToggleErrorMessage()

        CommandRequestIdentifier.THEFT_ALARM_SELECT_TOW,
        CommandRequestIdentifier.THEFT_ALARM_DESELECT_TOW -> {
            if (isCarWithOneCollisionAndTowingToggle()) {
                vagCommandError.getTowingCollisionToggleErrorMessage()
            } else {
                vagCommandError.getTowingToggleErrorMessage()
            }
        }

        else -> ""
    }

    /**
     * All nine theft alarm commands. Passed to areCommandsRunning, this disables every toggle
     * while any of them is in flight, and it matches the identifiers handled in
     * getCommandErrorText.
     */
    override val relatedCommands: List<CommandRequestIdentifier> get() = listOf(
        CommandRequestIdentifier.THEFT_ALARM_DESELECT_INTERIOR,
        CommandRequestIdentifier.THEFT_ALARM_SELECT_INTERIOR,
        CommandRequestIdentifier.THEFT_ALARM_DESELECT_DAMAGE_DETECTION,
        CommandRequestIdentifier.THEFT_ALARM_DESELECT_TOW,
        CommandRequestIdentifier.THEFT_ALARM_SELECT_TOW,
        CommandRequestIdentifier.THEFT_ALARM_SELECT_DAMAGE_DETECTION,
        CommandRequestIdentifier.THEFT_ALARM_STOP,
        CommandRequestIdentifier.THEFT_ALARM_DESELECT_PICTURE_TAKING,
        CommandRequestIdentifier.THEFT_ALARM_SELECT_PICTURE_TAKING
    )

    /**
     * The config argument is not inspected: any selection sends the stop command. Without a
     * vehicleNumber nothing happens, not even tracking or loading state.
     */
    override fun onActionButtonSelected(config: ActionButtonConfig) {
        super.onActionButtonSelected(config)
        vehicleNumber?.let { vin ->
            CarAlarmEvent.StopAlarm.trackEvent()
            // Loading is shown before the command is sent, so the button reacts at once.
            actionButtonState.value = State.LOADING
            sendMyCarCommand(VehicleApiCarCommandRequests(VehicleCommand.TheftAlarmStop(vin)))
        }
    }

    /**
     * Rebuilds the whole view state from one status. The cached fields are set first because the
     * builders below read isCarUnlocked and carAlarmState. blockingState, read here and in the
     * builders, comes from the base class.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        cachedVehicleStatus = status
        isCarUnlocked = status.isUnlocked()
        carAlarmState = status.mapToCarAlarmState()

        // The status line is only rewritten when no command runs and nothing blocks the page.
        // Otherwise it is left untouched here.
        if (isCommandRunning.not() && blockingState == null) {
            setLeafPageStatus(status, carAlarmState)
        }

        // Both timestamps are in seconds: formatRecentEventsTimeString multiplies by 1000 before
        // formatting. Null means no usable time.
        val collisionTimestamp: Long? = status.theft.collision.lastParkEvent.getTimeValue()
        val timeOfLastTheftWarning: Long? = status.theft.lastTheftWarning.mapEventTime(true)
        val lastDisplayedWarningReasonState = status.theft.lastTheftWarningReason.map()

        // Warning reasons for which no source row is shown while the alarm is active.
        val shouldHideTheftWarningAlarmActive = listOf(
            TheftWarningReasonState.ITS_SLV,
            TheftWarningReasonState.ITS,
            TheftWarningReasonState.TPS
        )
        // Example: alarm active with reason ITS gives false and no source row. Alarm active with a
        // null reason gives true, and the row shows the unknown-collision value. Alarm inactive
        // always gives false.
        val shouldDisplaySource = carAlarmState.isAlarmActive() && shouldHideTheftWarningAlarmActive
            .contains(lastDisplayedWarningReasonState).not()

        val recentTheftWarningConfig =
            getLastTheftWarningConfig(
                timeOfLastTheftWarning,
                lastDisplayedWarningReasonState,
                status.theft.lastTheftWarning
            )

        val recentCollisionConfig = getLastCollisionConfig(
            collisionTimestamp,
            status.theft.collision.lastParkEvent
        )

        val theftWarningSource = getAlarmActiveTheftWarningSourceConfig(
            shouldDisplaySource,
            lastDisplayedWarningReasonState
        )
        val theftWarningDetected =
            getAlarmActiveTheftWarningDetectedConfig(timeOfLastTheftWarning)

        val imageRecordingStatus =
            getPictureRecordingStatusToggle(status.theft.parkEventPictureSelectionStatus)
        // The newer event goes in the first slot. Missing times become -1. Examples: collision
        // 1700 and theft null gives 1700 > -1, so the collision row comes first. Equal times or
        // both null fall to the else branch, so the theft row comes first.
        val (recentNoEventsConfig, recentEventsConfig) = if ((collisionTimestamp
                ?: UNKNOWN_TIMESTAMP) > (
                timeOfLastTheftWarning
                    ?: UNKNOWN_TIMESTAMP
                )
        ) {
            // Only the row in the second slot is forced to show its divider; the first keeps the
            // hideDivider its builder set.
            Pair(
                recentCollisionConfig,
                recentTheftWarningConfig?.copy(hideDivider = false)
            )
        } else {
            Pair(
                recentTheftWarningConfig,
                recentCollisionConfig?.copy(hideDivider = false)
            )
        }

        // Compares against the previous view state before it is replaced below. Moving this after
        // the assignment would never detect the active-to-inactive transition.
        if (carAlarmState.isAlarmActive().not()) {
            viewState.value?.let { currentViewState ->
                if (currentViewState.isAlarmActivated) {
                    onAlarmStoppedEvent.sendEvent(Unit)
                }
            }
        }

        // A full replacement, not a copy: every field not listed here falls back to the
        // CarAlarmViewState defaults.
        viewState.value = CarAlarmViewState(
            carAlarmStatus = carAlarmState.status,
            isAlarmActivated = carAlarmState.isAlarmActive(),
            alarmAnimation = viewMapper.getActiveAlarmAnimationRes(carAlarmState.status),
            lastEventsFirst = recentNoEventsConfig,
            lastEventsSecond = recentEventsConfig,
            interiorMotionToggle = getInteriorToggle(carAlarmState),
            towingToggle = getDetectCollisionTowingToggle(carAlarmState),
            collisionToggle = getDetectCollisionToggle(carAlarmState),
            alarmActiveTheftWarningSource = theftWarningSource,
            alarmActiveTheftWarningDetected = theftWarningDetected,
            pictureRecordingStatusToggle = imageRecordingStatus,
            // hidden unless the car has one combined collision and towing toggle
            hideSystemSensorStatus = isCarWithOneCollisionAndTowingToggle().not(),
            isUrbanGuardEnabled = isUrbanGuardActive()
        )
        // The stop button is visible only while the alarm is active.
        actionButtonVisibility.value = carAlarmState.isAlarmActive()
        setSelectedActionButtonConfig(stopCarAlarmConfig)
    }

    /**
     * Returns null unless the adaptations flag is visible and the attribute is valid. isDisabled
     * covers every related command, including its own pair, while isLoading covers only its own
     * pair. Its own running command therefore shows as disabled and loading at once.
     */
    private fun getPictureRecordingStatusToggle(
        parkEventPictureSelectionState: VehicleAttribute<ParkEventPictureSelectionState, NoUnit>
    ): AdditionalControlConfig? =
        if (featureVisibilityChecker.isFeatureVisible("ris-mystar-car-alarm-mma-adaptations") &&
            parkEventPictureSelectionState.isInvalidOrNotAvailable().not()
        ) {
            val isChecked = parkEventPictureSelectionState.value == ParkEventPictureSelectionState.ACTIVE

            // A missing capabilities value counts as unsupported.
            val isCommandSupported =
                commandCapabilityManager.commandCapabilitiesFlow.value?.selectDeselectPictureTakingCommandsAvailable == true

            val collisionPhotosTitle = viewMapper.mapCollisionImageRecordingTitle()

            val collisionPhotosAction =
                getPictureRecordingAction(
                    isChecked = isChecked,
                    supportsCommand = isCommandSupported
                )

            // Text is shown only when the command is unsupported. In that case the row carries an
            // info popup instead of a toggle, and this text tells the current state. When the
            // command is supported, the value is null and the toggle's check state shows it.
            val value = if (isChecked) {
                viewMapper.getCollisionPhotosControlActiveText()
            } else {
                viewMapper.getCollisionPhotosControlInActiveText()
            }.takeUnless { isCommandSupported }

            AdditionalControlConfig(
                title = collisionPhotosTitle,
                value = value,
                action = collisionPhotosAction,
                isDisabled = blockingState != null ||
                    isCarUnlocked ||
                    areCommandsRunning(relatedCommands),
                hideDivider = false,
                isLoading = areCommandsRunning(
                    listOf(
                        CommandRequestIdentifier.THEFT_ALARM_SELECT_PICTURE_TAKING,
                        CommandRequestIdentifier.THEFT_ALARM_DESELECT_PICTURE_TAKING
                    )
                )
            )
        } else {
            null
        }

    /**
     * When the command is supported, the toggle sends the inverse of isChecked as captured at
     * build time: checked sends deselect, unchecked sends select. Otherwise an info popup explains
     * where the setting lives.
     */
    private fun getPictureRecordingAction(
        isChecked: Boolean,
        supportsCommand: Boolean
    ): AdditionalControlConfig.Action =
        if (supportsCommand) {
            AdditionalControlConfig.Action.Toggle(
                callback = {
                    executeToggleCommand(
                        if (isChecked) {
                            CommandRequestIdentifier.THEFT_ALARM_DESELECT_PICTURE_TAKING
                        } else {
                            CommandRequestIdentifier.THEFT_ALARM_SELECT_PICTURE_TAKING
                        }
                    )
                },
                isChecked = isChecked
            )
        } else {
            val title = viewMapper.getCollisionPhotosInfoPopupTitle()
            // The settings text is appended with new lines, then the settings path in bold.
            val infoText = SpannableStringBuilder().apply {
                appendStringWithNewLines(viewMapper.getCollisionPhotosSettingsInfoPopupText())
                appendStringWithBold(viewMapper.getCollisionPhotosSettingsPathInfoPopupText(), 0)
            }
            AdditionalControlConfig.Action.Info(title, infoText)
        }

    /**
     * Reads the carAlarmState field, so it must be called after onVehicleStatusUpdate has assigned
     * it. Shown only while the alarm is active and a theft warning time exists.
     */
    private fun getAlarmActiveTheftWarningDetectedConfig(theftWarningTimestamp: Long?): AdditionalControlConfig? =
        if (carAlarmState.isAlarmActive() && theftWarningTimestamp != null) {
            AdditionalControlConfig(
                title = viewMapper.mapDetectedTitle(),
                value = formatRecentEventsTimeString(theftWarningTimestamp),
                isInactive = true
            )
        } else {
            null
        }

    /**
     * When the reason is null, the row falls back to the unknown-collision value rather than a
     * reason title.
     */
    private fun getAlarmActiveTheftWarningSourceConfig(
        shouldDisplaySource: Boolean,
        lastTheftWarningReason: TheftWarningReasonState?
    ): AdditionalControlConfig? =
        if (shouldDisplaySource) {
            AdditionalControlConfig(
                title = viewMapper.mapSourceTitle(),
                value = lastTheftWarningReason?.let {
                    viewMapper.mapToTheftWarningReasonTitle(
                        it, vehicleCapabilitiesProvider.isMmaVehicle
                    )
                } ?: viewMapper.mapToUnknownCollisionValue(),
                isInactive = true
            )
        } else {
            null
        }

    /**
     * Shown only when the COLLISION widget item is visible and the attribute is not invalid. A
     * null or zero timestamp yields the no-events text with no warning styling. Tapping always
     * opens the parking damage page.
     */
    private fun getLastCollisionConfig(
        collisionTimestamp: Long?,
        vehicleAttribute: VehicleAttribute<Long, ClockHourUnit>
    ): AdditionalControlConfig? =
        if (featureVisibilityChecker.isWidgetItemVisible(WidgetType.COLLISION) &&
            vehicleAttribute.isInvalid().not()
        ) {
            val title =
                viewMapper.mapToNoEventsUnknownCollisionTitle()
            val value =
                getRecentCollisionValue(collisionTimestamp)
            val isWarningText =
                isWarning(collisionTimestamp)
            val action =
                AdditionalControlConfig.Action.Next(::openParkingDamageLeafPage)
            AdditionalControlConfig(
                title = title,
                value = value,
                isWarning = isWarningText,
                action = action,
                isInactive = true
            )
        } else {
            null
        }

    /**
     * Unlike the collision row, there is no widget check: only an invalid attribute hides it. The
     * row links to the incidence page only when the adaptations flag is visible; otherwise its
     * action is null.
     */
    private fun getLastTheftWarningConfig(
        theftWarningTimestamp: Long?,
        lastTheftWarningReason: TheftWarningReasonState?,
        lastTheftWarning: VehicleAttribute<Long, NoUnit>
    ): AdditionalControlConfig? =
        if (lastTheftWarning.isInvalid().not()) {
            val title =
                getRecentTheftWarningTitle(theftWarningTimestamp, lastTheftWarningReason)
            val value =
                getRecentTheftWarningValue(theftWarningTimestamp)
            val isWarningText =
                isWarning(theftWarningTimestamp)
            val action =
                AdditionalControlConfig.Action.Next(::openIncidenceLeafPage).takeIf {
                    featureVisibilityChecker.isFeatureVisible(
                        "ris-mystar-car-alarm-mma-adaptations"
                    )
                }
            AdditionalControlConfig(
                title = title,
                value = value,
                isWarning = isWarningText,
                action = action,
                isInactive = true
            )
        } else {
            null
        }

    /**
     * Timestamp checks come first. Timestamp 0 with reason ITS still gives the no-events title; a
     * real time with a null reason gives the same title.
     */
    private fun getRecentTheftWarningTitle(
        theftWarningTimestamp: Long?,
        lastTheftWarningReason: TheftWarningReasonState?
    ): String = when {
        theftWarningTimestamp == null || theftWarningTimestamp == 0L ->
            viewMapper.mapToNoEventsUnknownTheftWarningReasonTitle()

        lastTheftWarningReason != null -> {
            viewMapper.mapToTheftWarningReasonTitle(
                lastTheftWarningReason, vehicleCapabilitiesProvider.isMmaVehicle
            )
        }

        else -> viewMapper.mapToNoEventsUnknownTheftWarningReasonTitle()
    }

    /**
     * Null and 0 both mean no event recorded, so the no-events value is shown instead of a
     * formatted time.
     */
    private fun getRecentTheftWarningValue(theftWarningTimestamp: Long?): String =
        if (theftWarningTimestamp == null || theftWarningTimestamp == 0L) {
            viewMapper.mapToNoEventsTheftWarningReasonValue()
        } else {
            formatRecentEventsTimeString(theftWarningTimestamp)
        }

    /**
     * Warning styling applies only to a real event time: null and 0 give false.
     */
    private fun isWarning(timestamp: Long?) = timestamp != null && timestamp != 0L

    /**
     * Same null-or-zero rule as getRecentTheftWarningValue, with collision-specific no-events
     * text.
     */
    private fun getRecentCollisionValue(collisionTimestamp: Long?): String =
        if (collisionTimestamp == null || collisionTimestamp == 0L) {
            viewMapper.mapToNoEventsCollisionValue()
        } else {
            formatRecentEventsTimeString(collisionTimestamp)
        }

    /**
     * Converts seconds to milliseconds; for example, 1700000000 becomes 1700000000000. The 12- or
     * 24-hour choice is read from UnitProvider on each call.
     */
    private fun formatRecentEventsTimeString(lastCollisionTime: Long): String =
        viewMapper.formatRecentEventsTimeString(
            lastCollisionTime * 1000, UnitProvider.is24HourFormat()
        )

    /**
     * Refreshes only the command related items of [viewState];
     * the others, such as the status line, are handled by [setLeafPageStatus].
     */
    fun updateLoadingProgressForCommands() {
        // Keeps the event rows, status and animation from the last full update and rebuilds only
        // the toggles, from the cached carAlarmState and status. If the value were null, it would
        // stay null.
        viewState.value =
            viewState.value?.run {
                val interiorToggle = getInteriorToggle(carAlarmState)
                val detectCollisionTowingToggle = getDetectCollisionTowingToggle(carAlarmState)
                val detectCollisionToggle = getDetectCollisionToggle(carAlarmState)
                // Without a cached status there is no picture attribute, so the toggle becomes
                // null.
                val pictureTakingToggle =
                    cachedVehicleStatus?.theft?.let { getPictureRecordingStatusToggle(it.parkEventPictureSelectionStatus) }
                copy(
                    interiorMotionToggle = interiorToggle,
                    towingToggle = detectCollisionTowingToggle,
                    collisionToggle = detectCollisionToggle,
                    pictureRecordingStatusToggle = pictureTakingToggle,
                    isUrbanGuardEnabled = isUrbanGuardActive()
                )
            }
    }

    /**
     * In the combined case the tow toggle covers collision too, so this row is dropped.
     */
    private fun getDetectCollisionToggle(carAlarmState: CarAlarmState): AdditionalControlConfig? {
        if (isCarWithOneCollisionAndTowingToggle()) {
            return null
        }

        val systemArmed = carAlarmState.systemArmed
        val towingState = carAlarmState.towProtectionSensorStatus
        val collisionStatus = carAlarmState.parkEventSensorStatus

        // && binds before ||, so this reads: not (armed and collision NOT_ACTIVE_SELECTED), and
        // one of three armed/tow cases. Examples: armed, collision ACTIVE, tow
        // NOT_ACTIVE_UNSELECTED gives disabled. Armed with collision NOT_ACTIVE_SELECTED is never
        // disabled here. Not armed with tow ACTIVE is not disabled.
        val isSectionItemDisabled =
            (systemArmed == ArmedState.ARMED &&
                collisionStatus == ActiveSelectionState.NOT_ACTIVE_SELECTED).not() &&
                (systemArmed == ArmedState.ARMED &&
                    towingState == TowProtectionSensorStatus.NOT_ACTIVE_SELECTED ||
                    systemArmed == ArmedState.ARMED &&
                    towingState == TowProtectionSensorStatus.NOT_ACTIVE_UNSELECTED ||
                    systemArmed == ArmedState.NOT_ARMED &&
                    towingState == TowProtectionSensorStatus.NOT_ACTIVE_UNSELECTED)

        // No collision sensor status means no row.
        return carAlarmState.parkEventSensorStatus?.let { parkEventSensorStatus ->
            getControlConfig(
                carAlarmState = carAlarmState,
                titleText = viewMapper.mapToCollisionToggle(),
                selectCommand = CommandRequestIdentifier.THEFT_ALARM_SELECT_DAMAGE_DETECTION,
                deselectCommand = CommandRequestIdentifier.THEFT_ALARM_DESELECT_DAMAGE_DETECTION,
                selectionState = parkEventSensorStatus,
                isIndented = true,
                isDisabled = isSectionItemDisabled
            )
        }
    }

    /**
     * Never section-disabled or indented. It can still be disabled by getControlConfig's common
     * rules, and a null sensor status hides it.
     */
    private fun getInteriorToggle(carAlarmState: CarAlarmState): AdditionalControlConfig? =
        carAlarmState.interiorProtectionSensorStatus?.let { interiorProtectionSensorStatus ->
            getControlConfig(
                carAlarmState = carAlarmState,
                titleText = viewMapper.mapToDetectInteriorToggle(),
                selectCommand = CommandRequestIdentifier.THEFT_ALARM_SELECT_INTERIOR,
                deselectCommand = CommandRequestIdentifier.THEFT_ALARM_DESELECT_INTERIOR,
                selectionState = interiorProtectionSensorStatus,
                isIndented = false,
                isDisabled = false
            )
        }

    /**
     * The title switches to the combined collision-and-towing text when only one combined toggle
     * exists. The same select and deselect tow commands are sent either way.
     */
    private fun getDetectCollisionTowingToggle(carAlarmState: CarAlarmState): AdditionalControlConfig? {
        val title = if (isCarWithOneCollisionAndTowingToggle()) {
            viewMapper.mapToCollisionTowingToggle()
        } else {
            viewMapper.mapToTowingToggle()
        }

        return carAlarmState.towProtectionSensorStatus?.let { towProtectionSensorStatus ->
            getControlConfig(
                carAlarmState = carAlarmState,
                titleText = title,
                selectCommand = CommandRequestIdentifier.THEFT_ALARM_SELECT_TOW,
                deselectCommand = CommandRequestIdentifier.THEFT_ALARM_DESELECT_TOW,
                selectionState = when (towProtectionSensorStatus) {
                    TowProtectionSensorStatus.NOT_ACTIVE_SELECTED -> ActiveSelectionState.NOT_ACTIVE_SELECTED
                    TowProtectionSensorStatus.NOT_ACTIVE_UNSELECTED -> ActiveSelectionState.NOT_ACTIVE_UNSELECTED
                    // PROCESSING becomes UNKNOWN, which disables the toggle in getControlConfig
                    // until the sensor settles.
                    TowProtectionSensorStatus.PROCESSING -> ActiveSelectionState.UNKNOWN
                    TowProtectionSensorStatus.ACTIVE -> ActiveSelectionState.ACTIVE
                    TowProtectionSensorStatus.UNKNOWN -> ActiveSelectionState.UNKNOWN
                },
                isIndented = false,
                isDisabled = false
            )
        }
    }

    /**
     *  This function sets all the leaf page status line properties
     */
    fun setLeafPageStatus(vehicleStatus: VehicleStatus, carAlarmState: CarAlarmState) {
        // Public, but called here only from onVehicleStatusUpdate when no command runs and no
        // blocking state exists.
        val statusLinePrimaryText = getStatusLinePrimaryText(status = carAlarmState.status)
        // The secondary text uses the newest update time across all the status attributes.
        val lastCheckedText = viewMapper.formatLastCheckedString(vehicleStatus.getLatestUpdateTimeByAllVvrAttributes())
        val isWarningText = carAlarmState.isWarning()

        // Only NOT_ARMED, COMPLETELY_ACTIVE and PARTIALLY_ACTIVE get an info popup; any other
        // status leaves the status line without an action.
        val onInfoClicked =
            when (carAlarmState.status) {
                CarAlarmState.Status.NOT_ARMED ->
                    StatusLineConfig.Action.Info(
                        title = viewMapper.getNotArmedInfoPopupTitle(),
                        content = viewMapper.getNotArmedInfoPopupText(),
                        trackingEvent = CarAlarmEvent.VehicleAlarmInfo("not_armed")
                    )
                CarAlarmState.Status.COMPLETELY_ACTIVE ->
                    StatusLineConfig.Action.Info(
                        title = viewMapper.getCompletelyActiveInfoPopupTitle(),
                        content = getCompletelyActiveInfoPopupText(),
                        trackingEvent = CarAlarmEvent.VehicleAlarmInfo("ready")
                    )
                CarAlarmState.Status.PARTIALLY_ACTIVE ->
                    StatusLineConfig.Action.Info(
                        title = viewMapper.getPartiallyActiveInfoPopupTitle(),
                        content = getPartiallyActiveInfoPopupText(
                            carAlarmState.activeSensorsCount, carAlarmState.totalSensorsCount
                        ),
                        trackingEvent = CarAlarmEvent.VehicleAlarmInfo("not_armed")
                    )
                else -> null
            }

        setupStatusLine(
            StatusLineConfig(
                textPrimary = statusLinePrimaryText,
                textSecondary = lastCheckedText,
                isWarning = isWarningText,
                action = onInfoClicked
            )
        )
    }

    /**
     * Tracks the tap before queuing navigation.
     */
    private fun openParkingDamageLeafPage() {
        CarAlarmEvent.GoToCollision.trackEvent()
        commandQueue.send(Command.Navigation.LeafPage.ParkDamage(true))
    }

    /**
     * Queues navigation with no tracking event, unlike openParkingDamageLeafPage.
     */
    private fun openIncidenceLeafPage() {
        commandQueue.send(Command.Navigation.LeafPage.IncidenceScreen(true))
    }

    /**
     * Shared builder for the sensor toggles. NOT_ACTIVE_SELECTED counts as checked, like ACTIVE.
     * When armed and the state is NOT_ACTIVE_SELECTED, the toggle is replaced by an inactive value
     * and an info popup. isDisabled parses as a || b || c || d || (e && !f). Example: while
     * SELECT_INTERIOR runs, the interior row is loading but not disabled by that term, and the tow
     * row is disabled.
     */
    private fun getControlConfig(
        carAlarmState: CarAlarmState,
        titleText: String,
        selectCommand: CommandRequestIdentifier,
        deselectCommand: CommandRequestIdentifier,
        selectionState: ActiveSelectionState,
        isIndented: Boolean,
        isDisabled: Boolean
    ): AdditionalControlConfig {
        val isActive = selectionState == ActiveSelectionState.ACTIVE ||
            selectionState == ActiveSelectionState.NOT_ACTIVE_SELECTED
        // The armed-but-not-active case cannot be toggled here; the user gets an explanation
        // instead.
        val (value, action) = if (carAlarmState.systemArmed == ArmedState.ARMED &&
            selectionState == ActiveSelectionState.NOT_ACTIVE_SELECTED
        ) {
            Pair(
                viewMapper.getSensorConfigInactiveValue(),
                AdditionalControlConfig.Action.Info(
                    title = viewMapper.getSensorInactiveInfoPopupTitle(),
                    content = viewMapper.getSensorInactiveInfoPopupText()
                )
            )
        } else {
            Pair(
                null,
                AdditionalControlConfig.Action.Toggle(
                    callback = {
                        if (isActive) {
                            executeToggleCommand(deselectCommand)
                        } else {
                            executeToggleCommand(selectCommand)
                        }
                    },
                    isChecked = isActive
                )
            )
        }
        // Only this row's own pair drives its loading spinner.
        val isCommandRunning = areCommandsRunning(listOf(selectCommand, deselectCommand))
        return AdditionalControlConfig(
            title = titleText,
            value = value,
            action = action,
            isDisabled = isDisabled ||
                ActiveSelectionState.UNKNOWN == selectionState ||
                blockingState != null ||
                isCarUnlocked ||
                areCommandsRunning(relatedCommands) && isCommandRunning.not(),
            isLoading = isCommandRunning,
            isIndented = isIndented
        )
    }

    /**
     * Evaluated on each call, with no caching. It drives error text, the tow title, tow tracking
     * keys, hiding the collision row and hideSystemSensorStatus, so a change in service activation
     * is picked up on the next rebuild.
     */
    fun isCarWithOneCollisionAndTowingToggle(): Boolean =
        // There are different strings depending on whether both collision and tow sensors are present or only one of them:
        // true when service 723 is not activated and service 554 is activated.
        serviceIdChecker.isServiceActivated(*intArrayOf(723))
            .not() && serviceIdChecker.isServiceActivated(
            *intArrayOf(
                554
            )
        )


    /**
     * Public entry point for the toggle callbacks. It does nothing without a vehicleNumber and
     * ignores identifiers it does not list, including THEFT_ALARM_STOP. Each branch tracks before
     * sending. It sets no loading state itself: toggles show loading once areCommandsRunning
     * reports the command on a later refresh.
     */
    fun executeToggleCommand(commandIdentifier: CommandRequestIdentifier) {
        vehicleNumber?.let { vin ->
            when (commandIdentifier) {
                CommandRequestIdentifier.THEFT_ALARM_DESELECT_PICTURE_TAKING -> {
                    trackPictureTakingToggle(activate = false)
                    sendMyCarCommand(
                        VehicleApiCarCommandRequests(
                            VehicleCommand.TheftAlarmDeselectPictureTaking(vin)
                        )
                    )
                }

                CommandRequestIdentifier.THEFT_ALARM_SELECT_PICTURE_TAKING -> {
                    trackPictureTakingToggle(activate = true)
                    sendMyCarCommand(
                        VehicleApiCarCommandRequests(
                            VehicleCommand.TheftAlarmSelectPictureTaking(
                                vin
                            )
                        )
                    )
                }

                CommandRequestIdentifier.THEFT_ALARM_DESELECT_INTERIOR -> {
                    trackInteriorToggle(false)
                    sendMyCarCommand(
                        VehicleApiCarCommandRequests(
                            VehicleCommand.TheftAlarmDeselectInterior(
                                vin
                            )
                        )
                    )
                }

                CommandRequestIdentifier.THEFT_ALARM_SELECT_INTERIOR -> {
                    trackInteriorToggle(true)
                    sendMyCarCommand(
                        VehicleApiCarCommandRequests(
                            VehicleCommand.TheftAlarmSelectInterior(
                                vin
                            )
                        )
                    )
                }

                CommandRequestIdentifier.THEFT_ALARM_DESELECT_DAMAGE_DETECTION -> {
                    trackCollisionToggle(false)
                    sendMyCarCommand(
                        VehicleApiCarCommandRequests(
                            VehicleCommand.TheftAlarmDeselectDamageDetection(
                                vin
                            )
                        )
                    )
                }

                CommandRequestIdentifier.THEFT_ALARM_SELECT_DAMAGE_DETECTION -> {
                    trackCollisionToggle(true)
                    sendMyCarCommand(
                        VehicleApiCarCommandRequests(
                            VehicleCommand.TheftAlarmSelectDamageDetection(
                                vin
                            )
                        )
                    )
                }

                CommandRequestIdentifier.THEFT_ALARM_DESELECT_TOW -> {
                    trackTowToggle(false)
                    sendMyCarCommand(
                        VehicleApiCarCommandRequests(
                            VehicleCommand.TheftAlarmDeselectTow(
                                vin
                            )
                        )
                    )
                }

                CommandRequestIdentifier.THEFT_ALARM_SELECT_TOW -> {
                    trackTowToggle(true)
                    sendMyCarCommand(
                        VehicleApiCarCommandRequests(
                            VehicleCommand.TheftAlarmSelectTow(vin)
                        )
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * activate is true for select and false for deselect.
     */
    private fun trackInteriorToggle(activate: Boolean) {
        CarAlarmEvent.VehicleAlarmConfig("activate_interior_monitoring", activate)
            .trackEvent()
    }

    private fun trackCollisionToggle(activate: Boolean) {
        CarAlarmEvent.VehicleAlarmConfig(
            "activate_collision_detection", activate
        )
            .trackEvent()
    }

    /**
     * Same pattern as the interior and collision tracking, keyed for picture taking.
     */
    private fun trackPictureTakingToggle(activate: Boolean) {
        CarAlarmEvent.VehicleAlarmConfig("activate_picture_taking_status", activate)
            .trackEvent()
    }

    /**
     * The tracking key follows the same combined-toggle check as the tow title, so analytics match
     * the label the user saw.
     */
    private fun trackTowToggle(activate: Boolean) {
        if (isCarWithOneCollisionAndTowingToggle()) {
            CarAlarmEvent.VehicleAlarmConfig("activate_towing_and_collision_detection", activate)
                .trackEvent()
        } else {
            CarAlarmEvent.VehicleAlarmConfig("activate_tow_away_detection", activate)
                .trackEvent()
        }
    }

    /**
     * Resolves the long-text resource that each status carries.
     */
    private fun getStatusLinePrimaryText(status: CarAlarmState.Status) =
        viewMapper.getString(status.longTextStringRes)

    /**
     * Exhaustive over BaseCommandError. FAILED hands the error and a generic failure text to
     * mapToAcpErrorTextIfPossible; OVERWRITTEN and TIMEOUT get fixed texts. The five helpers below
     * follow the same pattern with their own strings.
     */
    private fun VagCommandError.getPictureTakingCommandErrorMessage(): String = when (baseCommandError) {
        BaseCommandError.FAILED -> viewMapper.mapToAcpErrorTextIfPossible(
            this, viewMapper.mapToPictureTakingErrorFailure()
        )

        BaseCommandError.OVERWRITTEN -> viewMapper.mapToPictureTakingErrorOverwritten()
        BaseCommandError.TIMEOUT -> viewMapper.mapToPictureTakingErrorTimeout()
    }

    /**
     * Used only when the car has one combined collision-and-towing toggle; see
     * getCommandErrorText.
     */
    private fun VagCommandError.getTowingCollisionToggleErrorMessage(): String =
        when (baseCommandError) {
            BaseCommandError.FAILED -> viewMapper.mapToAcpErrorTextIfPossible(
                this, viewMapper.mapToTowingCollisionToggleErrorFailure()
            )

            BaseCommandError.OVERWRITTEN -> viewMapper.mapToTowingCollisionToggleErrorOverwritten()
            BaseCommandError.TIMEOUT -> viewMapper.mapToTowingCollisionToggleErrorTimeout()
        }

    private fun VagCommandError.getTowingToggleErrorMessage(): String = when (baseCommandError) {
        BaseCommandError.FAILED -> viewMapper.mapToAcpErrorTextIfPossible(
            this, viewMapper.mapToTowingToggleErrorFailure()
        )

        BaseCommandError.OVERWRITTEN -> viewMapper.mapToTowingToggleErrorOverwritten()
        BaseCommandError.TIMEOUT -> viewMapper.mapToTowingToggleErrorTimeout()
    }

    private fun VagCommandError.getCollisionToggleErrorMessage(): String = when (baseCommandError) {
        BaseCommandError.FAILED -> viewMapper.mapToAcpErrorTextIfPossible(
            this, viewMapper.mapToCollisionToggleErrorFailure()
        )

        BaseCommandError.OVERWRITTEN -> viewMapper.mapToCollisionToggleErrorOverwritten()
        BaseCommandError.TIMEOUT -> viewMapper.mapToCollisionToggleErrorTimeout()
    }

    private fun VagCommandError.getInteriorToggleErrorMessage(): String = when (baseCommandError) {
        BaseCommandError.FAILED -> viewMapper.mapToAcpErrorTextIfPossible(
            this, viewMapper.mapToInteriorToggleErrorFailure()
        )

        BaseCommandError.OVERWRITTEN -> viewMapper.mapToInteriorToggleErrorOverwritten()
        BaseCommandError.TIMEOUT -> viewMapper.mapToInteriorToggleErrorTimeout()
    }

    /**
     * Stop-alarm errors use the same three-way mapping as the toggle errors.
     */
    private fun VagCommandError.getStopAlarmErrorMessage(): String = when (baseCommandError) {
        BaseCommandError.FAILED -> viewMapper.mapToAcpErrorTextIfPossible(
            this, viewMapper.mapToStopAlarmErrorFailure()
        )

        BaseCommandError.OVERWRITTEN -> viewMapper.mapToStopAlarmErrorOverwritten()
        BaseCommandError.TIMEOUT -> viewMapper.mapToStopAlarmErrorTimeout()
    }

    /**
     * Status-specific text and common text, separated by two newLine calls.
     */
    private fun getCompletelyActiveInfoPopupText(): String = buildString {
        append(viewMapper.getCompletelyActiveInfoPopupText())
        newLine()
        newLine()
        append(viewMapper.getCommonInfoPopupText())
    }

    private fun getPartiallyActiveInfoPopupText(
        activeSensorCount: Int,
        totalSensorCount: Int
    ): String = buildString {
        // Example: 0 of 3 active gives the no-sensors text; 2 of 3 passes (2, 3) to the
        // some-sensors text.
        if (activeSensorCount == 0) {
            append(viewMapper.getPartiallyActiveNoSensorsActiveInfoPopupText())
        } else {
            append(
                viewMapper.getPartiallyActiveSomeSensorsActiveInfoPopupText(
                    activeSensorCount, totalSensorCount
                )
            )
        }
        newLine()
        newLine()
        append(viewMapper.getCommonInfoPopupText())
    }

    /**
     * Public accessor for the sensor info popup title.
     */
    fun getActiveSensorsPopupTitle(): String =
        viewMapper.getActiveSensorsInfoPopupTitle()

    /**
     * The order is fixed: intro, interior, tow-away, collision, closing note. The first and last
     * entries carry text with no subtitle.
     */
    fun getActiveSensorsPopupText(): List<Pair<String, String>> = listOf(
        Pair("", viewMapper.getActiveSensorsInfoPopupTextOnTop()),

        Pair(
            viewMapper.getActiveSensorsInfoPopupInteriorMonitoringSubtitle(),
            viewMapper.getActiveSensorsInfoPopupInteriorMonitoringText()
        ),

        Pair(
            viewMapper.getActiveSensorsInfoPopupTowAwayDetectionSubtitle(),
            viewMapper.getActiveSensorsInfoPopupTowAwayDetectionText()
        ),

        Pair(
            viewMapper.getActiveSensorsInfoPopupCollisionDetectionSubtitle(),
            viewMapper.getActiveSensorsInfoPopupCollisionDetectionText()
        ),

        Pair("", viewMapper.getActiveSensorsInfoPopupTextOnBottom())
    )

    /**
     * A constant true for this page.
     */
    override fun shouldBlockAccessoryOn() = true
}
