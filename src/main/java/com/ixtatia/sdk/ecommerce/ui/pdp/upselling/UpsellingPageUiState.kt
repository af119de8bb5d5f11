/*
 * Wraps the upselling fetch result and derives from it the slide contents, the headline, the
 * page-level state and whether another slide follows. The contentStates list is rebuilt from
 * dataState on every access. It is empty whenever dataOrNull is null.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.upselling

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.localization.LocalizedTextStorage
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductDataItem
import com.ixtatia.sdk.ecommerce.models.price.VariantPrice
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.components.BaseUiState
import com.ixtatia.sdk.ecommerce.ui.components.pages.PageUiState

internal data class UpsellingPageUiState(
    val dataState: FetchState<List<Triple<ProductDataItem, VariantPrice, String>>>,
    val localizedTextStorage: LocalizedTextStorage,
    val reload: () -> Unit
) : BaseUiState<UpsellingPageUiState> {

    val contentStates: List<UpsellingContentUiState>
        get() = dataState.dataOrNull?.map {
            UpsellingContentUiState.create(it.first, it.second, it.third)
        } ?: emptyList()

    /**
     * The step headline appears only for a successful fetch with more than one slide. The index is
     * zero-based, so index 0 of 3 slides passes 1 and 3.
     */
    fun getTitle(index: Int): String =
        if (contentStates.size > 1 && dataState is FetchState.Success) {
            localizedTextStorage.get(
                "upselling_leafpage_headline_multiple_steps",
                index + 1,
                contentStates.size
            )
        } else {
            localizedTextStorage.get("upselling_leafpage_headline")
        }

    override val pageUiState: PageUiState<UpsellingPageUiState>
        get() = PageUiState.fromFetchStates(
            R.raw.skeleton_ppp,
            reload,
            this,
            dataState
        )

    /**
     * With three slides, index 1 gives 3 > 2, which is true, and index 2 gives false. An empty
     * list always returns false.
     */
    fun hasNext(currentIndex: Int) = contentStates.size > currentIndex + 1
}
