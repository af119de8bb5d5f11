/*
 * Renders the legal row of the checkout list. It passes the legal state, the shared highlight
 * state and the whole navigation object unchanged to LegalSectionRow.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.ixtatia.sdk.ecommerce.ui.checkout.legal.LegalSectionRow

class LegalItemContent(
    private val checkoutLegalUiState: State<LegalUIState?>,
    private val highlightState: State<Index?>,
    private val checkoutNavigation: CheckoutNavigation
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        LegalSectionRow(checkoutLegalUiState, highlightState, checkoutNavigation)
    }
}
