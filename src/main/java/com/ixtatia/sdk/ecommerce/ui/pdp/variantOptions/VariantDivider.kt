/*
 * Draws a horizontal separator for the variant options: a divider, a tinted add icon and a second
 * divider, laid out in one row and centered vertically.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.DesignKitDivider
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider

@Composable
public fun VariantDivider(modifier: Modifier = Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // Both dividers carry weight(1f). After the fixed 32dp icon and the 8dp paddings are
        // measured, they share the remaining row width equally, which keeps the icon centered.
        DesignKitDivider(
            modifier = Modifier
                .padding(end = 8.dp)
                .weight(1f)
        )
        // The icon is tinted with the theme's grey2_5_Alpha color instead of being drawn in its
        // own colors.
        Image(
            painter = painterResource(id = R.drawable.basic_sdk_iconset_add_filled),
            contentDescription = "",
            modifier = Modifier.size(32.dp),
            colorFilter = ColorFilter.tint(EcomThemeProvider.colorScheme.grey2_5_Alpha)
        )
        DesignKitDivider(
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f)
        )
    }
}
