package com.branovex.mbuidesignkit.widgets.progressindicator

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.offset
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2_5
import com.branovex.mbuidesignkit.utils.StatusType
import com.branovex.mbuidesignkit.utils.applyOpacity
import com.branovex.mbuidesignkit.utils.drawStopIndicator
import kotlin.math.abs
import kotlin.math.min

/**
 * A of progress bar that follows the design system.
 *
 * The indicator color is selected from the current color scheme by the given [type].
 *
 * @param modifier you can pass a modifier to the progress bar
 * @param progress the progress to show. It must be in the range `[0..1]`. Values outside of this
 * range are coerced into the range.
 * @param type used to select the indicator color of it.
 * @param animate whether changes of [progress] should be animated.
 * @param applyOpacity whether the progress bar's opacity (downgrade color alpha for disabled state) to apply.
 * @param isVisible whether the progress bar should be shown in the screen or not.
 */
@Composable
fun MBProgressBar(
    modifier: Modifier = Modifier,
    progress: Float = 0f,
    type: StatusType = StatusType.DEFAULT,
    animate: Boolean = false,
    applyOpacity: Boolean = true,
    isVisible: Boolean = true
) {
    // When hidden, nothing is composed, so the bar takes no space.
    if (isVisible) {
        MBBaseProgressBar(
            modifier,
            progress,
            type,
            animate,
            applyOpacity,
            showStopIndicator = true
        )
    }
}

@Composable
internal fun MBBaseProgressBar(
    modifier: Modifier = Modifier,
    progress: Float = 0f,
    type: StatusType = StatusType.DEFAULT,
    animate: Boolean = false,
    applyOpacity: Boolean = true,
    showStopIndicator: Boolean = true
) {
    val coercedProgress = progress.coerceIn(0f, 1f)
    val trackBrush: Brush = getLinearTrackGradient(MBThemeProvider.colorScheme.progressBarTrackColor)
    val color = getProgressIndicatorColor(type)

    val circleStopIndicatorInset = -MBUnit_x1_5

    // A linear tween over 10000 ms, so each change of progress glides for ten seconds.
    val animateSpec: AnimationSpec<Float> = tween(10000, easing = LinearEasing)
    val animatedProgress: Float by animateFloatAsState(
        targetValue = coercedProgress,
        animationSpec = animateSpec,
        label = stringResource(id = R.string.linear_progress_anim)
    )
    // The animated state is always created, whichever branch is chosen, so the composable's call
    // order stays the same.
    val progress = if (animateProgress(animate)) {
        animatedProgress
    } else {
        coercedProgress
    }

    Canvas(
        modifier = modifier
            .then(IncreaseSemanticsBounds)
            .semantics(mergeDescendants = true) {
                // Reports the value actually drawn, which may be the animated one rather than the
                // target.
                progressBarRangeInfo = ProgressBarRangeInfo(progress, 0f..1f)
            }
            .height(MBUnit_x2)
            .applyOpacity(applyOpacity)
    ) {
        val strokeWidth = size.height
        // On a bar taller than it is wide, only the inset is used and the stroke is not added.
        val widthInDp = if (size.height > size.width) {
            circleStopIndicatorInset
        } else {
            circleStopIndicatorInset + strokeWidth.toDp()
        }
        // The gap is expressed as a fraction of the bar width. For example, if the inset plus the
        // stroke come to 4dp on a 200dp wide bar, the result is 0.02, so at progress 0.5 the track
        // starts at 0.52. The min keeps the gap no larger than the progress, so at progress 0 the
        // track starts at 0.
        val arcRadius = widthInDp / size.width.toDp()
        // The track starts behind the progress line, leaving a gap between both
        val targetProgressBound = progress + min(progress, arcRadius)
        // Near full progress the gap pushes the start past the end, so the track is skipped
        // entirely.
        if (targetProgressBound <= 1f) {
            drawLinearIndicator(
                startFraction = targetProgressBound,
                endFraction = 1f,
                strokeWidth = strokeWidth,
                trackBrush = trackBrush
            )
        }
        drawLinearIndicator(
            startFraction = 0f,
            endFraction = progress,
            strokeWidth = strokeWidth,
            trackColor = color
        )
        // Drawn only outside the default theme, and only when requested.
        if (!MBUIDesignKit.isDefaultTheme() && showStopIndicator) drawStopIndicator(
            this,
            color = color
        )

    }
}

/**
 * Draw a line for linear progress indicators.
 *
 * @param trackBrush [Brush] used to draw the line; takes precedence over [trackColor].
 * @param trackColor Color used to draw the line when no [trackBrush] is given.
 * @param startFraction fraction value representing where the line should start relative to a
 * 0 to 1 range.
 * @param endFraction fraction value representing where the line should end relative to a 0 to
 * 1 range.
 * @param strokeWidth thickness of the line that represents the progress indicator.
 */
private fun DrawScope.drawLinearIndicator(
    trackBrush: Brush? = null,
    trackColor: Color? = null,
    startFraction: Float,
    endFraction: Float,
    strokeWidth: Float
) {
    val width = size.width
    val height = size.height
    // Start drawing from the vertical center of the stroke
    val yOffset = height / 2

    val isLtr = (layoutDirection == LayoutDirection.Ltr)
    // In RTL the fractions are mirrored: start 0.2 and end 0.5 are drawn from 0.5 to 0.8 of the
    // width.
    val barStart = (if (isLtr) startFraction else 1f - endFraction) * width
    val barEnd = (if (isLtr) endFraction else 1f - startFraction) * width

    // Progress line
    if (height > width) {
        // Without clamping and with the default cap, the line is drawn exactly between the
        // computed ends.
        if (trackBrush != null)
            drawLine(
                brush = trackBrush,
                start = Offset(barStart, yOffset),
                end = Offset(barEnd, yOffset),
                strokeWidth = strokeWidth
            )
        else if (trackColor != null) {
            drawLine(
                color = trackColor,
                start = Offset(barStart, yOffset),
                end = Offset(barEnd, yOffset),
                strokeWidth = strokeWidth
            )
        }
    } else {
        // Adjust the progress bar start and end to account for the round line caps at either end
        val strokeCap = strokeWidth / 2
        // Round caps reach half a stroke past each end point, so clamping the ends keeps the caps
        // inside the canvas.
        val adjustedStart = barStart.coerceIn(strokeCap, width - strokeCap)
        val adjustedEnd = barEnd.coerceIn(
            strokeCap,
            width - strokeCap
        )

        // For 0 progress, don't draw a line at all.
        if (abs(endFraction - startFraction) > 0) {
            if (trackBrush != null) {
                drawLine(
                    brush = trackBrush,
                    start = Offset(adjustedStart, yOffset),
                    end = Offset(adjustedEnd, yOffset),
                    strokeWidth = strokeWidth,
                    cap = StrokeCap.Round
                )
            } else if (trackColor != null) {
                drawLine(
                    color = trackColor,
                    start = Offset(adjustedStart, yOffset),
                    end = Offset(adjustedEnd, yOffset),
                    strokeWidth = strokeWidth,
                    cap = StrokeCap.Round
                )
            }
        }
    }
}


private val SemanticsBoundsPadding = MBUnit_x2_5

private val IncreaseSemanticsBounds: Modifier = Modifier
    .layout { measurable, constraints ->
        val paddingPx = SemanticsBoundsPadding.roundToPx()
        // 2 * SemanticsBoundsPadding because the padding should be added to both ends.
        val fullPaddingPx = 2 * paddingPx
        // Measures the child with extra vertical room and then reports a height reduced by the
        // same amount, placing it up by one padding. The semantics node covers the padded area,
        // while the layout footprint and the drawn canvas keep their original height.
        val placeable = measurable.measure(constraints.offset(vertical = fullPaddingPx))
        layout(placeable.width, placeable.height - fullPaddingPx) {
            placeable.place(x = 0, y = -paddingPx)
        }
    }
    .semantics(mergeDescendants = true) {}
    .padding(vertical = SemanticsBoundsPadding)
