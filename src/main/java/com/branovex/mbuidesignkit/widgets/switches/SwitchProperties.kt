package com.branovex.mbuidesignkit.widgets.switches

import androidx.compose.ui.unit.Dp

/**
 * Dimensions of a switch: its track, the thumb in both states and the track border.
 */
data class SwitchProperties(
    val trackHeight: Dp,
    val trackWidth: Dp,
    val switchThumbSizeDefault: Dp,
    val borderWidth: Dp,
    val switchThumbSizeSelected: Dp,
)
