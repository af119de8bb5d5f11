/*
 * Renders the price box at the end of the checkout list. It hands the overview, legal, product and
 * price summary states and navigation to PriceSummaryContainer. The list state and coroutine scope
 * are turned into a scroll-to-index callback, and the sticky-button MutableState into a boolean
 * setter. Both are remembered, so their identity holds across recompositions. The last-focus
 * setter is passed through unchanged.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.ui.checkout.price.PriceSummaryContainer
import kotlinx.coroutines.CoroutineScope

class PriceBoxItemContent(
    private val uiState: State<CheckoutOverviewUiState?>,
    private val checkoutLegalUiState: State<LegalUIState?>,
    private val checkoutProductSectionUIState: State<ProductUIState?>,
    private val priceSummaryUiState: State<PriceSummaryUiState?>,
    private val checkoutNavigation: CheckoutNavigation,
    private val lazyListState: LazyListState,
    private val coroutineScope: CoroutineScope,
    private val stickyButtonState: MutableState<Boolean>,
    private val setLastFocusItem: (Int) -> Unit
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The 24dp bottom padding adds space below the price box, which is the last row of the
        // list.
        PriceSummaryContainer(
            uiState = uiState,
            checkoutLegalUiState = checkoutLegalUiState,
            checkoutProductSectionUIState = checkoutProductSectionUIState,
            priceSummaryUiState = priceSummaryUiState,
            checkoutNavigation = checkoutNavigation,
            modifier = Modifier.padding(bottom = 24.dp),
            scrollToIndex = remember(lazyListState, coroutineScope) {
                // This is keyed on both the list state and the scope, so the callback is rebuilt
                // whenever either changes. That way it never holds an old instance.
                ScrollToIndexAction(lazyListState, coroutineScope)
            },
            updateStickyButtonState = remember(stickyButtonState) { StickyButtonUpdate(stickyButtonState) },
            updateLastFocusItem = setLastFocusItem
        )
    }
}
