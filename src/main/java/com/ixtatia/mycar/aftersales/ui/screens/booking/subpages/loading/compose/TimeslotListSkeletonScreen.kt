/*
 * Lays out a full-screen placeholder for a timeslot list while it loads. A calendar skeleton sits
 * above an hour skeleton, with spacers in the surfaceVisualArea color on a matching background.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.loading.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.loading.TimeslotCalendarLoadingSkeleton
import com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.loading.TimeslotHourLoadingSkeleton
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.MyStarSpacer
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun TimeslotListSkeletonScreen() {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(AppTheme.colors.surfaceVisualArea),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This leading spacer has no isLarge flag, so the calendar starts at the default spacer
        // size from the top. The gaps after it are large.
        MyStarSpacer(color = AppTheme.colors.surfaceVisualArea)
        TimeslotCalendarLoadingSkeleton()
        MyStarSpacer(isLarge = true, color = AppTheme.colors.surfaceVisualArea)
        TimeslotHourLoadingSkeleton()
        // A trailing large spacer leaves room below the hour skeleton. The reservation skeleton,
        // by contrast, ends directly on its last widget.
        MyStarSpacer(isLarge = true, color = AppTheme.colors.surfaceVisualArea)
    }
}

@MyStarPreview
@Composable
internal fun TimeslotListSkeletonScreenPreview() {
    // Renders the timeslot skeleton inside AppTheme, whose colors the screen and its spacers read.
    AppTheme(
        content = {
            TimeslotListSkeletonScreen()
        },
    )
}
