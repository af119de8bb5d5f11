package com.ixtatia.sdk.ecommerce.businesslogic.tracking.store

import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductContainer
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.TrackingLink
import com.ixtatia.sdk.ecommerce.models.product.Product
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.ui.components.producttile.status.ProductStatusUiState

/**
 * Define functions to track stuff displayed in the store tab.
 */

internal interface StoreTrackingProvider {

    /**
     * Track a specific tab that has been selected.
     *
     * @param tab Link that represents the navigation destination selected by the user.
     */
    suspend fun trackFilterChanged(tab: TrackingLink?)

    /**
     * Track error that occurs to track it.
     *
     * @param ecomClientFailure Error object
     */
    suspend fun trackError(ecomClientFailure: EcomClientFailure?)

    /**
     * Track a situation when the tab for purchased items is displayed and there is nothing available.
     */
    suspend fun trackNothingPurchased()

    /**
     * Track a situation when a user selects an available item.
     */
    suspend fun trackAvailableItemSelected(productContainer: ProductContainer)

    /**
     * Track a situation when a user selects a purchased item in the purchased tab.
     */
    suspend fun trackPurchasedItemSelected(product: Product?, productStatusUiState: ProductStatusUiState?)

    /**
     * Track a situation where the screen is redraw and all available items are purchased.
     */
    suspend fun trackAllPurchased()

    /**
     * Track a situation where a user selects a teaser in the purchased or store tabs.
     */
    suspend fun trackTeaserClicked(teaserId: String?)
}
