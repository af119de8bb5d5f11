package com.branovex.mbuidesignkit.components.calendar

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x9
import com.branovex.mbuidesignkit.utils.toLocalDate
import com.branovex.mbuidesignkit.utils.toMillis
import com.branovex.mbuidesignkit.widgets.buttons.MBPrimaryTextButton
import java.time.LocalDate
import kotlin.ranges.IntRange

/**
 * Default date picker
 * @see androidx.compose.material3.DatePicker
 * @param modifier modifier
 * @param selectedDate selected date to show
 * @param initialDate initial date to show
 * @param yearRange year range to show
 * @param unavailableRange period in time for which you want to disable dates
 * @param minDate minimum date to show
 * @param maxDate maximum date to show
 * @param disabledDays days to disable in the given month of the given year
 * @param onDateSelected callback to get the selected date
 * @param onDismissAction callback to dismiss the picker
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MBNativeCalendar(
    modifier: Modifier = Modifier,
    selectedDate: LocalDate? = null,
    initialDate: LocalDate = LocalDate.now(),
    yearRange: IntRange = DatePickerDefaults.YearRange,
    unavailableRange: Dates = Dates.NONE,
    minDate: LocalDate? = null,
    maxDate: LocalDate? = null,
    disabledDays: (month: Int, year: Int) -> List<Int> = { _, _ -> emptyList() },
    onDateSelected: (date: LocalDate) -> Unit,
    onDismissAction: () -> Unit,
) {
    val displayDate = remember(selectedDate, initialDate, minDate, maxDate) {
        // Ensure the displayed month is controlled by initialDate or selectedDate if present
        // Adjust the month displayed in the picker to be within the specified range
        val target = when (selectedDate) {
            null -> initialDate
            else -> selectedDate
        }
        // The bounds are widened to whole months, so a target in the same month as minDate or
        // maxDate is kept. For example, with minDate 2024-03-15, a target of 2024-03-02 still
        // opens on March.
        return@remember if ((minDate == null || !target.isBefore(minDate.withDayOfMonth(1))) && (maxDate == null || !target.isAfter(maxDate.withDayOfMonth(maxDate.lengthOfMonth())))) {
            target
        } else {
            // If the target falls outside the range, the picker opens on minDate. When there is
            // no minDate, it opens on maxDate instead.
            minDate ?: maxDate ?: LocalDate.now()
        }
    }
    val currentMonth = displayDate.monthValue
    val currentYear = displayDate.year
    // This is recomputed only when the displayed month or year changes, not when disabledDays
    // itself changes.
    val disabledDaysList = remember(currentMonth, currentYear) { disabledDays(currentMonth, currentYear) }
    val selectableDates = object : SelectableDates {
        override fun isSelectableDate(utcTimeMillis: Long): Boolean {
            val localDate = utcTimeMillis.toLocalDate()
            val isWithinRange = when {
                // minDate and maxDate are inclusive.
                minDate != null && localDate.isBefore(minDate) -> false
                maxDate != null && localDate.isAfter(maxDate) -> false
                else -> true
            }
            val isDateOutsideImportantPeriod = when (unavailableRange) {
                // PAST blocks days before today and FUTURE blocks days after today. Today stays
                // selectable in both cases.
                Dates.PAST -> !localDate.isBefore(LocalDate.now())
                Dates.FUTURE -> !localDate.isAfter(LocalDate.now())
                Dates.NONE -> true
            }
            // Disabled days are taken from disabledDays for the month and year of each date, so
            // they apply after the user pages to another month too.
            val isDisabledDay = !disabledDays(localDate.monthValue, localDate.year).contains(localDate.dayOfMonth)
            return isWithinRange && isDisabledDay && isDateOutsideImportantPeriod
        }
    }
    val datePickerState = rememberDatePickerState(initialSelectedDateMillis = selectedDate?.toMillis(), initialDisplayedMonthMillis = displayDate.toMillis(), yearRange = yearRange, selectableDates = selectableDates)
    val datePickerColors = DatePickerDefaults.colors(containerColor = MBThemeProvider.colorScheme.bgSurfaceDefault)
    DatePickerDialog(onDismissRequest = onDismissAction, confirmButton = {
        MBPrimaryTextButton(modifier = Modifier.padding(bottom = MBUnit_x9), text = stringResource(R.string.text_ok), enabled = datePickerState.selectedDateMillis != null, onClick = {
            datePickerState.selectedDateMillis?.let { onDateSelected(it.toLocalDate()) }
        })
    }, modifier = modifier, dismissButton = {
        MBPrimaryTextButton(modifier = Modifier.padding(bottom = MBUnit_x9), text = stringResource(R.string.text_cancel), onClick = onDismissAction)
    }, colors = datePickerColors) {
        DatePicker(state = datePickerState, colors = calendarColors())
    }
}
