package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.runtime.Composable

/**
 * Fixed sample state: the free trial, extension and basic version badges on, 5 digital extras.
 */
public val BadgeContainerLambda: @Composable () -> Unit = {
    BadgeContainer(
        uiState = BadgeContainerUiState(
            digitalExtras = 5,
            isFreeTrial = true,
            isExtension = true,
            isBasicVersion = true
        )
    )
}
