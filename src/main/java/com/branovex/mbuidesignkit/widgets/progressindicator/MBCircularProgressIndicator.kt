/*
 * Draws a circular progress ring in Compose: a full gradient track with a coloured arc on top,
 * whose sweep animates toward the clamped progress, and an optional icon centred inside.
 * MBCircularProgress passes every argument unchanged to the deprecated
 * MBCircularProgressIndicator, which does all the work. getSizeProperties picks the diameter,
 * track width and icon size from the DisplaySize. The arc colour comes from the status type, the
 * track colour from the theme, and the enabled flag sets the opacity of the whole widget.
 */
package com.branovex.mbuidesignkit.widgets.progressindicator

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.CommonDp_27
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x12_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x16
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.utils.DisplaySize
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.StatusType
import com.branovex.mbuidesignkit.utils.ShowIcon
import com.branovex.mbuidesignkit.utils.applyOpacity

/**
 * DEFAULT uses these two dimensions, and any other DisplaySize uses the compact pair below.
 */
private val DefaultCircularProgressSize = MBUnit_x16
private val CompactCircularProgressSize = MBUnit_x12_5
private val DefaultCircularProgressTrack = MBUnit_x2
private val CompactCircularProgressTrack = MBUnit_x1_5

@Composable
fun MBCircularProgress(
    modifier: Modifier = Modifier,
    progress: Float = 0f,
    icon: MBIcon? = null,
    type: StatusType = StatusType.DEFAULT,
    size: DisplaySize = DisplaySize.DEFAULT,
    enabled: Boolean = true,
    visible: Boolean = true
) {
    // Delegates so callers can move off the deprecated name without any change in behaviour.
    MBCircularProgressIndicator(
        modifier = modifier,
        progress = progress,
        icon = icon,
        type = type,
        size = size,
        enabled = enabled,
        visible = visible
    )
}

@Deprecated(
    message = "This function will not be supported from version 2.3.0. Please use MBCircularProgress instead.",
    replaceWith = ReplaceWith("MBCircularProgress", "com.branovex.mbuidesignkit.widgets.progressindicator")
)
@Composable
fun MBCircularProgressIndicator(
    modifier: Modifier = Modifier,
    progress: Float = 0f,
    icon: MBIcon? = null,
    type: StatusType = StatusType.DEFAULT,
    size: DisplaySize = DisplaySize.DEFAULT,
    enabled: Boolean = true,
    visible: Boolean = true
) {
    // Returning here composes nothing, so a hidden indicator takes no layout space and creates no
    // animation state.
    if (!visible) return
    // Clamping keeps the sweep between 0 and 360 degrees, so 1.4 draws a full ring and -0.2 draws
    // no arc.
    val clampedProgress: Float = progress.coerceIn(0f, 1f)
    val progressSize: ProgressSizeSet = getSizeProperties(size)
    val progressSizeDp: Dp = progressSize.diameter
    // Each new target starts a fresh 10-second linear animation from the current value. Going from
    // 0.2 to 0.7 takes the full 10 seconds, about 0.05 of the ring per second. The value is read
    // only inside onDraw.
    val animatedProgress: State<Float> = animateFloatAsState(
        targetValue = clampedProgress,
        animationSpec = tween(durationMillis = 10000, easing = LinearEasing),
        label = stringResource(id = R.string.circular_progress_anim),
        finishedListener = null
    )
    val progressIndicatorColor = getProgressIndicatorColor(statusType = type)
    val progressIndicatorTrackColor = MBThemeProvider.colorScheme.progressBarTrackColor

    // The opacity from the enabled flag is set on the outer Box, so it covers both the ring and
    // the icon.
    val finalModifier = modifier.applyOpacity(enabled = enabled)
    Box(modifier = finalModifier, contentAlignment = Alignment.Center) {
        // The stroke is centred on the arc's path, so the arc is inset by half the stroke. With a
        // 64 px canvas and an 8 px stroke, the arc is 56 px wide at offset 4 px, and its outer
        // edge touches the canvas border.
        Canvas(
            modifier = Modifier.size(size = progressSizeDp),
            onDraw = {
                val stroke: Float = progressSize.trackWidth.toPx()
                // Inset by half the stroke so the ring stays inside the canvas
                val diameter: Float = progressSizeDp.toPx() - stroke
                val brush = getCircularTrackGradient(progressIndicatorTrackColor)

                // Draw track circle
                drawArc(
                    brush = brush,
                    startAngle = 0f,
                    sweepAngle = 360f,
                    useCenter = false,
                    topLeft = Offset(x = stroke / 2, y = stroke / 2),
                    size = Size(diameter, diameter),
                    style = Stroke(width = stroke)
                )

                // Draw progress circle
                rotate(degrees = 270f) {
                    // The 270-degree rotation moves angle 0 from three o'clock to twelve o'clock,
                    // so the arc grows clockwise from the top. A progress of 0.25 sweeps 90
                    // degrees, ending at three o'clock. The round cap extends slightly past each
                    // end of the arc.
                    drawArc(
                        color = progressIndicatorColor,
                        startAngle = 0f,
                        sweepAngle = animatedProgress.value * 360,
                        useCenter = false,
                        topLeft = Offset(x = stroke / 2, y = stroke / 2),
                        size = Size(diameter, diameter),
                        style = Stroke(width = stroke, cap = StrokeCap.Round)
                    )
                }

            }
        )

        // The Box's centre alignment places the icon over the middle of the ring. An icon without
        // its own tint uses the theme's default icon colour.
        if (icon != null) {
            val iconModifier = Modifier.requiredSize(size = progressSize.icon)
            val tintColor = icon.tint ?: MBThemeProvider.colorScheme.iconDefault
            ShowIcon(icon = icon, modifier = iconModifier, tint = tintColor)
        }
    }
}

/**
 * Only DisplaySize.DEFAULT gets the larger set, and every other value falls through to the compact
 * branch.
 */
private fun getSizeProperties(displaySize: DisplaySize): ProgressSizeSet =
    if (displaySize == DisplaySize.DEFAULT) {
        ProgressSizeSet(
            diameter = DefaultCircularProgressSize,
            trackWidth = DefaultCircularProgressTrack,
            icon = CommonDp_27
        )
    } else {
        ProgressSizeSet(
            diameter = CompactCircularProgressSize,
            trackWidth = CompactCircularProgressTrack,
            icon = MBUnit_x6
        )
    }
