/*
 * Shows a Buy secondary button; empty onClick ignores taps, omitted parameters take defaults.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons

import androidx.compose.runtime.Composable

@Composable
fun DesignKitSecondaryButtonBuyPreview() {
    DesignKitSecondaryButton(
        text = "Buy",
        onClick = {}
    )
}
