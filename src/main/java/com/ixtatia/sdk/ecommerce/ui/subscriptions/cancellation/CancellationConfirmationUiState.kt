/*
 * Holds the two strings the confirmation page shows, and the companion mock supplies fixed sample
 * values.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.cancellation

data class CancellationConfirmationUiState(
    val email: String,
    val formattedEndDate: String,
) {
    companion object {
        val mock = CancellationConfirmationUiState(
            email = "jane.doe@mail.example",
            formattedEndDate = "01.01.1970",
        )
    }
}
