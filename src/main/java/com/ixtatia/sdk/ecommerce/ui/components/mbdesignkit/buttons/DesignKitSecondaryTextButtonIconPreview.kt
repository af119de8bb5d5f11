/*
 * Shows a Buy secondary text button with a leading shopping cart icon, leaving enabled at its
 * default.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons

import androidx.compose.runtime.Composable
import com.ixtatia.sdk.ecommerce.ui.R

@Composable
fun DesignKitSecondaryTextButtonIconPreview() {
    DesignKitSecondaryTextButton(
        text = "Buy",
        leadingIcon = R.drawable.icon_shopping_cart,
        onClick = {}
    )
}
