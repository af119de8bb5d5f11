/*
 * Holds four fixed composable lambdas, each drawing a DesignKitTertiaryButton labelled "Buy" with
 * a click handler that does nothing; they differ only in the cart icon and an explicit enabled
 * flag.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons

import androidx.compose.runtime.Composable
import com.ixtatia.sdk.ecommerce.ui.R

internal object ComposableSingletonsDesignKitTertiaryButtonKt {
  internal val buyButton: @Composable () -> Unit = @Composable() {
    DesignKitTertiaryButton(
      text = "Buy",
      onClick = { },
    )
  }

  /**
   * Passes the cart drawable through iconRes.
   */
  internal val buyButtonWithIcon: @Composable () -> Unit = @Composable() {
    DesignKitTertiaryButton(
      text = "Buy",
      iconRes = R.drawable.icon_shopping_cart,
      onClick = { },
    )
  }

  /**
   * Sets enabled to true explicitly instead of relying on the button's default.
   */
  internal val enabledBuyButton: @Composable () -> Unit = @Composable() {
    DesignKitTertiaryButton(
      text = "Buy",
      onClick = { },
      enabled = true,
    )
  }

  internal val enabledBuyButtonWithIcon: @Composable () -> Unit = @Composable() {
    DesignKitTertiaryButton(
      text = "Buy",
      iconRes = R.drawable.icon_shopping_cart,
      onClick = { },
      enabled = true,
    )
  }
}
