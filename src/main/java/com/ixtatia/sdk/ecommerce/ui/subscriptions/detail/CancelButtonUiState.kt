/*
 * Holds whether the cancel button shows and its tap action.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.detail

internal data class CancelButtonUiState(
    val showButton: Boolean,
    val onClick: () -> Unit,
)
