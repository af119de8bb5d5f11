/*
 * Draws one month's page of the calendar, with a weekday header row above the day grid for the
 * month passed to invoke. The class holds the calendar's shared states and callbacks. During
 * composition, invoke reads the min, max and selected dates and passes them, with a click handler,
 * to the day-of-month section. A click launches a coroutine that writes the day to dateToSelect
 * and then calls onDayClicked.
 */
package com.ixtatia.mycar.screen.mystarview

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MyStarCalendarDayContent(
    private val calendarColors: MyStarCalendarColors,
    private val isDayEnabled: (LocalDate) -> Boolean,
    private val outOfRangeDateStyle: MyStarCalendarOutOfRangeDateStyle,
    private val coroutineScope: CoroutineScope,
    private val onDayClicked: (date: LocalDate) -> Unit,
    private val minDisplayDate: MutableState<LocalDate?>,
    private val maxDisplayDate: MutableState<LocalDate?>,
    private val selectedDate: State<LocalDate?>,
    private val dateToSelect: MutableState<LocalDate?>,
) {
    /**
     * newDate decides which month the day grid lays out.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, newDate: LocalDate) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Header row with the days of the week.
            MyStarCalendarDayOfWeekSection(calendarColors)

            // These values are read inside composition, so a change to any of the three states
            // recomposes this content with the new bounds and selection.
            val minDisplay = minDisplayDate.value
            val maxDisplay = maxDisplayDate.value
            val selectedDateChecked = selectedDate.value

            // Create a lambda function to handle the day selection.
            val onSelectDate: (LocalDate) -> Unit = remember(coroutineScope, onDayClicked) {
                { clickedDay ->
                    coroutineScope.launch {
                        // dateToSelect is set before onDayClicked runs, so the callback already
                        // sees the new value in that state.
                        dateToSelect.value = clickedDay
                        onDayClicked(clickedDay)
                    }
                }
            }

            // onSelectDate is the same lambda across recompositions until coroutineScope or
            // onDayClicked changes. The section gets plain date snapshots, not the states
            // themselves.
            MyStarCalendarDayOfMonthSection(
                displayMonth = newDate,
                minDisplayDate = minDisplay,
                maxDisplayDate = maxDisplay,
                selectedDate = selectedDateChecked,
                isDayEnabled = isDayEnabled,
                calendarColors = calendarColors,
                outOfRangeDateStyle = outOfRangeDateStyle,
                onSelectDate = onSelectDate,
            )
        }
    }
}
