/*
 * Exposes one composable lambda showing DesignKitSecondaryButton labeled "Buy", loading and
 * compact, with a click handler that does nothing.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons

import androidx.compose.runtime.Composable

public object DesignKitSecondaryButtonLoadingCompactLambda {

  public val content: @Composable () -> Unit = {
    DesignKitSecondaryButton(text = "Buy", isLoading = true, isCompact = true, onClick = {})
  }
}
