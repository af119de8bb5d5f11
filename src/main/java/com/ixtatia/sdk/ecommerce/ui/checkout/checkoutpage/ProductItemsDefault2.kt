/*
 * Maps a list index to a key by applying the given key function to the item there.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import com.ixtatia.sdk.ecommerce.ui.checkout.product.CheckoutProductUiState

class ProductItemsDefault2(private val key: Function1<CheckoutProductUiState, Any>,
    private val items: List<CheckoutProductUiState>) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? = key.invoke(items.get(index))
}
