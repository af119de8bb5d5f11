/*
 * Draws a vertical progress bar on a Canvas. The input fraction is clamped, optionally animated,
 * and then painted as a brush track below the filled part, with a status-colored indicator filling
 * from the top down to the progress point. A private line helper places each segment on the
 * horizontal center and keeps round caps inside the canvas. A shared layout modifier makes the
 * semantics area wider than the drawn bar, and accessibility receives the progress as a 0..1
 * range.
 */
package com.branovex.mbuidesignkit.widgets.progressindicator

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ProgressIndicatorDefaults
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.offset
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2_5
import com.branovex.mbuidesignkit.utils.StatusType
import com.branovex.mbuidesignkit.utils.applyOpacity
import kotlin.math.abs
import kotlin.math.min

private val SemanticsBoundsPadding: Dp = MBUnit_x2_5

/**
 * MBVerticalProgressBar is a UI component that displays the progress of a vertical progress bar.
 *
 * @param modifier Modifier for styling and layout of the progress bar
 * @param progress The current progress value, representing the percentage (0.0f to 1.0f)
 * @param type The status type of the progress bar (default is StatusType.DEFAULT)
 * @param animate Boolean flag to enable or disable animation for the progress bar
 * @param enabled Boolean flag to enable or disable the progress bar
 * @param visible Boolean flag to control the visibility of the progress bar
 */

@Composable
fun MBVerticalProgressBar(
    modifier: Modifier = Modifier,
    progress: Float = 0f,
    type: StatusType = StatusType.DEFAULT,
    animate: Boolean = false,
    enabled: Boolean = true,
    visible: Boolean = true
) {
    // Returning before animateFloatAsState is called drops the animation state, so when the bar is
    // shown again it starts at the current target.
    if (!visible) return

    // Clamping makes inputs like 1.4 draw as full and -0.2 draw as empty.
    val actualProgress = progress.coerceIn(0f, 1f)
    val progressTrackColor =
        getVerticalProgressTrackGradient(MBThemeProvider.colorScheme.progressBarTrackColor)
    val progressIndicatorColor = getProgressIndicatorColor(type)
    val adjustedSize = -MBUnit_x1_5

    // Called on every composition, even when animation is off, so the state stays in place; each
    // change of target runs a linear 10-second tween.
    val indicateProgress by animateFloatAsState(
        targetValue = actualProgress,
        animationSpec = tween(
            durationMillis = 10000,
            easing = LinearEasing
        ), label = stringResource(R.string.vertical_progress_anim)
    )

    // When animateProgress(animate) is false, the bar jumps straight to the clamped value instead
    // of easing toward it.
    val indicatorProgress = if (animateProgress(animate)) indicateProgress else actualProgress

    Canvas(
        modifier = modifier
            .then(IncreaseSemanticsBounds)
            .semantics(mergeDescendants = true) {
                progressBarRangeInfo =
                    ProgressBarRangeInfo(
                        indicatorProgress,
                        0f..1f,
                        0
                    )
            }
            .width(MBUnit_x2)
            .applyOpacity(enabled),
    ) {

        val strokeWithBorder = size.width
        // When the canvas is not wider than tall, the stroke width is added to the negative
        // offset, so the gap depends on the bar's width.
        val changeOffset = if (!(size.width > size.height)) {
            adjustedSize + strokeWithBorder.toDp()
        } else adjustedSize
        // Converts the Dp offset into a fraction of the canvas height.
        val changeFactor = changeOffset / size.height.toDp()

        // Pushes the track's start past the indicator's end. With changeFactor 0.05, progress 0.5
        // starts the track at 0.55; progress 0.02 starts it at 0.04, because min limits the push
        // to the progress itself.
        val progressChangeFactor = indicatorProgress + min(indicatorProgress, changeFactor)

        // Near full progress the start can pass 1, and the track is then skipped entirely.
        if (progressChangeFactor <= 1f) {
            drawLinearIndicator(
                trackBrush = progressTrackColor,
                startFraction = progressChangeFactor,
                endFraction = 1f,
                strokeWidth = strokeWithBorder
            )
        }

        // Drawn after the track, so the indicator paints over it.
        drawLinearIndicator(
            trackColor = progressIndicatorColor,
            startFraction = 0f,
            endFraction = indicatorProgress,
            strokeWidth = strokeWithBorder
        )

        ProgressIndicatorDefaults.drawStopIndicator(
            this,
            MBUnit_x0,
            Color.Unspecified,
            StrokeCap.Round
        )
    }
}

/**
 * Draws at most one line and prefers the brush when both are given. If both are null, nothing is
 * drawn.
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
    val x = width / 2

    // Canvas y grows downward, so fraction 0 is the top edge.
    val startY = startFraction * height
    val endY = endFraction * height

    if (width > height) {
        // Canvas wider than tall: draw the span unclamped with the default cap
        if (trackBrush != null) {
            drawLine(trackBrush, Offset(x, startY), Offset(x, endY), strokeWidth)
            return
        } else if (trackColor != null) {
            drawLine(trackColor, Offset(x, startY), Offset(x, endY), strokeWidth)
            return
        }
    } else {
        // Keep the round caps inside the canvas height
        val diameter = strokeWidth / 2
        // The caller passes the canvas width as the stroke width, so in this branch the lower
        // bound never exceeds the upper bound and coerceIn cannot throw.
        val y0 = startY.coerceIn(diameter..height - diameter)
        val y1 = endY.coerceIn(diameter..height - diameter)

        // Zero-length spans are skipped, so progress 0 draws no rounded dot for the indicator.
        if (abs(endFraction - startFraction) > 0) {
            if (trackBrush != null) {
                drawLine(trackBrush, Offset(x, y0), Offset(x, y1), strokeWidth, StrokeCap.Round)
                return
            } else if (trackColor != null) {
                drawLine(trackColor, Offset(x, y0), Offset(x, y1), strokeWidth, StrokeCap.Round)
                return
            }
        }
    }
}

private val IncreaseSemanticsBounds = Modifier
    .layout { measurable, constraints ->
        val increaseWidthBy = SemanticsBoundsPadding.roundToPx() * 2
        // For example, if the padding rounds to 10px, the content is measured with 20px more
        // horizontal room, which the inner padding then consumes.
        val placeable = measurable.measure(
            constraints.offset(horizontal = increaseWidthBy)
        )
        // The reported width shrinks back by the same amount, and placing at minus half centers
        // the wider content, so neighbours see the bar's original footprint.
        layout(placeable.width - increaseWidthBy, placeable.height) {
            placeable.place(-increaseWidthBy / 2, 0)
        }
    }
    .semantics(mergeDescendants = true) {}
    .padding(horizontal = SemanticsBoundsPadding)
