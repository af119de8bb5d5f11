/*
 * Holds whether a payment method change succeeded and maps it to dialog state, wiring the stored
 * reset callback to the dialog's close action.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.subscriptions

import com.ixtatia.sdk.ecommerce.ui.components.EcomDialogUiState

sealed class PaymentChange {
    data object None : PaymentChange()
    data class Changed(
        val reset : () -> Unit,
    ) : PaymentChange()

    fun toEcomDialogState(): EcomDialogUiState {
        return when (this) {
            is None -> EcomDialogUiState.Hidden
            is Changed -> EcomDialogUiState.SubscriptionPaymentChanged(close = reset)
        }
    }
}
