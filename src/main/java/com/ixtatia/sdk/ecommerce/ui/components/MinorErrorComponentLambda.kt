/*
 * Renders MinorErrorComponent with the fixed mock error state from DataSectionRowUIState.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.runtime.Composable

public val MinorErrorComponentLambda: @Composable () -> Unit = {
    MinorErrorComponent(
        reloadableComponentUIState = DataSectionRowUIState.MOCK_ERROR
    )
}
