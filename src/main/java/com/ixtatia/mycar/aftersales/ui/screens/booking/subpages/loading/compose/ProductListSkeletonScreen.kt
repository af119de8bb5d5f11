/*
 * Draws a loading skeleton for a product list: a spacer, a content-block skeleton, a second spacer
 * and a list of booking-card skeletons, stacked from the top on the visual-area surface color. It
 * takes no parameters or state, and the preview renders it inside AppTheme.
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
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.MyStarSpacer
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun ProductListSkeletonScreen() {
    // fillMaxSize with the background paints the whole area, even when the skeletons are shorter
    // than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppTheme.colors.surfaceVisualArea),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The spacer uses the same color as the background, so the gaps show no contrasting band.
        MyStarSpacer(
            color = AppTheme.colors.surfaceVisualArea
        )

        BoxContentLoadingSkeleton()

        // The order is spacer, content skeleton, spacer, card list.
        MyStarSpacer(
            color = AppTheme.colors.surfaceVisualArea
        )

        // The card-list skeleton comes last, directly below the second spacer.
        ListBookingItemCardLoadingSkeleton()
    }
}

@MyStarPreview
@Composable
fun ProductListSkeletonPreview() {
    // AppTheme provides the colors the skeleton reads.
    AppTheme {
        ProductListSkeletonScreen()
    }
}
