package com.branovex.mbuidesignkit.widgets.slider

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RangeSliderState
import androidx.compose.runtime.Composable

/**
 * Represents the progress track for [RangeSlider] components, drawn by [DualRangeTrack].
 *
 * @param highlightProgress Passed on to [DualRangeTrack] together with the [RangeSliderState].
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class MBBaseRangeDualTrack(
    private val highlightProgress: Boolean
) {
    /**
     * The RangeSlider track lambda builds a new instance on every call, so nothing beyond
     * highlightProgress persists between calls.
     */
    @Composable
    operator fun invoke(
        rangeSliderState: RangeSliderState
    ) = DualRangeTrack(
        rangeSliderState,
        highlightProgress
    )
}
