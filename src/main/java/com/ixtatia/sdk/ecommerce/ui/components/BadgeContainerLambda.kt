package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.runtime.Composable

/**
 * Fixed sample state: all three badge flags on, discountPercentage 5.
 */
public val BadgeContainerLambda: @Composable () -> Unit = {
    BadgeContainer(
        uiState = BadgeContainerUiState(
            discountPercentage = 5,
            showEligibleBadge = true,
            showComingSoon = true,
            showPopularBadge = true
        )
    )
}
