/*
 * Maps a list index to a content type by applying the given function to the item at that index.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import com.ixtatia.sdk.ecommerce.ui.checkout.product.CheckoutProductUiState

class ProductItemsDefault3(private val contentType: Function1<CheckoutProductUiState,
    Any?>, private val items: List<CheckoutProductUiState>) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? =
        contentType.invoke(items.get(index))
}
