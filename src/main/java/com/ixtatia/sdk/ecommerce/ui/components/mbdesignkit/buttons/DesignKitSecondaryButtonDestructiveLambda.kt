package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons

import androidx.compose.runtime.Composable

/**
 * The destructive sample with no icon; the wrapper has no destructive style. The click handler does nothing.
 */
public object DesignKitSecondaryButtonDestructiveLambda {

  public val content: @Composable () -> Unit = {
    DesignKitSecondaryButton(text = "Buy", onClick = {})
  }
}
