/*
 * Shows a Material 3 slider, a range slider, or both, in a bottom-padded box placed in a
 * constraint layout to the right of an icon reference. Calling the instance inside its
 * ConstraintLayoutScope constrains the box through MBBaseRangeIconConstraints. It then picks the
 * widget by which of progress and progressRange is non-null. Both widgets share enabled,
 * sliderRange, steps and highlightProgress, and hand their tracks to MBBaseRangeSliderTrack or
 * MBBaseRangeDualTrack.
 */
package com.branovex.mbuidesignkit.widgets.slider

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1_5

/**
 * Holds every input for one render; the sliders only report changes through onProgressChange or
 * onRangeChange, so callers must pass the new values back in.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class MBBaseRangeContent(
    private val constraintLayoutScope: ConstraintLayoutScope,
    private val slider: ConstrainedLayoutReference,
    private val icon: ConstrainedLayoutReference,
    private val progress: Float?,
    private val progressRange: ClosedFloatingPointRange<Float>?,
    private val onProgressChange: (Float) -> Unit,
    private val enabled: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val steps: Int,
    private val sliderRange: ClosedFloatingPointRange<Float>,
    private val highlightProgress: Boolean,
    private val onRangeChange: (ClosedFloatingPointRange<Float>) -> Unit,
    private val startInteractionSource: MutableInteractionSource,
    private val endInteractionSource: MutableInteractionSource
) {
    @Composable
    operator fun invoke() = with(constraintLayoutScope) {
        // Keyed on icon, so the constraint object is rebuilt only when a different icon reference
        // is passed.
        val iconConstraints = remember(icon) { MBBaseRangeIconConstraints(icon) }
        Box(
            modifier = Modifier
                .padding(bottom = MBUnit_x1_5)
                .constrainAs(slider) { iconConstraints(this) },
            contentAlignment = Alignment.TopStart
        ) {
            // A null progress skips the single slider; if progressRange is also null, the box
            // stays empty.
            if (progress != null) {
                // The thumb gets its own remembered interaction source, separate from the
                // interactionSource given to the slider itself.
                Slider(
                    value = progress,
                    onValueChange = onProgressChange,
                    enabled = enabled,
                    valueRange = sliderRange,
                    steps = steps,
                    interactionSource = interactionSource,
                    thumb = {
                        SliderDefaults.Thumb(interactionSource = remember { MutableInteractionSource() })
                    },
                    track = {
                        MBBaseRangeSliderTrack(highlightProgress).invoke(it)
                    }
                )
            }
            // This branch does not exclude the one above: when both values are set, both sliders
            // are drawn in the same box, aligned at its top start.
            if (progressRange != null) {
                // The range slider adds its own bottom padding to the box's, so it gets twice the
                // space below that the single slider gets.
                RangeSlider(
                    value = progressRange,
                    onValueChange = onRangeChange,
                    modifier = Modifier.padding(bottom = MBUnit_x1_5),
                    enabled = enabled,
                    valueRange = sliderRange,
                    steps = steps,
                    startInteractionSource = startInteractionSource,
                    endInteractionSource = endInteractionSource,
                    startThumb = {
                        SliderDefaults.Thumb(interactionSource = remember { MutableInteractionSource() })
                    },
                    endThumb = {
                        SliderDefaults.Thumb(interactionSource = remember { MutableInteractionSource() })
                    },
                    track = {
                        MBBaseRangeDualTrack(highlightProgress).invoke(it)
                    }
                )
            }
        }
    }
}
