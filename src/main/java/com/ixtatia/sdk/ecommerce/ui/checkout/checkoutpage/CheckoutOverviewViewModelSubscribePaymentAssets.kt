/*
 * Stores a payment asset fetch result in the payment section state. On success it asks
 * paymentProvider to reset the selection if needed, based on whether the current products need
 * recurring payment.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.ui.checkout.payment.CheckoutPaymentUIState
import com.ixtatia.sdk.ecommerce.ui.checkout.product.CheckoutProductSectionUIState
import kotlinx.coroutines.flow.update

/**
 * @suppress
 */
@JvmSynthetic
internal suspend fun CheckoutOverviewViewModel.subscribePaymentAssets(paymentAssetFetchState: FetchState<PaymentAssetCollection>) {
    // The same fetch state fills both the asset field and the error field.
    _paymentUIStateFlow.update { oldState: CheckoutPaymentUIState ->
        oldState
            .copy(
                paymentAssetFetchState = paymentAssetFetchState,
                paymentError = paymentAssetFetchState
            )
    }

    if (paymentAssetFetchState is FetchState.Success) {
        // Reads the products state as it is at this moment, so a later product change does not
        // trigger this reset again.
        val productsUiState: CheckoutProductSectionUIState = productsUIStateStateFlow.value
        paymentProvider.resetPaymentSelectionIfNeeded(
            isRecurring = productsUiState.needsRecurringPayment,
            preventHardResetOfSelection = true
        )
    }
}
