/*
 * Builds the pieces of a month calendar: a weekday header, a month header with previous and next
 * arrows, and a grid of day cells that can be tapped to pick a date. CalendarDaysGrid works out
 * how many blank cells come before day 1 from the chosen first weekday. It then marks each day
 * unavailable using a list of day numbers, a past or future rule, and optional min and max dates.
 * Selection is kept in local state seeded from the date passed in and reported through
 * onDateSelected. calendarColors maps the kit's theme colors onto Material3 DatePickerColors.
 */
package com.branovex.mbuidesignkit.components.calendar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Modifier
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.color.FixTextWhite
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x10
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.utils.adjustAlpha
import com.branovex.mbuidesignkit.widgets.formelements.MBTextFieldDefaults
import com.branovex.mbuidesignkit.widgets.formelements.styles.getTextFieldColors
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import java.text.NumberFormat
import java.time.DateTimeException
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

// Adds an empty cell to the calendar grid.
internal fun LazyGridScope.emptyDayItem() {
    // Each call adds one grid item whose Box has no size or content of its own, so it only fills a
    // column slot.
    item {
        Box(modifier = Modifier)
    }
}

/**
 * Serves both as the modulus for the grid's start offset and as the bound of the header indexes
 * 0..6.
 */
private const val DAYS_IN_WEEK = 7
private val DAYS_IN_WEEK_RANGE = 0 until DAYS_IN_WEEK

/**
 * Displays a header row for the weekdays
 *
 * This composable creates a horizontal row of days of the week, starting with the specified
 * [firstDayOfWeek] (e.g., Monday or Sunday). Each day name is displayed in a narrow standalone
 * format (e.g., "M", "T", "W").
 *
 * @param firstDayOfWeek The [DayOfWeek] that should be displayed as the first day of the week.
 */
@Composable
internal fun WeekHeader(firstDayOfWeek: DayOfWeek) {
    LazyHorizontalGrid(
        rows = GridCells.Fixed(1),
        modifier = Modifier.padding(
            start = MBUnit_x2,
            top = MBUnit_x5,
            end = MBUnit_x2,
            bottom = MBUnit_x4
        ).fillMaxWidth().height(MBUnit_x5),
        horizontalArrangement = Arrangement.SpaceAround
    ) {
        // DayOfWeek.plus wraps around the week, so starting from SUNDAY the indexes 0..6 give
        // SUNDAY, MONDAY and so on through SATURDAY.
        val gridItems = DAYS_IN_WEEK_RANGE.map { firstDayOfWeek.plus(it.toLong()) }

        // Names come from the device's default locale, so the letters follow the system language
        // rather than a fixed one.
        items(gridItems.size) { day ->
            MBText(
                text = gridItems[day].getDisplayName(
                        TextStyle.NARROW_STANDALONE,
                        Locale.getDefault()
                    ),
                style = MBTextStyle.SUB_HEADLINE,
                color = MBThemeProvider.colorScheme.textTertiary,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Displays the header for a calendar month, including navigation buttons and the month/year label.
 *
 * This composable renders a horizontal row with a "previous" icon button on the left,
 * the current [monthName] in the center, and a "next" icon button on the right.
 * It also includes content descriptions for accessibility and allows enabling/disabling
 * the previous/next navigation buttons.
 *
 * @param monthName The formatted name of the month (e.g., "January 2024") to display.
 * @param onPreviousClick Lambda triggered when the "previous month" button is clicked.
 * @param onNextClick Lambda triggered when the "next month" button is clicked.
 * @param isPreviousEnabled Controls whether the previous-month button is enabled.
 * @param isNextEnabled Controls whether the next-month button is enabled.
 */
@Composable
internal fun MonthHeader(
    monthName: String,
    onPreviousClick: () -> Unit,
    onNextClick: () -> Unit,
    isPreviousEnabled: Boolean = true,
    isNextEnabled: Boolean = true
) {
    // The arrows sit at the two ends and the label takes the remaining width through its weight,
    // which keeps the month name between the buttons whatever its length.
    Row(
        modifier = Modifier
            .padding(start = MBUnit_x2, top = MBUnit_x4, end = MBUnit_x2)
            .requiredHeight(MBUnit_x6)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        CalendarIconButton(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
            onClick = onPreviousClick,
            contentDescription = stringResource(R.string.previous_month_content_description),
            enabled = isPreviousEnabled
        )
        MBText(
            text = monthName,
            style = MBTextStyle.SUBTITLE1,
            modifier = Modifier.weight(1f).padding(horizontal = MBUnit_x2),
            textAlign = TextAlign.Center
        )
        CalendarIconButton(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            onClick = onNextClick,
            contentDescription = stringResource(R.string.next_month_content_description),
            enabled = isNextEnabled
        )
    }
}

/**
 * Shows one day number. The color checks run in order, so a selected day gets white text even if
 * it is also unavailable, while the strike-through depends only on unavailability.
 */
@Composable
internal fun SetDateText(isSelected: Boolean, isUnavailable: Boolean, day: Int) {
    Box(modifier = Modifier.padding(top = MBUnit_x2), contentAlignment = Alignment.Center) {
        MBText(
            text = NumberFormat.getInstance(Locale.getDefault()).format(day).toString(),
            style = MBTextStyle.BODY,
            color = when {
                isSelected -> FixTextWhite
                isUnavailable -> MBThemeProvider.colorScheme.textSecondary
                else -> MBThemeProvider.colorScheme.textPrimary
            },
            textAlign = TextAlign.Center,
            decoration = if (isUnavailable) TextDecoration.LineThrough else TextDecoration.None
        )
    }
}

/**
 * Icon button used for the month arrows. indication is null, so taps show no ripple, and a
 * disabled button ignores clicks and is tinted grey3 instead of contrast.
 */
@Composable
fun CalendarIconButton(
    imageVector: ImageVector,
    onClick: () -> Unit,
    size: Dp = MBUnit_x6,
    contentDescription: String? = null,
    enabled: Boolean = true
) {
    // The same size goes on the clickable Box and on the Icon, so the touch area matches the drawn
    // icon.
    Box(
        modifier = Modifier
            .size(size)
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() },
                enabled = enabled,
                onClick = onClick
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Icon(
            imageVector = imageVector,
            contentDescription = contentDescription,
            tint = if (enabled) {
                MBThemeProvider.colorScheme.contrast
            } else {
                MBThemeProvider.colorScheme.grey3
            },
            modifier = Modifier.size(size)
        )
    }
}

/**
 * Lays out one month as a seven-column grid. month must be 1..12 and form a valid YearMonth with
 * year, otherwise YearMonth.of throws before anything is drawn.
 */
@Composable
fun CalendarDaysGrid(
    modifier: Modifier = Modifier,
    month: Int,
    year: Int,
    date: LocalDate?,
    onDateSelected: (LocalDate) -> Unit,
    firstDayOfWeek: DayOfWeek,
    unavailableDates: List<Int>,
    unavailableRange: Dates,
    minDate: LocalDate?,
    maxDate: LocalDate?
) {
    // Holds the tapped date locally, so the circle moves as soon as a day is tapped. The remember
    // is keyed on date, so a new date passed in replaces the local selection.
    val selectedDate = remember(date) {
        mutableStateOf(date)
    }
    // lengthOfMonth accounts for leap years; for example, February in a leap year gives 29 cells.
    val daysInMonth = YearMonth.of(year, month).lengthOfMonth()
    val firstDay = LocalDate.of(year, month, 1).dayOfWeek.value
    // Counts how many columns day 1 sits after the chosen first weekday. For example, a month
    // starting on Wednesday (3) with a Sunday start (7) gives (3 - 7 + 7) % 7 = 3 blanks for
    // Sunday to Tuesday. With a Monday start (1) it gives (3 - 1 + 7) % 7 = 2. Adding 7 keeps the
    // value from going negative before the modulo.
    val startOffset = (firstDay - firstDayOfWeek.value + DAYS_IN_WEEK) % DAYS_IN_WEEK
    // Read from the system clock on each recomposition. Today is neither before nor after itself,
    // so it stays selectable under both PAST and FUTURE.
    val today = LocalDate.now()
    LazyVerticalGrid(
        modifier = modifier,
        columns = GridCells.Fixed(7),
        verticalArrangement = Arrangement.spacedBy(MBUnit_x2),
        horizontalArrangement = Arrangement.spacedBy(MBUnit_x2)
    ) {
        // A DateTimeException for a day is printed and that day is dropped from the list instead
        // of aborting the whole grid.
        val days = (1..daysInMonth).mapNotNull { day ->
            try {
                LocalDate.of(year, month, day)
            } catch (e: DateTimeException) {
                e.printStackTrace()
                null
            }
        }

        // Add empty cells for days before the month starts
        repeat(startOffset) {
            // These blank items push day 1 under its weekday column in the header.
            item {}
        }

        days.forEach { day ->
            val dayOfMonth = day.dayOfMonth
            // Any one condition is enough to block a day. unavailableDates holds day-of-month
            // numbers, so an entry such as 15 blocks the 15th of whichever month is shown. minDate
            // and maxDate are inclusive bounds: a day equal to either stays available.
            val isUnavailable = unavailableDates.contains(dayOfMonth) ||
                    (unavailableRange == Dates.PAST && day.isBefore(today)) ||
                    (unavailableRange == Dates.FUTURE && day.isAfter(today)) ||
                    (minDate != null && day.isBefore(minDate)) ||
                    (maxDate != null && day.isAfter(maxDate))
            // Compared against the local state rather than the date parameter, so a tap highlights
            // immediately.
            val isSelected = selectedDate.value == LocalDate.of(year, month, dayOfMonth)

            // The circle and the number share one cell; the number is placed after the Canvas, so
            // it lies over the circle.
            item {
                val circleColor = when {
                    isSelected -> MBThemeProvider.colorScheme.accentPrimary
                    else -> Color.Transparent
                }
                // The first bottom padding adds space under the cell, and the second shrinks the
                // area the circle is drawn in. The clickable is disabled for unavailable days, so
                // they cannot be picked. On tap the local state is set before onDateSelected, so
                // the highlight moves even if the caller never passes a new date back.
                Canvas(
                    modifier = Modifier
                        .padding(bottom = MBUnit_x1)
                        .size(MBUnit_x10)
                        .padding(bottom = MBUnit_x1)
                        .clickable(
                            indication = null,
                            interactionSource = remember { MutableInteractionSource() },
                            enabled = !isUnavailable,
                            onClick = {
                                val newDate =
                                    LocalDate.of(year, month, day.dayOfMonth)
                                selectedDate.value = newDate
                                onDateSelected(newDate)
                            }
                        )
                ) {
                    // With no radius or center given, drawCircle draws the largest circle that
                    // fits the padded area; unselected days draw it transparent, so nothing shows.
                    drawCircle(color = circleColor)
                }
                SetDateText(isSelected, isUnavailable, dayOfMonth)
            }
        }
    }
}

/**
 * The OptIn is needed because this DatePickerColors constructor is marked
 * ExperimentalMaterial3Api.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun calendarColors(): DatePickerColors {
    // All arguments are positional, so each color's role is set by its place in the constructor's
    // parameter list; inserting or reordering one shifts the role of every later argument. The
    // last argument is the kit's text field colors, with both container colors replaced by
    // textFieldBackground.
    return DatePickerColors(
        MBThemeProvider.colorScheme.bgSurfaceDefault,
        MBThemeProvider.colorScheme.textSecondary,
        MBThemeProvider.colorScheme.textDefault,
        MBThemeProvider.colorScheme.textDefault,
        MBThemeProvider.colorScheme.textDefault,
        MBThemeProvider.colorScheme.textSecondary,
        MBThemeProvider.colorScheme.textSecondary,
        MBThemeProvider.colorScheme.textSecondary,
        MBThemeProvider.colorScheme.textDefault,
        MBThemeProvider.colorScheme.textOnAccent,
        MBThemeProvider.colorScheme.textOnAccent,
        MBThemeProvider.colorScheme.bgFillAccent,
        MBThemeProvider.colorScheme.bgFillAccent,
        MBThemeProvider.colorScheme.textDefault,
        MBThemeProvider.colorScheme.textDefault.adjustAlpha(0.4f),
        MBThemeProvider.colorScheme.textOnAccent,
        MBThemeProvider.colorScheme.textOnAccent,
        MBThemeProvider.colorScheme.bgFillAccent,
        MBThemeProvider.colorScheme.bgFillAccent,
        MBThemeProvider.colorScheme.textSelected,
        MBThemeProvider.colorScheme.borderFocus,
        MBThemeProvider.colorScheme.textOnAccent,
        MBThemeProvider.colorScheme.textDefault,
        MBThemeProvider.colorScheme.borderGlass,
        getTextFieldColors(
            MBTextFieldDefaults.textColors(), MBThemeProvider.colorScheme.textDefault
        ).copy(
            focusedContainerColor = MBThemeProvider.colorScheme.textFieldBackground,
            unfocusedContainerColor = MBThemeProvider.colorScheme.textFieldBackground
        )
    )
}
