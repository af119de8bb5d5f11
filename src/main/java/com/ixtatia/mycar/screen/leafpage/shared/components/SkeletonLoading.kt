/*
 * Draws a full-width placeholder bar with a moving shimmer while content loads. SkeletonLoadingBox
 * paints a flat theme colour, then layers animatedShimmerBrush on top. The modifier runs an
 * endless 0-to-1 progress value and records the element's measured width. It then paints a
 * horizontal gradient band 400 pixels wide that slides across that width, mirrored for
 * right-to-left layouts.
 */
package com.ixtatia.mycar.screen.leafpage.shared.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * Height shared by every skeleton box that does not pass its own.
 */
val defaultSkeletonHeight = 20.dp

@Composable
fun SkeletonLoadingBox(
    modifier: Modifier = Modifier,
    height: Dp = defaultSkeletonHeight,
    color: Color = AppTheme.colors.grey5
) {
    // The flat colour is drawn first and the translucent gradient over it, so the base tone shows
    // through the band's faded edges.
    Box(
        modifier
            .fillMaxWidth()
            .height(height)
            .background(color)
            .animatedShimmerBrush()
    )
}

/**
 * Built with composed so each element keeps its own transition and width state. With Restart the
 * band jumps back to its start after every 600 ms sweep.
 */
fun Modifier.animatedShimmerBrush(
    repeatMode: RepeatMode = RepeatMode.Restart
): Modifier = composed {
    // Define the colors for the gradient
    val colors = listOf(
        AppTheme.colors.grey4.copy(alpha = 0.1f),
        AppTheme.colors.grey4,
        AppTheme.colors.grey4.copy(alpha = 0.1f)
    )

    // Use an infinite transition to drive the animation
    val infiniteTransition = rememberInfiniteTransition(label = "Infinite Transition")
    // Offsets use the pixel width held in width.value, which is zero before the first layout. For
    // width 300 at progress 0.25, LTR gives start -125 and end 275, while RTL gives start 25 and
    // end 425. Both y values are 90, so the gradient runs purely horizontally.
    val progress by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(600, easing = LinearEasing), repeatMode = repeatMode
        ),
        label = "ShimmerAnimation"
    )

    // Get the current layout direction
    val layoutDirection = LocalLayoutDirection.current

    // Create a mutable state to track the width of the modifier
    var width by remember { mutableStateOf(0.dp) }

    // Apply the onGloballyPositioned modifier to update the width
    this.onGloballyPositioned { coordinates ->
            width = coordinates.size.width.dp
        }
        .background(
            brush = Brush.linearGradient(
                colors = colors,
                start = if (layoutDirection == LayoutDirection.Ltr) Offset(
                    x = progress * width.value - 200f, y = 90f
                ) else Offset(
                    x = (1 - progress) * width.value - 200f, y = 90f
                ),
                end = if (layoutDirection == LayoutDirection.Ltr) Offset(
                    x = progress * width.value + 200f, // Adjust the end position as needed
                    y = 90f
                ) else Offset(
                    x = (1 - progress) * width.value + 200f, y = 90f
                )
            )
        )
}

/**
 * The defaults read AppTheme.colors, so the preview must sit inside AppTheme.
 */
@MyStarPreview
@Composable
fun SkeletonLoadingPreview() {
    AppTheme { SkeletonLoadingBox() }
}
