/*
 * Draws a slider or range slider with an optional leading icon, partition marks under the track
 * and min/max labels under those. MBBaseRange clamps the partition count, derives a step count
 * from it, and passes progress, range, callbacks and three remembered interaction sources to
 * MBBaseRangeContent, along with the layout scope and the slider and icon refs. The mark row and
 * the label row are then constrained to the slider's edges and stacked below it. The three thumb
 * lambdas ignore their state argument and all draw the same Thumb.
 */
package com.branovex.mbuidesignkit.widgets.slider

import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.ShowIcon
import com.branovex.mbuidesignkit.utils.applyOpacity
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import kotlin.math.roundToInt

/**
 * Ignores the SliderState and calls Thumb with no arguments, so the thumb looks the same at every
 * position.
 */
internal val sliderThumb: @Composable (SliderState) -> Unit =
    {
        com.branovex.mbuidesignkit.widgets.slider.Thumb()
    }

/**
 * The start and end thumbs share one look, since neither reads the RangeSliderState.
 */
internal val rangeStartThumb: @Composable (RangeSliderState) -> Unit =
    {
        com.branovex.mbuidesignkit.widgets.slider.Thumb()
    }

internal val rangeEndThumb: @Composable (RangeSliderState) -> Unit =
    {
        com.branovex.mbuidesignkit.widgets.slider.Thumb()
    }

/**
 * Bounds for the partition count; values outside them are coerced into this range rather than
 * rejected.
 */
private const val MIN_VALUE = 2
private const val MAX_VALUE = 7
/**
 * Default sliderRange when the caller passes none.
 */
internal val valueRange = 0f..100f
/**
 * Both progress and progressRange, with their callbacks, are forwarded unchanged to
 * MBBaseRangeContent.
 */
@Composable
internal fun MBBaseRange(
    modifier: Modifier = Modifier,
    progress: Float? = null,
    onProgressChange: (Float) -> Unit = { },
    /**
     * Levels of interval
     */
    progressRange: ClosedFloatingPointRange<Float>? = null,
    onRangeChange: (ClosedFloatingPointRange<Float>) -> Unit = {},

    /**
     * Range of slide
     */
    sliderRange: ClosedFloatingPointRange<Float> = valueRange,
    enabled: Boolean = true,
    sliderIcon: MBIcon? = null,
    isVisible: Boolean = true,
    /**
     * Partition count, clamped to MIN_VALUE..MAX_VALUE; null or 0 shows no partitions
     */
    partitions: Int? = null, stepLabel: StepLabel? = null,
    highlightProgress: Boolean = true,
) {

    // Returning early composes nothing, so no space is taken and the remembered interaction
    // sources below are never created.
    if (!isVisible) {
        return
    }

    // For example, 10 becomes 7, 1 becomes 2, and a negative count also becomes 2, since only null
    // and 0 mean no partitions.
    val normalizedPartitionCount = when {
        partitions == null || partitions == 0 -> 0
        partitions in MIN_VALUE..MAX_VALUE -> partitions
        else -> partitions?.coerceIn(MIN_VALUE, MAX_VALUE) ?: 0
    }

    val partitionCount = normalizedPartitionCount

    // Remembered so each source survives recomposition; the single slider and the two range ends
    // each get their own.
    val interactionSource = remember { MutableInteractionSource() }
    val startInteractionSource = remember { MutableInteractionSource() }
    val endInteractionSource = remember { MutableInteractionSource() }

    val startValue = sliderRange.start
    val endValue = sliderRange.endInclusive

    // Rounded width of sliderRange, e.g. 100 for the default 0..100 or 5 for 0.2..5.4.
    val itemCount = (endValue - startValue).roundToInt()

    // Two per partition minus one: 2 partitions give 3, 4 give 7, and 10 are clamped to 7 and give
    // 13.
    val steps = if (partitions == null || partitions == 0) {
        0
    } else {
        (partitionCount * 2 - 1)
    }

    // The enabled flag is applied once to the whole layout through applyOpacity rather than to
    // each child.
    ConstraintLayout(
        modifier = modifier.applyOpacity(enabled)
    ) {
        val (icon, slider, partition, stepText) = createRefs()
        // The icon appears only under the default theme and when sliderIcon is set; otherwise the
        // box stays empty, but its ref is still passed to the content.
        Box(modifier = Modifier.constrainAs(icon) {}) {
            if (MBUIDesignKit.isDefaultTheme())
                sliderIcon?.let { icon ->
                    ShowIcon(
                        icon = icon,
                        modifier = Modifier.requiredSize(MBUnit_x6),
                        tint = MBThemeProvider.colorScheme.contrast
                    )
                }
        }
        // Overriding the minimum interactive size stops Material from padding the slider out to
        // its touch-target minimum, so the marks and labels sit close to the track.
        CompositionLocalProvider(
            LocalMinimumInteractiveComponentSize provides MBUnit_x0
        ) {

            // MBBaseRangeContent returns a composable that the trailing parentheses invoke at
            // once; it receives this scope so its slider can use the refs created above.
            MBBaseRangeContent(
                constraintLayoutScope = this,
                slider = slider,
                icon = icon,
                progress = progress,
                progressRange = progressRange,
                onProgressChange = onProgressChange,
                enabled = enabled,
                interactionSource = interactionSource,
                steps = steps,
                sliderRange = sliderRange,
                highlightProgress = highlightProgress,
                onRangeChange = onRangeChange,
                startInteractionSource = startInteractionSource,
                endInteractionSource = endInteractionSource
            )()
        }

        // Partition marks are inset by half the thumb so they line up with the thumb centre
        val halfThumbSize = MBThemeProvider.shape.sliderThumbSize / 2

        // Tests the raw argument, as the steps rule does, so a negative count still draws the
        // clamped number of marks.
        if (partitions != null && partitions != 0) {
            Row(
                modifier = Modifier.constrainAs(partition) {
                    width = Dimension.fillToConstraints
                    start.linkTo(slider.start, halfThumbSize)
                    end.linkTo(slider.end, halfThumbSize)
                    top.linkTo(slider.bottom)
                },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // The rounded span of sliderRange per partition. A 0..100 span with 7 partitions
                // gives 14.
                val stepCount = itemCount / partitionCount
                val partitionLine = MBThemeProvider.colorScheme.rangeScale

                // One mark is drawn per partition boundary, whatever sliderRange is, and the
                // loop value only sets how many marks appear. With 4 partitions, marks fall at
                // both ends and at three points between, so five marks are evenly spaced.
                for (startValue in 0..partitionCount) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // Each mark uses a new MBBaseRangeScaleDraw with the theme's rangeScale
                        // colour as the Canvas draw lambda.
                        Canvas(
                            modifier = Modifier, onDraw = MBBaseRangeScaleDraw(partitionLine)::invoke
                        )

                    }
                }

            }
        }

        // Labels sit under the partition ref and span the slider's full width, not the thumb-inset
        // width used by the marks.
        if (stepLabel != null) {
            // Absolute.SpaceBetween ignores layout direction, so minLabel stays on the left and
            // maxLabel on the right even in right-to-left locales.
            Row(
                modifier = Modifier.constrainAs(stepText) {
                    width = Dimension.fillToConstraints
                    start.linkTo(slider.start)
                    end.linkTo(slider.end)
                    top.linkTo(partition.bottom)
                },
                horizontalArrangement = Arrangement.Absolute.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                MBText(
                    text = stepLabel.minLabel,
                    style = stepLabelTextStyle,
                    color = MBThemeProvider.colorScheme.textSecondary
                )
                MBText(
                    text = stepLabel.maxLabel,
                    style = stepLabelTextStyle,
                    color = MBThemeProvider.colorScheme.textSecondary
                )
            }
        }

    }
}

/**
 * A getter rather than a stored value, so the theme is checked each time the labels compose:
 * SUB_HEADLINE under the default theme, FOOTNOTE otherwise.
 */
private val stepLabelTextStyle: MBTextStyle
    get() = if (MBUIDesignKit.isDefaultTheme())
        MBTextStyle.SUB_HEADLINE
    else
        MBTextStyle.FOOTNOTE
