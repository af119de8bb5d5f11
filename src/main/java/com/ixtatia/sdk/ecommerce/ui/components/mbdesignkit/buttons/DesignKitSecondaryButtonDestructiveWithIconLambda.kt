package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons

import androidx.compose.runtime.Composable
import com.ixtatia.sdk.ecommerce.ui.R

/**
 * The destructive sample with the cart icon; the wrapper has no destructive style. Clicks do nothing.
 */
public object DesignKitSecondaryButtonDestructiveWithIconLambda {

  public val content: @Composable () -> Unit = {
    DesignKitSecondaryButton(
        text = "Buy",
        iconRes = R.drawable.icon_shopping_cart,
        onClick = {},
    )
  }
}
