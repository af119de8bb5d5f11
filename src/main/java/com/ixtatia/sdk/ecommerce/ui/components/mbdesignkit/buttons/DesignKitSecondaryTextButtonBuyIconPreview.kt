/*
 * Shows an enabled Buy secondary text button with the shopping cart drawable as its leading icon.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons

import androidx.compose.runtime.Composable
import com.ixtatia.sdk.ecommerce.ui.R

@Composable
fun DesignKitSecondaryTextButtonBuyIconPreview() {
    DesignKitSecondaryTextButton(
        text = "Buy",
        onClick = {},
        enabled = true,
        leadingIcon = R.drawable.icon_shopping_cart
    )
}
