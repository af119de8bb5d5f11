/*
 * Renders the egui row of the checkout list. It passes the egui state, the shared highlight state
 * and the navigation's openEgui action to EguiSectionRow.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.ixtatia.sdk.ecommerce.ui.checkout.egui.EguiSectionRow

class EguiItemContent(
    private val checkoutEguiUiState: State<EguiUiState?>,
    private val highlightState: State<Index?>,
    private val checkoutNavigation: CheckoutNavigation
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Only the openEgui action is passed on, not the whole navigation object as the legal row
        // receives it.
        EguiSectionRow(
            checkoutEguiUiState,
            highlightState,
            checkoutNavigation.openEgui
        )
    }
}
