/*
 * Backs a dialog for picking the auxiliary heater's departure time: one "off" option or one of
 * three hour-and-minute slots. Each vehicle status update refreshes the stored selection and
 * times, builds the picker configs, status line and next-activation text, and snapshots them.
 * Picker callbacks then change the selection and times in place. Cancel restores the snapshot, and
 * save tracks the choice and sends one configure command carrying all three times. Command
 * failures are turned into start or stop warnings depending on which request failed.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatdeparturetime

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.AuxheatTimeSelectionState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.AuxheatTimeSelectionState.NONE
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.AuxheatTimeSelectionState.TIME1
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.AuxheatTimeSelectionState.TIME2
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.AuxheatTimeSelectionState.TIME3
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.AuxHeatPrecondEvent
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatWarning
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseSaveActionDialogViewModel
import com.ixtatia.mycar.screen.shared.customview.HourAndMinutePicker
import com.ixtatia.mycar.shared.extension.getValue
import com.ixtatia.mycar.shared.extension.mapToAuxHeatState
import com.ixtatia.mycar.shared.extension.mapToTimeSelection
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.domain.model.BaseCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.extension.getLatestUpdateTimeByAllVvrAttributes
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

/**
 * Save/cancel handling, blocking state, command sending and the shouldUpdateUi gate come from the
 * base dialog view model; this class fills in the heater-specific parts.
 */
class AuxHeatDepartureViewModel(
    private val viewMapper: AuxHeatDepartureViewMapper,
    myCarProvider: MyCarProvider

) : BaseSaveActionDialogViewModel(myCarProvider) {

    /**
     * Only the read-only LiveData is exposed; every write goes through the private mutable backing
     * field.
     */
    val viewState: LiveData<AuxHeatDepartureViewState>
        get() = mutableViewState

    private val mutableViewState = MutableLiveData<AuxHeatDepartureViewState>()
    private var currentVehicleStatus: VehicleStatus? = null
    private var auxHeatWarning: AuxHeatWarning? = null
    /**
     * Changed by updateTimeValues while the user edits, and read on save to choose both the
     * tracked event and the command payload.
     */
    var timeSelection = AuxheatTimeSelectionState.NONE

    // Departure times in minutes from midnight, indexed by picker id
    var departureTimes = Array(4) { 0 }
    /**
     * Stays true until the first status update reads the device setting, so mapActivateByTime
     * formats in 24-hour style before then.
     */
    private var is24HourFormat = true
    /**
     * Snapshot taken on each UI-updating status update, and used by cancel to undo the user's
     * edits.
     */
    private var initialDatePickerStates: List<HourAndMinutePicker.Config> = emptyList()
    private var initialTimeSelection = AuxheatTimeSelectionState.NONE
    private var initialDepartureTimes = Array(4) { 0 }

    /**
     * The base class runs first; all UI work is skipped when its shouldUpdateUi flag is false.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)

        currentVehicleStatus = status
        if (shouldUpdateUi) {
            // The pickers are about to show the vehicle's own values, so nothing is pending to
            // save yet.
            setSaveButtonEnabled(false)
            auxHeatWarning = status.mapToAuxHeatState().highestWarning
            timeSelection = status.auxheat.timeSelection.mapToTimeSelection()
            departureTimes[TIME_PICKER_1] = status.auxheat.time1.getValue()
            departureTimes[TIME_PICKER_2] = status.auxheat.time2.getValue()
            departureTimes[TIME_PICKER_3] = status.auxheat.time3.getValue()

            // While a blocking state is active, the base class owns the status line; here the
            // pickers are only disabled.
            if (blockingState == null) {
                val statusLine = getStatusLine(status, timeSelection)
                setupStatusLine(statusLine)
            }

            // List position matches the picker id, so position 0 is the "off" choice (no time
            // picker) and positions 1 to 3 follow TIME_PICKER_1 to TIME_PICKER_3.
            val pickers = listOf(
                HourAndMinutePicker.Config(
                    checked = timeSelection == NONE,
                    timePickerAvailable = false,
                    isDisabled = blockingState != null
                ),
                HourAndMinutePicker.Config(
                    checked = timeSelection == TIME1,
                    isDisabled = blockingState != null,
                    hour = TimeUtils.MinutesFromMidnight.getHours(departureTimes[TIME_PICKER_1]),
                    minute = TimeUtils.MinutesFromMidnight.getMinutes(departureTimes[TIME_PICKER_1])
                ),
                HourAndMinutePicker.Config(
                    checked = timeSelection == TIME2,
                    isDisabled = blockingState != null,
                    hour = TimeUtils.MinutesFromMidnight.getHours(departureTimes[TIME_PICKER_2]),
                    minute = TimeUtils.MinutesFromMidnight.getMinutes(departureTimes[TIME_PICKER_2])
                ),
                HourAndMinutePicker.Config(
                    checked = timeSelection == TIME3,
                    isDisabled = blockingState != null,
                    hour = TimeUtils.MinutesFromMidnight.getHours(departureTimes[TIME_PICKER_3]),
                    minute = TimeUtils.MinutesFromMidnight.getMinutes(departureTimes[TIME_PICKER_3])
                )
            )
            is24HourFormat = UnitProvider.is24HourFormat()
            val nextActivationText = getNextDepartureTimeActivateText(timeSelection, departureTimes)

            // The last argument is true exactly when "off" is the selected option.
            mutableViewState.value =
                AuxHeatDepartureViewState(is24HourFormat, nextActivationText, pickers, timeSelection == NONE)

            // The snapshot is taken after the view state is published, so it matches what the user
            // first sees.
            initialDatePickerStates = pickers
            initialTimeSelection = timeSelection
            // The copy matters because updateTimeValues writes into departureTimes in place.
            // Without it, the snapshot would share that array and cancel would "restore" the
            // edited values.
            initialDepartureTimes = departureTimes.copyOf()
        }
    }

    override fun onCancelButtonClicked() {
        super.onCancelButtonClicked()
        timeSelection = initialTimeSelection
        // copyInto writes into the existing array instead of replacing it, so any holder of the
        // departureTimes reference sees the restored times.
        initialDepartureTimes.copyInto(departureTimes)
        // The picker configs and stored values are restored; the view state stays null if no status
        // has arrived yet.
        mutableViewState.value = mutableViewState.value?.copy(
            datePickerStates = initialDatePickerStates
        )
    }

    /**
     * Tracking happens before the command is sent, and it is recorded even when
     * sendAuxHeatConfigCommand sends nothing because vehicleNumber is null.
     */
    override fun onSaveButtonClicked() {
        trackDepartureTimeConfig(timeSelection)
        sendAuxHeatConfigCommand(timeSelection, departureTimes)
    }

    /**
     * NONE, UNKNOWN and any other value all count as "off" for analytics.
     */
    private fun trackDepartureTimeConfig(timeSelection: AuxheatTimeSelectionState) {
        val departureTimeType = when (timeSelection) {
            TIME1 -> "departure_time1"
            TIME2 -> "departure_time2"
            TIME3 -> "departure_time3"
            else -> "off"
        }

        AuxHeatPrecondEvent.DepartureTimeConfigEvent(departureTimeType).trackEvent()
    }


    /**
     * For example, updateTimeValues(2, 7, 30) selects TIME2 and stores the 7:30 value in
     * departureTimes[2]. An id of 0 selects NONE, and any other id gives UNKNOWN.
     */
    fun updateTimeValues(pickerId: Int, hour: Int, minute: Int) {
        timeSelection = when (pickerId) {
            TIME_PICKER_1 -> TIME1
            TIME_PICKER_2 -> AuxheatTimeSelectionState.TIME2
            TIME_PICKER_3 -> AuxheatTimeSelectionState.TIME3
            0 -> AuxheatTimeSelectionState.NONE
            else -> AuxheatTimeSelectionState.UNKNOWN
        }
        // Choosing "off" (id 0) changes only the selection and leaves the stored times untouched,
        // so they are still sent unchanged on save.
        if (pickerId > 0) departureTimes[pickerId] = TimeUtils.MinutesFromMidnight.from(hour, minute)
    }


    /**
     * The secondary text is always the last-checked time taken from all VVR attributes. The
     * primary text is either a warning or a set/not-set message, and the info action appears only
     * in the non-warning case.
     */
    private fun getStatusLine(status: VehicleStatus, timeSelection: AuxheatTimeSelectionState): StatusLineConfig {
        val latestVvrTime = status.getLatestUpdateTimeByAllVvrAttributes()
        return if (shouldDisplayAuxHeatConfigureWarning()) {
            StatusLineConfig(
                textPrimary = errorText,
                textSecondary = viewMapper.formatLastCheckedString(latestVvrTime),
                isWarning = true
            )
        } else {
            val primary =
                if (timeSelection == NONE) viewMapper.statusLinePrimaryForNotSet else viewMapper.statusLinePrimaryForSet
            StatusLineConfig(
                textPrimary = primary,
                textSecondary = viewMapper.formatLastCheckedString(latestVvrTime),
                action = StatusLineConfig.Action.Info(
                    title = viewMapper.statusLineInfoTitle,
                    content = viewMapper.statusLineInfoContent
                )
            )
        }
    }

    /**
     * These five warnings are exactly the ones errorText maps, so errorText's empty fallback is
     * never shown as the status line.
     */
    private fun shouldDisplayAuxHeatConfigureWarning(): Boolean =
        when (auxHeatWarning) {
            AuxHeatWarning.BUDGET_EMPTY, AuxHeatWarning.SYSTEM_ERROR, AuxHeatWarning.RUNNING_ERROR, AuxHeatWarning.RESERVE_REACHED, AuxHeatWarning.LOW_VOLTAGE_OPERATION -> true
            else -> false
        }

    private val errorText: String
        get() = when (auxHeatWarning) {
            AuxHeatWarning.BUDGET_EMPTY -> viewMapper.auxHeatWarningBudgetEmpty()
            AuxHeatWarning.SYSTEM_ERROR -> viewMapper.auxHeatWarningSystemError()
            AuxHeatWarning.RUNNING_ERROR -> viewMapper.auxHeatWarningRunningError()
            AuxHeatWarning.RESERVE_REACHED -> viewMapper.auxHeatWarningReserveReached()
            AuxHeatWarning.LOW_VOLTAGE_OPERATION -> viewMapper.auxHeatWarningBatteryLowOperation()
            else -> ""
        }

    /**
     * With "off" selected, a fixed "not set" text is returned; otherwise the time stored at the
     * selection's ordinal is formatted.
     */
    private fun getNextDepartureTimeActivateText(
        timeSelection: AuxheatTimeSelectionState,
        departureTimes: Array<Int>
    ): String =
        when (timeSelection) {
            NONE -> viewMapper.noDepartureTimeSet
            else -> mapActivateByTime(departureTimes[timeSelection.ordinal])
        }

    /**
     * Nothing is sent when vehicleNumber is null. All three slot times go in the command
     * regardless of which one is selected.
     */
    private fun sendAuxHeatConfigCommand(timeSelection: AuxheatTimeSelectionState, time: Array<Int>) {
        vehicleNumber?.let {
            val relatedRequestId =
                if (timeSelection == NONE) {
                    CommandRequestIdentifier.AUX_HEAT_CONFIG_RESET
                } else {
                    null
                }
            sendMyCarCommand(
                VehicleApiCarCommandRequests(
                    VehicleCommand.AuxHeatConfigure(
                        it,
                        time[TIME_PICKER_1], time[TIME_PICKER_2], time[TIME_PICKER_3],
                        timeSelection
                    ), relatedRequestId
                )
            )
        }
    }

    /**
     * The dialog stays usable with ignition or accessory power on.
     */
    override fun shouldBlockOnIgnitionOn() = false
    override fun shouldBlockAccessoryOn() = false
    /**
     * The base class watches both identifiers, because sendAuxHeatConfigCommand can tie a command
     * to the reset one.
     */
    override val relatedCommands: List<CommandRequestIdentifier> get() = listOf(
        CommandRequestIdentifier.AUX_HEAT_CONFIG,
        CommandRequestIdentifier.AUX_HEAT_CONFIG_RESET
    )

    /**
     * Configure errors use start wording and reset errors use stop wording; any other identifier
     * gives an empty text.
     */
    override fun getCommandErrorText(vagCommandError: VagCommandError, id: CommandRequestIdentifier): String {
        return when (id) {
            CommandRequestIdentifier.AUX_HEAT_CONFIG -> mapToStartWarning(vagCommandError.baseCommandError)
            CommandRequestIdentifier.AUX_HEAT_CONFIG_RESET -> mapToStopWarning(vagCommandError.baseCommandError)
            else -> ""
        }
    }

    /**
     * A null error, or any value other than the three listed, falls back to the general command
     * message; mapToStopWarning behaves the same way.
     */
    private fun mapToStartWarning(baseCommandError: BaseCommandError?): String =
        when (baseCommandError) {
            BaseCommandError.FAILED -> viewMapper.warningStartFailed()
            BaseCommandError.OVERWRITTEN -> viewMapper.warningStartOverwritten()
            BaseCommandError.TIMEOUT -> viewMapper.warningStartTimeout()
            else -> viewMapper.warningGeneralCommandMessage()
        }

    private fun mapToStopWarning(baseCommandError: BaseCommandError?): String =
        when (baseCommandError) {
            BaseCommandError.FAILED -> viewMapper.warningStopFailed()
            BaseCommandError.OVERWRITTEN -> viewMapper.warningStopOverwritten()
            BaseCommandError.TIMEOUT -> viewMapper.warningStopTimeout()
            else -> viewMapper.warningGeneralCommandMessage()
        }

    /**
     * Uses the format flag read at the last UI-updating status update, not the current device
     * setting.
     */
    private fun mapActivateByTime(minutesFromMidnight: Int): String =
        viewMapper.activateByTime(is24HourFormat, minutesFromMidnight)

    /**
     * These ids are both picker positions and direct indices into departureTimes, which is why
     * that array has four slots.
     */
    companion object {
        const val TIME_PICKER_1 = 1
        const val TIME_PICKER_2 = 2
        const val TIME_PICKER_3 = 3
    }

}
