package com.branovex.mbuidesignkit.widgets.checkboxes

/**
 * Mark of a checked box; XML gives it by index of this order.
 */
enum class CheckboxIconType {
    CHECK,
    INDETERMINATE
}
