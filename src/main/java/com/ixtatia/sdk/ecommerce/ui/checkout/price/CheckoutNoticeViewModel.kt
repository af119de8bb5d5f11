/*
 * Lists the names of products granted as subscription trials in the current cart, found by
 * matching trial cart entries to loaded products by product code.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.price

import com.ixtatia.sdk.ecommerce.businesslogic.cart.CartInstanceManager
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductsContainerProvider
import com.ixtatia.sdk.ecommerce.ui.di.IsolatedKoinViewModel

internal class CheckoutNoticeViewModel(
    val productsContainerProvider: ProductsContainerProvider,
    val cartInstanceManager: CartInstanceManager,
) : IsolatedKoinViewModel() {
    val grantedCreditProductNames: List<String>
        get() {
            // Missing cart or product data gives empty lists, so the result is then empty.
            val cart = (cartInstanceManager.currentCart.value).dataOrNull
            val entries = cart?.entries.orEmpty()
            val credits = entries.filter { it.isSubscriptionTrial }
            val products = (productsContainerProvider.productsContainerFlow.value)?.dataOrNull.orEmpty()
            // Each trial entry takes the first product with the same code; unmatched entries are
            // dropped, and repeated entries repeat names.
            val creditProducts = credits.mapNotNull { credit ->
                products.firstOrNull { product ->
                    product.code == credit.productCode
                }
            }
            return creditProducts.map { creditProduct ->
                creditProduct.productDataItem.product.name.value
            }
        }
}
