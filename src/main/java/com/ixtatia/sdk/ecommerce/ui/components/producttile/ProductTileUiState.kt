/*
 * Holds a product tile's data, status and click callback, and derives a badge configuration and a
 * section key for grouping tiles. badgeContainerUiState decides whether to show a sub-service
 * count, and getGroupingKey sorts acquired products by status subtype and others by package and
 * discount flags.
 */
package com.ixtatia.sdk.ecommerce.ui.components.producttile

import com.ixtatia.sdk.ecommerce.ui.components.BadgeContainerUiState
import com.ixtatia.sdk.ecommerce.ui.components.producttile.status.ProductStatusUiState

internal data class ProductTileUiState(
    val productDataUiState: ProductDataUiState,
    val productStatusUiState: ProductStatusUiState,
    val onClick: (id: String) -> Unit = {}
) {
    // The sub-service count is shown for recommendations or for packages not yet acquired; an
    // acquired package outside recommendations gets null.
    fun badgeContainerUiState(isRecommendation: Boolean) =
        BadgeContainerUiState(
            digitalExtras = if (isRecommendation || (!productStatusUiState.isAcquired && productDataUiState.isPackage)) {
                productDataUiState.subServicesCount
            } else {
                null
            },
            isOnDemandProduct = productDataUiState.isOnDemandProduct,
            isBasicVersion = productDataUiState.isBasicProduct,
            isExtension = productDataUiState.isExtension
        )

    fun getGroupingKey(): String =
        when {
            productStatusUiState.isAcquired -> {
                // This when has no else branch, so adding a status subtype stops compilation until
                // it is mapped to a section.
                when (productStatusUiState) {
                    is ProductStatusUiState.InActivation -> "ppp_section_inActivation"
                    is ProductStatusUiState.ActiveSubscription, is ProductStatusUiState.TrialInProgress, is ProductStatusUiState.CanceledSubscription -> "ppp_section_subscriptions"
                    is ProductStatusUiState.ExFactoryLimited, is ProductStatusUiState.Limited, is ProductStatusUiState.RunningOut -> "ppp_section_fixedRuntime"
                    is ProductStatusUiState.Unlimited, is ProductStatusUiState.None, is ProductStatusUiState.NotAcquired -> "ppp_section_specialRuntime"
                }
            }
            else -> {
                // A missing price counts as no discount; for example, a discounted non-package
                // yields ppp_section_digitalExtras_discount.
                val hasDiscount = productDataUiState.productPriceUiState?.hasDiscount ?: false
                when {
                    productDataUiState.isPackage -> if (hasDiscount) "ppp_section_packages_discount" else "ppp_section_packages"
                    else -> if (hasDiscount) "ppp_section_digitalExtras_discount" else "ppp_section_digitalExtras"
                }
            }
        }
}
