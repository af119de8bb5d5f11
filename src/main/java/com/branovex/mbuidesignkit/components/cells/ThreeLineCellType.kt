package com.branovex.mbuidesignkit.components.cells

/**
 * Layout of a three-line cell; XML gives it by index of this order.
 */
enum class ThreeLineCellType {
    FEATURE,
    DEALER
}
