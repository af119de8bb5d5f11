package com.branovex.mbuidesignkit.widgets.tooltip

/**
 * Corner or edge of the anchor that a tooltip points at; XML gives it by index of this order.
 */
enum class TooltipAnchorPoint {
    TOP_START,
    TOP_CENTER,
    TOP_END,
    BOTTOM_START,
    BOTTOM_CENTER,
    BOTTOM_END
}
