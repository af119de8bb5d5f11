/*
 * Turns the shared product container flow into a sorted list of installation guides for a single
 * product, identified by a saved-state argument. It implements the data source, retry action and
 * data-to-UI mapping that the SingleFetchStateViewModel base works with.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.installationGuides

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductContainer
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductsContainerProvider
import com.ixtatia.sdk.ecommerce.businesslogic.tracking.pdp.PdpTrackingProvider
import com.ixtatia.sdk.ecommerce.ui.components.pages.PageUiState
import com.ixtatia.sdk.ecommerce.ui.components.pages.SingleFetchStateViewModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Internal class. Not for public usage.
 */
internal class InstallationGuidesViewModel(
    savedStateHandle: SavedStateHandle,
    private val productsContainerProvider: ProductsContainerProvider,
    private val pdpTrackingProvider: PdpTrackingProvider
) : SingleFetchStateViewModel<List<ProductContainer>, List<InstallationGuideUiState>>() {

    /**
     * Falls back to an empty code instead of failing when the argument is absent.
     */
    private val productCode: String = savedStateHandle["product"] ?: ""

    /**
     * This is a getter, so every read calls replaceNullWithError on the provider flow again; the
     * result is not cached.
     */
    override val dataFlow: StateFlow<FetchState<List<ProductContainer>>>
        get() = productsContainerProvider.productsContainerFlow.replaceNullWithError()

    override fun onErrorButtonClicked() {
        productsContainerProvider.refreshStaticCache()
    }

    override fun convertDataToUiState(data: List<ProductContainer>): PageUiState<List<InstallationGuideUiState>> {
        // A missing matching code, container item or product each give null. That leads to an
        // empty guide list, not an error.
        val product = data.find { it.code == productCode }?.productDataItem?.product
        // compareBy places null file names first, so names B, null, A sort to null, A, B. The null
        // name is then shown as an empty string.
        val result = product?.installationGuides.orEmpty()
            .sortedWith(compareBy { it.document.fileName })
            .map { guide ->
                InstallationGuideUiState(
                    name = guide.document.fileName.orEmpty(),
                    url = guide.document.url.orEmpty(),
                    icon = null,
                    fileInfo = guide.document.fileInfo,
                    trackDownload = {
                        viewModelScope.launch {
                            // Runs in viewModelScope, so tracking is cancelled when the view model
                            // is cleared. It reports the product and guide captured when this
                            // state was built.
                            pdpTrackingProvider.trackDocumentDownload(
                                product = product,
                                fileName = guide.document.fileName.orEmpty()
                            )
                        }
                    }
                )
            }

        // Always Content, even when the list is empty.
        return PageUiState.Content(result)
    }
}
