/*
 * Public slider entry points: one single-value overload, a deprecated alias of it, and one
 * two-thumb range overload. All three only forward to MBBaseRange and rename arguments on the way
 * (range to sliderRange, icon to sliderIcon, showValue to highlightProgress, stepCount to
 * partitions). The current value comes in as a parameter, and changes go out through the callback.
 */
package com.branovex.mbuidesignkit.widgets.slider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.utils.MBIcon

/**
 * Single-value overload. The current position arrives as progress, and each new position is
 * reported through onProgressChange.
 */
@Composable
fun MBRange(
    progress: Float,
    onProgressChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    range: ClosedFloatingPointRange<Float> = valueRange,
    enabled: Boolean = true,
    icon: MBIcon? = null,
    showValue: Boolean = true,
    stepCount: Int? = null,
    label: StepLabel? = null,
    showLabels: Boolean = true
) {
    // When showLabels is false, null is passed instead of label, so a given label is dropped. A
    // null stepCount reaches MBBaseRange as null partitions.
    MBBaseRange(
        modifier = modifier,
        progress = progress,
        onProgressChange = onProgressChange,
        sliderRange = range,
        enabled = enabled,
        sliderIcon = icon,
        highlightProgress = showValue,
        partitions = stepCount,
        stepLabel = if (showLabels) label else null)
}

/**
 * Takes the same parameters and forwards them the same way as the single-value MBRange.
 * ReplaceWith lets the IDE rewrite calls to MBRange.
 */
@Composable
@Deprecated(
    "This function will not be supported from version 2.3.0. Please use MBRange instead.",
    replaceWith = ReplaceWith("MBRange", "com.branovex.mbuidesignkit.widgets.slider")
)
fun MBSlider(
    progress: Float,
    onProgressChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    range: ClosedFloatingPointRange<Float> = valueRange,
    enabled: Boolean = true,
    icon: MBIcon? = null,
    showValue: Boolean = true,
    stepCount: Int? = null,
    label: StepLabel? = null,
    showLabels: Boolean = true
) {
    MBBaseRange(
        modifier = modifier,
        progress = progress,
        onProgressChange = onProgressChange,
        sliderRange = range,
        enabled = enabled,
        sliderIcon = icon,
        highlightProgress = showValue,
        partitions = stepCount,
        stepLabel = if (showLabels) label else null)
}

/**
 * Two-thumb overload: the start and end of progressRange are the two selected values. There is no
 * icon or showLabels parameter.
 */
@Composable
fun MBRange(
    progressRange: ClosedFloatingPointRange<Float>,
    onRangeChange: (ClosedFloatingPointRange<Float>) -> Unit,
    modifier: Modifier = Modifier,
    range: ClosedFloatingPointRange<Float> = valueRange,
    enabled: Boolean = true,
    showValue: Boolean = true,
    stepCount: Int? = null,
    label: StepLabel? = null
) {
    // label is forwarded unchanged, so to hide the labels the caller must pass null.
    MBBaseRange(
        modifier = modifier,
        progressRange = progressRange,
        onRangeChange = onRangeChange,
        sliderRange = range,
        enabled = enabled,
        highlightProgress = showValue,
        partitions = stepCount,
        stepLabel = label
    )
}
