/*
 * Renders the product list's bottom action bar from a Content state. It reads the selection count
 * text, total price, and the continue button's enabled, text and loading values, then passes them
 * with a click handler to ProductListBottomActionButtons.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.products

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ProductListBottomActionsContent(
    private val state: ProductListState.Content,
    private val coroutineScope: CoroutineScope,
    private val onNextClick: () -> Unit
) {

    @Composable
    operator fun invoke() {
        val countSelectionText: String = state.countSelectionText
        val totalPriceWithUnit: String = state.totalPriceWithUnit
        val continueButtonEnabled: Boolean = state.isContinueButtonEnabled
        val continueButtonText = state.continueButtonText
        val showContinueButtonLoading: Boolean = state.showContinueButtonLoading
        // Keyed on coroutineScope and onNextClick, so the same handler instance survives
        // recompositions until either changes; each click launches onNextClick in that scope
        // rather than calling it inline.
        val onClickHandler = remember<() -> Unit>(coroutineScope, onNextClick) {
            { coroutineScope.launch { onNextClick() } }
        }

        ProductListBottomActionButtons(
            countSelectionText = countSelectionText,
            totalPriceWithUnit = totalPriceWithUnit,
            onClick = onClickHandler,
            continueButtonEnabled = continueButtonEnabled,
            continueButtonText = continueButtonText,
            showContinueButtonLoading = showContinueButtonLoading
        )
    }
}
