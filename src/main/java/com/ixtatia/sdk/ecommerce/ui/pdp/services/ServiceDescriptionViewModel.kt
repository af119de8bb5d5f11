/*
 * Selects one service master, by the id held in saved state, from the product containers that the
 * provider's flow emits, and shows it as page content. The base view model reads dataFlow and
 * passes each list of containers to convertDataToUiState, which builds the page state. When no
 * container's product lists that id, the page becomes a major error.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.services

import androidx.lifecycle.SavedStateHandle

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductContainer
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductsContainerProvider
import com.ixtatia.sdk.ecommerce.models.product.ServiceMaster
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.ui.components.pages.PageUiState
import com.ixtatia.sdk.ecommerce.ui.components.pages.SingleFetchStateViewModel

import kotlinx.coroutines.flow.StateFlow

class ServiceDescriptionViewModel(
    savedStateHandle: SavedStateHandle,
    private val productsContainerProvider: ProductsContainerProvider
) : SingleFetchStateViewModel<List<ProductContainer>, ServiceMaster>() {

    /**
     * Because this is a getter, each read builds a new flow from the provider's flow rather than
     * reusing one instance.
     */
    override val dataFlow: StateFlow<FetchState<List<ProductContainer>>>
        get() = productsContainerProvider.productsContainerFlow.replaceNullWithError()

    /**
     * Read once at construction; null if the saved state has no such key.
     */
    private val serviceMasterId: String? = savedStateHandle["serviceMasterId"]

    override fun onErrorButtonClicked() {
        // do nothing
    }

    override fun convertDataToUiState(data: List<ProductContainer>): PageUiState<ServiceMaster> {
        val serviceMasters = mutableListOf<ServiceMaster>()
        // Flattens every container's service masters in container order, keeping duplicates, so
        // the lookup below returns the first match across all containers.
        data.forEach { container -> serviceMasters.addAll(container.productDataItem.product.serviceMasters) }
        val serviceMaster = serviceMasters.find { it.serviceMasterId == serviceMasterId }
        // Empty data or no matching id both end here; the error button's callback leads to
        // onErrorButtonClicked, which does nothing.
        serviceMaster ?: return PageUiState.MajorError(EcomClientFailure.Other("ServiceMasterId not found"), onErrorButtonClicked = {
            onErrorButtonClicked()
        })
        return PageUiState.Content(serviceMaster)
    }
}
