package com.branovex.mbuidesignkit.widgets.slider

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable

/**
 * Represents the progress track for standard [Slider] components, drawn by [RangeTrack].
 *
 * @param highlightProgress Passed on to [RangeTrack] together with the [SliderState].
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class MBBaseRangeSliderTrack(
    private val highlightProgress: Boolean
) {
    /**
     * The track lambda builds a new instance on every call, so nothing but highlightProgress is
     * kept.
     */
    @Composable
    operator fun invoke(
        sliderState: SliderState
    ) = RangeTrack(
        sliderState,
        highlightProgress
    )
}
