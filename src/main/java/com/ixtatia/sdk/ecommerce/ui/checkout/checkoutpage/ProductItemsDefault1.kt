package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import com.ixtatia.sdk.ecommerce.ui.checkout.product.CheckoutProductUiState

// Default content type for an item: none.
object ProductItemsDefault1 : Function1<CheckoutProductUiState, Any?> {
    /**
     * Returns null for every item, so all items share one content type.
     */
    override operator fun invoke(item: CheckoutProductUiState): Any? = null
}
