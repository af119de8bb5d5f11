/*
 * Drives a wallbox scheduled-charging screen: it keeps a recycler list of header, explanation,
 * toggle and (when needed) schedule items, loads the wallbox's schedules from the repository and
 * saves the edited schedule back as either a create or an update call. After a load succeeds, the
 * state it returned is kept as a remote snapshot, together with a hash of the items' inner state;
 * each edit recomputes that hash to decide whether Save is enabled. Code that rewrites items sets
 * dismissUiChanges first, so the item callbacks it triggers do not count as user edits. A
 * successful save always reloads, which resets the snapshot and the baseline hash.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.scheduledcharging

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseSaveActionDialogViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.MyWallBoxesRepository
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.MyWallBox
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.WallBoxSchedule
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.WallBoxScheduleDay
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.WallBoxScheduleDayTag
import com.ixtatia.mycar.screen.leafpage.wallbox.global.scheduledcharging.items.explanation.ExplanationItem
import com.ixtatia.mycar.screen.leafpage.wallbox.global.scheduledcharging.items.header.HeaderItem
import com.ixtatia.mycar.screen.leafpage.wallbox.global.scheduledcharging.items.schedule.ScheduleItem
import com.ixtatia.mycar.screen.leafpage.wallbox.global.scheduledcharging.items.toggle.ToggleItem
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.mycar.screen.shared.recyclerview.ItemChangeListener
import com.ixtatia.mycar.screen.shared.util.next
import com.ixtatia.mycar.screen.shared.util.today
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.tracking.wallbox.WallboxScheduledChargingEvent
import com.ixtatia.ris.enterprise.shared.ui.dialog.TimePickerDialogConfig
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * The LiveData and event holders have defaults, so callers normally pass only the wallbox,
 * repository, mapper and provider; viewState starts as Loading until a successful load posts
 * ScheduleLoaded.
 */
class WallboxScheduledChargingViewModel constructor(
    val wallbox: MyWallBox,
    val viewState: MutableLiveData<WallboxScheduledChargingViewState>
    = MutableLiveData(WallboxScheduledChargingViewState.Loading),
    val items: MutableLiveArrayList<DynamicRecyclerItem> = MutableLiveArrayList(),
    val showNotEnoughDataPopup: MutableLiveEvent<Unit> = MutableLiveEvent(),
    val showTimePicker: MutableLiveEvent<Pair<Boolean, String>> = MutableLiveEvent(),
    private val myWallBoxesRepository: MyWallBoxesRepository,
    private val viewMapper: WallboxScheduledChargingViewMapper,
    myCarProvider: MyCarProvider
) : BaseSaveActionDialogViewModel(myCarProvider) {

    companion object {
        /**
         * Fallback for a missing job name, a missing weekday label and every command error text.
         */
        const val EMPTY_STRING = ""
        const val DEFAULT_START_TIME = 1320
        /**
         * End time used on save when an end time is expected but the item holds no value.
         */
        const val DEFAULT_END_TIME = 240
        const val DAYS_AND_TIME_SEPARATOR = " | "
        const val CHARGING_START_END_TIME_SEPARATOR = " - "

        /**
         * Job id sent when no schedule exists on the remote yet, that is, on a create call.
         */
        const val DEFAULT_JOB_ID = -1L
        val DEFAULT_SELECTED_DAYS: List<Day> = listOf(
            Day.MONDAY,
            Day.TUESDAY,
            Day.WEDNESDAY,
            Day.THURSDAY,
            Day.FRIDAY
        )
    }

    /**
     * No command identifiers are reported to the base class for this screen.
     */
    override val relatedCommands: List<CommandRequestIdentifier>
        get() = emptyList()

    /**
     * Built once at construction, so the loading subtitle is taken from the mapper at that moment;
     * it is shown while a save is in progress.
     */
    private val statusLineLoadingConfig = StatusLineConfig(
        textPrimary = viewMapper.loadingTitle,
        textSecondary = viewMapper.getLoadingSubtitle(),
        isPending = true,
    )

    /**
     * Hash of the items' inner state right after the last successful load; null until then, and
     * while null any change enables Save.
     */
    private var currentConfigHash: Int? = null
    /**
     * True while the code itself updates items, so the toggle and change callbacks ignore the
     * resulting notifications.
     */
    private var dismissUiChanges = false
    /**
     * Schedule as last loaded from the remote; null means saving creates a new schedule instead of
     * updating one.
     */
    private var scheduleItemStatusOnRemote: WallBoxSchedule? = null
    /**
     * Toggle state derived at the last load, restored on cancel.
     */
    private var toggleItemStatusOnRemote: Boolean? = null

    private val onItemChanged: () -> Unit = {
        if (!dismissUiChanges) {
            val connectionTimesHash = getInnerStateHash()
            // Comparing against the loaded baseline means Save turns off again when the user
            // returns every value to what was loaded.
            setSaveButtonEnabled(currentConfigHash == null || connectionTimesHash != currentConfigHash)
        }
    }

    /**
     * With a remote schedule, the schedule item stays in the list and is only enabled or disabled;
     * without one, it is added when switched on and removed when switched off, so an unsaved new
     * schedule disappears entirely.
     */
    private val onToggleItemChanged: (toggleOn: Boolean) -> Unit = { toggleOn ->
        if (!dismissUiChanges) {
            when {
                toggleOn && scheduleItemStatusOnRemote != null -> {
                    scheduleItem.setSummaryVisibility(true)
                    scheduleItem.setEnabled(true)
                }
                toggleOn && scheduleItemStatusOnRemote == null -> {
                    scheduleItem.setSummaryVisibility(false)
                    items.addAndDispatch(scheduleItem)
                }
                !toggleOn && scheduleItemStatusOnRemote != null -> {
                    scheduleItem.setEnabled(false)
                    // Collapsing the disabled item keeps its edit controls out of reach while
                    // charging is switched off.
                    scheduleItem.setExpandedState(false)
                }
                else -> {
                    items.removeAndDispatch(scheduleItem)
                }
            }
            // Toggling changes the enabled flag that goes into the hash, so the Save state is
            // re-evaluated.
            onItemChanged()
        }
    }

    /**
     * The view opens the picker from this event; the chosen time comes back through onTimePicked
     * with the same flag.
     */
    private val onTimePickerClicked: (isStartTimePicker: Boolean) -> Unit = { isStartTimePicker ->
        showTimePicker.sendEvent(
            isStartTimePicker to if (isStartTimePicker) viewMapper.startTimePickerTitle else viewMapper.endTimePickerTitle
        )
    }

    /**
     * A change to the repeat flag counts as an ordinary edit.
     */
    private val onRepeatToggled: (repeatToggled: Boolean) -> Unit = { onItemChanged() }

    private val headerItem = HeaderItem()
    private val explanationItem = ExplanationItem(viewMapper.explanationText)
    /**
     * The callback lambdas above must be declared before these items, because properties
     * initialise in declaration order and the items would otherwise receive unset callbacks.
     */
    private val toggleItem = ToggleItem(
        onToggleItemChanged = onToggleItemChanged,
        label = viewMapper.toggleText
    )
    /**
     * Kept outside the list until a schedule exists or the toggle is switched on.
     */
    private val scheduleItem = ScheduleItem(
        onItemChanged = onItemChanged,
        onTimePickerClicked = onTimePickerClicked,
        onRepeatToggled = onRepeatToggled,
        is24HourFormat = UnitProvider.is24HourFormat()
    )

    /**
     * The schedule item is deliberately left out here; loading or toggling adds it.
     */
    init {
        hideStatusLine()
        items.addAllAndDispatch(listOf(headerItem, explanationItem, toggleItem))
    }

    override val ignoreBlockingStateStatusLine: Boolean = true

    /**
     * A new config is built on each access, reading the 24-hour setting at that time; the title is
     * always the start-time picker title.
     */
    val timePickerDialogConfig: TimePickerDialogConfig
        get() = TimePickerDialogConfig(
            title = viewMapper.startTimePickerTitle,
            buttonNegativeLabel = viewMapper.timePickerCancelButtonText,
            buttonPositiveLabel = viewMapper.timePickerSelectButtonText,
            is24HourFormat = UnitProvider.is24HourFormat()
        )

    override fun onCancelButtonClicked() {
        super.onCancelButtonClicked()
        // Cancelling discards edits by restoring the remote snapshot.
        resetUiToInitialState()
    }

    override fun onSaveButtonClicked() {
        viewModelScope.launch {
            setupStatusLine(statusLineLoadingConfig)
            // Edit mode is turned off before the network call, so the screen stays in display mode
            // whether or not the save succeeds.
            mutableEditMode.value = false

            // SAVING
            val schedule = toWallboxSchedule(scheduleItem)

            val events = WallboxScheduledChargingEvent.WallboxChargingScheduleEventValues(
                enabled = schedule.enabled,
                startTime = viewMapper.getFormattedTimeText(schedule.startTime, true),
                endTime = schedule.endTime?.let { viewMapper.getFormattedTimeText(it, true) },
                repeats = schedule.repeats,
                days = schedule.days.map { it.startDay }
            )

            // The presence of a remote snapshot decides between create and update.
            if (scheduleItemStatusOnRemote == null) {
                // create new schedule
                WallboxScheduledChargingEvent.CreateSchedule(events).trackEvent()
                when (myWallBoxesRepository.addChargingSchedules(wallbox.cscsId, listOf(schedule))) {
                    is MBResult.Success -> {
                        WallboxScheduledChargingEvent.CreateScheduleSuccessful.trackEvent()
                        // Reloading replaces the snapshot and baseline hash, so the next save
                        // becomes an update and Save is disabled again.
                        loadSchedules()
                    }
                    is MBResult.Error -> {
                        WallboxScheduledChargingEvent.CreateScheduleFailed.trackEvent()
                        hideStatusLine()
                        // Shows the failure popup; dismissing it closes the page.
                        onSavingSchedulesError()
                    }
                }
            } else {
                // update existing schedule
                WallboxScheduledChargingEvent.UpdateSchedule(events).trackEvent()
                when (myWallBoxesRepository.updateChargingSchedules(wallbox.cscsId, listOf(schedule))) {
                    is MBResult.Success -> {
                        loadSchedules()
                    }
                    is MBResult.Error -> {
                        hideStatusLine()
                        onSavingSchedulesError()
                    }
                }
            }
        }
    }

    fun loadSchedules() {
        viewModelScope.launch {
            // Stays true for the whole load, including the suspended repository call, so no item
            // update made while loading counts as an edit.
            dismissUiChanges = true
            when (val result = myWallBoxesRepository.getChargingSchedules(wallbox.cscsId)) {
                is MBResult.Success -> {
                    hideStatusLine()
                    onLoadingSchedulesSuccess(result.data)
                }
                is MBResult.Error -> {
                    hideStatusLine()
                    onLoadingSchedulesError()
                }
            }
            dismissUiChanges = false
        }
    }

    /**
     * Applies a loaded schedule list to the items and records it as the new remote baseline.
     */
    private fun onLoadingSchedulesSuccess(schedules: List<WallBoxSchedule>) {
        headerItem.update(viewMapper.noSchedulesTextForCard, schedules.isEmpty())
        // The toggle is on only if at least one schedule exists and every schedule is enabled; for
        // example, one enabled and one disabled schedule gives off.
        val toggleOn = schedules.isNotEmpty() && schedules.all { it.enabled }
        toggleItem.update(state = toggleOn)
        // Read back from the item rather than from toggleOn, so the snapshot matches what the item
        // actually holds.
        toggleItemStatusOnRemote = toggleItem.toggleState.value as Boolean?

        if (schedules.isNotEmpty()) {
            // When multiple schedules are retrieved, only the first one is shown.
            val existingSchedule = schedules.first()
            updateScheduleItem(existingSchedule, showSummary = true)
            // Runs after the schedule item has been updated, because it reads the start time, end
            // time and days from that item; it overwrites the header text set above.
            updateHeaderItem(scheduleItem, toggleItem)
            scheduleItemStatusOnRemote = existingSchedule
            // Re-add the item so the list refreshes it
            items.removeAndDispatch(scheduleItem)
            items.addAndDispatch(scheduleItem)
        } else {
            items.removeAndDispatch(scheduleItem)
        }

        // Taken after all items are updated, so the freshly loaded state is the reference for
        // enabling Save.
        currentConfigHash = getInnerStateHash()
        viewState.postValue(WallboxScheduledChargingViewState.ScheduleLoaded)
    }

    private fun onLoadingSchedulesError() {
        // The view shows a popup, and its dismissal goes through onNotEnoughDataDialogDismissed,
        // which closes the page.
        showNotEnoughDataPopup.sendEvent(Unit)
    }

    private fun onSavingSchedulesError() {
        // The page is closed only after the user acknowledges the popup.
        commandQueue.send(
            Command.PopUp.Info(
                title = viewMapper.savingFailedTitle,
                text = viewMapper.savingFailedText,
                btnPositiveText = viewMapper.savingFailedButton,
                onPositiveDismiss = {
                    commandQueue.send(Command.Navigation.CloseLeafPage)
                }
            )
        )
    }

    /**
     * Only each day's start day reaches the item; end days are recalculated from the times when
     * saving.
     */
    private fun updateScheduleItem(
        schedule: WallBoxSchedule,
        isExpanded: Boolean = false,
        showSummary: Boolean = true
    ) {
        scheduleItem.update(
            startTime = schedule.startTime,
            endTime = schedule.endTime,
            selectedDays = schedule.days.map { it.startDay },
            repeats = schedule.repeats,
            enabled = schedule.enabled,
            isExpanded = isExpanded,
            showSummary = showSummary
        )
    }

    /**
     * Sets the header to the next charging slot. For example, on a Monday at minute 600 with start
     * 1320 and Monday selected, it shows today; at minute 1380 with Tuesday selected, it shows
     * tomorrow; with only Monday selected, it searches from Wednesday and reaches the next Monday.
     */
    private fun updateHeaderItem(schedule: ScheduleItem, toggleItem: ToggleItem) {
        val calendar = Calendar.getInstance()
        val today = calendar.today()
        val tomorrow = today.next()
        val minutesFromMidnight = TimeUtils.Current.minutesFromMidnight
        val scheduleStartTime = schedule.startTime.value as Int
        // An undefined end time becomes null, which the text builder shows as the undefined end
        // label.
        val scheduleEndTime = if (schedule.endTimeUndefined.value as Boolean) null else schedule.endTime.value as Int?
        val schedulesDays = (schedule.selectedDays.value)

        val nextChargingText = when {
            // today that is going to happen (whatever day it is, minutesFromMidnight is between 00:00 and 23:59)
            scheduleStartTime >= minutesFromMidnight && schedulesDays.contains(today) -> {
                getNextChargingTimeText(
                    today,
                    true,
                    false,
                    scheduleStartTime,
                    scheduleEndTime
                )
            }
            // today's start time has passed or today isn't scheduled, but tomorrow is
            schedulesDays.contains(tomorrow) -> {
                getNextChargingTimeText(
                    tomorrow,
                    false,
                    true,
                    scheduleStartTime,
                    scheduleEndTime
                )
            }
            // next charging day after tomorrow
            else -> {
                // Searching from the day after tomorrow covers schedules whose only day is today
                // with its start already past, since the walk wraps round to the same weekday next
                // week.
                val nextChargingDay = findNextChargingDay(tomorrow.next(), schedulesDays)
                getNextChargingTimeText(
                    nextChargingDay,
                    false,
                    false,
                    scheduleStartTime,
                    scheduleEndTime
                )
            }
        }
        val isToggleOn = toggleItem.toggleState.value as Boolean
        headerItem.update(
            nextScheduledChargingTimeFormatted = if (isToggleOn) nextChargingText else viewMapper.noSchedulesTextForCard,
            scheduledChargingDisabled = isToggleOn.not()
        )
    }

    /**
     * Walks forward one day at a time until it reaches a scheduled day; it expects scheduledDays
     * to hold at least one day, since it stops only on a match.
     */
    private fun findNextChargingDay(
        today: Day,
        scheduledDays: List<Day>
    ): Day {
        return if (scheduledDays.contains(today)) today
        else findNextChargingDay(today.next(), scheduledDays)
    }

    /**
     * Turns the schedule item and toggle into the schedule sent to the repository, reusing the
     * remote job id, job name and day ids where a remote schedule exists.
     */
    private fun toWallboxSchedule(scheduleItem: ScheduleItem): WallBoxSchedule {
        val startTime = scheduleItem.startTime.value as Int
        val endTime = if (scheduleItem.endTimeUndefined.value as Boolean)
            null
        else
            scheduleItem.endTime.value as Int? ?: DEFAULT_END_TIME

        val daysOnRemote = scheduleItemStatusOnRemote?.days
        val daysOnDevice = (scheduleItem.selectedDays.value).map { selectedDay ->
            WallBoxScheduleDay(
                id = scheduleItemStatusOnRemote?.days?.find { it.startDay == selectedDay }?.id,
                startDay = selectedDay,
                endDay = if (scheduleItem.endTimeUndefined.value as Boolean)
                    null
                else {
                    // The end day follows from the current times: a start later than the end
                    // means the charge crosses midnight. Example: Monday with start 1320 and end
                    // 240 ends on Tuesday, while start 60 and end 240 ends on Monday. Without an
                    // end time value, the remote end day is kept.
                    (scheduleItem.endTime.value as Int?)?.let {
                        when {
                            startTime > it -> selectedDay.next()
                            else -> selectedDay
                        }
                    } ?: scheduleItemStatusOnRemote?.days?.find { it.startDay == selectedDay }?.endDay
                }
            )
        }

        // Enabled comes from the toggle, not from the schedule item, so switching off is saved as
        // a disabled schedule.
        return WallBoxSchedule(
            days = tagDaysForRemoteCall(daysOnRemote, daysOnDevice),
            startTime = startTime,
            endTime = endTime,
            repeats = scheduleItem.repeats.value as Boolean,
            enabled = toggleItem.toggleState.value as Boolean,
            jobId = scheduleItemStatusOnRemote?.jobId ?: DEFAULT_JOB_ID,
            jobName = scheduleItemStatusOnRemote?.jobName ?: EMPTY_STRING
        )
    }

    /**
     * Marks each day for the remote call. For example, with remote Monday (id 1) and Tuesday (id
     * 2) and device Monday and Wednesday, Monday keeps id 1 and is UPDATED, Wednesday has no id
     * and is CREATED, and Tuesday is DELETED; the result lists created, updated and deleted days
     * in that order.
     */
    private fun tagDaysForRemoteCall(
        daysOnRemote: List<WallBoxScheduleDay>?,
        daysOnDevice: List<WallBoxScheduleDay>
    ): List<WallBoxScheduleDay> {
        // With no remote days, there is nothing to update or delete, so every device day is
        // created.
        if (daysOnRemote.isNullOrEmpty()) return daysOnDevice.onEach {
            it.tag = WallBoxScheduleDayTag.CREATED
        }
        val createdDays = daysOnDevice.filter {
            !daysOnRemote.any { dayOnRemote -> dayOnRemote.id == it.id }
                    && !daysOnRemote.contains(it)
        }.onEach { it.tag = WallBoxScheduleDayTag.CREATED }

        val updatedDays = daysOnDevice.filter {
            daysOnRemote.any { dayOnRemote -> dayOnRemote.id == it.id }
                    || daysOnRemote.contains(it)
        }.onEach { it.tag = WallBoxScheduleDayTag.UPDATED }

        // Deleted days are the remote objects themselves, so their tag is set on the days held in
        // the remote snapshot.
        val deletedDays = daysOnRemote.filter {
            !daysOnDevice.any { dayOnDevice -> dayOnDevice.id == it.id }
                    && !daysOnDevice.contains(it)
        }.onEach { it.tag = WallBoxScheduleDayTag.DELETED }

        return createdDays.plus(updatedDays).plus(deletedDays)
    }

    /**
     * Assumes the start time has been set on the item; getEndTime may return null.
     */
    fun getStartTime(): Int = scheduleItem.startTime.value as Int

    fun getEndTime(): Int? = scheduleItem.endTime.value as Int?

    fun onNotEnoughDataDialogDismissed() {
        // Without loaded schedules the screen cannot be used, so dismissing that popup leaves the
        // page.
        commandQueue.send(Command.Navigation.CloseLeafPage)
    }

    override fun getCommandErrorText(
        vagCommandError: VagCommandError,
        id: CommandRequestIdentifier
    ): String {
        // The same empty text is returned for every error, since this screen relates to no
        // commands.
        return EMPTY_STRING
    }

    fun onTimePicked(hour: Int, minute: Int, isStartTimePicker: Boolean) {
        // Hour and minute become minutes from midnight, the unit used by the schedule item and by
        // the day calculation on save.
        val minutesFromMidnight = TimeUtils.MinutesFromMidnight.from(hour, minute)
        if (isStartTimePicker) scheduleItem.startTime.value = minutesFromMidnight
        else scheduleItem.endTime.value = minutesFromMidnight
        // Called directly and not guarded by dismissUiChanges, so a picked time always
        // re-evaluates Save.
        onItemChanged()
    }

    /**
     * Restores the toggle and schedule item from the remote snapshot, with callbacks suppressed so
     * the restore is not counted as an edit.
     */
    private fun resetUiToInitialState() {
        dismissUiChanges = true
        toggleItemStatusOnRemote?.let { toggleItem.update(state = it) }
        // The lambda parameter shadows the field, hence this.scheduleItem below; without a remote
        // schedule, the item added by the toggle is removed.
        scheduleItemStatusOnRemote?.let { scheduleItem ->
            updateScheduleItem(scheduleItem)
            this.scheduleItem.setEnabled(toggleItem.toggleState.value as Boolean)
        } ?: items.removeAndDispatch(this.scheduleItem)
        dismissUiChanges = false
    }

    /**
     * Builds day label, separator, start time, " - " and end time. For example, the tomorrow flag,
     * start 1320 and end null give the tomorrow text, the separator, the formatted start, " - "
     * and the undefined end label.
     */
    private fun getNextChargingTimeText(
        nextChargingDay: Day?,
        nextChargingDayToday: Boolean = false,
        nextChargingDayTomorrow: Boolean = false,
        nextChargingStartTime: Int,
        nextChargingEndTime: Int?
    ): String {
        return StringBuilder().apply {
            append(
                when {
                    // The today and tomorrow flags take precedence over nextChargingDay.
                    nextChargingDayToday -> viewMapper.todayText
                    nextChargingDayTomorrow -> viewMapper.tomorrowText
                    nextChargingDay != null -> viewMapper.getWeekdayText(nextChargingDay) ?: EMPTY_STRING
                    else -> EMPTY_STRING
                }
            )
            append(viewMapper.localizedCommaWithSpaceSeparator)
            val startTime = viewMapper.getFormattedTimeText(
                minutesFromMidnight = nextChargingStartTime,
                is24HourFormat = UnitProvider.is24HourFormat()
            )
            val endTime = if (nextChargingEndTime != null)
                // A null from the formatter also falls back to the undefined end label.
                viewMapper.getFormattedTimeText(
                    minutesFromMidnight = nextChargingEndTime,
                    is24HourFormat = UnitProvider.is24HourFormat()
                ) ?: viewMapper.undefinedEndTimeTextForCard
            else
                viewMapper.undefinedEndTimeTextForCard
            append(startTime)
            append(CHARGING_START_END_TIME_SEPARATOR)
            append(endTime)
        }.toString()
    }

    /**
     * Only items that implement ItemChangeListener contribute, folded in list order, so the result
     * depends both on their inner state and on which of them are present.
     */
    private fun getInnerStateHash(): Int = items.value.filterIsInstance<ItemChangeListener>().fold(initHash()) { hash, function ->
        addHash(hash, function.innerStateHash())
    }
}
