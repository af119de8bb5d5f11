/*
 * Composables that draw a slider thumb and the tracks for single-value and two-thumb sliders, with
 * colors and sizes read from MBThemeProvider. Each track stacks three layers inside a pill-clipped
 * Box: the base from RangeGradient, an accent fill sized from the slider state, and a stop
 * indicator. The accent fill and the stop indicator depend on whether the default theme is in use,
 * and the accent fill also depends on the isActive flag. No state is kept here; every value is
 * recomputed from the passed slider state on each composition.
 */
package com.branovex.mbuidesignkit.widgets.slider

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.mbdesigntheme.color.FixWhite
import com.branovex.mbuidesignkit.ui.theme.SliderTrackHeight
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.utils.getThumbBorderColorStops
import com.branovex.mbuidesignkit.utils.autoMirrored
import com.branovex.mbuidesignkit.utils.drawStopIndicator

@Composable
fun Thumb() {
    // The stops are spread into the sweep gradient below, so they must be position-to-color pairs.
    val thumbBorderColorStops = getThumbBorderColorStops()
    // The white background is painted first so the gradient layer sits over an opaque base. A
    // corner radius equal to the full thumb size is clamped to half the size, which gives the same
    // circle as CircleShape.
    Box(
        modifier = Modifier
            .requiredSize(MBThemeProvider.shape.sliderThumbSize)
            .background(
                color = FixWhite,
                shape = CircleShape,
            )
            .background(
                brush = Brush.verticalGradient(MBThemeProvider.colorScheme.switchThumbGradient),
                shape = CircleShape,
            )
            .border(
                width = MBThemeProvider.shape.sliderThumbBorderWidth,
                brush = Brush.sweepGradient(*thumbBorderColorStops),
                shape = RoundedCornerShape(MBThemeProvider.shape.sliderThumbSize),
            ),
    )
}

/**
 * Converts both thumb values to fractions of the track width. For example, with a range of 0..100
 * and thumbs at 20 and 80, start is 0.2 and end is 0.8.
 */
@Composable
fun DualRangeTrack(
    rangeSliderState: RangeSliderState,
    isActive: Boolean,
) {
    val valueRange = rangeSliderState.valueRange
    val min = valueRange.start
    val max = valueRange.endInclusive
    val range = max - min

    val start = (rangeSliderState.activeRangeStart - min) / range
    val end = (rangeSliderState.activeRangeEnd - min) / range

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = SliderTrackHeight)
            .clip(CircleShape),
    ) {
        RangeGradient()
        // Each boundary appears twice in the stops with different colors, which gives a hard edge
        // instead of a fade. The accent band therefore runs exactly from start to end.
        if (isActive || !MBUIDesignKit.isDefaultTheme()) {
            // Only the segment between the two thumbs is filled with the accent color
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = SliderTrackHeight)
                    .background(
                        brush = Brush.horizontalGradient(
                            colorStops = arrayOf(
                                0.0f to Color.Transparent,
                                start to Color.Transparent,
                                start to MBThemeProvider.colorScheme.bgFillAccentStrong,
                                end to MBThemeProvider.colorScheme.bgFillAccentStrong,
                                end to Color.Transparent,
                                1.0f to Color.Transparent,
                            ),
                        ),
                    ),
            )
        }
        // The stop indicator is placed last and matches the parent size, so it draws over the fill
        // across the whole track.
        ShowStopIndicator(modifier = Modifier.matchParentSize())
    }
}

/**
 * The fill width comes from sliderProgress and its color from getProgressColor. When that color is
 * transparent, only the RangeGradient base shows.
 */
@Composable
fun RangeTrack(
    sliderState: SliderState,
    isActive: Boolean,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = SliderTrackHeight)
            .clip(CircleShape),
    ) {
        RangeGradient()
        Box(modifier = sliderProgress(modifier = Modifier, state = sliderState)
            .background(color = getProgressColor(isActive = isActive)))
        ShowStopIndicator(modifier = Modifier.matchParentSize())
    }
}

/**
 * Returns the caller's modifier with a fraction-width fill, so the caller can append a background.
 * For example, a value of 30 in 10..50 gives 20 / 40 = 0.5, which is half the track width. The
 * clip rounds the end of the fill.
 */
@Composable
private fun sliderProgress(
    modifier: Modifier,
    state: SliderState,
): Modifier {
    val sliderProgress = (state.value - state.valueRange.start) /
            (state.valueRange.endInclusive - state.valueRange.start)

    return modifier
        .fillMaxWidth(sliderProgress)
        .heightIn(min = SliderTrackHeight)
        .clip(CircleShape)
}

/**
 * The vertical gradient reads indices 0 to 2, so rangeTrackGradient needs at least three colors.
 * The middle color is held between 0.4 and 0.9.
 */
@Composable
private fun RangeGradient() {
    Box(
        modifier = Modifier
            .height(SliderTrackHeight)
            .fillMaxWidth()
            .background(color = MBThemeProvider.colorScheme.rangeTrackBackgroundColor)
            .background(
                brush = Brush.verticalGradient(
                    colorStops = arrayOf(
                        0.0f to MBThemeProvider.colorScheme.rangeTrackGradient[0],
                        0.4f to MBThemeProvider.colorScheme.rangeTrackGradient[1],
                        0.9f to MBThemeProvider.colorScheme.rangeTrackGradient[1],
                        0.95f to MBThemeProvider.colorScheme.rangeTrackGradient[2],
                    ),
                ),
                shape = CircleShape,
                alpha = MBThemeProvider.shape.sliderTrackGradientOpacity,
            )
            .clip(CircleShape),
    ) {
        // A strip MBUnit_x1 wide, aligned to the end edge. Its horizontal gradient stays
        // transparent until 0.6 of the strip width, then blends into the edge color by 0.95.
        Box(
            modifier = Modifier
                .height(SliderTrackHeight)
                .width(MBUnit_x1)
                .autoMirrored()
                .align(alignment = Alignment.TopEnd)
                .background(
                    brush = Brush.horizontalGradient(
                        colorStops = arrayOf(
                            0.0f to Color.Transparent,
                            0.6f to Color.Transparent,
                            0.95f to MBThemeProvider.colorScheme.rangeTrackEdgeGradient,
                        ),
                    ),
                    alpha = MBThemeProvider.shape.sliderTrackCurveGradientOpacity,
                ),
        )
    }
}

/**
 * Uses the same condition as the accent band in DualRangeTrack, so both track types show or hide
 * the fill together.
 */
@Composable
private fun getProgressColor(isActive: Boolean) =
    if (isActive || !MBUIDesignKit.isDefaultTheme()) {
        MBThemeProvider.colorScheme.bgFillAccentStrong
    } else {
        Color.Transparent
    }

@Composable
private fun ShowStopIndicator(modifier: Modifier) {
    if (!MBUIDesignKit.isDefaultTheme()) {
        // The color is read during composition and captured, because the Canvas draw lambda runs
        // outside composition.
        val color = MBThemeProvider.colorScheme.bgFillAccentStrong
        Canvas(modifier) {
            drawStopIndicator(this, color = color)
        }
    }
}
