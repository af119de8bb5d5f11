package com.branovex.mbuidesignkit.interoperability.widgets.textviews

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * The font style, weight and family that a text view's android:textStyle asks for; a null family
 * keeps the text style's own.
 */
data class TextFontStyle(
    val fontStyle: FontStyle,
    val fontWeight: FontWeight,
    val fontFamily: FontFamily?,
)
