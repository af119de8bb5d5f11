package com.branovex.mbuidesignkit.components.inlinetabs

import androidx.compose.ui.unit.Dp

/**
 * Horizontal place of one tab in a tab row: its left edge and its width.
 */
data class MBInlineTabPosition(
    val left: Dp,
    val width: Dp,
)
