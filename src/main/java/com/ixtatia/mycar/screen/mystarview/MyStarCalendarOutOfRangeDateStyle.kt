package com.ixtatia.mycar.screen.mystarview

/**
 * How a [MyStarCalendar] shows the days that cannot be picked: struck through, or dimmed to
 * [Dim.alpha].
 */
sealed class MyStarCalendarOutOfRangeDateStyle {
    data object Strikethrough : MyStarCalendarOutOfRangeDateStyle()

    data class Dim(val alpha: Float = 0.38f) : MyStarCalendarOutOfRangeDateStyle()
}
