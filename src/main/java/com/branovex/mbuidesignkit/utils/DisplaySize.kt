package com.branovex.mbuidesignkit.utils

/**
 * Size of a component; XML gives it as the attribute displaySize, by index of this order.
 */
enum class DisplaySize {
    DEFAULT,
    COMPACT
}
