/*
 * Copies the per-section checkout UI states into the base UI state in one update of
 * _baseUIStateFlow. The cart and product loading states are not passed in separately but are read
 * from the address state and the products state.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.CheckoutAddressUIState
import com.ixtatia.sdk.ecommerce.ui.checkout.egui.CheckoutEguiUiState
import com.ixtatia.sdk.ecommerce.ui.checkout.legal.CheckoutLegalUiState
import com.ixtatia.sdk.ecommerce.ui.checkout.payment.CheckoutPaymentUIState
import com.ixtatia.sdk.ecommerce.ui.checkout.product.CheckoutProductSectionUIState
import kotlinx.coroutines.flow.update

/**
 * productsState is used only for its productLoadingState and is not stored in the base state.
 */
private fun CheckoutOverviewViewModel.updateBaseUiState(
    legalState: CheckoutLegalUiState,
    addressState: CheckoutAddressUIState,
    eguiState: CheckoutEguiUiState,
    paymentState: CheckoutPaymentUIState,
    productsState: CheckoutProductSectionUIState,
) {
    // MutableStateFlow.update may run this lambda more than once if another writer changes the
    // flow at the same time, so it must stay free of side effects. Every field not named in the
    // copy keeps its current value.
    _baseUIStateFlow.update { currentState ->

        currentState.copy(
            addressUIState = addressState,
            legalUIState = legalState,
            eguiUIState = eguiState,
            paymentUIState = paymentState,
            cartLoadingState = addressState.cartLoadingState,
            productLoadingState = productsState.productLoadingState
        )
    }
}
