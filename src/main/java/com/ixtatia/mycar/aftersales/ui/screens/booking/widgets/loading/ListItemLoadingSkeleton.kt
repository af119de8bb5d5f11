/*
 * Lays out two skeleton bars of one shared height in a column on the theme's first surface colour,
 * with the caller's modifier placing and sizing the whole column.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.SkeletonLoadingBox

/**
 * Both bars use this height, so changing it changes both lines.
 */
private val lineHeight = 20.dp

/**
 * The placeholder of one list item while it loads: a title line and a shorter line below it.
 */
@Composable
fun ListItemLoadingSkeleton(modifier: Modifier = Modifier) {
    // The background comes after the caller's modifier, so any padding the caller sets stays
    // outside the painted area.
    Column(
        modifier = modifier.background(AppTheme.colors.surface1),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The upper bar spans 70% of the width, and its bottom padding makes the gap to the lower
        // bar.
        SkeletonLoadingBox(
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .padding(bottom = AppTheme.dimensions.paddingSmall),
            height = lineHeight
        )
        // At 40% of the width, this bar reads as the shorter second line.
        SkeletonLoadingBox(
            modifier = Modifier.fillMaxWidth(0.4f),
            height = lineHeight
        )
    }
}
