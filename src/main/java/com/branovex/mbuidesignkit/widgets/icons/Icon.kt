/*
 * Thin wrapper around the Material 3 icon that takes its tint as a required colour, not an
 * optional one.
 */
package com.branovex.mbuidesignkit.widgets.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * An image-vector icon tinted with [tintColor].
 */
@Composable
fun Icon(
    modifier: Modifier = Modifier,
    imageVector: ImageVector,
    tintColor: Color,
    contentDescription: String?,
) {
    // The call is fully qualified because an unqualified Icon here would refer to this function
    // itself.
    androidx.compose.material3.Icon(
        imageVector = imageVector,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tintColor
    )
}
