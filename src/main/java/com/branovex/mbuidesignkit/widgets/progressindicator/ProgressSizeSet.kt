package com.branovex.mbuidesignkit.widgets.progressindicator

import androidx.compose.ui.unit.Dp

/**
 * Sizes of a circular progress indicator: its diameter, the width of its track and its icon.
 */
data class ProgressSizeSet(
    val diameter: Dp,
    val trackWidth: Dp,
    val icon: Dp,
)
