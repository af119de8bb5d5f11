/*
 * Draws a small filled dot, centered vertically within a Row, for separating inline items.
 */
package com.ixtatia.mycar.screen.leafpage.shared.components.map

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.ixtatia.mycar.core.ui.theme.AppTheme

/**
 * The RowScope receiver is needed for align(Alignment.CenterVertically), so this can only be
 * called inside a Row.
 */
@Composable
fun RowScope.CircleSeparator(
    color: Color = AppTheme.colors.grey2_75,
    elevation: Dp = AppTheme.dimensions.elevation2,
) {
    // The elevation value sets both width and height, so the dot's diameter equals elevation.
    Canvas(
        modifier = Modifier
            .size(elevation)
            .align(Alignment.CenterVertically),
    ) {
        // With no radius given, drawCircle uses half the canvas's smaller side, so the circle
        // fills the square.
        drawCircle(color)
    }
}
