package com.branovex.mbuidesignkit.widgets.tags

/**
 * Size of a tag; XML gives it by index of this order.
 */
enum class TagSize {
    DEFAULT,
    INLINE
}
