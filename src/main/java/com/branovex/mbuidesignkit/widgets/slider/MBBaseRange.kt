package com.branovex.mbuidesignkit.widgets.slider

import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable

/**
 * The state is ignored, so the thumb looks the same at every value.
 */
internal val sliderThumb: @Composable (SliderState) -> Unit =
    {
        com.branovex.mbuidesignkit.widgets.slider.Thumb()
    }

/**
 * Start and end thumbs draw the same Thumb and look identical.
 */
internal val rangeStartThumb: @Composable (RangeSliderState) -> Unit =
    {
        com.branovex.mbuidesignkit.widgets.slider.Thumb()
    }

internal val rangeEndThumb: @Composable (RangeSliderState) -> Unit =
    {
        com.branovex.mbuidesignkit.widgets.slider.Thumb()
    }
