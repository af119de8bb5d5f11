/*
 * Lays out a full-screen placeholder for the reservation screen while its content loads. It stacks
 * three skeleton widgets from the top: the overview, a content box and the booking item list.
 * Large spacers separate them, and everything sits on the surfaceVisualArea background.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.loading.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.loading.BoxContentLoadingSkeleton
import com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.loading.ListBookingItemCardLoadingSkeleton
import com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.loading.OabOverviewLoadingSkeleton
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.MyStarSpacer
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun ReservationSkeletonScreen() {
    // The column fills all available space and paints the background itself, so any area the
    // skeletons leave empty shows the same color as the spacers.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(AppTheme.colors.surfaceVisualArea),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        OabOverviewLoadingSkeleton()
        // The spacer takes the column's background color, so the gap reads as empty space and not
        // as a separate band.
        MyStarSpacer(isLarge = true, color = AppTheme.colors.surfaceVisualArea)
        BoxContentLoadingSkeleton()
        MyStarSpacer(isLarge = true, color = AppTheme.colors.surfaceVisualArea)
        ListBookingItemCardLoadingSkeleton()
    }
}

@MyStarPreview
@Composable
internal fun ReservationSkeletonPreview() {
    // Renders the skeleton inside AppTheme, the same theme whose colors the screen reads.
    AppTheme(
        content = {
            ReservationSkeletonScreen()
        },
    )
}
