/*
 * Builds the checkout lazy list in a fixed order: the address, payment, egui and legal rows, then
 * the product rows, then the price box. Each row is its own content object that gets only the
 * states and callbacks it needs, so this class mainly routes its constructor arguments to them.
 * Every single item is given a constant string key, so it keeps its identity across
 * recompositions.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class CheckoutLazyListContent(
    private val checkoutProductSectionUIState: State<ProductUIState?>,
    private val checkoutAddressUiState: State<AddressUIState?>,
    private val highlightState: State<Index?>,
    private val setFirstFocusItem: (Int) -> Unit,
    private val checkoutNavigation: CheckoutNavigation,
    private val checkoutPaymentUIState: State<PaymentUiState?>,
    private val context: Context,
    private val checkoutEguiUiState: State<EguiUiState?>,
    private val checkoutLegalUiState: State<LegalUIState?>,
    private val uiState: State<CheckoutOverviewUiState?>,
    private val priceSummaryUiState: State<PriceSummaryUiState?>,
    private val lazyListState: LazyListState,
    private val coroutineScope: CoroutineScope,
    private val stickyButtonState: MutableState<Boolean>,
    private val setLastFocusItem: (Int) -> Unit
) : LazyListScope.() -> Unit {

    /**
     * The order of calls here is the order of rows on screen, so list positions used by the scroll
     * and focus callbacks follow it.
     */
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // Keys must stay unique within the list, because LazyListScope rejects a key that is
            // already used. The null second argument means no content type is set.
            item(
                "address",
                null,
                AddressItemContent(
                    checkoutAddressUiState,
                    highlightState,
                    setFirstFocusItem,
                    checkoutNavigation
                )
            )
            item(
                "payment",
                null,
                PaymentItemContent(checkoutPaymentUIState, highlightState, checkoutNavigation, context)
            )
            item(
                "egui",
                null,
                EguiItemContent(checkoutEguiUiState, highlightState, checkoutNavigation)
            )
            item("legal", null, LegalItemContent(checkoutLegalUiState, highlightState, checkoutNavigation))
            // Product rows come from productItems using the product state and sit between the
            // legal row and the price box.
            productItems(this, checkoutProductSectionUIState)

            // The price box is added last. It alone gets the list state, coroutine scope,
            // sticky-button state and last-focus setter.
            item("price_box", null,
                PriceBoxItemContent(
                    uiState,
                    checkoutLegalUiState,
                    checkoutProductSectionUIState,
                    priceSummaryUiState,
                    checkoutNavigation,
                    lazyListState,
                    coroutineScope,
                    stickyButtonState,
                    setLastFocusItem)
            )
        }
    }
}
