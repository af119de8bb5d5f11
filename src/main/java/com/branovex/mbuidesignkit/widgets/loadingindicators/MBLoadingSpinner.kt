/*
 * Draws a rotating loading indicator whose look depends on whether the design kit's default theme
 * is active. MBSpinner converts its size to the older size enum and forwards everything to
 * MBLoadingSpinner, which does all the work. An infinite transition turns a rotation angle from 0
 * to 360 degrees with linear easing, restarting each cycle. Under the default theme that angle
 * rotates a drawable icon tinted with `color`. Otherwise it rotates a canvas arc painted with a
 * sweep gradient chosen by `tone`. The private helpers map size and tone to stroke widths, theme
 * dimensions, gradient colors and cycle length.
 */
package com.branovex.mbuidesignkit.widgets.loadingindicators

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.mbdesigntheme.color.WhiteAlpha1000

private const val SPINNER_INITIAL_ANGLE = 0f
private const val SPINNER_TARGET_ANGLE = 360f
/**
 * Cycle length for themes other than the default one.
 */
private const val SPINNER_TWEEN_DURATION_MS = 1500
private const val SPINNER_TWEEN_DURATION_MS_DEFAULT = 1000
private const val SPINNER_LARGE_STROKE = 6f
/**
 * An arc starting at 10 degrees and sweeping 340 leaves a 20-degree gap in the ring.
 */
private const val SPINNER_START_ANGLE = 10f
private const val SPINNER_SWEEP_ANGLE = 340f

/**
 * Entry point that converts the size and passes every other argument through unchanged.
 */
@Composable
fun MBSpinner(
    modifier: Modifier = Modifier,
    size: MBSpinnerSize = MBSpinnerSize.Default,
    color: Color = MBThemeProvider.colorScheme.accentPrimary,
    tone: SpinnerTone = SpinnerTone.DEFAULT,
    visible: Boolean = true
) = MBLoadingSpinner(modifier, mapToValues(size), color, tone, visible)

/**
 * The `when` is exhaustive, so a new MBSpinnerSize entry will not compile until it is mapped here.
 */
private fun mapToValues(size: MBSpinnerSize) = when (size) {
    MBSpinnerSize.Default -> MBLoadingSpinnerSize.Default
    MBSpinnerSize.Small -> MBLoadingSpinnerSize.Small
    MBSpinnerSize.Large -> MBLoadingSpinnerSize.Large
}


@Deprecated(
    message = "This function will not be supported from version 2.3.0. Please use MBSpinner instead.",
    replaceWith = ReplaceWith(
        expression = "MBSpinner",
        imports = ["com.branovex.mbuidesignkit.widgets.loadingindicators"]
    )
)
@Composable
fun MBLoadingSpinner(
    modifier: Modifier = Modifier,
    size: MBLoadingSpinnerSize = MBLoadingSpinnerSize.Default,
    color: Color = MBThemeProvider.colorScheme.accentPrimary,
    tone: SpinnerTone = SpinnerTone.DEFAULT,
    visible: Boolean = true
) {

    // Returning before the transition is created means a hidden spinner runs no animation and
    // draws nothing.
    if (!visible) return

    val spinnierTransitionText = stringResource(R.string.spinner_transition)
    // The angle jumps from 360 back to 0 on each restart, which looks seamless because both angles
    // give the same orientation.
    val rotation by rememberInfiniteTransition(label = spinnierTransitionText)
        .animateFloat(
            initialValue = SPINNER_INITIAL_ANGLE,
            targetValue = SPINNER_TARGET_ANGLE,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = getAnimationDuration(),
                    easing = LinearEasing,
                ),
                repeatMode = RepeatMode.Restart,
            ),
            label = spinnierTransitionText
        )

    // Stroke widths from getSpinnerStroke are in dp and are multiplied by this factor to get
    // pixels.
    val density = LocalDensity.current.density
    // The same theme check also picks the cycle length in getAnimationDuration.
    if (MBUIDesignKit.isDefaultTheme()) {
        Icon(
            painter = painterResource(R.drawable.mb_progress_bar_spinner),
            contentDescription = stringResource(R.string.spinner_label),
            modifier = modifier
                .graphicsLayer(rotationZ = rotation)
                .requiredSize(getSpinnerSize(size)),
            tint = color
        )
    } else {
        val gradientColors = getGradientList(tone)
        // The size is fixed first, so the rotation turns the canvas about the centre of that fixed
        // box.
        val spinnerModifier = modifier
            .requiredSize(getSpinnerSize(size))
            .rotate(rotation)

        // For example, Large at density 2.0 gives 6 × 2 = 12 px.
        val spinnerStroke = getSpinnerStroke(size) * density
        // The draw block is kept across recompositions until colors, size or density change
        val drawSpinner: DrawScope.() -> Unit = remember(
            gradientColors, size, density
        ) {
            {
                // With `useCenter = false`, only the ring outline is stroked. The gradient is
                // centred on the canvas, so its colors run around the ring and turn with the
                // rotation.
                drawArc(
                    brush = Brush.sweepGradient(
                        colors = gradientColors,
                        center = Offset(this.size.width / 2, this.size.height / 2)
                    ),
                    startAngle = SPINNER_START_ANGLE,
                    sweepAngle = SPINNER_SWEEP_ANGLE,
                    useCenter = false,
                    style = Stroke(
                        width = spinnerStroke,
                        cap = StrokeCap.Round
                    ),
                )
            }
        }

        Canvas(modifier = spinnerModifier, onDraw = drawSpinner)
    }
}

/**
 * These widths are in dp and are scaled by density before drawing.
 */
private fun getSpinnerStroke(size: MBLoadingSpinnerSize) = when (size) {
    MBLoadingSpinnerSize.Default -> 3f
    MBLoadingSpinnerSize.Small -> 2f
    MBLoadingSpinnerSize.Large -> SPINNER_LARGE_STROKE
}

@Composable
private fun getSpinnerSize(size: MBLoadingSpinnerSize) = when (size) {
    MBLoadingSpinnerSize.Default -> MBThemeProvider.shape.spinnerSizeDefault
    MBLoadingSpinnerSize.Small -> MBThemeProvider.shape.spinnerSizeSmall
    MBLoadingSpinnerSize.Large -> MBThemeProvider.shape.spinnerSizeLarge
}

@Composable
private fun getGradientList(tone: SpinnerTone) = if (tone == SpinnerTone.DEFAULT) {
    MBThemeProvider.colorScheme.spinnerGradient
} else {
    listOf(Color.Transparent, WhiteAlpha1000)
}

/**
 * Not composable, so it reads the theme state on each call rather than observing it.
 */
private fun getAnimationDuration(): Int = if (MBUIDesignKit.isDefaultTheme()) {
    SPINNER_TWEEN_DURATION_MS_DEFAULT
} else {
    SPINNER_TWEEN_DURATION_MS
}
