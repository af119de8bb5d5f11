/*
 * Draws a divider line one dp thick, using the theme's divider colour by default. The orientation
 * picks the Material 3 horizontal or vertical divider.
 */
package com.branovex.mbuidesignkit.widgets.divider

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.CommonDp_1
import com.branovex.mbuidesignkit.utils.Orientation

/**
 * A 1dp line in the theme's divider colour, across the width or, vertically, the height.
 */
@Composable
fun MBDivider(
    modifier: Modifier = Modifier,
    color: Color = MBThemeProvider.colorScheme.dividerColor,
    orientation: Orientation = Orientation.HORIZONTAL,
) {
    // Both branches pass the same modifier, thickness and colour; only the direction of the line
    // differs.
    when (orientation) {
        Orientation.HORIZONTAL -> HorizontalDivider(modifier, CommonDp_1, color)
        Orientation.VERTICAL -> VerticalDivider(modifier, CommonDp_1, color)
    }
}
