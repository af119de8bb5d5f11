/*
 * Bridges the checkout view model to CheckoutOverviewContent as a callable composable object. On
 * each composition it collects the view model's eight UI state flows into lifecycle-aware State
 * holders and passes them through, along with the list state and the navigation object. Two
 * callbacks let the content report FocusRequesters for its first and last items. Those requesters
 * are written into MutableState holders supplied by the caller, who can read the latest one from
 * there.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.compose.collectAsStateWithLifecycle

internal class PageContentLambda(
    private val viewModel: CheckoutOverviewViewModel,
    private val lazyListState: LazyListState,
    private val checkoutNavigation: CheckoutNavigation,
    private val firstItemFocusDelegate: MutableState<FocusRequester?>,
    private val lastItemFocusDelegate: MutableState<FocusRequester?>
) {
    @Composable
    operator fun invoke() {
        // Each flow is collected only while the lifecycle is at least STARTED, and the State
        // objects themselves are passed down rather than their current values.
        val legalUIState = viewModel.legalUIStateFlow.collectAsStateWithLifecycle()
        val addressUIState = viewModel.addressUIStateFlow.collectAsStateWithLifecycle()
        val eguiUIState = viewModel.eguiUIStateFlow.collectAsStateWithLifecycle()
        val paymentUIState = viewModel.paymentUIStateFlow.collectAsStateWithLifecycle()
        val highlightingUIState = viewModel.highlightingUIStateFlow.collectAsStateWithLifecycle()
        val productsUIState = viewModel.productsUIStateStateFlow.collectAsStateWithLifecycle()
        val priceUIState = viewModel.priceUIStateStateFlow.collectAsStateWithLifecycle()
        val baseUIState = viewModel.baseUIStateFlow.collectAsStateWithLifecycle()

        val lazyState = lazyListState
        val navigation = checkoutNavigation
        // Remembered so the same lambda instance survives recomposition, instead of a new one
        // being passed to the content each time.
        val onFirstItemFocus = remember {
            { focusRequester: FocusRequester ->
                firstItemFocusDelegate.value = focusRequester
            }
        }
        val onLastItemFocus = remember {
            { focusRequester: FocusRequester ->
                lastItemFocusDelegate.value = focusRequester
            }
        }

        CheckoutOverviewContent(
            checkoutBaseUiState = baseUIState,
            legalUiState = legalUIState,
            addressFieldUIState = addressUIState,
            eguiFieldUIState = eguiUIState,
            paymentMethodUIState = paymentUIState,
            checkoutProductSectionUIState = productsUIState,
            checkoutPriceUIState = priceUIState,
            checkoutBannerHighlightingUIState = highlightingUIState,
            lazyListState = lazyState,
            checkoutNavigation = navigation,
            onFirstItemFocus = onFirstItemFocus,
            onLastItemFocus = onLastItemFocus
        )
    }
}
