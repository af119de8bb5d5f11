package com.branovex.mbuidesignkit.components.cells

/**
 * Control at the end of a cell; XML gives it as cellType, by index of this order.
 */
enum class CellType {
    DEFAULT,
    CHECKBOX,
    SWITCH,
    RADIO_BUTTON
}
