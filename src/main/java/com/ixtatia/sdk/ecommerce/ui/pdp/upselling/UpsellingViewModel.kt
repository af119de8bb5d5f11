/*
 * Builds the upselling page state by combining the products-container and upselling-price flows,
 * resolving the selected variant (and, for an add-on, its required base product) into a list of
 * item, price and variant-code triples. Every emission from either flow is recomputed in init, and
 * each successful result sends the sub-page index back to zero. The SubPageNavigation overrides
 * move that index, and increaseIndex and trackOpenCheckout report the entry at the current index
 * to the tracking provider. handleData recurses at most one level, for the base product.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.upselling

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.localization.LocalizedTextStorage
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductContainer
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductDataItem
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductsContainerProvider
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.pdp.PdpTrackingProvider
import com.ixtatia.sdk.ecommerce.logging.EcomLogger
import com.ixtatia.sdk.ecommerce.models.price.PriceItem
import com.ixtatia.sdk.ecommerce.models.price.VariantPrice
import com.ixtatia.sdk.ecommerce.models.product.availability.VariantAvailability
import com.ixtatia.sdk.ecommerce.ui.di.IsolatedKoinViewModel
import com.ixtatia.sdk.ecommerce.utils.orDefault
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class UpsellingViewModel(
    savedStateHandle: SavedStateHandle,
    private val productsContainerProvider: ProductsContainerProvider,
    private val pdpTrackingProvider: PdpTrackingProvider,
    localizedTextStorage: LocalizedTextStorage
) : IsolatedKoinViewModel(), SubPageNavigation {

    val productCode: String = savedStateHandle["productCode"] ?: ""
    val variantCode: String = savedStateHandle["selectedVariantOptionCode"] ?: ""

    /**
     * Starts in Loading; the trailing lambda gives the UI state a retry action that calls reload.
     */
    private val _uiStateFlow = MutableStateFlow(
        UpsellingPageUiState(
            dataState = FetchState.Loading,
            localizedTextStorage = localizedTextStorage,
        ) { reload() }
    )
    val uiStateFlow: StateFlow<UpsellingPageUiState> = _uiStateFlow.asStateFlow()

    /**
     * Zero-based position of the sub-page being shown, which indexes the data list in the tracking
     * calls; it moves by one per navigation call.
     */
    private val _indexFlow = MutableStateFlow(0)

    override val indexFlow: StateFlow<Int> = _indexFlow.asStateFlow()

    init {
        combine(
            productsContainerProvider.productsContainerFlow,
            productsContainerProvider.currentUpsellingPriceFlow,
        ) { productsContainerState, priceState ->
            _uiStateFlow.update {
                // Loading and Error results of the combination are passed through unchanged; only
                // Success triggers building the triple list.
                val combinedState = when (val combined = FetchState.combineNotNull(listOf(productsContainerState, priceState), false)) {
                    is FetchState.Success -> {
                        // Each successful recomputation returns to the first sub-page, so the
                        // index refers to an entry of the newly built list.
                        resetIndex()
                        // Both inputs are checked individually so their data can be read through
                        // smart casts; otherwise the page ends in the Error branch below.
                        val data = if (productsContainerState is FetchState.Success && priceState is FetchState.Success) {
                            // handleData reports missing availability, price or base codes, and
                            // over-deep nesting, as IllegalArgumentException; the catch turns
                            // these into an empty list, which becomes an Error state.
                            try {
                                handleData(
                                    productCode = productCode,
                                    variantCode = variantCode,
                                    containers = productsContainerState.data,
                                    prices = priceState.data,
                                    allowNesting = true,
                                )
                            } catch (e: IllegalArgumentException) {
                                EcomLogger.d(e.message ?: "Missing product data")
                                listOf()
                            }
                        } else {
                            listOf()
                        }

                        if (data.isNotEmpty()) {
                            // Triples with a null item are dropped here, after the emptiness
                            // check, so a non-empty list of only null items still becomes a
                            // Success holding an empty list.
                            FetchState.Success(data.mapNotNull { (item, price, code) -> item?.let { Triple(it, price, code) } })
                        } else {
                            FetchState.Error("Missing product data")
                        }
                    }

                    is FetchState.Loading, is FetchState.Error -> {
                        combined
                    }
                }

                it.copy(dataState = combinedState)
            }
        }.launchIn(scope = viewModelScope)
    }

    // Waits until the products container has left the loading state.
    private fun reload() {
        // Only suspends until the container flow emits a non-Loading value and then discards it;
        // the UI state changes solely through the combine in init.
        viewModelScope.launch {
            productsContainerProvider.productsContainerFlow
                .filter { it !is FetchState.Loading }
                .first()
        }
    }

    override fun decreaseIndex() {
        _indexFlow.update { it - 1 }
    }

    /**
     * Returns the Job so the caller can await or cancel the tracking call.
     */
    fun trackLegalLinkClicked(url: String): Job = viewModelScope.launch {
        pdpTrackingProvider.trackLegalLinkClicked(url, upsellingEnabled = true)
    }

    fun trackOpenCheckout() {
        viewModelScope.launch {
            // The index is read when the coroutine starts; the reported position is this value
            // plus one, out of the current list size.
            val currentIndex = _indexFlow.value
            _uiStateFlow.value.dataState.dataOrNull?.let { productList ->
                if (productList.isNotEmpty()) {
                    val current = productList[currentIndex]
                    pdpTrackingProvider.trackUpsellinSubPageNavigation(
                        index = currentIndex + 1,
                        total = _uiStateFlow.value.dataState.dataOrNull?.size.orDefault(0),
                        productDataItem = current.first!!,
                        variant = current.first?.product?.variants?.find { it.code == current.third }
                    )
                }
            }
        }
        // Runs independently of the navigation tracking above and passes the providers' current
        // values, which may be null when nothing has been emitted or loaded.
        viewModelScope.launch {
            pdpTrackingProvider.trackBeginCheckout(
                productCode,
                variantCode,
                productsContainerProvider.productsContainerFlow.value?.dataOrNull,
                productsContainerProvider.currentUpsellingPriceFlow.value?.dataOrNull
            )
        }
    }

    override fun increaseIndex() {
        // On the main thread, viewModelScope's immediate dispatcher runs this block up to its
        // first suspension before the increment below, so the page being left is the one reported.
        viewModelScope.launch {
            val currentIndex = _indexFlow.value
            _uiStateFlow.value.dataState.dataOrNull?.let { productList ->
                if (productList.isNotEmpty()) {
                    val current = productList[currentIndex]
                    pdpTrackingProvider.trackUpsellinSubPageNavigation(
                        index = currentIndex + 1,
                        total = _uiStateFlow.value.dataState.dataOrNull?.size.orDefault(0),
                        productDataItem = current.first!!,
                        variant = current.first?.product?.variants?.find { it.code == current.third }
                    )
                }
            }
        }
        _indexFlow.update { it + 1 }
    }

    override fun resetIndex() {
        _indexFlow.update { 0 }
    }

    private companion object {
        /**
         * Example: add-on A, variant a1, needs license removal and names base B/b1; the result is
         * A's triple followed by whatever the call for B/b1 returns. Without license removal, A
         * contributes nothing but its base is still resolved.
         */
        @Throws(IllegalArgumentException::class)
        fun handleData(
            productCode: String,
            variantCode: String,
            containers: List<ProductContainer>,
            prices: List<PriceItem>,
            allowNesting: Boolean,
        ): MutableList<Triple<ProductDataItem?, VariantPrice, String>> {
            val result = mutableListOf<Triple<ProductDataItem?, VariantPrice, String>>()
            val productDataItem = containers.find { it.code == productCode }
            val availability: VariantAvailability? = productDataItem?.productDataItem?.getVariantAvailability(
                variantCode,
            )
            val productPrice = prices.find { it.productCode == productCode }
            val price = productPrice?.variantPrices?.find { it.code == variantCode }
            // Availability is required even when no entry is added for this product.
            requireNotNull(availability) { "Missing product data" }
            if (availability.requiresLicenseRemoval) {
                // A price is needed only when an entry is added.
                requireNotNull(price) { "Missing product data" }
                result.add(Triple(productDataItem?.productDataItem, price, variantCode))
            }
            if (productDataItem is ProductContainer.AddonProduct) {
                // The recursive call passes false, so a base product that is itself an add-on
                // throws instead of recursing again.
                require(value = allowNesting) { "Too many levels in base product chain" }
                // An add-on without a required base product yields only its own entry, if any.
                val baseProduct = availability.requiredBaseProduct ?: return result
                val baseProductCode = baseProduct.code
                val baseVariantCode = baseProduct.variantCode
                requireNotNull(baseProductCode) { "Missing product data" }
                requireNotNull(baseVariantCode) { "Missing product data" }
                val items = handleData(
                    productCode = baseProductCode,
                    variantCode = baseVariantCode,
                    containers = containers,
                    prices = prices,
                    allowNesting = false,
                )
                // Base-product entries always follow the requested product's entry.
                result.addAll(items)
            }
            return result
        }
    }
}
