/*
 * Recomputes the checkout price summary from the cart fetch result and the products section state.
 * A successful cart fetch builds the summary from the cart data and the product entries; any other
 * fetch state replaces it with PriceSummaryUiState.INITIAL.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.models.cart.CartResponse
import com.ixtatia.sdk.ecommerce.ui.checkout.price.PriceSummaryUiState
import com.ixtatia.sdk.ecommerce.ui.checkout.product.CheckoutProductSectionUIState
import kotlinx.coroutines.flow.update

/**
 * @suppress
 */
@JvmSynthetic
internal suspend fun CheckoutOverviewViewModel.subscribePriceSummaryUiState(
    cartResponse: FetchState<CartResponse>,
    checkoutProductSectionUIState: CheckoutProductSectionUIState
) {
    _priceUIStateFlow.update {

        if (cartResponse is FetchState.Success) {

            PriceSummaryUiState(
                cartResponse.data,
                checkoutProductSectionUIState.checkoutProductUiStates,
            )
        } else {

            // The previous summary is not kept, so figures from an earlier cart do not stay on
            // screen.
            PriceSummaryUiState.INITIAL
        }
    }
}
