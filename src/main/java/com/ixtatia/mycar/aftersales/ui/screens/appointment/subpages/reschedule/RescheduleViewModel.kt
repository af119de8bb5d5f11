/*
 * Drives a screen that moves an existing booking to another timeslot. loadTimeslots stores the
 * appointment and starts a batch of monthly timeslot requests, from now through the end of the
 * third following month; each batch emission is mapped by toViewState into a RescheduleState. The
 * appointment's own slot is merged into the fetched days so that it can still be shown and
 * selected. Date and time picks rewrite the Content state and recompute the button through
 * validateDateTimeSelection. onReschedule submits the chosen slot, then shows a failure dialog or
 * refreshes bookings and closes; all of these read the appointment stored by loadTimeslots.
 */
package com.ixtatia.mycar.aftersales.ui.screens.appointment.subpages.reschedule

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mycar.aftersales.data.domain.AftersalesBookingRepository
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Appointment
import com.ixtatia.mycar.aftersales.data.domain.model.booking.RescheduleBooking
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Timeslot
import com.ixtatia.mycar.aftersales.data.domain.model.booking.TimeslotItem
import com.ixtatia.mycar.aftersales.data.domain.model.booking.TimeslotRequestInput
import com.ixtatia.mycar.aftersales.data.domain.utils.booking.AftersalesBookingProvider
import com.ixtatia.mycar.aftersales.data.network.models.booking.RescheduleBookingBody
import com.ixtatia.mycar.aftersales.data.network.models.booking.RescheduleBookingTimeslot
import com.ixtatia.mycar.aftersales.data.utils.AftersalesCannotRescheduleError
import com.ixtatia.mycar.aftersales.data.utils.formatDate
import com.ixtatia.mycar.aftersales.ui.screens.appointment.tracking.AppointmentEvent
import com.ixtatia.mycar.aftersales.ui.screens.appointment.tracking.AppointmentScreenViewEvent
import com.ixtatia.mycar.aftersales.utils.requests.BatchOperationResult
import com.ixtatia.mycar.aftersales.utils.requests.BatchRequestDataEmissionStrategy
import com.ixtatia.mycar.aftersales.utils.requests.BatchRequestErrorHandlingStrategy
import com.ixtatia.mycar.aftersales.utils.requests.executeBatchRequest
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.screen.mystarview.DialogContent
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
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
import kotlin.comparisons.compareValuesBy

/**
 * The clock functions, dispatcher and scope provider are constructor parameters, so the request
 * window and the collecting scope can be replaced; by default they use the system clock,
 * Dispatchers.IO and viewModelScope.
 */
class RescheduleViewModel(
    private val aftersalesBookingRepository: AftersalesBookingRepository,
    private val vehicleInfoManager: VehicleInfoManager,
    private val aftersalesBookingProvider: AftersalesBookingProvider,
    private val formatTimeUtils: FormatTimeUtils,
    private val viewMapper: RescheduleViewMapper,
    private val currentDate: () -> LocalDate = LocalDate::now,
    private val currentTime: () -> LocalTime = LocalTime::now,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val getBackgroundScope: (RescheduleViewModel) -> CoroutineScope = { it.viewModelScope },
) : DefaultLifecycleObserver, ViewModel() {

    // Compose-observable screen state that only this class writes; it starts as Loading, and most
    // handlers act only while it is Content.
    var state: RescheduleState by mutableStateOf<RescheduleState>(RescheduleState.Loading)
        private set
    // Collection job of the current timeslot batch; it is cancelled before every new load and in
    // onCleared.
    private var loadTimeslotsJob: Job? = null
    // Set only by loadTimeslots when the id is non-null, and read by the merge helpers, the
    // same-slot check and the submit path; it stays null until then.
    private var appointment: Appointment? = null

    // Reads the current value of the vehicle info flow without waiting, so it yields null when no
    // vehicle info has been emitted.
    private fun getSelectedVehicleVin(): String? = vehicleInfoManager.vehicleInfoFlow.value?.finOrVin

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        AppointmentScreenViewEvent.BookingAppointmentRescheduleScreenView().trackEvent()
    }

    // Cancels any running load first, so a late emission from an earlier batch cannot overwrite
    // the state of this one.
    fun loadTimeslots(appointment: Appointment?) {
        cancelTimeslotsLoad()
        when (val bookingId = appointment?.id) {
            null -> {
                MyStarLogger.e(
                    "timeslots will not be fetched, since booking id is null",
                    tag = "RescheduleViewModel"
                )
                // A null appointment or id ends in Error without storing the appointment, so an
                // appointment from an earlier load stays in place.
                state = RescheduleState.Error
            }

            else -> {
                state = RescheduleState.Loading
                // Stored before the batch starts because toViewState and its helpers read
                // this.appointment while mapping each emission.
                this.appointment = appointment
                loadTimeslotsBatch(bookingId)
            }
        }
    }

    // Builds the request window. If now is day 15 of month M at 10:00, index 0 asks for that
    // moment through the end of M, and indices 1 to 3 ask for whole months M+1 to M+3; index 4
    // starts after endDateLimit, so no input is produced.
    private fun loadTimeslotsBatch(bookingId: String) {
        val currentDate = this.currentDate()
        val startDateTime = LocalDateTime.of(currentDate, currentTime())
        val endDateLimit = currentDate
            .plusMonths(3)
            .with(TemporalAdjusters.lastDayOfMonth())
            .atTime(LocalTime.MAX)

        // Every emitted result replaces state through toViewState, and results are collected in
        // the scope from getBackgroundScope; a second emission therefore reaches the Content
        // branch and merges into what the user already sees.
        loadTimeslotsJob = executeBatchRequest {
            // Returns null when the month start falls after endDateLimit or when either bound
            // fails to format, so no request is built for that index.
            setNextRequestInput { index ->
                val monthStartDate = startDateTime
                    .let { if (index == 0) it else it.toLocalDate().plusMonths(index.toLong()).with(TemporalAdjusters.firstDayOfMonth()).atTime(LocalTime.MIN) }
                    .takeIf { it <= endDateLimit }
                    ?: return@setNextRequestInput null

                // Each request ends at the last instant of its month, even for index 0, which
                // starts mid-month.
                val monthEndDate = monthStartDate.toLocalDate()
                    .with(TemporalAdjusters.lastDayOfMonth())
                    .atTime(LocalTime.MAX)

                ifNotNull(monthStartDate.formatDate(), monthEndDate.formatDate()) { fromDate, toDate ->
                    TimeslotRequestInput(fromDate, toDate)
                }
            }
            // An Error result is rethrown as its exception, which leaves its handling to the batch
            // error strategy; a Success yields that month's list of days.
            setHandleRequest { input, _ ->
                when (val timeslots = aftersalesBookingRepository.getTimeslots(
                        bookingId = bookingId,
                        fromDate = input.fromDate,
                        toDate = input.toDate
                    )
                ) {
                    is MBResult.Error -> throw timeslots.exception
                    is MBResult.Success -> timeslots.data
                }
            }
            setBackgroundDispatcher(backgroundDispatcher)
            setDataEmissionStrategy(BatchRequestDataEmissionStrategy.EarlyRequestSuccess)
            setErrorHandlingStrategy(BatchRequestErrorHandlingStrategy.WhenAllRequestsFail)
        }
            .onEach { result ->
                state = result.toViewState(bookingId = bookingId)
            }
            .launchIn(getBackgroundScope(this))
    }

    // Maps a batch result to a screen state: Error for a failed result, Empty when no day came
    // back, otherwise Content, either built new or merged into the Content already shown.
    private fun BatchOperationResult<List<List<Timeslot>>>.toViewState(bookingId: String): RescheduleState {
        if (this is BatchOperationResult.Error) {
            MyStarLogger.e(
                "Failure fetching timeslots for reschedule for all available months for bookingId: " +
                    bookingId,
                tag = "RescheduleViewModel"
            )
            return RescheduleState.Error
        }

        // Past the Error check the result is treated as Success; the per-month lists are
        // flattened, keeping the order of the months.
        val resultTimeslots = (this as BatchOperationResult.Success<List<List<Timeslot>>>)
            .value.flatten()

        if (resultTimeslots.isEmpty()) {
            MyStarLogger.d(
                "No timeslots available for reschedule for all available months for bookingId: " +
                    bookingId,
                tag = "RescheduleViewModel"
            )
            // Empty is returned only when the flattened list has no days at all; days that exist
            // but have no items are handled below.
            return RescheduleState.Empty
        }

        // Both bounds skip days with no items, so a list whose days are all empty yields null here
        // and ends in Error rather than Empty.
        val minDate = resultTimeslots.minAvailableDate() ?: return RescheduleState.Error
        val maxDate = resultTimeslots.maxAvailableDate() ?: return RescheduleState.Error
        // The appointment's slot is rebuilt as a TimeslotItem so that it compares equal to backend
        // items carrying the same date, time, offset and duration.
        val appointmentTimeslotItem = appointment?.timeslot?.let {
            TimeslotItem(date = it.date, time = it.time, offset = it.offset, duration = it.duration)
        }
        val appointmentTimeSlots = getAppointmentDateTimeSlots(
            timeslotsList = resultTimeslots, selectedTimeslot = appointmentTimeslotItem
        )
        // The appointment day built just above is handed on, so the list used for day enablement
        // contains the appointment slot as well.
        val timeSlots = getAvailableTimeSlots(
            timeslotsList = resultTimeslots,
            selectedTimeslot = appointmentTimeslotItem,
            selectedDateTimeslot = appointmentTimeSlots
        )
        // A Content state means an earlier emission was already shown, so the selection is kept
        // and only the days and bounds are refreshed.
        val state = this@RescheduleViewModel.state as? RescheduleState.Content

        if (state != null) {
            // The appointment day rebuilt from this emission replaces the selected day only when
            // the selected day is the appointment day and its items differ, and it is not null.
            // Otherwise the current selection stays.
            val selectedTimeslot = state.selectedDate?.items
                .let {
                    // Example: if the selected day is the appointment day with items [11:00] and
                    // the rebuilt day has [10:00, 11:00], the rebuilt day replaces it; any other
                    // selected day stays as it is.
                    if (appointmentTimeSlots?.items == it ||
                        state.selectedDate?.date != appointmentTimeSlots?.date
                    ) null else appointmentTimeSlots
                }
            // The selected time, the button state and the formatted text are carried over
            // unchanged from the current state.
            return state.copy(
                timeslots = timeSlots,
                minDisplayDate = minDate,
                maxDisplayDate = maxDate,
                selectedDate = selectedTimeslot ?: state.selectedDate,
            )
        }

        // On a first emission the appointment's day and slot start out selected; the button is
        // disabled because nothing differs from the booking yet.
        val selectedDate = appointmentTimeSlots?.date
        // The calendar focus falls back to today when the appointment has no slot.
        val selectedDateForView = appointmentTimeSlots?.date ?: LocalDate.now()
        val selectedDateText =
            formatDate(selectedDate = appointmentTimeSlots, selectedTime = appointmentTimeslotItem)
        val rescheduleButtonStateText = viewMapper.getRescheduleButtonText(
            isSameDateAndTimeSelected = isSameDateAndTimeSelected(
                selectedDate = appointmentTimeSlots?.date,
                selectedTime = appointmentTimeslotItem?.time
            ),
            date = appointmentTimeSlots?.date,
            time = appointmentTimeslotItem?.time
        )
        return RescheduleState.Content(
            timeslots = timeSlots,
            initialFocusDate = selectedDateForView,
            initialSelectedDate = selectedDate,
            minDisplayDate = minDate,
            maxDisplayDate = maxDate,
            selectedDate = appointmentTimeSlots,
            selectedTime = appointmentTimeslotItem,
            isRescheduleButtonEnabled = false,
            rescheduleButtonText = rescheduleButtonStateText,
            selectedDateTimeFormatted = selectedDateText,
        )
    }

    // A day is enabled when any entry in timeslots has that date, even one with no items; before
    // Content exists every day is disabled.
    fun isDayEnabled(day: LocalDate): Boolean {
        val state = this.state as? RescheduleState.Content ?: return false
        return state.timeslots.any { it.date == day }
    }

    // Picking another date clears the chosen time, while picking the same date again keeps it; a
    // date not found in timeslots leaves selectedDate null.
    fun onDateSelected(selectedDate: LocalDate) {
        val state = this.state as? RescheduleState.Content ?: return
        val prevSelectedDate = state.selectedDate?.date
        val selectedTimeslot = state.timeslots.find { it.date == selectedDate }
        val newState = state.copy(
            selectedDate = selectedTimeslot,
            selectedTime = state.selectedTime.takeIf { selectedDate == prevSelectedDate },
        )
        // Written once here and then again by validateDateTimeSelection, which derives the button
        // fields from this new state.
        this.state = newState
        validateDateTimeSelection(newState)
        AppointmentEvent.AppointmentRescheduleDatePicked(
            selectedDate = formatTimeUtils.formatDayOfWeekTracking(selectedDate),
        ).trackEvent()
    }

    fun onTimeSelected(selectedTime: LocalTime) {
        val state = this.state as? RescheduleState.Content ?: return
        // Without a selected day nothing changes; a time that is not among that day's items sets
        // selectedTime to null.
        val timeslotItem = (state.selectedDate ?: return).items.find { it.time == selectedTime }
        val newState = state.copy(
            selectedTime = timeslotItem,
        )
        this.state = newState
        validateDateTimeSelection(newState)
        AppointmentEvent.AppointmentRescheduleTimePicked(
            selectedTime = formatTimeUtils.formatTimeTracking(selectedTime),
        ).trackEvent()
    }

    // The submit path runs on the background dispatcher. It tracks the click, checks the booking
    // id and the selected slot, shows a loading button, calls the repository and then goes to the
    // failure or success handler.
    fun onReschedule(onRescheduleSuccess: (Appointment) -> Unit, onCloseClick: () -> Unit) {
        getBackgroundScope(this).launch(backgroundDispatcher) {
            // State is read inside the coroutine, so the submit uses whatever selection is current
            // when the coroutine runs.
            val state = this@RescheduleViewModel.state as? RescheduleState.Content ?: return@launch
            AppointmentEvent.AppointmentRescheduleSubmitButtonClick(
                textLocal = state.rescheduleButtonText,
                selectDatum = state.selectedDate?.date
                    ?.atTime(state.selectedTime?.time)?.let { formatTimeUtils.formatDateTimeTracking(it) },
            ).trackEvent()
            val bookingId = appointment?.id ?: run {
                MyStarLogger.e(
                    "Failure reschedule appointment: booking id is null",
                    tag = "RescheduleViewModel"
                )
                onRescheduleFailure()
                return@launch
            }
            // The request body needs both a selected item and its formatted date; if either is
            // missing, the failure dialog is shown without calling the backend.
            val dateFormatted = state.selectedTime?.formatDate()
            if (state.selectedTime == null || dateFormatted == null) {
                MyStarLogger.e(
                    "Failure reschedule appointment: failure to create reschedule body",
                    tag = "RescheduleViewModel"
                )
                onRescheduleFailure()
                return@launch
            }
            val rescheduleBody = RescheduleBookingBody(
                booking = RescheduleBookingTimeslot(
                    date = dateFormatted,
                    duration = state.selectedTime.duration
                )
            )
            // Hides the label and shows a spinner on the button while the request runs; both
            // outcome handlers reset showRescheduleButtonLoading to false.
            this@RescheduleViewModel.state = state.copy(
                isRescheduleButtonEnabled = false,
                rescheduleButtonText = "",
                showRescheduleButtonLoading = true,
            )
            when (val rescheduleResult = aftersalesBookingRepository.rescheduleBooking(
                bookingId = bookingId,
                rescheduleBookingBody = rescheduleBody
            )
            ) {
                is MBResult.Error -> {
                    MyStarLogger.e(
                        "Failure reschedule appointment for booking: $bookingId",
                        "RescheduleViewModel",
                        rescheduleResult.exception
                    )
                    onRescheduleFailure()
                    // AftersalesCannotRescheduleError gets its own message text; any other error
                    // uses the default dialog texts.
                    when (rescheduleResult.exception) {
                        is AftersalesCannotRescheduleError -> onRescheduleFailure(
                            title = viewMapper.getFailureDialogDefaultTitle(),
                            message = viewMapper.getCannotRescheduleAppointmentContent(),
                            buttonText = viewMapper.getFailureDialogDefaultButtonText()
                        )

                        else -> onRescheduleFailure()
                    }
                }

                is MBResult.Success -> {
                    MyStarLogger.d(
                        "Success reschedule appointment for booking: $bookingId",
                        "RescheduleViewModel"
                    )
                    // The handler also receives the caller's callbacks because it builds the
                    // updated Appointment and closes the screen itself.
                    onRescheduleSuccess(rescheduleResult.getOrNull(), onRescheduleSuccess, onCloseClick)
                }
            }
        }
    }

    // Also serves as the dialog's primary button callback set in onRescheduleFailure; it does
    // nothing when the state is not Content.
    fun clearDialog() {
        val state = this.state as? RescheduleState.Content ?: return
        this.state = state.copy(
            dialogContent = null,
        )
    }

    override fun onCleared() {
        super.onCleared()
        cancelTimeslotsLoad()
    }

    /**
     * Creates a list of available timeslots based on the [timeslotsList] and [selectedTimeslot] appointment.
     *
     * @param timeslotsList The initial list of available timeslots fetched from BE.
     * @param selectedTimeslot The appointment's timeslot item, which may need to be added to the items
     * of the appointment's day.
     * @param selectedDateTimeslot The appointment timeslot, which is added to the list when the appointment's
     * day is missing from it or has no items.
     *
     * @return A new list of [Timeslot] in which the appointment's day contains [selectedTimeslot],
     * inserted sorted by date and time, or replaced by [selectedDateTimeslot] if that day had no items.
     */
    private fun getAvailableTimeSlots(
        timeslotsList: List<Timeslot>,
        selectedTimeslot: TimeslotItem?,
        selectedDateTimeslot: Timeslot?
    ): List<Timeslot> {
        // The binary-search helpers assume the list is sorted by date. If the appointment day is
        // missing, the rebuilt appointment day is inserted; if that day is present with no items,
        // insertSortedByDate finds the same date and overwrites it; otherwise the appointment item
        // is added among the items if it is not already there.
        val mutableTimeslotsList = timeslotsList.toMutableList()
        val appointmentDate = appointment?.timeslot?.date
        val appointmentIndex = mutableTimeslotsList.indexOfFirst { it.date == appointmentDate }
        if (appointmentIndex == -1) selectedDateTimeslot?.let { mutableTimeslotsList.insertSortedByDate(it) }
        val existingAppointmentIndex = mutableTimeslotsList.indexOfFirst { it.date == appointmentDate }
        val existingAppointment = mutableTimeslotsList.getOrNull(existingAppointmentIndex)
        existingAppointment?.items?.let { slots ->
            if (slots.isEmpty()) {
                selectedDateTimeslot?.let { mutableTimeslotsList.insertSortedByDate(it) }
            } else if (selectedTimeslot != null && !slots.contains(selectedTimeslot)) {
                val mutableTimeSlotsItems = slots.toMutableList().apply {
                    insertSortedByDateAndTime(selectedTimeslot)
                }
                // Replaces the day at the same index with a copy, so the surrounding list keeps
                // its date order.
                mutableTimeslotsList[existingAppointmentIndex] = existingAppointment.copy(items = mutableTimeSlotsItems)
            }
        }
        return mutableTimeslotsList
    }

    /**
     * Returns a [Timeslot] object for the appointment's date, either containing
     * the [selectedTimeslot] together with the existing items of the timeslots list for that date,
     * or only the [selectedTimeslot] if no existing timeslot is found for the date.
     *
     * @param timeslotsList List of available timeslots provided by the backend.
     * @param selectedTimeslot The appointment's timeslot item.
     * @return A [Timeslot] object containing:
     * - The [selectedTimeslot] as part of an existing list for the same date, if applicable.
     * - The [selectedTimeslot] as the only item if no existing timeslot for the same date is found.
     * Returns null if [selectedTimeslot] is null or the appointment has no timeslot.
     *
     * Example Scenarios:
     *   1. Date Match: Selected timeslot (27th, 10AM) and Timeslots list has (27th, 11AM, 02PM)
     *      Output: (27th, 10AM, 11AM, 02PM).
     *   2. No Match: Selected timeslot (27th, 10AM) but there is no slot on Timeslots list with that date
     *      Output: (27th, 10AM)
     *   3. Empty Slots: Selected timeslot (27th, 10AM) but is on timeslots list (27th, empty).
     *      Output: (27th, 10AM).
     */
    internal fun getAppointmentDateTimeSlots(
        timeslotsList: List<Timeslot>,
        selectedTimeslot: TimeslotItem?
    ): Timeslot? {
        // contains compares whole items, offset and duration included. An item with the same date
        // and time but another duration fails that check, and insertSortedByDateAndTime then
        // overwrites it instead of adding a second entry.
        if (selectedTimeslot == null) return null
        val appointmentDate = appointment?.timeslot?.date
        val inititialTimeSlots = timeslotsList.find { it.date == appointmentDate }
        val timeSlots = inititialTimeSlots?.items?.toMutableList()?.apply {
            if (!this.contains(selectedTimeslot)) insertSortedByDateAndTime(selectedTimeslot)
        } ?: listOf(selectedTimeslot)
        // Returns null when the stored appointment has no timeslot date, even though an item was
        // passed in.
        return Timeslot(date = appointment?.timeslot?.date ?: return null, items = timeSlots)
    }

    // Shows a dialog whose null texts fall back to the mapper defaults, and ends the loading
    // state. The button is enabled again whenever the selection differs from the booked slot, and
    // its text is rebuilt from that selection.
    private fun onRescheduleFailure(title: String? = null, message: String? = null, buttonText: String? = null) {
        val state = this.state as? RescheduleState.Content ?: return
        this.state = state.copy(
            dialogContent = DialogContent(
                title = title ?: viewMapper.getFailureDialogDefaultTitle(),
                description = message ?: viewMapper.getFailureDialogDefaultDescription(),
                primaryButtonText = buttonText ?: viewMapper.getFailureDialogDefaultButtonText(),
                primaryButtonCallback = ::clearDialog
            ),
            isRescheduleButtonEnabled = !isSameDateAndTimeSelected(
                selectedDate = state.selectedDate?.date,
                selectedTime = state.selectedTime?.time
            ),
            rescheduleButtonText = viewMapper.getRescheduleButtonText(
                isSameDateAndTimeSelected = isSameDateAndTimeSelected(
                    selectedDate = state.selectedDate?.date,
                    selectedTime = state.selectedTime?.time
                ),
                date = state.selectedDate?.date,
                time = state.selectedTime?.time
            ),
            showRescheduleButtonLoading = false
        )
    }

    // Clears any dialog and stops the loading state, reports the updated appointment, starts a
    // booking refresh and closes the screen.
    private fun onRescheduleSuccess(
        newAppointment: RescheduleBooking?,
        onRescheduleSuccess: (Appointment) -> Unit,
        onCloseClick: () -> Unit
    ) {
        val state = this.state as? RescheduleState.Content ?: return
        this.state = state.copy(
            dialogContent = null,
            isRescheduleButtonEnabled = true,
            rescheduleButtonText = viewMapper.getRescheduleButtonText(
                isSameDateAndTimeSelected = isSameDateAndTimeSelected(
                    selectedDate = state.selectedDate?.date,
                    selectedTime = state.selectedTime?.time
                ),
                date = state.selectedDate?.date,
                time = state.selectedTime?.time
            ),
            showRescheduleButtonLoading = false
        )
        // The reported appointment is the stored one with the id, timeslot and management from the
        // response; if either is null, onRescheduleSuccess is not called.
        newAppointment?.let { appointment?.copy(id = it.id, timeslot = it.timeslot, management = it.management)?.let(onRescheduleSuccess) }
        // Runs in a new scope that is not tied to this ViewModel, so onCleared does not cancel the
        // refresh; with no VIN available nothing is refreshed.
        CoroutineScope(Dispatchers.IO).launch {
             getSelectedVehicleVin()?.let {
                val coreData = aftersalesBookingProvider
                coreData.clear()
                coreData.refreshBookingItems(it)
             }
        }
        // Called in every case, including when no updated appointment could be reported.
        onCloseClick()
    }

    // Derives the button state and the formatted date text from the given state and writes the
    // result to this.state.
    private fun validateDateTimeSelection(state: RescheduleState.Content) {
        val isSameDateTimeSelected = isSameDateAndTimeSelected(
            selectedDate = state.selectedDate?.date, selectedTime = state.selectedTime?.time
        )
        val rescheduleDateDescriptionText =
            formatDate(selectedDate = state.selectedDate, selectedTime = state.selectedTime)
        // The button is enabled only when both a day and an item are chosen and they differ from
        // the booked slot.
        this.state = state.copy(
            isRescheduleButtonEnabled = !isSameDateTimeSelected && state .selectedDate != null && state.selectedTime != null,
            rescheduleButtonText = viewMapper.getRescheduleButtonText(
                isSameDateAndTimeSelected = isSameDateTimeSelected,
                date = state.selectedDate?.date,
                time = state.selectedTime?.time
            ),
            selectedDateTimeFormatted = rescheduleDateDescriptionText,
        )
    }

    // Uses the index from binarySearch: a hit replaces the day with the same date, and a miss
    // returned as -3 means the new day is inserted at index 2.
    private fun MutableList<Timeslot>.insertSortedByDate(newTimeslot: Timeslot?) {
        if (newTimeslot == null) return
        val binarySearchIndex = binarySearch { timeslot ->
            timeslot.date.compareTo(newTimeslot.date)
        }
        val insertIndex = if (binarySearchIndex >= 0) binarySearchIndex else -(binarySearchIndex + 1)
        if (binarySearchIndex >= 0) this[insertIndex] = newTimeslot else this.add(insertIndex, newTimeslot)
    }

    // Orders by date and then time; an item with equal date and time is overwritten in place, so
    // no duplicates are added.
    private fun MutableList<TimeslotItem>.insertSortedByDateAndTime(newTimeslot: TimeslotItem) {
        val binarySearchIndex = binarySearch {
            compareValuesBy(it, newTimeslot, { item -> item.date }, { item -> item.time })
        }
        val insertIndex = if (binarySearchIndex >= 0) binarySearchIndex else -(binarySearchIndex + 1)
        if (binarySearchIndex >= 0) this[insertIndex] = newTimeslot else this.add(insertIndex, newTimeslot)
    }

    // With no stored appointment both values are null, so this returns true only when neither a
    // date nor a time is selected.
    private fun isSameDateAndTimeSelected(selectedDate: LocalDate?, selectedTime: LocalTime?): Boolean {
        val appointmentDate = appointment?.timeslot?.date
        val appointmentTime = appointment?.timeslot?.time

        return selectedDate == appointmentDate && selectedTime == appointmentTime
    }

    // Returns null without a day. With a time it formats the full date and time, following the
    // 24-hour setting; without one, only the date with its weekday.
    private fun formatDate(selectedDate: Timeslot?, selectedTime: TimeslotItem?): String? {
        val date = selectedDate?.date ?: return null
        return selectedTime?.time?.let { time ->
            val dateTime = date.atTime(time)
            formatTimeUtils.formatFullDate(dateTime, is24HourFormat = UnitProvider.is24HourFormat())
        } ?: formatTimeUtils.formatDateWithWeekday(date)
    }

    // Clears the reference after cancelling, so a later cancel call does nothing.
    private fun cancelTimeslotsLoad() {
        loadTimeslotsJob?.cancel()
        loadTimeslotsJob = null
    }

    // Sorts by date and takes the first day that has items; days without items never become a
    // bound.
    private fun List<Timeslot>.minAvailableDate(): LocalDate? =
        sortedBy { it.date }.firstOrNull { it.items.isNotEmpty() }?.date

    // The mirror of minAvailableDate: the latest date that has at least one item, or null when
    // none has.
    private fun List<Timeslot>.maxAvailableDate(): LocalDate? =
        sortedByDescending { it.date }.firstOrNull { it.items.isNotEmpty() }?.date
}
