/*
 * Wraps the design-kit divider so callers get the theme's divider color and a horizontal
 * orientation unless they pass their own. Two previews render it on the theme's surface0
 * background.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.branovex.mbuidesignkit.utils.Orientation
import com.branovex.mbuidesignkit.widgets.divider.MBDivider

@Composable
fun DesignKitDivider(
    modifier: Modifier = Modifier,
    color: Color = EcomThemeProvider.colorScheme.dividerColor,
    orientation: Orientation = Orientation.HORIZONTAL,
) {
    // Modifier and color are passed by position, so they must stay the first two parameters of
    // MBDivider; orientation is passed by name.
    MBDivider(
        modifier,
        color,
        orientation = orientation
    )
}

@Preview(showBackground = false)
@Composable
fun DesignKitDividerHorizontalPreview() {
    // The background color is handed to EcomPreview as a lambda rather than being read here.
    EcomPreview(backgroundColor = { EcomThemeProvider.colorScheme.surface0 }) {
        DesignKitDivider(
            Modifier
        )
    }
}

@Preview(showBackground = false)
@Composable
fun DesignKitDividerVerticalPreview() {
    EcomPreview(backgroundColor = { EcomThemeProvider.colorScheme.surface0 }) {
        DesignKitDivider(
            Modifier
        )
    }
}
