/*
 * Turns the shared products container flow into the license removal page state for the product and
 * variant codes taken from the saved state. dataFlow narrows each provider emission to the
 * container with the matching code, and convertDataToUiState maps that container to content or,
 * when the selected variant has no availability, to a major error. Retry refreshes the provider's
 * cache, so fresh data reaches the screen through the same flow. Tracking calls run in
 * viewModelScope and forward the saved codes to the pdp tracking provider.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.licenseRemoval

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductContainer
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductsContainerProvider
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.TrackingLink
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.pdp.PdpTrackingProvider
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.ui.components.pages.PageUiState
import com.ixtatia.sdk.ecommerce.ui.components.pages.SingleFetchStateViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class LicenseRemovalViewModel(
    savedStateHandle: SavedStateHandle,
    private val productsContainerProvider: ProductsContainerProvider,
    private val pdpTrackingProvider: PdpTrackingProvider
): SingleFetchStateViewModel<ProductContainer, LicenseRemovalUiState>() {

    /**
     * A missing argument becomes an empty code, which matches only a container whose code is also
     * empty, so dataFlow normally ends in the availability error.
     */
    val productCode = savedStateHandle.get<String>("productCode") ?: ""
    val variantCode = savedStateHandle.get<String>("selectedVariantOptionCode") ?: ""

    /**
     * Eager sharing starts collecting as soon as the view model is created, with Loading as the
     * first value.
     */
    override val dataFlow: StateFlow<FetchState<ProductContainer>> =
        productsContainerProvider.productsContainerFlow
            .mapNotNull { state ->
                when (state) {
                    is FetchState.Success -> {
                        val container = state.data.firstOrNull { it.code == productCode }
                        // Success needs a container with this code and availability on its data
                        // item; if code ABC is absent from the list, the error names ABC.
                        if (container?.productDataItem?.availabilityOrNull != null && container != null) {
                            FetchState.Success(container)
                        } else {
                            FetchState.Error("Missing availability for product code $productCode")
                        }
                    }
                    is FetchState.Error -> FetchState.Error(state.failure)
                    else -> FetchState.Loading
                }
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, FetchState.Loading)


    /**
     * dataFlow is not reset here; the refreshed cache emits again and passes through the mapping
     * above.
     */
    override fun onErrorButtonClicked() {
        productsContainerProvider.refreshCache()
    }

    fun trackLegalLinkClicked(url: String) = viewModelScope.launch {
        pdpTrackingProvider.trackLegalLinkClicked(url, upsellingEnabled = false)
    }

    /**
     * Begin checkout is tracked before the licence submit within one coroutine, so their order is
     * kept; product data is null when the provider has no current value.
     */
    fun trackLicenseConsentGiven(link: TrackingLink) = viewModelScope.launch {
        pdpTrackingProvider.trackBeginCheckout(
            productCode = productCode,
            variantCode = variantCode,
            productData = productsContainerProvider.productsContainerFlow.value?.dataOrNull
        )
        pdpTrackingProvider.trackLicenceSubmit(link)
    }

    override fun convertDataToUiState(data: ProductContainer): PageUiState<LicenseRemovalUiState> {
        val product = data.productDataItem.product
        // Availability is looked up by the selected variant code, so a product that loads
        // correctly can still end in the error branch.
        val variantAvailability = data.productDataItem.getVariantAvailability(variantCode)
        return if (variantAvailability != null) {
            PageUiState.Content(
                LicenseRemovalUiState(
                    variantAvailability,
                    product
                )
            )
        } else {
            // The error button calls onErrorButtonClicked, which reloads through the provider
            // cache.
            PageUiState.MajorError(
                failure = EcomClientFailure.Other("Variant not found"),
                onErrorButtonClicked = ::onErrorButtonClicked
            )
        }
    }
}
