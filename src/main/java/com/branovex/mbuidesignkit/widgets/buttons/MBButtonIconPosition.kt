package com.branovex.mbuidesignkit.widgets.buttons

/**
 * Side of the label where a button draws its icon; XML gives it by index of this order.
 */
enum class MBButtonIconPosition {
    START, END
}
