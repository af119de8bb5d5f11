package com.branovex.mbuidesignkit.interoperability.widgets.textviews

/**
 * Font style of a text view, in the order of android:textStyle (normal, bold, italic,
 * bold|italic).
 */
enum class MBTextFontStyle {
    Normal,
    Bold,
    Italic,
    BoldItalic
}
