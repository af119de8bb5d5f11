package com.branovex.mbuidesignkit.interoperability.widgets.textviews

/**
 * Decoration of a text view; XML gives it by index of this order.
 */
enum class MBTextViewTextDecoration {
    None,
    Underline,
    LineThrough
}
