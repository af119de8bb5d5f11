/*
 * Runs the timeslot step of a booking: it loads the free slots for the current reservation one
 * month at a time, from now to the end of the third month ahead, and turns each batch result into
 * a Loading, Empty, Error or Content state held in Compose state. Date and time picks only act on
 * Content: they update the selection and then rebuild the formatted date text and the continue
 * button from it. Continue sends the chosen slot as a reservation patch and calls the caller's
 * callback only if the patch succeeds. `state` is written both by UI calls and by background
 * coroutines. `loadTimeslotsJob` is cancelled before each new load and when the ViewModel is
 * cleared.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.timeslots

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mycar.aftersales.data.domain.AftersalesBookingRepository
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Timeslot
import com.ixtatia.mycar.aftersales.data.domain.model.booking.TimeslotItem
import com.ixtatia.mycar.aftersales.data.domain.model.booking.TimeslotRequestInput
import com.ixtatia.mycar.aftersales.data.domain.model.reservation.Reservation
import com.ixtatia.mycar.aftersales.data.domain.reservation.ReservationManager
import com.ixtatia.mycar.aftersales.data.domain.reservation.ReservationManagerState
import com.ixtatia.mycar.aftersales.data.network.models.booking.toBody
import com.ixtatia.mycar.aftersales.data.network.models.booking.toReservationUpdate
import com.ixtatia.mycar.aftersales.data.utils.formatDate
import com.ixtatia.mycar.aftersales.ui.screens.booking.tracking.BookingScreenViewEvent
import com.ixtatia.mycar.aftersales.ui.screens.booking.tracking.BookingTimeslotsEvent
import com.ixtatia.mycar.aftersales.utils.requests.BatchOperationResult
import com.ixtatia.mycar.aftersales.utils.requests.BatchRequestDataEmissionStrategy
import com.ixtatia.mycar.aftersales.utils.requests.BatchRequestErrorHandlingStrategy
import com.ixtatia.mycar.aftersales.utils.requests.executeBatchRequest
import com.ixtatia.mycar.screen.mystarview.DialogContent
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.Debounce
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The clock, dispatcher and scope are passed in as functions, so the caller sets the load window
 * and where coroutines run; the defaults are the system clock, Dispatchers.IO and viewModelScope.
 */
class TimeslotsViewModel(
    private val aftersalesBookingRepository: AftersalesBookingRepository,
    private val reservationManager: ReservationManager,
    private val formatTimeUtils: FormatTimeUtils,
    private val viewMapper: TimeslotsViewMapper,
    private val currentDate: () -> LocalDate = { LocalDate.now() },
    private val currentTime: () -> LocalTime = { LocalTime.now() },
    private val debounceTrackEvent: Debounce = Debounce(10000),
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val getBackgroundScope: (TimeslotsViewModel) -> CoroutineScope = { it.viewModelScope },
) : ViewModel(),
    DefaultLifecycleObserver {

    // Read again from the manager's flow on every access; it is null unless that flow currently
    // holds a Success.
    private val reservation: Reservation?
        get() = (reservationManager.reservationInfoFlow.value as? ReservationManagerState.Success)?.reservation

    // The only screen state; every handler below copies it and writes it back.
    var state: TimeslotsState by mutableStateOf(TimeslotsState.Loading)
        private set

    // Collection job of the batch load in progress, so that a reload or onCleared can stop its
    // emissions.
    private var loadTimeslotsJob: Job? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Tracked on every onCreate of the observed lifecycle owner.
        BookingScreenViewEvent.TimeslotsScreenView().trackEvent()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the batch flow so that it no longer writes `state` once the ViewModel is gone.
        cancelTimeslotsLoad()
    }

    fun loadTimeslots() {
        // Cancels any running load first, so an older batch cannot overwrite the state of this
        // one.
        cancelTimeslotsLoad()
        reservation?.id?.let {
            // The old Content is captured before `state` becomes Loading; once it is Loading,
            // toViewState can no longer find the previous selection there.
            val previousState = state as? TimeslotsState.Content
            state = TimeslotsState.Loading
            loadTimeslots(it, previousState)
        } ?: run {
            // Without a reservation id no request is made, and the screen goes straight to Error.
            MyStarLogger.e("timeslots will not be fetched, since reservation id is null", "TimeslotsViewModel")
            BookingTimeslotsEvent.TimeslotsError().trackEvent()
            state = TimeslotsState.Error
        }
    }

    fun isDayEnabled(day: LocalDate): Boolean {
        // True only when Content has a Timeslot entry for that exact day; in any other state every
        // day is disabled.
        return (state as? TimeslotsState.Content)?.timeslots?.any { it.date == day } ?: false
    }

    fun onDateSelected(selectedDate: LocalDate) {
        val stateContent = state as? TimeslotsState.Content ?: return
        val selectedTimeslotsDate = stateContent.selectedDate?.date
        // If the chosen day has no entry, selectedDate becomes null. For example, with day D at
        // 10:00 selected, picking D again keeps 10:00, while picking D+1 clears the time and so
        // disables continue.
        val newStateContent = stateContent.copy(
            selectedDate = stateContent.timeslots.find { it.date == selectedDate },
            // the selected time is kept only when the same day is selected again
            selectedTime = if (selectedDate == selectedTimeslotsDate) stateContent.selectedTime else null,
        )
        state = newStateContent
        // `state` must be set first, because validation checks the selection through
        // isDateTimeSelected, which reads `state` and not its argument.
        validateDateTimeSelection(newStateContent)
        BookingTimeslotsEvent.TimeslotsDatePicked(formatTimeUtils.formatDayOfWeekTracking(selectedDate)).trackEvent()
    }

    fun onTimeSelected(selectedTime: LocalTime) {
        val stateContent = state as? TimeslotsState.Content ?: return
        // A time is ignored until a date is selected; a time that is not among that date's items
        // sets selectedTime to null.
        val selectedDate = stateContent.selectedDate ?: return
        val newStateContent = stateContent.copy(
            selectedTime = selectedDate.items.find { it.time == selectedTime },
        )
        state = newStateContent
        validateDateTimeSelection(newStateContent)
        BookingTimeslotsEvent.TimeslotsTimePicked(formatTimeUtils.formatTimeTracking(selectedTime)).trackEvent()
    }

    fun onRetry() {
        BookingTimeslotsEvent.TimeslotsRetryButtonClick(viewMapper.getRetryButtonText()).trackEvent()
        // Reloads with the current Content as previousState, so a selection made before the error
        // can survive the retry.
        loadTimeslots()
    }

    fun onChangePreferredDealer() {
        // Only tracks the click, and only in Empty or Error; in Loading or Content nothing
        // happens.
        val partnerContextId = when (state) {
            TimeslotsState.Empty -> "no_scheduling_options.switch_partner"
            TimeslotsState.Error -> "technical_error.switch_partner"
            else -> null
        }
        partnerContextId?.let {
            BookingTimeslotsEvent.TimeslotsSwitchDealerButtonClick(
                it,
                viewMapper.getChangeDealerPartnerButtonText(),
            ).trackEvent()
        }
    }

    fun clearDialog() {
        // Only Content can carry a dialog, so in any other state this does nothing.
        val stateContent = state as? TimeslotsState.Content ?: return
        state = stateContent.copy(dialogContent = null)
    }

    // Runs on the background scope and dispatcher and returns the launched Job; `state` is read
    // once at the start as contentState.
    fun onContinueButtonClick(onNextClick: (TimeslotItem) -> Unit) = getBackgroundScope(this).launch(backgroundDispatcher) {
        val contentState = state as? TimeslotsState.Content ?: return@launch
        // The tracked date-time is null unless both a date and a time are selected.
        BookingTimeslotsEvent.TimeslotsContinueButtonClick(
            contentState.continueButtonText,
            contentState.selectedTime?.time?.let { contentState.selectedDate?.date?.atTime(it) }
                ?.let(formatTimeUtils::formatDateTimeTracking),
        ).trackEvent()

        val selectedTimeslot = contentState.selectedTime ?: run {
            MyStarLogger.e("Failure patching timeslots: there is no selected timeslot", "TimeslotsViewModel")
            // With no time selected, the button is reset without a dialog and no patch is sent.
            onTimeslotsPatchFailure(showErrorMessage = false)
            return@launch
        }

        // A slot that cannot be turned into a request body resets the button and shows the failure
        // dialog.
        val updateTimeslotsBody = selectedTimeslot.toReservationUpdate()
            ?.toBody()
            ?: run {
                MyStarLogger.e("Failure patching timeslots: failure to create reservation update body", "TimeslotsViewModel")
                onTimeslotsPatchFailure()
                return@launch
            }

        // While the patch is pending, the button is disabled, shows loading and has empty text.
        state = contentState.copy(
            isContinueButtonEnabled = false,
            showContinueButtonLoading = true,
            continueButtonText = "",
        )

        // Exactly one of the two checks below is expected to hold for the patch result.
        val result = reservationManager.patchReservation(updateTimeslotsBody)
        if (result.isSuccess) {
            onTimeslotsPatchSuccess(selectedTimeslot, onNextClick)
        }
        if (result.isFailure) {
            onTimeslotsPatchFailure()
        }
    }

    private fun onTimeslotsPatchSuccess(
        selectedTimeslot: TimeslotItem,
        onNextClick: (TimeslotItem) -> Unit,
    ) {
        // If the state stopped being Content while the patch ran, the button is not restored and
        // onNextClick is not called.
        val stateContent = state as? TimeslotsState.Content ?: return
        state = stateContent.copy(
            dialogContent = null,
            isContinueButtonEnabled = true,
            showContinueButtonLoading = false,
            continueButtonText = viewMapper.getContinueButtonText(stateContent.selectedDate, selectedTimeslot.time),
        )
        // The callback runs after the button is restored, on the background dispatcher's thread.
        onNextClick(selectedTimeslot)
    }

    // The dialog's button calls clearDialog. The button is enabled again only if `state` still
    // holds both a date and a time.
    private fun onTimeslotsPatchFailure(showErrorMessage: Boolean = true) {
        val stateContent = state as? TimeslotsState.Content ?: return
        state = stateContent.copy(
            dialogContent = if (showErrorMessage) {
                DialogContent(
                    viewMapper.getPatchFailureDialogTitle(),
                    viewMapper.getPatchFailureDialogDescription(),
                    viewMapper.getPatchFailureDialogButtonText(),
                    ::clearDialog,
                )
            } else {
                null
            },
            isContinueButtonEnabled = isDateTimeSelected(),
            showContinueButtonLoading = false,
            continueButtonText = viewMapper.getContinueButtonText(stateContent.selectedDate, stateContent.selectedTime?.time),
        )
    }

    // Example window: today is the 15th of month M at 14:00. Index 0 asks from that moment to the
    // end of M, and indexes 1 to 3 each cover a whole month from M+1 to M+3. Index 4 starts after
    // endDate, so it yields null, which gives four requests in all.
    private fun loadTimeslots(reservationId: String, previousState: TimeslotsState.Content?) {
        val today = currentDate()
        val startDate = LocalDateTime.of(today, currentTime())
        // The window ends at the last instant of the month three months ahead of today.
        val endDate = LocalDateTime.of(today.plusMonths(3).with(TemporalAdjusters.lastDayOfMonth()), LocalTime.MAX)

        loadTimeslotsJob = executeBatchRequest {
            // `it` is the request index. Only index 0 starts at the current time; later months
            // start at their first day at midnight.
            nextRequestInput = {
                val monthStart = if (it == 0) {
                    startDate
                } else {
                    // The month is counted from the start date and then moved to its first day, so
                    // a start on the 31st cannot skip or repeat a month.
                    startDate.toLocalDate()
                        .plusMonths(it.toLong())
                        .with(TemporalAdjusters.firstDayOfMonth())
                        .atTime(LocalTime.MIN)
                }

                if (monthStart > endDate) {
                    null
                } else {
                    val monthEnd = monthStart
                        .toLocalDate()
                        .with(TemporalAdjusters.lastDayOfMonth())
                        .atTime(LocalTime.MAX)

                    // A request input is built only when both bounds can be formatted.
                    ifNotNull(monthStart.formatDate(), monthEnd.formatDate()) { from, to ->
                        TimeslotRequestInput(from, to)
                    }
                }
            }

            // A failed month is rethrown as its exception so the batch helper counts it as a
            // failed request under the strategies set below.
            handleRequest = { timeslotsRequestInput, _ ->
                when (
                    val result = aftersalesBookingRepository.getTimeslots(
                        reservationId = reservationId,
                        fromDate = timeslotsRequestInput.fromDate,
                        toDate = timeslotsRequestInput.toDate,
                    )
                ) {
                    is MBResult.Error -> throw result.exception
                    is MBResult.Success -> result.data
                }
            }
            backgroundDispatcher = this@TimeslotsViewModel.backgroundDispatcher
            dataEmissionStrategy = BatchRequestDataEmissionStrategy.EarlyRequestSuccess
            errorHandlingStrategy = BatchRequestErrorHandlingStrategy.WhenAllRequestsFail
        }.onEach {
            // Each batch emission replaces the state. previousState was fixed when the load
            // started and is used for every emission.
            state = toViewState(it, previousState)
        }.launchIn(getBackgroundScope(this))
    }

    private fun toViewState(
        result: BatchOperationResult<List<List<Timeslot>>>,
        previousState: TimeslotsState.Content?,
    ): TimeslotsState {
        // Maps a batch result to Error, to Empty when no month returned any day, or to Content.
        // Tracking goes through debounceTrackEvent.attempt because one load can emit more than
        // once.
        return when (result) {
        is BatchOperationResult.Error -> {
            MyStarLogger.e("Failure fetching timeslots for all available months for reservationId: ${reservation?.id ?: "N/A"}", "TimeslotsViewModel")
            debounceTrackEvent.attempt { BookingTimeslotsEvent.TimeslotsError().trackEvent() }
            TimeslotsState.Error
        }
        is BatchOperationResult.Success -> {
            // Month lists are merged into one list of days, in the order the batch result holds
            // them.
            val timeslots = result.value.flatten()

            if (timeslots.isEmpty()) {
                MyStarLogger.d("No timeslots available for all available months for reservationId: ${reservation?.id ?: "N/A"}", "TimeslotsViewModel")
                debounceTrackEvent.attempt { BookingTimeslotsEvent.TimeslotsEmpty().trackEvent() }
                TimeslotsState.Empty
            } else {
                // Can be null even when days exist, if every day has an empty items list; the
                // screen then shows Error.
                val minDisplayDate = minAvailableDate(timeslots)
                if (minDisplayDate == null) {
                    MyStarLogger.e("minDisplayDate is null: ${reservation?.id ?: "N/A"}", "TimeslotsViewModel")
                    debounceTrackEvent.attempt { BookingTimeslotsEvent.TimeslotsError().trackEvent() }
                    return TimeslotsState.Error
                }

                val maxDisplayDate = maxAvailableDate(timeslots)
                if (maxDisplayDate == null) {
                    MyStarLogger.e("maxDisplayDate is null: ${reservation?.id ?: "N/A"}", "TimeslotsViewModel")
                    debounceTrackEvent.attempt { BookingTimeslotsEvent.TimeslotsError().trackEvent() }
                    return TimeslotsState.Error
                }

                // keep previous selection on fetch retry if possible
                var selectedDate = previousState?.selectedDate
                // Like the date, the time and formatted text start from the selection that was
                // kept before the reload.
                var selectedTime = previousState?.selectedTime
                var selectedDateTimeFormatted = previousState?.selectedDateTimeFormatted

                // a date selected in the current content state takes precedence over the previous selection
                (state as? TimeslotsState.Content)?.let { currentContentState ->
                    selectedDate = currentContentState.selectedDate ?: selectedDate
                    // The time and text come from the current Content only when it has a date, so
                    // the date and its time always come from the same source. For example, an old
                    // selection of day A at 10:00 with a current pick of day B gives B with no
                    // time.
                    selectedTime = if (currentContentState.selectedDate != null) {
                        currentContentState.selectedTime
                    } else {
                        selectedTime
                    }
                    selectedDateTimeFormatted = if (currentContentState.selectedDate != null) {
                        currentContentState.selectedDateTimeFormatted
                    } else {
                        selectedDateTimeFormatted
                    }

                    // The existing Content is copied, so its dialog and button-loading fields are
                    // kept. Button enablement is read from the current `state` through
                    // isDateTimeSelected, not from the merged values.
                    return currentContentState.copy(
                        timeslots = timeslots,
                        minDisplayDate = minDisplayDate,
                        maxDisplayDate = maxDisplayDate,
                        initialFocusDate = currentContentState.selectedDate?.date
                            ?.takeIf { it in minDisplayDate..maxDisplayDate }
                            ?: minDisplayDate,
                        selectedDate = selectedDate,
                        selectedTime = selectedTime,
                        isContinueButtonEnabled = isDateTimeSelected(),
                        continueButtonText = viewMapper.getContinueButtonText(selectedDate, selectedTime?.time),
                        selectedDateTimeFormatted = selectedDateTimeFormatted,
                    )
                }

                // This is the first Content of a load, since `state` is Loading here, so only
                // previousState supplies a selection. It is not checked against the new timeslots.
                TimeslotsState.Content(
                    timeslots = timeslots,
                    minDisplayDate = minDisplayDate,
                    maxDisplayDate = maxDisplayDate,
                    initialFocusDate = selectedDate?.date
                        ?.takeIf { it in minDisplayDate..maxDisplayDate }
                        ?: minDisplayDate,
                    selectedDate = selectedDate,
                    selectedTime = selectedTime,
                    isContinueButtonEnabled = selectedDate != null && selectedTime != null,
                    continueButtonText = viewMapper.getContinueButtonText(selectedDate = selectedDate, selectedTime = selectedTime?.time),
                    selectedDateTimeFormatted = selectedDateTimeFormatted,
                )
            }
        }
    }
    }

    // The reference is dropped as well, so a later cancel does not touch a finished job.
    private fun cancelTimeslotsLoad() {
        loadTimeslotsJob?.cancel()
        loadTimeslotsJob = null
    }

    // No date gives null. A date without a time is formatted with its weekday. A date and time use
    // the full format, in 24-hour style when UnitProvider reports it.
    private fun TimeslotsState.Content.toFormattedDate(): String? {
        val selectedDate = selectedDate?.date ?: return null
        val selectedTime = selectedTime?.time ?: return formatTimeUtils.formatDateWithWeekday(selectedDate)
        return formatTimeUtils.formatFullDate(selectedDate.atTime(selectedTime), UnitProvider.is24HourFormat())
    }

    // Rebuilds every field that depends on the selection: the formatted text, button enablement
    // and button text.
    private fun validateDateTimeSelection(stateContent: TimeslotsState.Content) {
        val selectedFormattedDate = stateContent.toFormattedDate()
        state = stateContent.copy(
            selectedDateTimeFormatted = selectedFormattedDate,
            isContinueButtonEnabled = isDateTimeSelected(),
            continueButtonText = viewMapper.getContinueButtonText(stateContent.selectedDate, stateContent.selectedTime?.time),
        )
    }

    // Reads `state` and not a passed copy, so callers must write their new Content first; any
    // state other than Content gives false.
    private fun isDateTimeSelected(): Boolean {
        val stateContent = state as? TimeslotsState.Content
        return stateContent?.selectedDate != null && stateContent.selectedTime != null
    }

    // Earliest day with at least one item, ignoring the input order; null when no day has items.
    private fun minAvailableDate(timeslots: List<Timeslot>) = timeslots.asSequence()
        .sortedBy { it.date }
        .firstOrNull { it.items.any() }
        ?.date

    // Latest day with at least one item; null in the same case as minAvailableDate.
    private fun maxAvailableDate(timeslots: List<Timeslot>) = timeslots.asSequence()
        .sortedByDescending { it.date }
        .firstOrNull { it.items.any() }
        ?.date
}
