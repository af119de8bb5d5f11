/*
 * Builds the product information page. It watches the product container and the ASCT link, folds
 * both into one fetch state in dataFlow, and turns successful data into a list of titled text
 * items. Each emission from either source triggers a full recompute from the current values of
 * both. Items with no content are dropped, so the page shows only sections that have text, in a
 * fixed order.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.productinformation

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.legal.LegalContentProvider
import com.ixtatia.sdk.ecommerce.businesslogic.localization.LocalizedTextStorage
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductsContainerProvider
import com.ixtatia.sdk.ecommerce.ui.components.pages.PageUiState
import com.ixtatia.sdk.ecommerce.ui.components.pages.SingleFetchStateViewModel
import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.toAnnotatedString
import com.ixtatia.sdk.ecommerce.utils.fromHtml
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ProductInformationViewModel(
    savedStateHandle: SavedStateHandle,
    private val productsContainerProvider: ProductsContainerProvider,
    private val localizedTextStorage: LocalizedTextStorage,
    private val legalContentProvider: LegalContentProvider,
) : SingleFetchStateViewModel<ProductInformationData, List<ProductInformationItem>>() {
    private val productCode: String? = savedStateHandle["productCode"]

    /**
     * Hidden from the item list when null, empty or equal to EX_FACTORY.
     */
    private val variantCode: String? = savedStateHandle["selectedVariantOptionCode"]

    /**
     * Starts as Loading, so the page shows progress until either source first emits.
     */
    override val dataFlow: MutableStateFlow<FetchState<ProductInformationData>> =
        MutableStateFlow(FetchState.Loading)

    init {
        // Requested before collecting starts; the merged flow below then picks up each later
        // change of the link's state.
        legalContentProvider.loadAsctLinkIfRequired()
        viewModelScope.launch {
            // handleFetchStates ignores the emitted value and reads both current states, so an
            // emission from either source combines the latest of each.
            merge(legalContentProvider.asctLinkFlow, productsContainerProvider.productsContainerFlow).collect {
                // The page state is recomputed whenever the ASCT link or the product state emits.
                handleFetchStates()
            }
        }
    }

    // Combines the product state and the ASCT link state into the page's fetch state.
    private fun handleFetchStates() {
        val asctLinkState = legalContentProvider.asctLinkFlow.value
        // Running with FetchState.Loading as receiver brings orLoading into scope for the product
        // lookup.
        val productState = FetchState.Loading.run {
            productsContainerProvider.containerStateForProduct(productCode ?: "").orLoading()
        }
        val state: FetchState<ProductInformationData> =
            if (productState is FetchState.Success && asctLinkState is FetchState.Success) {
                FetchState.Success(
                    ProductInformationData(productState.data.productDataItem.product, asctLinkState.data)
                )
            } else if (productState !is FetchState.Loading && asctLinkState !is FetchState.Loading) {
                // Reached only when neither state is Loading and they are not both Success; a
                // product error wins, so product Error plus link Error yields the product's
                // failure.
                when {
                    productState is FetchState.Error -> FetchState.Error(productState.failure)
                    asctLinkState is FetchState.Error -> FetchState.Error(asctLinkState.failure)
                    else -> FetchState.Error("illegal fetch state")
                }
            } else {
                // Any source still loading keeps the whole page loading, e.g. product Success with
                // link Loading.
                FetchState.Loading
            }
        dataFlow.update { state }
    }

    /**
     * The error button does nothing, so an error state remains until a source emits again.
     */
    override fun onErrorButtonClicked() = Unit

    override fun convertDataToUiState(data: ProductInformationData): PageUiState<List<ProductInformationItem>> {
        // List order is display order; a null to null pair marks a section that is left out.
        val itemList = listOf(
            localizedTextStorage.get("productInformation_pageTitle") to data.product.defaultCategory?.name,
            localizedTextStorage.get("productInformation_sales_headline") to buildAnnotatedString {
                // A missing legal name becomes an empty string, which the blank filter below then
                // removes.
                append(data.product.vendor.legalName ?: "")
                addStyle(
                    SpanStyle(textDecoration = TextDecoration.Underline), 0, length
                )
                // The same constant serves as both annotation tag and value, spanning the whole
                // underlined text.
                addStringAnnotation(
                    PROVIDER_INFO_URL, PROVIDER_INFO_URL, 0, length
                )
            },
            if (variantCode.isNullOrEmpty() || variantCode == EX_FACTORY) null to null else localizedTextStorage.get(
                "productInformation_itemNumber_headline"
            ) to variantCode.toAnnotatedString(),
            localizedTextStorage.get("productInformation_technicalRequirements_headline") to data.product.descriptions?.technicalRequirements?.fromHtml(),
            localizedTextStorage.get("productInformation_termsOfUse_headline") to data.product.descriptions?.legalInformation?.fromHtml(),
            if (data.asctLink == null) {
                null to null
            } else {
                localizedTextStorage.get(
                    "productInformation_commercialLawJapan_headline"
                ) to buildAnnotatedString {
                    append(
                        localizedTextStorage.get("productInformation_commercialLawJapan_text")
                    )
                    addStyle(
                        SpanStyle(textDecoration = TextDecoration.Underline), 0, length
                    )
                    // The link is attached under REVOCATION_URL_TAG across the full text, matching
                    // the underline span.
                    addStringAnnotation(
                        REVOCATION_URL_TAG, data.asctLink, 0, length
                    )
                }
            }
        ).filter { !it.second.isNullOrBlank() }
            .filterIsInstance<Pair<String, CharSequence>>()
            .map {
                // Generic erasure makes the preceding filterIsInstance check only for Pair, so it
                // narrows the type rather than dropping elements; null or blank content was
                // already removed.
                ProductInformationItem(
                    title = it.first, content = it.second
                )
            }
        // Returns Content even when every item was filtered out, giving an empty list.
        return PageUiState.Content(itemList)
    }

    companion object {
        const val PROVIDER_INFO_URL = "provider://foobar"
        const val REVOCATION_URL_TAG = "revocation_url"
        /**
         * Variant code for which no item number section is shown.
         */
        const val EX_FACTORY = "exFactory"
    }
}
