/*
 * Backs a speed alert screen. On every vehicle status update it reads the alert state and
 * violations from SpeedAlertExecutor, rebuilds the picker values in the current speed unit, and
 * publishes a fresh SpeedAlertViewState through viewState. The deactivate button stops the alert,
 * and the set button opens the picker. Confirming a picker value converts it to km/h and asks the
 * executor to set the alert. The executor callbacks mark the current state as running and re-emit
 * it. Subclasses supply only leafPageName.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbappfamily.utils.extensions.dispatch
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.SpeedUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ButtonType
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.domain.model.BaseCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.tracking.speedalert.SpeedAlertFenceEvent
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig
import com.ixtatia.ris.enterprise.shared.ui.dialog.PickerDialogConfig
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

abstract class BaseSpeedAlertViewModel(
    private val viewMapper: SpeedAlertViewMapper,
    private val speedAlertExecutor: SpeedAlertExecutor,
    myCarProvider: MyCarProvider
) : BaseButtonActionDialogViewModel(myCarProvider) {

    /**
     * onActionButtonSelected matches the selected config against these two instances with equals,
     * and getSelectedConfig returns one of them, so both act as the button identities.
     */
    val stopSpeedAlertConfig = ActionButtonConfig(R.string.mystar_leafpage_speed_alert_actionbutton_deactivate)
    val startSpeedAlertConfig = ActionButtonConfig(R.string.mystar_leafpage_speed_alert_actionbutton_set)

    abstract val leafPageName: String
    /**
     * Rebuilt on every status update. Picker indices from onSpinnerValueChanged are looked up in
     * this array, so it must match the values the dialog displays.
     */
    var spinnerValues = arrayOf<Int>()

    /**
     * Every emitted view state gets this same list object, so saveViolationList's in-place refill
     * also changes the contents seen through earlier states.
     */
    private var speedViolations = mutableListOf<SpeedAlertUiModel>()

    val viewState = MutableLiveData<SpeedAlertViewState>()

    /**
     * The getter builds a new ActionBarConfig on each read, but it holds the same two button
     * instances.
     */
    override val actionBarConfig: ActionBarConfig
        get() = ActionBarConfig(listOf(stopSpeedAlertConfig, startSpeedAlertConfig), ButtonType.SINGLE_TAP)

    /**
     * Any command other than start or stop yields an empty error text.
     */
    override fun getCommandErrorText(vagCommandError: VagCommandError, id: CommandRequestIdentifier): String =
    when (id) {
        CommandRequestIdentifier.SPEED_ALERT_START -> getStartSpeedAlertErrorMessageForCommand(vagCommandError)
        CommandRequestIdentifier.SPEED_ALERT_STOP -> getStopSpeedAlertErrorMessageForCommand(vagCommandError)
        else -> ""
    }


    override val relatedCommands: List<CommandRequestIdentifier>
        get() = listOf(CommandRequestIdentifier.SPEED_ALERT_START, CommandRequestIdentifier.SPEED_ALERT_STOP)

    override fun shouldBlockAccessoryOn(): Boolean {
        return false
    }

    override fun shouldBlockOnIgnitionOn(): Boolean = false


    override fun onActionButtonSelected(config: ActionButtonConfig) {
        super.onActionButtonSelected(config)
        when (config) {
            stopSpeedAlertConfig -> {
                stopSpeedAlert()
                SpeedAlertFenceEvent.Deactivate(leafPageName).trackEvent()
            }
            startSpeedAlertConfig -> {
                // Set sends no command here. The value is sent only after the user confirms it in
                // the picker (onSpinnerValueChanged).
                commandQueue.send(Command.Picker.Open)
                SpeedAlertFenceEvent.SetMaximumSpeed(leafPageName).trackEvent()
            }
        }
    }

    override fun onCarCommandStarted(carCommandRequests: VehicleApiCarCommandRequests) {
        // The config is attached before delegating, so the base handling receives the request with
        // it already set.
        carCommandRequests.actionButtonConfig = runningCommandActionbarConfig
        super.onCarCommandStarted(carCommandRequests)
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        updateSpeedAlert(status)
    }

    /**
     * Order matters: spinnerValues must be rebuilt before calcCurrentIndex uses them. The status
     * line is left untouched while a command runs or a blocking state exists.
     */
    open fun updateSpeedAlert(status: VehicleStatus) {

        val speedAlertState = speedAlertExecutor.getSpeedAlertState(status = status)
        saveViolationList(speedAlertExecutor.getSpeedAlertViolation(status.finOrVin))
        spinnerValues = buildValuesForSpinner()
        if (isCommandRunning.not() && blockingState == null) {
            val statusLineText = getStatusLineText(speedAlertState)
            val statusLineDate = speedAlertExecutor.getLastUpdateTime(status)
            val lastUpdated = viewMapper.mapLastUpdated(statusLineDate)
            setupStatusLine(StatusLineConfig(statusLineText, lastUpdated))
        }

        // Example in km/h with the alert inactive: the current value is the default 120, the
        // spinner is 30, 40 … 250, and the index is 9. In mph the default 60 in 20 … 150 also
        // gives index 4.
        val currentValue = getCurrentValue(speedAlertState)
        val currentIndex = calcCurrentIndex(spinnerValues, currentValue)

        // After the first emission the picker position the user chose is kept across updates. Only
        // the initial state takes the index computed from the alert.
        val savedIndexSpinner = viewState.value?.currentSpinnerIndex ?: currentIndex

        viewState.value = SpeedAlertViewState(
            activated = speedAlertState.isActivated,
            runningCommand = isCommandRunning,
            speedLimitText = speedAlertState.displayValue?.let { viewMapper.mapValueWithUnit(it, UnitProvider.speedUnit) },
            expireMessage = getExpireMessage(speedAlertState),
            speedAlertViolationList = speedViolations,
            allSpeedViolationsCount =  speedAlertExecutor.getAllSpeedAlertViolation(status.finOrVin).size,
            pickerDialogConfig = PickerDialogConfig(
                viewMapper.mapToDialogTitle(),
                viewMapper.mapToDialogCancelButton(),
                viewMapper.mapToDialogSaveButton(),
                displayedValues = spinnerValues.map { viewMapper.mapValueWithUnit(value = "$it", unit = UnitProvider.speedUnit) }.toTypedArray()
            ),
            currentIndex = currentIndex,
            currentSpinnerIndex = savedIndexSpinner,
            hasBlockingCondition = blockingState != null
        )
        // Selects deactivate when the alert is active and set otherwise.
        setSelectedActionButtonConfig(getSelectedConfig(speedAlertState))
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Fetches violations each time the screen resumes. The callback asks for a status refresh,
        // so the list is redrawn with the fetched data.
        viewModelScope.launch() {
            speedAlertExecutor.fetchSpeedAlertViolations {
                triggerVehicleStatusUpdateForAllObservers()
            }
        }
    }

    private fun saveViolationList(list: List<SpeedAlertUiModel>?) {
        // A null list keeps the previous violations instead of clearing them.
        if (list != null) { speedViolations.apply { clear();addAll(list) } }
    }

    private fun getCurrentValue(speedAlertState: SpeedAlertState?): Int {
         // A null state, a non-numeric display value or an inactive alert all fall back to the
         // unit default. Example: an active "87" stays 87.
         return speedAlertState?.displayValue?.toIntOrNull()?.let {
             if (speedAlertState.isActivated) it else SpeedAlertUnitHelper.defaultValue }
             ?: return SpeedAlertUnitHelper.defaultValue
    }

    /**
     * Picks the value closest to currentValue. Because of <=, a tie goes to the later index: 85
     * against 80 and 90 gives the index of 90. An empty array gives 0.
     */
    private fun calcCurrentIndex(spinnerValues: Array<Int>, currentValue: Int): Int {
        var minDiff = Int.MAX_VALUE
        var minIndex = 0
        spinnerValues.indices.forEach { index->
            val diff = abs(currentValue - spinnerValues.get(index))
            if (diff <= minDiff){
                minDiff = diff
                minIndex = index
            }
        }
        return minIndex
    }

    private fun buildValuesForSpinner(): Array<Int> {
     // The range includes both ends, giving 23 values for km/h (30–250) and 14 for mph (20–150).
     return (SpeedAlertUnitHelper.minLimit..SpeedAlertUnitHelper.maxLimit step 10).toList().toTypedArray()
    }

    private fun getSelectedConfig(state: SpeedAlertState?): ActionButtonConfig =
        if (state?.isActivated == true) stopSpeedAlertConfig else startSpeedAlertConfig

    /**
     * Active alerts are bucketed by remaining minutes. From 1440 (a day) up, the absolute end time
     * is shown, which requires endTimestampInSeconds to be non-null; it is converted to
     * milliseconds. 60–1439 shows hours and minutes, 1–59 shows minutes, 0 shows the
     * under-a-minute text, and negative values show the no-value text.
     */
    private fun getExpireMessage(speedAlertState: SpeedAlertState?): ExpireMessage {
        if (speedAlertState?.isActivated == true) {
            val expireInMinutes = speedAlertState.expireInMinutes
            return when {
                expireInMinutes >= 1440 -> {
                    ExpireMessage(
                        label = viewMapper.mapExpireOnLabel(),
                        details = viewMapper.formatDateAndTime(speedAlertState.endTimestampInSeconds!! * 1000, is24HourFormat = UnitProvider.is24HourFormat())
                    )
                }
                expireInMinutes >= 60 -> ExpireMessage(viewMapper.mapExpireInLabel(), getHoursAndMinutes(expireInMinutes), true)

                expireInMinutes >= 1 -> {
                    ExpireMessage(viewMapper.mapExpireInLabel(), getMinutes(expireInMinutes), true)
                }

                expireInMinutes == 0 -> ExpireMessage(
                    viewMapper.mapExpireInLabel(),
                    viewMapper.mapDeactivatedLessThanMinute(),
                    true
                )
                else -> ExpireMessage(viewMapper.mapToNoValue())
            }
        } else {
            // An inactive alert shows only the explanation label, with no details.
            return ExpireMessage(
                label = viewMapper.mapExpireExplanationLabel()
            )
        }
    }

    /**
     * Example: 135 minutes becomes 2 hours and 15 minutes, each pluralised separately and then
     * joined.
     */
    private fun getHoursAndMinutes(expireInMinutes: Int): String {
        val hours = expireInMinutes / 60
        val minutes = expireInMinutes % 60
        val hoursString = viewMapper.mapHoursPlural(hours)
        val minutesString = viewMapper.mapMinutesPlural(minutes)
        return viewMapper.mapBothHourAndMinute(hoursString, minutesString)
    }

    private fun getMinutes(minutes: Int): String =  viewMapper.mapMinutesPlural(minutes)

    private fun getStatusLineText(speedAlertState: SpeedAlertState?): String {
        return if (speedAlertState?.isActivated == true) {
            viewMapper.mapToActiveState()
        } else {
            viewMapper.mapToInactiveState()
        }
    }

    /**
     * The lambda handed to the executor switches the button to loading. It then flags the current
     * view state as running in place and calls dispatch on viewState.
     */
    open fun setSpeedAlert(speedLimit: Int) {
        viewModelScope.launch {
            speedAlertExecutor.setSpeedAlert(speedLimit,
                {
                actionButtonState.value = State.LOADING
                viewState.value?.runningCommand = true
                viewState.dispatch()
            })
        }
    }

    open fun stopSpeedAlert() {
        viewModelScope.launch {
        speedAlertExecutor.stopSpeedAlert({
            // Same loading handling as setSpeedAlert; runningCommand is set on the existing state
            // object rather than on a new state.
            viewState.value?.runningCommand = true
            actionButtonState.value = State.LOADING
            viewState.value?.runningCommand = true
            viewState.dispatch()
        })
        }
    }

    fun deleteSpeedAlertViolation (violationId: String) {
        viewModelScope.launch {
            // The callback reports success as a Boolean. Success requests a status refresh, and
            // failure pushes an error popup.
            speedAlertExecutor.deleteSpeedAlertViolation(violationId, {
                if(it) {
                    triggerVehicleStatusUpdateForAllObservers()
                }
                else {
                    commandQueue.send(Command.PopUp.Error(viewMapper.mapToErrorDeletingViolation()))
                }
            })
        }
    }

    /**
     * The chosen index is stored in the current state, then the picked value is converted to km/h
     * before sending; for example, 60 mph becomes 97. With no view state yet, nothing is sent, but
     * the tracking event still fires.
     */
    fun onSpinnerValueChanged(newIndex: Int) {
        viewState.value?.let {
            it.currentSpinnerIndex = newIndex
            setSpeedAlert(SpeedAlertUnitHelper.getValueInKm(spinnerValues[it.currentSpinnerIndex]))
        }
        // Tracks using the activation flag from before the command, so setting a limit on an
        // active alert counts as a change.
        if (viewState.value?.activated == true) {
            SpeedAlertFenceEvent.ActivateChanges(leafPageName).trackEvent()
        } else {
            SpeedAlertFenceEvent.ActivateMaximumSpeed(leafPageName).trackEvent()
        }
    }

    /**
     * Only tracks the cancel. No state or command changes.
     */
    fun onSpinnerValueCanceled() {
        if (viewState.value?.activated == true) {
            SpeedAlertFenceEvent.CancelChanges(leafPageName).trackEvent()
        } else {
            SpeedAlertFenceEvent.CancelSettingSpeed(leafPageName).trackEvent()
        }
    }

    fun onChangeSpeedLimitClicked() {
        SpeedAlertFenceEvent.ChangeSpeed(leafPageName).trackEvent()
    }

    fun onSpeedAlertEventClicked() {
        SpeedAlertFenceEvent.Navigation(leafPageName).trackEvent()
    }

    /**
     * Exposes the executor's event as is, and may be null.
     */
    val updateEvent: MutableLiveEvent<VehicleStatus>?
        get() = speedAlertExecutor.updateEvent
    /**
     * Each BaseCommandError case maps to its own start failure text.
     */
    private fun getStartSpeedAlertErrorMessageForCommand(vagCommandError: VagCommandError): String =
        when (vagCommandError.baseCommandError) {
            BaseCommandError.FAILED -> viewMapper.mapToStartSpeedAlertFailed()
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToStartSpeedAlertOverWritten()
            BaseCommandError.TIMEOUT -> viewMapper.mapToStartSpeedAlertTimeout()
        }

    /**
     * Mirrors the start mapping for the stop command.
     */
    private fun getStopSpeedAlertErrorMessageForCommand(vagCommandError: VagCommandError): String =
        when (vagCommandError.baseCommandError) {
            BaseCommandError.FAILED -> viewMapper.mapToStopSpeedAlertFailed()
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToStopSpeedAlertOverWritten()
            BaseCommandError.TIMEOUT -> viewMapper.mapToStopSpeedAlertTimeout()
        }

    fun openAllViolations() {
        commandQueue.send(Command.Navigation.LeafPage.SpeedAlertAllViolations(true))
    }

    companion object {
        const val SPEED_ALERT_DURATION_IN_DAYS = 7
        const val SPEED_ALERT_VIOLATIONS_DISPLAY_COUNT = 3
    }

    /**
     * Every read checks UnitProvider.speedUnit afresh. Any unit other than M_PER_H is treated as
     * km/h.
     */
    object SpeedAlertUnitHelper {

        private const val defaultValueInKm = 120
        private const val defaultValueInMi = 60

        private const val minLimitInKm = 30
        private const val maxLimitInKm = 250
        private const val minLimitInMi = 20
        private const val maxLimitInMi = 150

        /**
         * Converts at 1.609344 km per mile and rounds to the nearest integer, so 150 mph gives
         * 241. Values in km/h pass through unchanged.
         */
        fun getValueInKm(value: Int): Int {
            val valueKm = when (UnitProvider.speedUnit) {
                SpeedUnit.M_PER_H -> (value * 1.609344).roundToInt()
                else -> value
            }
            return valueKm
        }

        /**
         * The default is 60 for mph and 120 for km/h, and is used whenever no active numeric limit
         * exists.
         */
        val defaultValue: Int
            get() = when (UnitProvider.speedUnit) {
                SpeedUnit.M_PER_H -> defaultValueInMi
                else -> defaultValueInKm
            }

        val minLimit: Int
            get() = when (UnitProvider.speedUnit) {
                SpeedUnit.M_PER_H -> minLimitInMi
                else -> minLimitInKm
            }

        val maxLimit: Int
            get() = when (UnitProvider.speedUnit) {
                SpeedUnit.M_PER_H -> maxLimitInMi
                else -> maxLimitInKm
            }

    }

}
