/*
 * Shows a Buy secondary text button, explicitly enabled, whose empty click handler ignores taps.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons

import androidx.compose.runtime.Composable

@Composable
fun DesignKitSecondaryTextButtonBuyEnabledPreview() {
    DesignKitSecondaryTextButton(
        text = "Buy",
        onClick = {},
        enabled = true
    )
}
