/*
 * Shows a loading placeholder for a mobility options list: a full-size column on the visual-area
 * surface colour holds a spacer in that same colour, then skeleton booking item cards with a
 * header. The preview renders the screen inside AppTheme.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.loading.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.loading.ListBookingItemCardLoadingSkeleton
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.MyStarSpacer
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun MobilityOptionsListSkeletonScreen() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppTheme.colors.surfaceVisualArea),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The spacer uses the column's background colour, so it adds a gap with no visible band.
        MyStarSpacer(color = AppTheme.colors.surfaceVisualArea)
        ListBookingItemCardLoadingSkeleton(
            count = NUM_ITEMS,
            hasHeader = true
        )
    }
}

@MyStarPreview
@Composable
fun MobilityOptionsSkeletonPreview() {
    AppTheme {
        MobilityOptionsListSkeletonScreen()
    }
}

/**
 * Fixes the placeholder at two skeleton cards.
 */
@Suppress("MagicNumber")
private const val NUM_ITEMS = 2
