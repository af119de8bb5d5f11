/*
 * Keeps a vehicle's charging breaks, at most four clock timers, as a list confirmed by vehicle
 * status and a working copy the user edits, and sends the working copy to the vehicle as a
 * configure command. Each status update rebuilds the confirmed list from the non-deleted timers
 * and may reset the working copy to it. Picker results, deletions and toggles build a new list and
 * pass it to updateChargingBreaks, which replaces the working copy, sets edit mode and emits view
 * states. On save, usage counts compare the two lists supplied through
 * handleChargingBreaksChanges, and the latest list then becomes the baseline.
 */
package com.ixtatia.mycar.screen.leafpage.zev.chargingbreaks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingBreakClockTimer
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingBreakClockTimerActivationState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.utils.extensions.replace
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseSaveActionDialogViewModel
import com.ixtatia.mycar.screen.leafpage.vehicleservice.StarterBatteryState
import com.ixtatia.ris.enterprise.shared.extension.mapToStarterBatteryState
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.extension.getLatestUpdateTimeByAllVvrAttributes
import com.ixtatia.ris.enterprise.shared.extension.isInstantProgramActivated
import com.ixtatia.ris.enterprise.shared.tracking.charging.ChargingBreakEvent
import com.ixtatia.ris.enterprise.shared.ui.dialog.Duration
import com.ixtatia.ris.enterprise.shared.ui.dialog.DurationPickerConfig
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

class ChargingBreaksViewModel(
    private val viewMapper: ChargingBreaksViewMapper,
    private val chargingBreakTimeDurationHelper: ChargingBreakTimeDurationHelper,
    myCarProvider: MyCarProvider
) : BaseSaveActionDialogViewModel(myCarProvider) {

    private val mutableViewState = MutableLiveData<ChargingBreaksViewState>()
    val viewState: LiveData<ChargingBreaksViewState>
        get() = mutableViewState

    /**
     * Confirmed breaks from the last vehicle status; stays empty until the first update arrives.
     */
    private var chargingBreaks = emptyList<Duration>()
    /**
     * Baseline for save tracking. It is set on the first call to handleChargingBreaksChanges and
     * moved on each save, so that call must happen before any save reads it.
     */
    private lateinit var initialListOfBrakes: List<Duration>
    private lateinit var lastUpdatedListOfBrakes: List<Duration>

    /**
     * Working copy that the edit methods read. updateChargingBreaks clears and refills it, and the
     * save command is built from it.
     */
    val tempChargingBreakList: MutableList<Duration> = mutableListOf()

    /**
     * Checks in order of precedence: a critical starter battery wins over a disabled service,
     * which wins over an active instant program. With none of these it returns null, meaning not
     * blocked.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? {
        val isCritical = status.mapToStarterBatteryState() == StarterBatteryState.RED
        val isServiceDisabled = status.mapToStarterBatteryState() == StarterBatteryState.SERVICE_DISABLED
        val isActivated = status.zev.isInstantProgramActivated
        return when {
            isCritical -> BlockingState.STARTER_BATTERY_CRITICAL
            isServiceDisabled -> BlockingState.STARTER_BATTERY_SERVICE_DISABLED
            isActivated -> BlockingState.RANGE_ASSIST_ACTIVATED_STANDARD
            else -> null
        }
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        // Timers marked DELETE are dropped, and a null timer list becomes an empty list. Each
        // Duration records whether a blocking state currently exists.
        chargingBreaks = status.zev.vehicleChargingBreakClockTimers.value?.filterNot {
            it.activationState == ChargingBreakClockTimerActivationState.DELETE
        }?.map {
            Duration(
                id = it.timerId.toLong(),
                startHour = it.startTimeHour,
                startMinute = it.startTimeMin,
                endHour = it.endTimeHour,
                endMinute = it.endTimeMin,
                activationState = it.activationState,
                is24HourFormat = UnitProvider.is24HourFormat(),
                isBlockingState = blockingState != null
            )
        } ?: emptyList()
        // The working copy is replaced by the vehicle's list only while shouldUpdateUi is set;
        // otherwise local edits stay in tempChargingBreakList.
        if (shouldUpdateUi) {
            updateChargingBreaks(chargingBreaks)
        }
        // The status line changes only while no command runs and nothing blocks. Precedence: any
        // ACTIVATED break gives the active line, any breaks at all give the deactivated line, and
        // none gives the empty line. For example, two DEACTIVATED breaks give the deactivated
        // line.
        if (!isCommandRunning && blockingState == null) {
            val isChargingBreaksActivated = chargingBreaks.map {
                it.activationState == ChargingBreakClockTimerActivationState.ACTIVATED
            }.contains(true)
            val statusLineState = when {
                isChargingBreaksActivated -> viewMapper.mapToStatusLine()
                chargingBreaks.isNotEmpty() -> viewMapper.mapToDeactivatedStatusLine()
                else -> viewMapper.mapToEmptyStatusLine()
            }
            val statusLineLastUpdate =
                viewMapper.mapLastUpdate(status.getLatestUpdateTimeByAllVvrAttributes())
            setupStatusLine(StatusLineConfig(statusLineState, statusLineLastUpdate))
        }
        // Emitted after every status update, whether or not the status line or list changed.
        mutableViewState.value = ChargingBreaksViewState.StatusUpdate
    }

    override fun onCancelButtonClicked() {
        super.onCancelButtonClicked()
        // Restoring the confirmed list drops the edits, and because the list then equals
        // chargingBreaks, edit mode is posted as false.
        updateChargingBreaks(chargingBreaks)
    }

    override fun onSaveButtonClicked() {
        // The command is sent only when a vehicle number is known, but tracking and the baseline
        // refresh below run in either case.
        vehicleNumber?.let {
            val command = VehicleCommand.ChargingBreakClocktimerConfigure(
                vin = it,
                timers = tempChargingBreakList.map {
                    ChargingBreakClockTimer(
                        activationState = it.activationState,
                        endTimeHour = it.endHour,
                        endTimeMin = it.endMinute,
                        startTimeHour = it.startHour,
                        startTimeMin = it.startMinute,
                        timerId = it.id.toInt()
                    )
                }.ifEmpty {
                    listOf(
                        ChargingBreakClockTimer(
                            ChargingBreakClockTimerActivationState.DELETE, 0, 0, 0, 0, timerId = 1
                        )
                    )
                }
            )
            sendMyCarCommand(VehicleApiCarCommandRequests(command))
            mutableEditMode.value = false
        }
        // Tracking must run before refreshListOfDurations, because the counts compare the old
        // baseline with the latest list.
        trackDiffWithInitialChargingBreaks()
        refreshListOfDurations()
    }

    override val relatedCommands: List<CommandRequestIdentifier> get() =
        listOf(CommandRequestIdentifier.CHARGING_BREAK_CONFIGURE)

    /**
     * Every command error maps to the same generic text; the error and the command id are ignored.
     */
    override fun getCommandErrorText(
        vagCommandError: VagCommandError,
        id: CommandRequestIdentifier
    ): String = viewMapper.mapToGenericCommandError()

    /**
     * A known id replaces that entry with a copy that is ACTIVATED, has the new times and has
     * disableToggle set; an unknown id appends the duration. Both branches edit a copy and hand it
     * to updateChargingBreaks.
     */
    fun updateChargingBreak(duration: Duration) {
        val chargingBreak = tempChargingBreakList.firstOrNull {
            it.id == duration.id
        }
        if (chargingBreak != null) {
            val list = mutableListOf(*tempChargingBreakList.toTypedArray()).apply {
                replace(
                    chargingBreak, chargingBreak.copy(
                        activationState = ChargingBreakClockTimerActivationState.ACTIVATED,
                        startHour = duration.startHour,
                        startMinute = duration.startMinute,
                        endHour = duration.endHour,
                        endMinute = duration.endMinute,
                        disableToggle = true
                    )
                )
            }
            updateChargingBreaks(list)
        } else {
            val list = mutableListOf(*tempChargingBreakList.toTypedArray()).apply {
                add(duration)
            }
            updateChargingBreaks(list)
        }
    }

    /**
     * An id that is not in the working copy is ignored and no view state is emitted.
     */
    fun deleteChargingBreak(id: Long) {
        val chargingBreak = tempChargingBreakList.firstOrNull {
            it.id == id
        }
        chargingBreak?.let {
            val list = tempChargingBreakList.toMutableList().apply {
                remove(it)
            }
            updateChargingBreaks(list)
        }
    }

    fun trackAddButtonPressed() = ChargingBreakEvent.AddNewChargingBreak.trackEvent()

    /**
     * Only the activation state changes; times and disableToggle are kept. Unknown ids are
     * ignored.
     */
    fun updateActiveStatus(id: Long, active: Boolean) {
        val chargingBreak = tempChargingBreakList.firstOrNull {
            it.id == id
        }
        if (chargingBreak != null) {
            val list = mutableListOf(*tempChargingBreakList.toTypedArray()).apply {
                replace(
                    chargingBreak, chargingBreak.copy(
                        activationState = if (active) {
                            ChargingBreakClockTimerActivationState.ACTIVATED
                        } else {
                            ChargingBreakClockTimerActivationState.DEACTIVATED
                        }
                    )
                )
            }
            updateChargingBreaks(list)
        }
    }

    /**
     * The first call fixes the tracking baseline, and every call replaces the latest list.
     */
    fun handleChargingBreaksChanges(chargingBreaks: List<Duration>) {
        if (!::initialListOfBrakes.isInitialized) {
            initialListOfBrakes = chargingBreaks
        }
        lastUpdatedListOfBrakes = chargingBreaks
    }

    fun getNewChargingBreakDuration(): Duration =
        chargingBreakTimeDurationHelper.getNewChargingBreakDuration(getNextId())

    /**
     * A positive picker result always becomes an ACTIVATED break with its toggle disabled, sent
     * through updateChargingBreak, so it either edits an existing id or adds a new one.
     */
    fun getDurationPickerConfig() = DurationPickerConfig(
        title = viewMapper.mapToDurationPickerTitle(),
        editTitle = viewMapper.mapToDurationPickerEditTitle(),
        startTimeLabel = viewMapper.mapToDurationPickerStartTimeLabel(),
        endTimeLabel = viewMapper.mapToDurationPickerEndTimeLabel(),
        buttonNegativeLabel = viewMapper.mapToDurationPickerNegativeButton(),
        buttonPositiveLabel = viewMapper.mapToDurationPickerPositiveButton(),
        buttonDeleteLabel = viewMapper.mapToDurationPickerDeleteButton(),
        onPositiveDismiss = { id, startHour, startMinute, endHour, endMinute ->
            updateChargingBreak(
                Duration(
                    id = id,
                    startHour = startHour,
                    startMinute = startMinute,
                    endHour = endHour,
                    endMinute = endMinute,
                    activationState = ChargingBreakClockTimerActivationState.ACTIVATED,
                    disableToggle = true,
                    is24HourFormat = UnitProvider.is24HourFormat()
                )
            )
        },
        onDeleteDismiss = { id -> deleteChargingBreak(id) },
        minuteStep = CHARGING_BREAKS_MINUTE_STEP,
        is24HourFormat = UnitProvider.is24HourFormat(),
    )

    /**
     * Returns the lowest supported id not yet used. For example, with ids 1 and 3 in use it
     * returns 2. When all four are in use, first throws NoSuchElementException, so callers need
     * fewer than four breaks.
     */
    private fun getNextId(): Long {
        val usedIds = tempChargingBreakList.map { it.id }
        return SUPPORTED_IDS.first { it !in usedIds }
    }

    /**
     * Edit mode is true only when the new list differs element by element from the confirmed list
     * and nothing blocks.
     */
    private fun updateChargingBreaks(list: List<Duration>) {
        tempChargingBreakList.clear()
        tempChargingBreakList.addAll(list)
        // Edit mode is posted, so it arrives asynchronously, while the three view states below are
        // set directly in order: footnote, limit flag, then the list.
        mutableEditMode.postValue(list != chargingBreaks && blockingState == null)
        val isAtLeastOneEnabled = list.find {
            it.activationState == ChargingBreakClockTimerActivationState.ACTIVATED
        } != null
        mutableViewState.value = ChargingBreaksViewState.UpdateChargingBreaksFootnote(isAtLeastOneEnabled)
        // The limit is reached at four or more breaks, which matches the four SUPPORTED_IDS.
        mutableViewState.value = ChargingBreaksViewState.ReachedChargingBreaksLimit(list.size >= 4)
        mutableViewState.value = ChargingBreaksViewState.UpdateChargingBreaks(list)
    }

    /**
     * The latest list becomes the baseline, so the counts for the next save are relative to this
     * save.
     */
    private fun refreshListOfDurations() {
        initialListOfBrakes = lastUpdatedListOfBrakes
    }

    /**
     * Reports how many latest breaks are ACTIVATED, how many ids are new and how many ids are
     * gone. For example, initial ids {1, 2} and latest ids {2, 3} give one added and one deleted.
     */
    private fun trackDiffWithInitialChargingBreaks() {
        ChargingBreakEvent.SaveChargingBreaks(
            countTotalOfEnabledToggles(),
            countTotalOfBreaksAdded(),
            countTotalOfBreaksDeleted()
        ).trackEvent()
    }

    /**
     * Counts baseline ids that no longer appear in the latest list; breaks are matched by id only.
     */
    private fun countTotalOfBreaksDeleted(): Int {
        var count = 0
        initialListOfBrakes.forEach { duration ->
            if (lastUpdatedListOfBrakes.none { it.id == duration.id }) {
                count++
            }
        }
        return count
    }

    /**
     * Counts latest ids that are not in the baseline; an edited break with the same id is not
     * counted.
     */
    private fun countTotalOfBreaksAdded(): Int {
        var count = 0
        lastUpdatedListOfBrakes.forEach { duration ->
            if (initialListOfBrakes.none { it.id == duration.id }) {
                count++
            }
        }
        return count
    }

    /**
     * Counts only the latest list, not the change from the baseline.
     */
    private fun countTotalOfEnabledToggles() = lastUpdatedListOfBrakes
        .count { it.activationState == ChargingBreakClockTimerActivationState.ACTIVATED }

    companion object {
        const val CHARGING_BREAKS_DEFAULT_DURATION_MINUTES = 60
        const val CHARGING_BREAKS_MINUTE_STEP = 15

        /**
         * getNextId walks these ids in this order, so new breaks take the lowest free id.
         */
        private val SUPPORTED_IDS: List<Long> = listOf(
            1,
            2,
            3,
            4
        )
    }
}
