package com.ixtatia.mycar.screen.mystarview

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The colours of a [MyStarCalendar], in the order [myStarCalendarColors] passes its theme colours:
 * the month title, the month arrows (enabled, disabled), the days that cannot be picked, the days
 * that can, the selected day's text and background, and the weekday names.
 */
@Immutable
data class MyStarCalendarColors(
    val titleColor: Color,
    val dateNavigationIconEnabledColor: Color,
    val dateNavigationIconDisabledColor: Color,
    val dayDisabledColor: Color,
    val dayEnabledUnselectedColor: Color,
    val dayEnabledSelectedColor: Color,
    val dayEnabledSelectedBackgroundColor: Color,
    val dayOfWeekColor: Color,
)
