package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons

import androidx.compose.runtime.Composable
import com.ixtatia.sdk.ecommerce.ui.R

/**
 * Combines the destructive and icon flags, unlike the destructive-only variant. Clicks do nothing.
 */
public object DesignKitSecondaryButtonDestructiveWithIconLambda {

  public val content: @Composable () -> Unit = {
    DesignKitSecondaryButton(
        text = "Buy",
        icon = R.drawable.icon_shopping_cart,
        isDestructive = true,
        onClick = {},
    )
  }
}
