package com.branovex.mbuidesignkit.interoperability.widgets.textviews

/**
 * Overflow of a text view; XML gives it by index of this order.
 */
enum class MBTextViewTextOverflow {
    Clip,
    Ellipsis,
    Visible
}
