/*
 * Holds fixed composable lambdas that each call DesignKitPrimaryTextButton with the label "Text"
 * and a click handler that does nothing; two of them also pass the shopping cart drawable.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons

import androidx.compose.runtime.Composable
import com.ixtatia.sdk.ecommerce.ui.R

internal object ComposableSingletonsDesignKitPrimaryTextButton {
  /**
   * Passes only text and onClick, so every other parameter keeps the default declared by
   * DesignKitPrimaryTextButton.
   */
  internal val textButton: @Composable () -> Unit = {
    DesignKitPrimaryTextButton(text = "Text", onClick = {})
  }

  /**
   * Passes the same arguments as textButton, so the two lambdas render alike.
   */
  internal val loadingTextButton: @Composable () -> Unit = {
    DesignKitPrimaryTextButton(text = "Text", onClick = {})
  }

  /**
   * Adds the shopping cart drawable as iconRes, which is the only difference from textButton.
   */
  internal val textButtonWithIcon: @Composable () -> Unit = {
    DesignKitPrimaryTextButton(text = "Text", iconRes = R.drawable.icon_shopping_cart, onClick = {})
  }

  /**
   * The icon of textButtonWithIcon; the wrapper has no loading state.
   */
  internal val loadingTextButtonWithIcon: @Composable () -> Unit = {
    DesignKitPrimaryTextButton(
        text = "Text",
        iconRes = R.drawable.icon_shopping_cart,
        onClick = {},
    )
  }
}
