/*
 * Wraps content in a centered box that sizes to that content and has the theme's surface color. A
 * gray vertical gradient is painted in a strip just above the box's top edge. The shadow height
 * comes from the elevation parameter, which defaults to 5.dp.
 */
package com.ixtatia.mycar.charging_experience.ui.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.theme.AppTheme

@Composable
fun ElevatedBoxComposable(
    content: @Composable () -> Unit,
    elevation: Dp = 5.dp
) {
    Box(
        modifier = Modifier
            .wrapContentSize()
            .topElevation(
                shadowColor = Color.Gray.copy(alpha = 0.4f),
                shadowHeight = elevation
            )
            .background(AppTheme.colors.surface0),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

/**
 * Draws a gradient shadow above the component.
 */
private fun Modifier.topElevation(
    shadowColor: Color = Color.Black.copy(alpha = 0.2f),
    shadowHeight: Dp
): Modifier = this then Modifier.drawBehind {
    // For example, 5.dp at a density of 2.0 gives 10 px, so the strip spans y = -10 to 0.
    val heightPx = shadowHeight.toPx()
    // The strip lies outside the box's own bounds, so it shows only where no parent clips the
    // drawing. The shadow color sits at the top edge and fades to transparent at the top of the
    // strip.
    drawRect(
        topLeft = Offset(0f, -heightPx), // 👈 start ABOVE component
        size = Size(
            width = size.width,
            height = heightPx
        ),
        brush = Brush.verticalGradient(
            colors = listOf(shadowColor, Color.Transparent),
            startY = 0f,
            endY = -heightPx             // 👈 fade upward
        )
    )
}
