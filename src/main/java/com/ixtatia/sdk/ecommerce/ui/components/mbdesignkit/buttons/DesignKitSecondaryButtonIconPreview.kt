package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons

import androidx.compose.runtime.Composable
import com.ixtatia.sdk.ecommerce.ui.R

/**
 * Icon-only sample (the wrapper has no outline flag). No text is passed, and the empty click handler makes taps do
 * nothing.
 */
@Composable
fun DesignKitSecondaryButtonIconPreview() {
    DesignKitSecondaryButton(
        iconRes = R.drawable.icon_shopping_cart,
        onClick = {}
    )
}
