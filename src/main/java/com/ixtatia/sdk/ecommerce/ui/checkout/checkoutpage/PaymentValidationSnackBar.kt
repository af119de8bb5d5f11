/*
 * Shows a payment validation snackbar while the payment state reports a not-verified error. This
 * composable does not own the snackbar. It hands the properties to the showSnackbar callback and
 * wires the snackbar's action to resetSnackBar.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.ixtatia.sdk.ecommerce.ui.checkout.payment.CheckoutPaymentUIState
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.snackbar.DesignKitSnackBarProperties

/**
 * With Indefinite duration, the snackbar stays until its action calls resetSnackBar.
 */
@Composable
internal fun PaymentValidationSnackBar(
    paymentUIState: State<CheckoutPaymentUIState>,
    text: String,
    buttonText: String,
    showSnackbar: (DesignKitSnackBarProperties) -> Unit,
    resetSnackBar: () -> Unit
) {
    // Reading paymentUIState.value here makes this composable recompose when the state changes.
    // While the flag stays true, showSnackbar is called again on every recomposition, not just
    // once.
    if (paymentUIState.value.showNotVerifiedError) {
        showSnackbar(
            DesignKitSnackBarProperties(
                bodyText = text,
                actionText = buttonText,
                onActionClick = resetSnackBar,
                snackBarDuration = SnackbarDuration.Indefinite
            )
        )
    }
}
