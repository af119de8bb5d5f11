/*
 * Renders the appointment step of service scheduling, where the user picks a date and then a time
 * slot. A stateful entry point collects the view model's UI state, runs tracking and a refresh
 * once, and passes every state field to a stateless overload. The stateless overload picks a
 * spinner, an error or the options column from the loading state, and it holds the flag for the
 * month-limit popup. The options column shows a calendar of the dates that have slots. Once a date
 * is selected, it also shows that date's time slots and a time zone note. Two previews build
 * linked maps of dates to hourly slots.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.ixtatia.mycar.usfeature.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Caption
import com.ixtatia.mycar.screen.mystarview.MyStarDialog
import com.ixtatia.mycar.screen.mystarview.MyStarLoadingSpinner
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.usfeature.scheduling.SchedulingAppointmentsViewModel
import com.ixtatia.mycar.usfeature.scheduling.SchedulingAppointmentsViewModelInt
import com.ixtatia.mycar.usfeature.scheduling.compose.card.SchedulingCalendarCard
import com.ixtatia.mycar.usfeature.scheduling.compose.card.TimeslotsCard
import com.ixtatia.mycar.usfeature.scheduling.compose.component.ServiceSchedulingPageError
import com.ixtatia.mycar.usfeature.scheduling.model.SchedulingPageLoadingState
import com.ixtatia.mycar.usfeature.scheduling.model.SchedulingPageLoadingState.Error
import com.ixtatia.mycar.usfeature.scheduling.model.SchedulingPageLoadingState.Loading
import com.ixtatia.mycar.usfeature.scheduling.model.SchedulingPageLoadingState.Success
import com.ixtatia.mycar.usfeature.scheduling.model.SchedulingPageLoadingState.Uninitialized
import java.time.LocalDate
import java.time.OffsetDateTime
import org.koin.androidx.compose.koinViewModel

@Composable
internal fun ServiceSchedulingAppointmentsView(
    modifier: Modifier = Modifier,
    viewModel: SchedulingAppointmentsViewModelInt = koinViewModel<SchedulingAppointmentsViewModel>()
) {
    // collectAsState recomposes this function on each emission of uiState, so every field below is
    // passed again with its latest value.
    val uiState = viewModel.uiState.collectAsState()

    // The Unit key runs this block once when the view enters composition, not on each
    // recomposition; tracking is called before the refresh.
    LaunchedEffect(Unit) {
        viewModel.trackView()
        viewModel.refresh()
    }

    with(uiState.value) {
        ServiceSchedulingAppointmentsView(
            modifier = modifier,
            loadingState = loadingState,
            initialFocusDate = initialFocusDate,
            availableTimeSlots = availableTimeSlots,
            selectedDate = selectedDate,
            selectedTimeSlot = selectedTimeSlot,
            is24HourFormat = is24HourFormat,
            isMonthLimitAsPopupEnabled = isMonthLimitAsPopupEnabled,
            onDateSelected = viewModel::dateSelected,
            onTimeSlotSelected = viewModel::timeSlotSelected
        )
    }
}

@Composable
internal fun ServiceSchedulingAppointmentsView(
    modifier: Modifier,
    loadingState: SchedulingPageLoadingState,
    initialFocusDate: LocalDate,
    availableTimeSlots: Map<LocalDate, List<OffsetDateTime>>,
    selectedDate: LocalDate?,
    selectedTimeSlot: OffsetDateTime?,
    is24HourFormat: Boolean,
    isMonthLimitAsPopupEnabled: Boolean,
    onDateSelected: (LocalDate) -> Unit,
    onTimeSlotSelected: (OffsetDateTime) -> Unit
) {
    // This flag lives only in this composable, not in the view model's state; with remember rather
    // than rememberSaveable it is not kept across configuration changes.
    var isMonthLimitReachedPopupShown by remember {
        mutableStateOf(false)
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.surfaceVisualArea),
        contentAlignment = Alignment.TopStart
    ) {
        when (loadingState) {
            // Uninitialized shares the spinner with Loading, so the screen is not blank before
            // refresh changes the state.
            Loading, Uninitialized -> {
                MyStarLoadingSpinner(modifier = Modifier.align(Alignment.Center))
            }

            Error -> {
                ServiceSchedulingPageError(
                    modifier = Modifier.align(Alignment.Center),
                    iconId = R.drawable.ic_appointment_calendar,
                    message = stringResource(R.string.mystar_leafpage_vehicleservice_us_step3_error_message)
                )
            }

            Success -> {
                AppointmentOptionsView(
                    date = initialFocusDate,
                    map = availableTimeSlots,
                    selectedDate = selectedDate,
                    selectedSlot = selectedTimeSlot,
                    is24HourFormat = is24HourFormat,
                    isMonthLimitAsPopupEnabled = isMonthLimitAsPopupEnabled,
                    onDateSelected = onDateSelected,
                    onTimeSlotSelected = onTimeSlotSelected,
                    onMonthLimitReached = {
                        isMonthLimitReachedPopupShown = true
                    }
                )
            }
        }
    }
    // Both conditions are needed because the flag can be raised even when the popup is disabled;
    // in that case the options column shows the same text as an inline caption instead. The
    // primary button and any dismissal both clear the flag, so the next limit hit can show the
    // dialog again.
    if (isMonthLimitAsPopupEnabled && isMonthLimitReachedPopupShown) {
        MyStarDialog(
            title = stringResource(R.string.mystar_leafpage_general_dialog_reminder_title),
            primaryButtonText = stringResource(R.string.okay),
            primaryButtonCallback = {
                isMonthLimitReachedPopupShown = false
            },
            description = stringResource(R.string.mystar_leafpage_vehicleservice_us_step3_sixty_warning_details),
            dismissOnBackPress = true,
            onDismiss = {
                isMonthLimitReachedPopupShown = false
            }
        )
    }
}

@Composable
private fun AppointmentOptionsView(
    date: LocalDate,
    map: Map<LocalDate, List<OffsetDateTime>>,
    selectedDate: LocalDate?,
    selectedSlot: OffsetDateTime?,
    is24HourFormat: Boolean,
    isMonthLimitAsPopupEnabled: Boolean,
    onDateSelected: (LocalDate) -> Unit,
    onTimeSlotSelected: (OffsetDateTime) -> Unit,
    onMonthLimitReached: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(vertical = AppTheme.dimensions.paddingDefault),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
        horizontalAlignment = Alignment.Start
    ) {
        // The calendar gets the map's keys in the map's own order. For the highlight, the date of
        // the selected slot wins over selectedDate: with a slot on day 10 and selectedDate on day
        // 12, day 10 is highlighted.
        SchedulingCalendarCard(
            modifier = Modifier.padding(top = AppTheme.dimensions.paddingDefault),
            initialFocusDate = date,
            availableDates = map.keys.toList(),
            selectedDate = selectedSlot?.toLocalDate() ?: selectedDate,
            onDateSelected = onDateSelected,
            onMonthLimitReached = onMonthLimitReached
        )
        // This is the inline form of the month-limit message, shown only when the popup form is
        // turned off.
        if (isMonthLimitAsPopupEnabled.not()) {
            Caption(
                text = stringResource(R.string.mystar_leafpage_vehicleservice_us_step3_sixty_warning_details),
                color = AppTheme.colors.textSecondary,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = AppTheme.dimensions.paddingDefault),
                textAlign = TextAlign.End
            )
        }
        // The slot card and the time zone note appear only after a date is chosen. The list is
        // looked up by selectedDate, not by the slot's date, and a date missing from the map gives
        // an empty list.
        selectedDate?.let {
            val timeSlots = map[selectedDate] ?: emptyList()
            TimeslotsCard(
                availableTimeslots = timeSlots,
                selectedTimeslot = selectedSlot,
                is24HourFormat = is24HourFormat,
                onTimeslotSelected = onTimeSlotSelected
            )
            Caption(
                text = stringResource(R.string.mystar_leafpage_vehicleservice_us_note_dealer_timezone),
                color = AppTheme.colors.textSecondary,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = AppTheme.dimensions.paddingDefault),
                textAlign = TextAlign.End
            )
        }
    }
}

@Composable
@MyStarPreview
private fun AppointmentsPreview() {
    // linkedMapOf keeps insertion order, so the keys come out in date order and the first key is
    // today.
    val availableDatesToTimeslots = linkedMapOf<LocalDate, MutableList<OffsetDateTime>>()
    // This builds 36 consecutive days starting today, each with 11 slots at hours 0 through 10 on
    // the hour. Seconds and nanoseconds are carried over from now().
    for (i in 0..35) {
        val dateTime = OffsetDateTime.now().plusDays(i.toLong())
        val date = dateTime.toLocalDate()
        availableDatesToTimeslots[date] = mutableListOf()
        for (h in 0..10) {
            val hDate = dateTime.withHour(h).withMinute(0)
            availableDatesToTimeslots[date]?.add(hDate)
        }
    }
    AppTheme {
        // Success, with the first date selected and no slot, makes both the calendar and the slot
        // card render.
        ServiceSchedulingAppointmentsView(
            modifier = Modifier,
            loadingState = Success,
            initialFocusDate = availableDatesToTimeslots.keys.firstOrNull() ?: LocalDate.now(),
            availableTimeSlots = availableDatesToTimeslots,
            selectedDate = availableDatesToTimeslots.keys.firstOrNull(),
            selectedTimeSlot = null,
            is24HourFormat = false,
            isMonthLimitAsPopupEnabled = false,
            onDateSelected = {},
            onTimeSlotSelected = {})
    }
}

@Composable
@MyStarPreview
private fun CalendarLimitPreview() {
    val availableDatesToTimeslots = linkedMapOf<LocalDate, MutableList<OffsetDateTime>>()
    // Starting from the first of the current month, offsets 15 through 45 give 31 dates from the
    // 16th into the next month, so the calendar crosses a month boundary.
    for (i in 15..45) {
        val dateTime = OffsetDateTime.now().withDayOfMonth(1).plusDays(i.toLong())
        val date = dateTime.toLocalDate()
        availableDatesToTimeslots[date] = mutableListOf()
        for (h in 0..10) {
            val hDate = dateTime.withHour(h).withMinute(0)
            availableDatesToTimeslots[date]?.add(hDate)
        }
    }
    // The starting slot is the hour-10 slot of the first date. Because selectedDate below is null,
    // the slot card stays hidden while the calendar still highlights this slot's date.
    var selectedTimeSlot by remember {
        mutableStateOf(availableDatesToTimeslots.values.first().last())
    }
    AppTheme {
        // The options view is called directly here, which skips the loading-state branches and the
        // popup.
        AppointmentOptionsView(
            date = selectedTimeSlot.toLocalDate(),
            map = availableDatesToTimeslots,
            selectedDate = null,
            selectedSlot = selectedTimeSlot,
            is24HourFormat = false,
            isMonthLimitAsPopupEnabled = false,
            onDateSelected = { },
            onTimeSlotSelected = { },
            onMonthLimitReached = { }
        )
    }
}
