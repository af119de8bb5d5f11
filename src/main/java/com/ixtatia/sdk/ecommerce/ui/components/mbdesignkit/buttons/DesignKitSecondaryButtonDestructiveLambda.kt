package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons

import androidx.compose.runtime.Composable

/**
 * Destructive style with no icon. The click handler does nothing.
 */
public object DesignKitSecondaryButtonDestructiveLambda {

  public val content: @Composable () -> Unit = {
    DesignKitSecondaryButton(text = "Buy", isDestructive = true, onClick = {})
  }
}
