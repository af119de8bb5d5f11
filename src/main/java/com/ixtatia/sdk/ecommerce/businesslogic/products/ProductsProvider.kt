package com.ixtatia.sdk.ecommerce.businesslogic.products

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.models.price.PriceItem
import com.ixtatia.sdk.ecommerce.models.product.Product
import com.ixtatia.sdk.ecommerce.models.product.availability.ProductAvailability
import com.ixtatia.sdk.ecommerce.models.product.status.ProductStatus
import kotlinx.coroutines.flow.StateFlow
import kotlin.time.Duration

/**
 * Each list is wrapped in FetchState, so observers see loading and failure states as well as data.
 */
interface ProductsProvider {
    val productsFlow: StateFlow<FetchState<List<Product>>?>

    /**
     * Returns a flow to product availability
     */
    val productAvailabilityFlow: StateFlow<FetchState<List<ProductAvailability>>?>

    /**
     * Returns a flow to product status
     */
    val productStatusFlow: StateFlow<FetchState<List<ProductStatus>>?>

    /**
     * Returns a flow to product prices
     */
    val priceFlow: StateFlow<FetchState<List<PriceItem>>?>

    /**
     * Kept apart from priceFlow; filled only by loadUpsellingPrices for the product codes passed
     * there.
     */
    val upsellingPriceFlow: StateFlow<FetchState<List<PriceItem>>?>

    /**
     * Invalidates the Cache
     */
    fun clearCache()

    /**
     * Invalidates the Static Cache
     */
    fun clearStaticCache()

    /**
     * Loads Products
     */
    fun loadProducts(minimumDuration: Duration = Duration.ZERO)

    /**
     * Loads product availability
     */
    fun loadProductAvailability()

    /**
     * Loads product status
     */
    fun loadProductStatus()


    /**
     * Loads prices
     */
    fun loadPrices()

    /**
     * Returns nothing; the result arrives on upsellingPriceFlow.
     */
    fun loadUpsellingPrices(
        productCodes: List<String>,
        minimumDuration: Duration = Duration.ZERO
    )

    /**
     * Refreshes the cache
     */
    fun refreshCache()

    /**
     * Refreshes the static cache
     */
    fun refreshStaticCache()
}
