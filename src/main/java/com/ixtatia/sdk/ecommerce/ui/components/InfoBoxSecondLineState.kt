package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Defines second line text content, style and color
 */
internal data class InfoBoxSecondLineState(
    val text: String,
    val textStyle: TextStyle,
    val textColor: Color,
    val onClick: (() -> Unit)
)
