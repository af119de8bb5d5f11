/*
 * Copies the new payment asset selection into the payment section state, keeping every other field
 * of the previous CheckoutPaymentUIState as it was.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import com.ixtatia.sdk.ecommerce.businesslogic.payment.utils.PaymentAssetSelection
import com.ixtatia.sdk.ecommerce.ui.checkout.payment.CheckoutPaymentUIState
import kotlinx.coroutines.flow.update

/**
 * @suppress
 */
@JvmSynthetic
internal suspend fun CheckoutOverviewViewModel.subscribePaymentAssetSelection(paymentAssetSelection: PaymentAssetSelection) {
    _paymentUIStateFlow.update { oldState: CheckoutPaymentUIState ->
        oldState
            .copy(
                paymentMethodSelected = paymentAssetSelection
            )
    }
}
