/*
 * Loads the product catalog, product status, availability, regular prices and upselling prices
 * from the connect service, and exposes each one as a nullable StateFlow of FetchState. Null means
 * the data has not been requested since creation or since the last clear. Each load method sets
 * its flow to Loading right away and launches the matching fetch in the injected scope, and that
 * fetch writes the final Success or Error. Prices depend on products: fetching prices first starts
 * a product load, waits until it settles, then asks for prices for those product codes. The clear
 * methods reset flows to null so the next load refetches, and the refresh methods clear and then
 * reload.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.products

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.di.IsolatedKoinComponent
import com.ixtatia.sdk.ecommerce.models.price.PriceItem
import com.ixtatia.sdk.ecommerce.models.product.Product
import com.ixtatia.sdk.ecommerce.models.product.availability.ProductAvailability
import com.ixtatia.sdk.ecommerce.models.product.status.ProductStatus
import com.ixtatia.sdk.ecommerce.network.services.product.CpasProductConnectService
import com.ixtatia.sdk.ecommerce.network.toFetchState
import com.ixtatia.sdk.ecommerce.utils.toFetchStateFailureOther
import kotlin.time.Duration
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The coroutine scope is delegated to ioScope, so every launch below runs in that scope and is
 * cancelled with it.
 */
@Suppress("TooManyFunctions")
internal class EcomProductProvider(
    private val cpasProductConnectService: CpasProductConnectService,
    private val availabilityCacheProvider: AvailabilityCacheProvider,
    ioScope: CoroutineScope
) : ProductsProvider,
    CoroutineScope by ioScope,
    IsolatedKoinComponent {

    /**
     * Both Success and Loading block a new load; only null or Error lets a load method start a
     * fetch.
     */
    private val _productStatusFlow = MutableStateFlow<FetchState<List<ProductStatus>>?>(null)
    override val productStatusFlow: StateFlow<FetchState<List<ProductStatus>>?> =
        _productStatusFlow.asStateFlow()

    private val _productAvailabilityFlow = MutableStateFlow<FetchState<List<ProductAvailability>>?>(null)
    override val productAvailabilityFlow: StateFlow<FetchState<List<ProductAvailability>>?> =
        _productAvailabilityFlow.asStateFlow()

    /**
     * Only clearStaticCache resets the product list; clearCache leaves it in place, so a dynamic
     * refresh reuses the loaded products for prices.
     */
    private val _productsFlow = MutableStateFlow<FetchState<List<Product>>?>(null)
    override val productsFlow: StateFlow<FetchState<List<Product>>?> = _productsFlow.asStateFlow()

    private val _priceFlow = MutableStateFlow<FetchState<List<PriceItem>>?>(null)
    override val priceFlow: StateFlow<FetchState<List<PriceItem>>?> = _priceFlow.asStateFlow()

    private val _upsellingPriceFlow = MutableStateFlow<FetchState<List<PriceItem>>?>(null)
    override val upsellingPriceFlow: StateFlow<FetchState<List<PriceItem>>?> =
        _upsellingPriceFlow.asStateFlow()

    /**
     * Resets the dynamic data and invalidates the availability cache, but keeps productsFlow.
     */
    override fun clearCache() {
        availabilityCacheProvider.invalidate()
        _productStatusFlow.update { null }
        _productAvailabilityFlow.update { null }
        _priceFlow.update { null }
        _upsellingPriceFlow.update { null }
    }

    override fun clearStaticCache() {
        availabilityCacheProvider.invalidate()
        clearCache()
        _productsFlow.update { null }
    }

    /**
     * An Error state is retried: the next call after a failure sets Loading and fetches again.
     */
    override fun loadPrices() {
        val isSuccess = priceFlow.value is FetchState.Success
        val isLoading = priceFlow.value is FetchState.Loading

        if (!isSuccess && !isLoading) {
            _priceFlow.update { FetchState.Loading }
            launch { fetchPrices() }
        }
    }

    override fun loadProductAvailability() {
        val isSuccess = productAvailabilityFlow.value is FetchState.Success
        val isLoading = productAvailabilityFlow.value is FetchState.Loading

        if (!isSuccess && !isLoading) {
            _productAvailabilityFlow.update { FetchState.Loading }
            launch { fetchProductAvailability() }
        }
    }

    override fun loadProductStatus() {
        val isSuccess = productStatusFlow.value is FetchState.Success
        val isLoading = productStatusFlow.value is FetchState.Loading

        if (!isSuccess && !isLoading) {
            _productStatusFlow.update { FetchState.Loading }
            launch { fetchProductStatus() }
        }
    }

    override fun loadProducts(minimumDuration: Duration) {
        val isSuccess = productsFlow.value is FetchState.Success
        val isLoading = productsFlow.value is FetchState.Loading

        if (!isSuccess && !isLoading) {
            _productsFlow.update { FetchState.Loading }
            launch { fetchProducts(minimumDuration) }
        }
    }

    /**
     * Unlike the other loads, a Success does not block this one, so each call replaces the
     * previous prices with those for the new codes. A call made while a request is in flight is
     * ignored, along with its codes.
     */
    override fun loadUpsellingPrices(productCodes: List<String>, minimumDuration: Duration) {
        val isAlreadyLoading = upsellingPriceFlow.value is FetchState.Loading
        if (!isAlreadyLoading) {
            _upsellingPriceFlow.update { FetchState.Loading }
            launch { fetchUpsellingPrices(minimumDuration, productCodes) }
        }
    }

    /**
     * Because clearCache has just set these flows to null, each load below always launches a new
     * fetch.
     */
    override fun refreshCache() {
        clearCache()
        loadProductStatus()
        loadProductAvailability()
        loadPrices()
    }

    /**
     * loadProducts runs with the default minimum duration taken from the ProductsProvider
     * declaration.
     */
    override fun refreshStaticCache() {
        clearStaticCache()
        loadProductStatus()
        loadProductAvailability()
        loadPrices()
        loadProducts()
    }

    private suspend fun fetchPrices() {
        // Starts a product load if products are null or Error. If they are already Success or
        // Loading this does nothing, so the wait below picks up the existing or pending result.
        loadProducts()
        // Wait for the first finished (non-loading) products state; a missing state counts as loading
        val productsFetchState = productsFlow
            .map { fetchState -> with(FetchState.Loading) { fetchState.orLoading() } }
            .filter { fetchState -> fetchState !is FetchState.Loading }
            .first()
        // A product Error is passed on unchanged as the price state. The Loading branch exists
        // only to make the when exhaustive, because the filter has already removed Loading.
        _priceFlow.update {
            when (productsFetchState) {
                is FetchState.Success -> cpasProductConnectService
                    .loadPrices(productsFetchState.data.map { product -> product.code })
                    .toFetchState()
                is FetchState.Error -> productsFetchState
                is FetchState.Loading ->
                    IllegalStateException("productsFetchState cannot be Loading!").toFetchStateFailureOther()
            }
        }
    }

    /**
     * For example, with minimumDuration of 500 ms and a service call that takes 200 ms, remaining
     * is 300 ms and the result is held back that long. If the call takes 700 ms, remaining is
     * negative and the result is written at once.
     */
    private suspend fun fetchProducts(minimumDuration: Duration) {
        val start = TimeSource.Monotonic.markNow()
        val productsFetchState = cpasProductConnectService.loadProducts().toFetchState()
        // Keep the loading state visible for at least minimumDuration
        val remaining = minimumDuration - start.elapsedNow()
        if (remaining.isPositive()) {
            delay(remaining)
        }
        _productsFlow.update { productsFetchState }
    }

    private suspend fun fetchUpsellingPrices(minimumDuration: Duration, productCodes: List<String>) {
        val start = TimeSource.Monotonic.markNow()
        val pricesFetchState = cpasProductConnectService.loadPrices(productCodes).toFetchState()
        // Keep the loading state visible for at least minimumDuration
        val remaining = minimumDuration - start.elapsedNow()
        if (remaining.isPositive()) {
            delay(remaining)
        }
        _upsellingPriceFlow.update { pricesFetchState }
    }

    /**
     * There is no minimum duration here, so the service result replaces Loading as soon as it
     * arrives.
     */
    private suspend fun fetchProductAvailability() {
        _productAvailabilityFlow.update {
            cpasProductConnectService.loadProductAvailability().toFetchState()
        }
    }

    private suspend fun fetchProductStatus() {
        _productStatusFlow.update { cpasProductConnectService.loadProductStatus().toFetchState() }
    }

}
