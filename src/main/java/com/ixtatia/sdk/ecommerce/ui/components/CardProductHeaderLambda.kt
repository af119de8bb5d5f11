/*
 * Renders CardProductHeader from the mock header state in ProductHeaderUiState.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.runtime.Composable
import com.ixtatia.sdk.ecommerce.ui.subscriptions.detail.ProductHeaderUiState

/**
 * Takes no parameters, so every call shows the same mock state.
 */
public val CardProductHeaderLambda: @Composable () -> Unit = {
    CardProductHeader(
            productHeaderUiState = ProductHeaderUiState.mock
        )
}
