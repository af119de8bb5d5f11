/*
 * Shows a Buy secondary text button; every omitted parameter takes its default.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons

import androidx.compose.runtime.Composable

@Composable
fun DesignKitSecondaryTextButtonBuyPreview() {
    DesignKitSecondaryTextButton(
        text = "Buy",
        onClick = {}
    )
}
