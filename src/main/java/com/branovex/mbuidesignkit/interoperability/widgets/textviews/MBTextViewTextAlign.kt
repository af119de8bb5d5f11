package com.branovex.mbuidesignkit.interoperability.widgets.textviews

/**
 * Alignment of a text view, in the order of android:textAlignment.
 */
enum class MBTextViewTextAlign {
    Inherit,
    Gravity,
    TextStart,
    TextEnd,
    Center,
    ViewStart,
    ViewEnd
}
