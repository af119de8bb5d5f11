package com.ixtatia.mycar.screen.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/** Texts longer than this take the reduced size: long words of some languages would not fit. */
private const val LONG_TEXT_LENGTH = 20

/**
 * [style] with [defaultSize], or with [reducedSize] when the user's font scale is enlarged or
 * [text] (in the current language) is long.
 */
@Composable
@ReadOnlyComposable
fun adjustFontSizeForDensityLanguage(
    style: TextStyle,
    text: String,
    defaultSize: TextUnit,
    reducedSize: TextUnit,
): TextStyle {
    val reduce = LocalDensity.current.fontScale > 1f || text.length > LONG_TEXT_LENGTH
    return style.copy(fontSize = if (reduce) reducedSize else defaultSize)
}
