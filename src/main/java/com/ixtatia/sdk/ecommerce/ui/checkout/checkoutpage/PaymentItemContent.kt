/*
 * Renders the payment row of the checkout list. It gives PaymentSectionRow the payment state, the
 * shared highlight state and an open action built from navigation and context.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.ixtatia.sdk.ecommerce.ui.checkout.payment.PaymentSectionRow

class PaymentItemContent(
    private val checkoutPaymentUIState: State<PaymentUiState?>,
    private val highlightState: State<Index?>,
    private val checkoutNavigation: CheckoutNavigation,
    private val context: Context
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // PaymentOpenAction is remembered with navigation and context as keys. The same instance
        // is reused across recompositions and rebuilt only when either key changes.
        PaymentSectionRow(
            checkoutPaymentUIState,
            highlightState,
            remember(checkoutNavigation, context) { PaymentOpenAction(checkoutNavigation, context) }
        )
    }
}
