/*
 * Adapts MinorErrorComponent to a lambda taking the reloadable state first and the modifier
 * second.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Unlike the other samples, both the state and the modifier come from the caller.
 */
public val ErrorHandlingContentLambda: @Composable (ReloadableComponentUIState, Modifier) -> Unit =
        { uiState, errorModifier ->
          MinorErrorComponent(reloadableComponentUIState = uiState, modifier = errorModifier)
        }
