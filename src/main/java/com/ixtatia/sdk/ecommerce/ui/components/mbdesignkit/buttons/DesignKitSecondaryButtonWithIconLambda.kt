/*
 * Exposes one composable lambda showing DesignKitSecondaryButton labeled "Buy" with the shopping
 * cart icon; clicks do nothing.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons

import androidx.compose.runtime.Composable
import com.ixtatia.sdk.ecommerce.ui.R

public object DesignKitSecondaryButtonWithIconLambda {

  /**
   * Any parameter not passed here keeps its default in DesignKitSecondaryButton.
   */
  public val content: @Composable () -> Unit = {
    DesignKitSecondaryButton(text = "Buy", iconRes = R.drawable.icon_shopping_cart, onClick = {})
  }
}
