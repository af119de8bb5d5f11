package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons

import androidx.compose.runtime.Composable

/**
 * Sets enabled explicitly; the wrapper has no outline or full width flag.
 */
@Composable
fun DesignKitSecondaryButtonBuyEnabledPreview() {
    DesignKitSecondaryButton(
        text = "Buy",
        onClick = {},
        enabled = true,
    )
}
