/*
 * Wraps a calendar in a scheduling card. The visible range runs from the earliest to the latest
 * available date, and only days in that list can be picked. Day clicks go straight to
 * onDateSelected, and blocked month navigation goes to onMonthLimitReached. Two previews feed it
 * generated dates, and the second keeps the selection in local state.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.MyStarCalendar
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.usfeature.scheduling.compose.component.ServiceSchedulingCard
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset

@Composable
fun SchedulingCalendarCard(
    modifier: Modifier = Modifier,
    initialFocusDate: LocalDate,
    availableDates: List<LocalDate>,
    selectedDate: LocalDate?,
    onDateSelected: (LocalDate) -> Unit,
    onMonthLimitReached: () -> Unit = {},
) {
    // If availableDates is empty, both bounds fall back to today, so the calendar spans one day
    // with nothing enabled.
    val availableStartDate = availableDates.minOrNull() ?: LocalDate.now()
    ServiceSchedulingCard(
        modifier = modifier,
    ) {
        val availableEndDate = availableDates.maxOrNull() ?: LocalDate.now()
        // The predicate is remembered per list instance, so it keeps its identity across
        // recompositions unless the list changes. Each call does a linear contains lookup.
        val isAvailable: (day: LocalDate) -> Boolean = remember(availableDates) {
            { day -> availableDates.contains(day) }
        }
        MyStarCalendar(
            minDateToDisplay = availableStartDate,
            maxDateToDisplay = availableEndDate,
            initialFocusDate = initialFocusDate,
            selectedDate = selectedDate,
            isDateEnabled = isAvailable,
            onDayClicked = onDateSelected,
            onNavigationBlocked = onMonthLimitReached,
        )
    }
}

@MyStarPreview
@Composable
private fun CalendarCardPreview() {
    // Day offsets 0 to 35 each produce (dayInMonth % 10) + 1 timestamps at different hours, so
    // offset 12 gives three. Mapping back to LocalDate and calling distinct leaves one date per
    // day, 36 dates in all.
    val dates = (0..35).flatMap { dayInMonth ->
        (0..dayInMonth % 10).map {
            LocalDate.now().plusDays(dayInMonth.toLong())
                .atTime(LocalTime.of(it % 24, 0))
                .atOffset(ZoneOffset.UTC)
        }
    }.map { it.toLocalDate() }.distinct()
    AppTheme {
        SchedulingCalendarCard(
            initialFocusDate = dates[0],
            availableDates = dates,
            selectedDate = dates[2],
            onDateSelected = {},
        )
    }
}

@MyStarPreview
@Composable
private fun CalendarLimitPreview() {
    // The dates run from the 16th of the current month through the first plus 45 days, which is
    // the 16th of the next month when this month has 30 days.
    val dates = (15..45).map { LocalDate.now().withDayOfMonth(1).plusDays(it.toLong()) }
    // Clicks update this state, which moves both the selection and initialFocusDate.
    var selectedDate by remember { mutableStateOf(dates.first()) }
    AppTheme {
        SchedulingCalendarCard(
            initialFocusDate = selectedDate,
            availableDates = dates,
            selectedDate = selectedDate,
            onDateSelected = { selectedDate = it },
            onMonthLimitReached = { },
        )
    }
}
