/*
 * Builds skeleton placeholder backgrounds. Each variant fills a theme shape with a low-opacity
 * surface color, then adds a shimmer: a bright gradient band that moves across the element. The
 * shimmer stores the element's laid-out size in remembered state, and an endless transition slides
 * the band's start from minus the width to plus the width. Only the default variant also clips to
 * its shape.
 */
package com.branovex.mbuidesignkit.components.skeleton

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider

/**
 * Each sweep runs for this many milliseconds after the tween's delay, and the delay repeats on
 * every cycle.
 */
private const val GRADIENT_DURATION = 1000
private const val GRADIENT_DELAY = 500
/**
 * Band length as a fraction of the element width; at 200 px wide, the band spans 108 px.
 */
private const val BRUSH_WIDTH = 0.54f

/**
 * Returns a [Modifier] that provides a default skeleton animated background.
 */
@Composable
fun Modifier.defaultSkeletonAnimatedBg(): Modifier = this.background(
    color = MBThemeProvider.colorScheme.bgSurfaceOpacityLow,
    shape = MBThemeProvider.shape.defaultSkeletonShape
).clip(MBThemeProvider.shape.defaultSkeletonShape).shimmerEffect()


/**
 * Returns a [Modifier] that provides a compact skeleton animated background.
 */
@Composable
fun Modifier.compactSkeletonAnimatedBg(): Modifier = this.background(
    color = MBThemeProvider.colorScheme.bgSurfaceOpacityLow,
    shape = MBThemeProvider.shape.compactSkeletonShape
).shimmerEffect()

/**
 * Draws a horizontal gradient that sweeps endlessly across the measured width of the element.
 */
fun Modifier.shimmerEffect(): Modifier = composed {
    // Starts at zero, so the first sweep animates across an empty range until the layout callback
    // stores the real size and the transition picks up the new bounds.
    var size by remember {
        mutableStateOf(IntSize.Zero)
    }
    val transition = rememberInfiniteTransition()
    val startOffsetX by transition.animateFloat(
        initialValue = -1 * size.width.toFloat(),
        targetValue = size.width.toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = GRADIENT_DURATION,
                delayMillis = GRADIENT_DELAY,
                easing = LinearEasing,
            ),
        ),
    )
    // Example for a width of 200: a start of -200 puts the band at -200..-92, fully off-screen,
    // and a start of 100 puts it at 100..208, partly past the right edge.
    this.background(
        brush = Brush.horizontalGradient(
            colors = listOf(
                Color.Transparent,
                MBThemeProvider.colorScheme.bgSurfaceOpacityMedium,
                Color.Transparent
            ),
            startX = startOffsetX,
            endX = startOffsetX + size.width.toFloat() * (BRUSH_WIDTH)
        ),
        shape = MBThemeProvider.shape.compactSkeletonShape
    ).onGloballyPositioned { layoutCoordinates ->
        size = layoutCoordinates.size
    }
}
