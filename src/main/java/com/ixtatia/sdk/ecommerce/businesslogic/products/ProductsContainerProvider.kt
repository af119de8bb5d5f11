/*
 * Declares what a products container source must offer: the current products provider, the
 * combined product container state and the upselling prices as state flows. It also has calls that
 * load, refresh or clear caches and look up one product's state.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.products

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.models.price.PriceItem
import kotlinx.coroutines.flow.StateFlow
import kotlin.time.Duration

interface ProductsContainerProvider {
    val currentProductsProvider: StateFlow<ProductsProvider>
    val productsContainerFlow: StateFlow<FetchState<List<ProductContainer>>?>
    val currentUpsellingPriceFlow: StateFlow<FetchState<List<PriceItem>>?>

    fun refreshCache()
    fun refreshStaticCache()

    fun clearStaticCache()

    fun needsReload(): Boolean

    fun containerStateForProduct(productCode: String): FetchState<ProductContainer>?
    fun loadProductsData(minimumDuration: Duration = Duration.ZERO)
    fun loadUpsellingPrices(productCodes: List<String>, minimumDuration: Duration = Duration.ZERO)
}
