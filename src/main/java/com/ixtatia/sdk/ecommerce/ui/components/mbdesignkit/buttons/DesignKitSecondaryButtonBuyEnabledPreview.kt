package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons

import androidx.compose.runtime.Composable

/**
 * Sets enabled, outlined and full width together, so one render shows all three.
 */
@Composable
fun DesignKitSecondaryButtonBuyEnabledPreview() {
    DesignKitSecondaryButton(
        buttonText = "Buy",
        onButtonClick = {},
        isMbButtonEnabled = true,
        isMbButtonOutlined = true,
        isMbButtonFullWidth = true
    )
}
