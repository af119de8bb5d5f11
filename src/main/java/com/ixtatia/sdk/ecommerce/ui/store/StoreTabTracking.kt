/*
 * Declares the callbacks through which the store tab screen reports item selections with their
 * availability, teaser clicks, client failures and filter tab changes.
 */
package com.ixtatia.sdk.ecommerce.ui.store

import com.ixtatia.sdk.ecommerce.models.teaser.TeaserTile
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.ui.components.producttile.ProductTileUiState

internal interface StoreTabTracking {

    companion object {

        /**
         * A no-op implementation in which every method ignores its arguments, so it records
         * nothing wherever a StoreTabTracking is needed.
         */
        val mock: StoreTabTracking = object : StoreTabTracking {
            override fun trackItemSelected(productTileUiState: ProductTileUiState, available: Boolean) {}
            override fun trackTeaserClicked(teaser: TeaserTile) {}
            override fun trackError(ecomClientFailure: EcomClientFailure) {}
            override fun trackFilterChanged(tabIndex: Int) {}
        }
    }

    fun trackItemSelected(productTileUiState: ProductTileUiState, available: Boolean)

    fun trackTeaserClicked(teaser: TeaserTile)

    fun trackError(ecomClientFailure: EcomClientFailure)

    fun trackFilterChanged(tabIndex: Int)
}
