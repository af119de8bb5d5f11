/*
 * A swipeable month calendar: remembered state holds the shown month and year plus a horizontal
 * pixel offset, and from these the code derives the neighbouring months and whether the min and
 * max bounds allow moving to them. Up to three CalendarDaysGrid instances are drawn side by side
 * and shifted by that offset. Header arrows and drag releases past a threshold both go through
 * changeMonth. changeMonth slides the offset a full container width, then commits the new month
 * and resets the offset. Shorter releases spring back to zero, and an isAnimating flag blocks
 * drags and further month changes while a slide runs.
 */
package com.branovex.mbuidesignkit.components.calendar

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x80
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Direction arguments for changeMonth; only the sign matters, since it tests direction > 0.
 */
const val DECREMENT_BY_ONE = -1

const val INCREMENT_BY_ONE = 1

private const val DEFAULT_OFFSET = 0f
/**
 * Drag distance in pixels that a release must pass, in either direction, before it turns the
 * month.
 */
private const val OFFSET_THRESHOLD = 100F
private const val MONTH_IN_YEAR = 12

/**
 * Displays a monthly calendar view allowing to select a date within a given range.
 *
 * @param modifier The modifier to be applied to the calendar's layout.
 * @param date The initial date to display in the calendar. When it is today's date, the displayed month is moved into the range given by [minDate] and [maxDate].
 * @param dates Specifies the dates scenario for selection. See [Dates] for more details.
 * @param minDate The minimum date that can be selected/navigated to.
 * @param maxDate The maximum date that can be selected/navigated to.
 * @param onDateSelected The lambda containing logic to execute when a date is selected.
 * @param daysOfMonth The lambda to retrieve days with events for a given month and year. See [CalendarDaysGrid] for more details.
 */

@Deprecated(
    "This component will be supported only for Design 1.0, and is deprecated under 2.0 theming and design. " + "Recommended to replace it with the alternate 2.0 component once you are migrating to the new design.",
    ReplaceWith("MBNativeCalendar", "com.branovex.mbuidesignkit.components.calendar")
)
@Composable
fun MBCalendar(
    modifier: Modifier = Modifier,
    date: LocalDate = LocalDate.now(),
    dates: Dates = Dates.NONE,
    minDate: LocalDate? = null,
    maxDate: LocalDate? = null,
    onDateSelected: (date: LocalDate) -> Unit,
    daysOfMonth: (month: Int, year: Int) -> List<Int> = { _, _ -> emptyList<Int>() }
) {
    // Read from the default locale on each recomposition and passed to WeekHeader and every grid,
    // so the header and the day columns line up.
    val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek

    // An explicit date is shown as given; today is moved to the max date when the whole range lies in the past,
    // or to the min date when the range starts in the future.
    val yearMonthAroundTransitionToday = remember {
        val today = LocalDate.now()
        when {
            // remember has no keys, so the starting month is fixed on first composition and later
            // changes to date, minDate or maxDate do not move it.
            date != today -> date
            (minDate == null || minDate.isBefore(today)) && maxDate != null && maxDate.isBefore(today) -> maxDate
            minDate != null && minDate.isAfter(today) -> minDate
            else -> today
        }
    }

    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    
    // The only writer is changeMonth, after its slide finishes.
    var currentMonth by remember { mutableIntStateOf(yearMonthAroundTransitionToday.monthValue) }
    var currentYear by remember { mutableIntStateOf(yearMonthAroundTransitionToday.year) }
    var selectedDate: LocalDate? by remember { mutableStateOf<LocalDate?>(null) }
    // Pixel shift of the current grid: negative reveals the next month, positive the previous one.
    var offsetX by remember { mutableFloatStateOf(DEFAULT_OFFSET) }
    var isAnimating by remember { mutableStateOf(false) }
    // Stays 0 until the box is measured, and until then a drag is clamped to 0 and changeMonth
    // slides to 0.
    var containerWidth by remember { mutableIntStateOf(0) }
    val coroutineScope = rememberCoroutineScope()
    // Month wraps at the year edge: month 1 of a year gives month 12 of the year before, and month
    // 12 gives month 1 of the year after.
    val previousMonthValue = if (currentMonth == 1) MONTH_IN_YEAR else currentMonth - 1
    val previousYearValue = if (currentMonth == 1) currentYear - 1 else currentYear
    val nextMonthValue = if (currentMonth == MONTH_IN_YEAR) 1 else currentMonth + 1
    val nextYearValue = if (currentMonth == MONTH_IN_YEAR) currentYear + 1 else currentYear
    val minYearMonth = minDate?.let { YearMonth.from(it) }
    val maxYearMonth = maxDate?.let { YearMonth.from(it) }
    // Compared by YearMonth, so the day of maxDate is ignored: with maxDate in month 5 and month 4
    // shown, next is 5, which is before 6, so this is true; with month 5 shown, next is 6, which
    // is not before 6, so this is false.
    val canNavigateToNext = maxYearMonth == null || YearMonth.of(nextYearValue, nextMonthValue).isBefore(maxYearMonth.plusMonths(1))
    val canNavigateToPrevious = minYearMonth == null || YearMonth.of(previousYearValue, previousMonthValue).isAfter(minYearMonth.minusMonths(1))

    // Full localized month name followed by the year number.
    val monthYearText =
        YearMonth.of(currentYear, currentMonth).month.getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + currentYear

    // The flag is set before the coroutine starts, so a second tap or release in the same frame
    // returns here instead of starting another slide.
    fun changeMonth(direction: Int) {
        if (isAnimating) return
        val targetMonth = if (direction > 0) nextMonthValue else previousMonthValue
        val targetYear = if (direction > 0) nextYearValue else previousYearValue
        val targetYearMonth = YearMonth.of(targetYear, targetMonth)
        // Inclusive bound check that matches canNavigateToNext and canNavigateToPrevious, repeated
        // here because changeMonth is also reached from the header buttons.
        if ((minYearMonth == null || !targetYearMonth.isBefore(minYearMonth)) && (maxYearMonth == null || !targetYearMonth.isAfter(maxYearMonth))) {
            isAnimating = true
            // Going forward slides the current grid left by one width, so the next grid, placed
            // one width to the right, ends at 0; going back mirrors this.
            val endValue = if (direction > 0) -containerWidth.toFloat() else containerWidth.toFloat()
            coroutineScope.launch {
                animate(
                    initialValue = offsetX,
                    targetValue = endValue,
                    animationSpec = tween(
                        durationMillis = 300,
                        easing = LinearEasing
                    )
                ) { value, _ -> offsetX = value }
                // Committed only after the slide ends, in the same coroutine as the offset reset,
                // so the grid now at 0 becomes the current grid without a visible jump.
                currentMonth = targetMonth
                currentYear = targetYear
                offsetX = DEFAULT_OFFSET
                isAnimating = false
            }
        }
    }

    // Deltas are ignored during a slide, and a delta that would cross 0 toward a blocked side is
    // dropped whole: with the offset at 5, a delta of -10 and next blocked, the offset stays at 5.
    val draggableState = rememberDraggableState { delta ->
        if (!isAnimating) {
            val newOffsetX = offsetX + delta
            if ((!canNavigateToNext && newOffsetX < DEFAULT_OFFSET) || (!canNavigateToPrevious && newOffsetX > DEFAULT_OFFSET)) {
                return@rememberDraggableState
            }
            // The clamp keeps a neighbour grid from being pulled past its own slot.
            offsetX = newOffsetX.coerceIn(-containerWidth.toFloat(), containerWidth.toFloat())
        }
    }

    Column(
        modifier = modifier
            .heightIn(min = MBUnit_x80)
            .background(color = MBThemeProvider.colorScheme.surface1)
    ) {
        // The arrows use the same flags that gate the drag and the release, so a month unreachable
        // by swipe is unreachable by tap.
        MonthHeader(
            monthName = monthYearText,
            onPreviousClick = { changeMonth(DECREMENT_BY_ONE) },
            onNextClick = { changeMonth(INCREMENT_BY_ONE) },
            isPreviousEnabled = canNavigateToPrevious,
            isNextEnabled = canNavigateToNext,
        )
        WeekHeader(firstDayOfWeek)

        // The measured width feeds containerWidth. reverseDirection flips the delta sign under
        // RTL, and offset mirrors horizontal shifts there, so a negative offsetX still means the
        // next month.
        Box(
            modifier = Modifier
                .onSizeChanged { containerWidth = it.width }
                .draggable(
                    orientation = Orientation.Horizontal,
                    state = draggableState,
                    reverseDirection = isRtl,
                    onDragStopped = {
                        if (!isAnimating) {
                            // With offsetX at -150, the release turns to the next month if
                            // allowed; at -60, it falls through and springs back.
                            when {
                                offsetX < -OFFSET_THRESHOLD && canNavigateToNext -> changeMonth(INCREMENT_BY_ONE)
                                offsetX > OFFSET_THRESHOLD && canNavigateToPrevious ->
                                    changeMonth(
                                        DECREMENT_BY_ONE
                                    )

                                else -> coroutineScope.launch {
                                    // The spring-back does not set isAnimating, so a new drag can
                                    // start during it.
                                    animate(
                                        initialValue = offsetX,
                                        targetValue = DEFAULT_OFFSET,
                                        animationSpec = spring()
                                    ) { value, _ -> offsetX = value }
                                }
                            }
                        }
                    }
                )
        ) {
            // Drawn only while the offset is positive and placed one width to the left: with width
            // 1000 and offset 300 it sits at -700 while the current grid sits at 300.
            if (offsetX > 0 && canNavigateToPrevious) {
                val previousDaysWithEvents = daysOfMonth(previousMonthValue, previousYearValue)
                CalendarDaysGrid(
                    modifier = Modifier
                        .offset { IntOffset(offsetX.roundToInt() - containerWidth, DEFAULT_OFFSET.roundToInt()) }
                        .padding(horizontal = MBUnit_x3),
                    month = previousMonthValue,
                    year = previousYearValue,
                    date = selectedDate,
                    onDateSelected = onDateSelected,
                    firstDayOfWeek = firstDayOfWeek,
                    unavailableDates = previousDaysWithEvents,
                    unavailableRange = dates,
                    minDate = minDate,
                    maxDate = maxDate
                )
            }

            // daysOfMonth is called on every recomposition, and its days are passed as
            // unavailableDates.
            CalendarDaysGrid(
                modifier = Modifier
                    .offset { IntOffset(offsetX.roundToInt(), DEFAULT_OFFSET.roundToInt()) }
                    .padding(horizontal = MBUnit_x3),
                month = currentMonth,
                year = currentYear,
                date = selectedDate,
                onDateSelected = onDateSelected,
                firstDayOfWeek = firstDayOfWeek,
                unavailableDates = daysOfMonth(currentMonth, currentYear),
                unavailableRange = dates,
                minDate = minDate,
                maxDate = maxDate
            )

            // Placed one width to the right: with width 1000 and offset -300 it sits at 700.
            if (offsetX < 0 && canNavigateToNext) {
                val nextDaysWithEvents = daysOfMonth(nextMonthValue, nextYearValue)
                CalendarDaysGrid(
                    modifier = Modifier
                        .offset { IntOffset(containerWidth + offsetX.roundToInt(), DEFAULT_OFFSET.roundToInt()) }
                        .padding(horizontal = MBUnit_x3),
                    month = nextMonthValue,
                    year = nextYearValue,
                    date = selectedDate,
                    onDateSelected = onDateSelected,
                    firstDayOfWeek = firstDayOfWeek,
                    unavailableDates = nextDaysWithEvents,
                    unavailableRange = dates,
                    minDate = minDate,
                    maxDate = maxDate
                )
            }
        }
    }
}
