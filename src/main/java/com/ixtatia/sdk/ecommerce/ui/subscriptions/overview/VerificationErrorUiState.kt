/*
 * Holds a snackbar's message and label, with a callback for when it is shown.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.overview

class VerificationErrorUiState(
    val message: String,
    val label: String,
    val onSnackbarShown: () -> Unit,
)
