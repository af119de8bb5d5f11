package com.branovex.mbuidesignkit.widgets.tooltip

/**
 * Offset of a tooltip popup from its aligned place, in pixels.
 */
data class TooltipOffset(
    val x: Int,
    val y: Int,
)
