/*
 * Renders a month calendar in Compose: a header with previous and next chevrons around an animated
 * month-and-year title, then a weekday row and a grid of day cells for the focused month.
 * MyStarCalendar keeps the focused month, the display bounds and the selection in remembered
 * state. The chevrons, a horizontal swipe and day clicks all write to that state, and derived
 * states decide whether each navigation direction is open and whether the selection lies inside
 * the bounds. MyStarCalendarAnimatedContent slides both the title and the grid towards the start
 * or end, depending on whether the new month is later or earlier. Cells follow the locale's first
 * day of week, and a cell is enabled only inside the bounds and when isDateEnabled accepts it.
 * Disabled cells are struck through or dimmed according to the out-of-range style.
 */
package com.ixtatia.mycar.screen.mystarview

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.screen.utils.mirrorOnRtlLayout
import com.branovex.mbuidesignkit.mbdesigntheme.color.FixTextWhite
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatterBuilder
import java.time.format.TextStyle
import java.time.temporal.ChronoField
import java.time.temporal.WeekFields
import kotlin.math.ceil
import kotlinx.coroutines.launch

/**
 * Column count of the day grid, used both in the leading-blank modulo and in the cell index
 * arithmetic.
 */
private const val NUMBER_OF_WEEK_DAYS = 7

/**
 * Provides a calendar for users to select dates within a specified range,
 * supporting multiple style configuration parameters.
 *
 * @param modifier the [Modifier] that will be applied to this [MyStarCalendar]
 * @param minDateToDisplay the minimum date that can be shown and navigated to in the calendar.
 * If `null`, it specifies that the calendar displays dates of unlimited past
 * @param maxDateToDisplay the maximum date that can be shown and navigated to in the calendar.
 * If `null`, it specifies that the calendar displays dates of unlimited future.
 * @param initialFocusDate the initial date to focus on when the calendar is displayed
 * When no month is focused, the calendar defaults to show current month
 * @param selectedDate the date to be selected and marked as selected in the calendar.
 * @param isDateEnabled a lambda or function that determines whether a particular date can be
 * selected. If a date is not enabled, it will be visually disabled and unselectable.
 * @param colors the colors to apply for the MyStarCalendar texts, MyStarCalendar icons, dates.
 * @param outOfRangeDateStyle the style applied to dates that are disabled or outside the displayable range.
 * @param onDayClicked a lambda function invoked when a day in the calendar is clicked.
 * @param onNavigationBlocked a lambda function triggered when the forward navigation icon is clicked
 * while navigating further is not allowed.
 */
@Composable
fun MyStarCalendar(
    modifier: Modifier = Modifier,
    minDateToDisplay: LocalDate? = null,
    maxDateToDisplay: LocalDate? = null,
    initialFocusDate: LocalDate = LocalDate.now(),
    selectedDate: LocalDate? = null,
    isDateEnabled: (LocalDate) -> Boolean = { true },
    colors: MyStarCalendarColors = myStarCalendarColors(),
    outOfRangeDateStyle: MyStarCalendarOutOfRangeDateStyle = MyStarCalendarOutOfRangeDateStyle.Strikethrough,
    onDayClicked: (LocalDate) -> Unit,
    onNavigationBlocked: () -> Unit = {},
) {
    // These states are remembered without keys. Later parameter changes reach them only through
    // the LaunchedEffects at the end; selectedDateState also changes on day clicks.
    val focusedDateState = remember { mutableStateOf(initialFocusDate) }
    // The bounds are held as state, rather than read straight from the parameters, so the derived
    // states below recompute when the LaunchedEffects update them.
    val minDateToDisplayState = remember { mutableStateOf(minDateToDisplay) }
    val maxDateToDisplayState = remember { mutableStateOf(maxDateToDisplay) }
    val selectedDateState = remember { mutableStateOf(selectedDate) }
    val scope = rememberCoroutineScope()
    // Hides the selection when it lies outside the bounds. Both bounds are inclusive, so a date
    // equal to minDate or maxDate stays valid, and a null selection stays null. The day grid only
    // ever sees this filtered value.
    val validSelectedDate by remember {
        derivedStateOf {
            selectedDateState.value?.let {
                val minDate = minDateToDisplayState.value
                val maxDate = maxDateToDisplayState.value
                val isValid =
                    !(minDate != null && it.isBefore(minDate) || maxDate != null && it.isAfter(maxDate))
                if (isValid) selectedDateState.value else null
            }
        }
    }
    // Compares year and month only, so the day of minDate does not matter. If minDate falls in the
    // focused month, going back is blocked; if it falls in any earlier month, going back is
    // allowed.
    val isBackwardsAllowed by remember {
        derivedStateOf {
            val minDate = minDateToDisplayState.value
            minDate == null ||
                minDate.year < focusedDateState.value.year ||
                minDate.year == focusedDateState.value.year && minDate.month < focusedDateState.value.month
        }
    }
    // Counterpart of isBackwardsAllowed: forward stays open only while maxDate's year and month
    // are strictly after the focused month.
    val isForwardAllowed by remember {
        derivedStateOf {
            val maxDate = maxDateToDisplayState.value
            maxDate == null ||
                maxDate.year > focusedDateState.value.year ||
                maxDate.year == focusedDateState.value.year && maxDate.month > focusedDateState.value.month
        }
    }
    // The caller's modifier is chained after the built-in full-width and wrap-height modifiers, so
    // it adds to them rather than replacing them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .then(modifier),
    ) {
        // Only the year and month of the focused date drive the title and grid. The day it carries
        // is whatever initialFocusDate had, adjusted by month arithmetic.
        MyStarCalendarMonthSection(
            date = focusedDateState.value,
            isBackwardsAllowed = isBackwardsAllowed,
            isForwardAllowed = isForwardAllowed,
            colors = colors,
            onPreviousClick = {
                scope.launch {
                    // minusMonths keeps the day of month but clamps it to the target month's
                    // length. For example, day 31 moved into a 30-day month becomes day 30. This
                    // never affects which month is shown.
                    focusedDateState.value = focusedDateState.value.minusMonths(1)
                }
            },
            onNextClick = {
                scope.launch {
                    focusedDateState.value = focusedDateState.value.plusMonths(1)
                }
            },
            onNavigationBlocked = onNavigationBlocked,
        )

        // The whole grid, weekday row included, is wrapped in swipe detection and slides as one
        // unit when the month changes.
        MyStarCalendarAnimatedContent(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .pointerInput(Unit) {
                    // Start point and latest point of the drag in progress. The pointerInput block
                    // is keyed on Unit, so it is installed once and these locals persist across
                    // gestures; they are reset at the end or cancel of each drag.
                    var dragFirstOffset: Offset? = null
                    var dragLastOffset: Offset? = null
                    // isForwardAllowed and isBackwardsAllowed are property delegates over State
                    // objects, so reading them at drag end returns the current value even though
                    // this block was created only once.
                    detectHorizontalDragGestures(
                        onDragStart = { offset -> dragFirstOffset = offset },
                        onDragEnd = {
                            val first = dragFirstOffset
                            val last = dragLastOffset
                            if (first != null && last != null) {
                                // Only the net horizontal displacement counts. For example, a
                                // start at x=300 and a last move at x=100 gives 200, which
                                // advances one month; a negative value goes back one month and
                                // zero does nothing. A drag with no move events leaves
                                // dragLastOffset null and is ignored.
                                val distance = first.x - last.x
                                // A swipe past a bound is dropped silently, whereas the next
                                // chevron reports it through onNavigationBlocked.
                                if (distance > 0 && isForwardAllowed) {
                                    scope.launch {
                                        focusedDateState.value = focusedDateState.value.plusMonths(1)
                                    }
                                } else if (distance < 0 && isBackwardsAllowed) {
                                    scope.launch {
                                        focusedDateState.value = focusedDateState.value.minusMonths(1)
                                    }
                                }
                            }
                            dragFirstOffset = null
                            dragLastOffset = null
                        },
                        onDragCancel = {
                            dragFirstOffset = null
                            dragLastOffset = null
                        },
                        onHorizontalDrag = { change, _ ->
                            dragLastOffset = change.position
                        },
                    )
                },
            targetState = focusedDateState.value,
            label = "month section animation",
        ) { newDate ->
            Column {
                // Both sections are composed per animated month, so during a transition the old
                // and new grids briefly exist together.
                MyStarCalendarDayOfWeekSection(colors)
                MyStarCalendarDayOfMonthSection(
                    month = newDate,
                    minDate = minDateToDisplayState.value,
                    maxDate = maxDateToDisplayState.value,
                    selectedDate = validSelectedDate,
                    isDateEnabled = isDateEnabled,
                    colors = colors,
                    style = outOfRangeDateStyle,
                    onDayClicked = {
                        scope.launch {
                            // The internal selection changes at once, so the highlight moves
                            // before the caller reacts. If the caller later passes a different
                            // selectedDate, the LaunchedEffect below overwrites it. If the
                            // parameter stays the same, the clicked date remains selected.
                            selectedDateState.value = it
                        }
                        onDayClicked(it)
                    },
                )
            }
        }
    }

    // Each effect runs on first composition, rewriting the value just remembered, and again
    // whenever its key parameter changes. This is the only way new parameter values reach the
    // remembered states, and a new initialFocusDate jumps the calendar to that month.
    LaunchedEffect(initialFocusDate) {
        focusedDateState.value = initialFocusDate
    }

    LaunchedEffect(minDateToDisplay) {
        minDateToDisplayState.value = minDateToDisplay
    }
    LaunchedEffect(maxDateToDisplay) {
        maxDateToDisplayState.value = maxDateToDisplay
    }
    LaunchedEffect(selectedDate) {
        selectedDateState.value = selectedDate
    }
}

/**
 * Full-width empty gap placed before the weekday row and before each week row.
 */
@Composable
private fun MyStarCalendarVerticalSpace(height: Dp) {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(height),
    )
}

/**
 * Header row holding the previous chevron, the title and the next chevron. The title is the only
 * weighted child, so it takes all width the two icons leave.
 */
@Composable
private fun MyStarCalendarMonthSection(
    date: LocalDate,
    isBackwardsAllowed: Boolean,
    isForwardAllowed: Boolean,
    colors: MyStarCalendarColors,
    onPreviousClick: () -> Unit,
    onNextClick: () -> Unit,
    onNavigationBlocked: () -> Unit,
) {
    // The previous chevron uses clickableIf and has no click handling at the lower bound. The next
    // chevron is always clickable, so a tap at the upper bound can call onNavigationBlocked
    // instead of onNextClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        content = {
            val previousIcon = painterResource(R.drawable.ic_chevron_left)
            val modifierBack = Modifier
                .wrapContentWidth()
                .mirrorOnRtlLayout()
                .clickableIf(isBackwardsAllowed, onPreviousClick)
            Icon(
                painter = previousIcon,
                contentDescription = null,
                modifier = modifierBack,
                tint = if (isBackwardsAllowed) {
                    colors.dateNavigationIconEnabledColor
                } else {
                    colors.dateNavigationIconDisabledColor
                },
            )
            MyStarCalendarAnimatedContent(
                modifier = Modifier
                    .weight(5f)
                    .height(AppTheme.dimensions.paddingBig),
                targetState = date,
                label = "calendar title animation",
            ) {
                // Builds a formatter for the full month name, a space, and the full year in the
                // current platform locale. It is rebuilt on each composition of the animated
                // title.
                val formattedDate = DateTimeFormatterBuilder()
                    .appendText(ChronoField.MONTH_OF_YEAR, TextStyle.FULL)
                    .appendLiteral(" ")
                    .appendText(ChronoField.YEAR, TextStyle.FULL)
                    .toFormatter(Locale.current.platformLocale)
                    .format(it)
                Subtitle1(
                    text = formattedDate,
                    modifier = Modifier.wrapContentSize(),
                    color = colors.titleColor,
                    textAlign = TextAlign.Center,
                )
            }

            val nextIcon = painterResource(R.drawable.ic_chevron_right)
            val modifierForward = Modifier
                .wrapContentWidth()
                .mirrorOnRtlLayout()
                .clickable(
                    onClick = {
                        if (isForwardAllowed) onNextClick() else onNavigationBlocked()
                    },
                )
            Icon(
                painter = nextIcon,
                contentDescription = null,
                modifier = modifierForward,
                tint = if (isForwardAllowed) {
                    colors.dateNavigationIconEnabledColor
                } else {
                    colors.dateNavigationIconDisabledColor
                },
            )
        },
    )
}

/**
 * Shared AnimatedContent wrapper keyed by a date. It is used both for the header title and for the
 * day grid, so the two slide with the same direction and duration.
 */
@Composable
private fun MyStarCalendarAnimatedContent(
    modifier: Modifier = Modifier,
    targetState: LocalDate,
    label: String,
    durationMillis: Int = AppTheme.animationDurations.medium,
    content: @Composable (AnimatedContentScope.(LocalDate) -> Unit),
) {
    // The transition lambda is remembered per durationMillis. initialState and targetState are
    // read inside it on each transition, so the direction is decided per month change and not
    // fixed at creation.
    val transitionSpec = remember<AnimatedContentTransitionScope<LocalDate>.() -> ContentTransform>(durationMillis) {
        {
            // A later date slides towards the start, an earlier one towards the end
            val direction = if (initialState < targetState) {
                AnimatedContentTransitionScope.SlideDirection.Start
            } else {
                AnimatedContentTransitionScope.SlideDirection.End
            }
            // Both slides use equal tween durations, so the outgoing and incoming months move in
            // step.
            val slideInAnimationSpec = tween<IntOffset>(durationMillis = durationMillis)
            val slideOutAnimationSpec = tween<IntOffset>(durationMillis = durationMillis)
            val slideIn = slideIntoContainer(towards = direction, animationSpec = slideInAnimationSpec)
            val slideOut = slideOutOfContainer(towards = direction, animationSpec = slideOutAnimationSpec)
            // togetherWith runs the enter and exit slides at the same time, in the same direction.
            slideIn togetherWith slideOut
        }
    }
    AnimatedContent(
        targetState = targetState,
        modifier = modifier,
        transitionSpec = transitionSpec,
        label = label,
        content = content,
    )
}

/**
 * Weekday header row, preceded by a default-padding gap, with one label per column.
 */
@Composable
private fun MyStarCalendarDayOfWeekSection(colors: MyStarCalendarColors) {
    MyStarCalendarVerticalSpace(height = AppTheme.dimensions.paddingDefault)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        content = {
            val currentLocale = Locale.current.platformLocale
            var currentDay = currentLocale.getFirstDayOfWeek()
            val days = List(DayOfWeek.entries.size) {
                // Starts at the locale's first day and steps forward one day per label. DayOfWeek
                // addition wraps from Sunday to Monday, so a Sunday-first locale yields Sunday
                // through Saturday.
                currentDay
                    .getDisplayName(TextStyle.NARROW, currentLocale)
                    .also { currentDay += 1 }
            }
            days.forEach {
                // Each label takes an equal weight of one seventh, matching the day cell weights
                // so the headers sit above their columns.
                CustomText(
                    text = it,
                    modifier = Modifier.weight(1.0f / days.size),
                    letterSpacing = 0.28.sp,
                    textAlign = TextAlign.Center,
                    color = colors.dayOfWeekColor,
                    style = AppTheme.typography.body2,
                )
            }
        },
    )
}

/**
 * Lays out the focused month as week rows with leading and trailing blank cells. Each real day is
 * coloured and styled according to bounds, isDateEnabled and selection.
 */
@Composable
private fun MyStarCalendarDayOfMonthSection(
    month: LocalDate,
    minDate: LocalDate?,
    maxDate: LocalDate?,
    selectedDate: LocalDate?,
    isDateEnabled: (LocalDate) -> Boolean,
    colors: MyStarCalendarColors,
    style: MyStarCalendarOutOfRangeDateStyle,
    onDayClicked: (LocalDate) -> Unit,
) {
    // Must use the same first day of week as the weekday header, or the dates would sit under the
    // wrong labels.
    val firstDayOfWeek = Locale.current.platformLocale.getFirstDayOfWeek()
    val firstDayOfMonth = month.withDayOfMonth(1)
    // For a first-of-month date, the day-of-month range's maximum is that month's length: 28 or 29
    // for February and 30 or 31 for the others.
    val rangeOfMonth = firstDayOfMonth.range(ChronoField.DAY_OF_MONTH)
    // Number of blank cells before day 1. floorMod keeps it in 0..6 even when the month's first
    // weekday value is below the locale's start. For example, with a Sunday start (7) and a month
    // beginning on Wednesday (3), floorMod(3 - 7, 7) = 3, so three blanks come first.
    val numOfDaysBeforeFirstDayOfMonth =
        Math.floorMod(firstDayOfMonth.dayOfWeek.value - firstDayOfWeek.value, NUMBER_OF_WEEK_DAYS)
    // Rows needed to fit blanks plus days. Continuing the example with 31 days, ceil((3 + 31) / 7)
    // = 5. A 28-day month beginning on the first weekday needs exactly 4 rows, so the grid height
    // varies from 4 to 6 rows.
    val numOfRows =
        ceil((numOfDaysBeforeFirstDayOfMonth + rangeOfMonth.maximum.toDouble()) / DayOfWeek.entries.size)
            .toInt()
    repeat(numOfRows) { weekIndex ->
        MyStarCalendarVerticalSpace(height = AppTheme.dimensions.paddingDefault)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            content = {
                repeat(NUMBER_OF_WEEK_DAYS) { dayOfWeek ->
                    val cellNumber = (NUMBER_OF_WEEK_DAYS * weekIndex) + dayOfWeek
                    // Day number for this cell, valid only inside the month range. With 3 leading
                    // blanks, cell 3 becomes day 1.
                    val dayOfMonth = cellNumber - numOfDaysBeforeFirstDayOfMonth + 1
                    // Cells before the leading blanks end or past the month's last day get null
                    // and render as an empty, non-clickable box.
                    val date =
                        if (cellNumber in numOfDaysBeforeFirstDayOfMonth until (numOfDaysBeforeFirstDayOfMonth + rangeOfMonth.maximum)) {
                            LocalDate.of(
                                month.year,
                                month.month,
                                dayOfMonth,
                            )
                        } else {
                            null
                        }
                    // Uses the same inclusive bounds as validSelectedDate. Thanks to
                    // short-circuiting, isDateEnabled is called only for non-null dates inside the
                    // bounds.
                    val isEnabled =
                        date != null &&
                            (minDate == null || !date.isBefore(minDate)) &&
                            (maxDate == null || !date.isAfter(maxDate)) &&
                            isDateEnabled(date)
                    // A selected date that is disabled, for example one rejected by isDateEnabled,
                    // gets no highlight.
                    val isSelected = isEnabled && date == selectedDate
                    // isEnabled implies date is non-null, and the click handler exists only when
                    // isEnabled is true, so date!! always holds inside it.
                    val modifier = Modifier
                        .fillMaxHeight()
                        .weight(1.0f / DayOfWeek.entries.size)
                        .clickableIf(isEnabled) { onDayClicked(date!!) }
                    Box(
                        modifier = modifier,
                        contentAlignment = Alignment.TopStart,
                        content = {
                            if (date != null) {
                                // Font padding is turned off on the body style. Strike-through is
                                // added only for disabled dates when the Strikethrough style is
                                // chosen.
                                val dayTextStyle = AppTheme.typography.body2
                                    .copy(
                                        platformStyle = PlatformTextStyle(
                                            includeFontPadding = false,
                                        ),
                                    )
                                    .let {
                                        if (!isEnabled && style is MyStarCalendarOutOfRangeDateStyle.Strikethrough) {
                                            it.copy(textDecoration = TextDecoration.LineThrough)
                                        } else {
                                            it
                                        }
                                    }
                                // Disabled takes priority over selected when picking the colour.
                                // Only under the Dim style is a disabled colour's alpha replaced
                                // with dimStyle.alpha; other styles keep it unchanged.
                                val dayTextColor = when {
                                    !isEnabled -> colors.dayDisabledColor
                                    isSelected -> colors.dayEnabledSelectedColor
                                    else -> colors.dayEnabledUnselectedColor
                                }.let {
                                    if (isEnabled) {
                                        it
                                    } else {
                                        (style as? MyStarCalendarOutOfRangeDateStyle.Dim)?.let { dimStyle ->
                                            it.copy(alpha = dimStyle.alpha)
                                        } ?: it
                                    }
                                }
                                CustomText(
                                    text = "${date.dayOfMonth}",
                                    modifier = Modifier
                                        .align(Alignment.Center)
                                        .drawBehindIf(
                                            condition = isSelected,
                                            onDraw = remember(colors) {
                                                {
                                                    // The circle is centred on the text, with radius
                                                    // equal to the text's larger side, so it spans twice
                                                    // that size and extends beyond the text bounds. The
                                                    // lambda is remembered per colors, so it is reused
                                                    // across recompositions.
                                                    drawCircle(
                                                        color = colors.dayEnabledSelectedBackgroundColor,
                                                        radius = size.maxDimension,
                                                    )
                                                }
                                            },
                                        ),
                                    color = dayTextColor,
                                    textAlign = TextAlign.Center,
                                    style = dayTextStyle,
                                )
                            }
                        },
                    )
                }
            },
        )
    }
}

/**
 * WeekFields.of picks the first day of week from the locale's region; for example, Sunday for the
 * United States and Monday for much of Europe.
 */
private fun java.util.Locale.getFirstDayOfWeek(): DayOfWeek = WeekFields
    .of(this)
    .firstDayOfWeek

/**
 * Adds the background drawing only when condition is true; otherwise it returns the receiver
 * unchanged.
 */
private fun Modifier.drawBehindIf(
    condition: Boolean,
    onDraw: DrawScope.() -> Unit,
): Modifier = if (condition) {
    this.drawBehind(onDraw)
} else {
    this
}

/**
 * When true, adds a click handler with no ripple or other indication. When false, the element gets
 * no click handler at all.
 */
private fun Modifier.clickableIf(condition: Boolean, onClick: () -> Unit) = if (condition) {
    this.clickable(interactionSource = null, indication = null, onClick = onClick)
} else {
    this
}

/**
 * Default function for providing color set for the [MyStarCalendar].
 * Each parameter defaults to the theme color it is named after.
 *
 * @return [MyStarCalendarColors] object
 */
@Composable
internal fun myStarCalendarColors(
    textPrimary: Color = AppTheme.colors.textPrimary,
    contrast: Color = AppTheme.colors.contrast,
    grey3: Color = AppTheme.colors.grey3,
    textTertiary: Color = AppTheme.colors.textTertiary,
    textPrimaryAlt: Color = AppTheme.colors.textPrimary,
    fixTextWhite: Color = FixTextWhite,
    textAccentPrimary: Color = AppTheme.colors.textAccentPrimary,
    textSecondary: Color = AppTheme.colors.textSecondary,
) = MyStarCalendarColors(
    textPrimary,
    contrast,
    grey3,
    textTertiary,
    textPrimaryAlt,
    fixTextWhite,
    textAccentPrimary,
    textSecondary,
)

/**
 * Preview for each out-of-range style. The bounds lie one week either side of the focused and
 * selected day, and only even days pass isDateEnabled, so odd days inside the bounds also render
 * disabled.
 */
@MyStarPreview
@Composable
internal fun MyStarCalendarPreview(
    @PreviewParameter(OutOfRangeDateStyleParameterProvider::class)
    outOfRangeDateStyle: MyStarCalendarOutOfRangeDateStyle,
) {
    AppTheme {
        val todayDate = LocalDate.of(2024, 12, 14)
        val minDate = LocalDate.of(2024, 12, 7)
        val maxDate = LocalDate.of(2024, 12, 21)
        val selectedDate = LocalDate.of(2024, 12, 14)
        MyStarCalendar(
            minDateToDisplay = minDate,
            maxDateToDisplay = maxDate,
            initialFocusDate = todayDate,
            selectedDate = selectedDate,
            isDateEnabled = { date -> date.dayOfMonth % 2 == 0 },
            outOfRangeDateStyle = outOfRangeDateStyle,
            onDayClicked = {},
        )
    }
}
