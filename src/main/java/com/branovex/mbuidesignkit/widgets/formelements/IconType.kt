package com.branovex.mbuidesignkit.widgets.formelements

/**
 * Trailing icon of a text field; XML gives it as trailingIconType, by index of this order.
 */
enum class IconType {
    NONE,
    CLEAR,
    ERROR,
    CUSTOM
}
