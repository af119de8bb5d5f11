/*
 * Supplies the FAQ list for one product. The product code comes from saved navigation state, and
 * the data comes from the provider's product container flow, passed through replaceNullWithError.
 * Each loaded list is turned into page content by finding the matching product.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.faq

import androidx.lifecycle.SavedStateHandle

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductContainer
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductsContainerProvider
import com.ixtatia.sdk.ecommerce.models.product.Faq
import com.ixtatia.sdk.ecommerce.ui.components.pages.PageUiState
import com.ixtatia.sdk.ecommerce.ui.components.pages.SingleFetchStateViewModel

import kotlinx.coroutines.flow.StateFlow

internal class FaqViewModel(
    savedStateHandle: SavedStateHandle,
    private val productsContainerProvider: ProductsContainerProvider,
) : SingleFetchStateViewModel<List<ProductContainer>, List<Faq>?>() {
    val productCode: String? = savedStateHandle["product_code"]

    override val dataFlow: StateFlow<FetchState<List<ProductContainer>>>
        get() = productsContainerProvider.productsContainerFlow.replaceNullWithError()

    override fun convertDataToUiState(data: List<ProductContainer>): PageUiState<List<Faq>?> {
        // If several containers share the code, the first match wins.
        val productContainer = data.firstOrNull {
            it.code == productCode
        }

        // A missing product or missing FAQs still yields Content, holding null, rather than an
        // error state.
        return PageUiState.Content(productContainer?.productDataItem?.product?.validFaqs)
    }

    override fun onErrorButtonClicked() {
        // no-op
    }
}
