/*
 * Stacks two left-aligned PaymentSectionRow items from the top, each with no highlight and a click
 * handler that does nothing, so they can be seen side by side.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.ixtatia.sdk.ecommerce.ui.components.HighlightState
import com.ixtatia.sdk.ecommerce.ui.components.toState

@Composable
internal fun PreviewContainer() {
    Column(horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
        PaymentSectionRow(
            paymentUIState = CheckoutPaymentUIState.MOCK.toState(),
            highlightState = HighlightState.None.toState(),
            onClick = {}
        )
        // This row differs from the first only in its payment state: the first uses the mock
        // state, and this one uses the state built by getInitial with an empty lambda.
        PaymentSectionRow(
            paymentUIState = CheckoutPaymentUIState.getInitial {}.toState(),
            highlightState = HighlightState.None.toState(),
            onClick = {}
        )
    }
}
