/*
 * Previews MyStarScheduleEntryView with fixed sample time and day strings, both flags false and
 * no-op callbacks.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.listelements

import androidx.compose.runtime.Composable

@Composable
private fun MyStarScheduleEntryViewContent() {
    MyStarScheduleEntryView(
        scheduleTime = "5:00 PM - 10:00 PM",
        scheduleDays = "Mon, Tue, Thu",
        false,
        false,
        {},
        {}
    )
}
