/*
 * Models the cancellation screen as either an interactive Content state or an Error state, and
 * maps each one to the page state the shared page components render. Content is shown as itself,
 * and Error becomes a major-error page.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.cancellation

import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.ui.components.BaseUiState
import com.ixtatia.sdk.ecommerce.ui.components.pages.ErrorUiState
import com.ixtatia.sdk.ecommerce.ui.components.pages.PageUiState

internal sealed class CancelSubscriptionUiState : BaseUiState<CancelSubscriptionUiState.Content> {
    companion object {
        /**
         * Fixed sample Content with a preselected reason and callbacks that do nothing.
         */
        val mock = Content(
            selectedReason = CancellationReason.TOO_EXPENSIVE,
            selectReason = {},
            confirmCancellation = {},
        )
    }

    override val pageUiState: PageUiState<Content> get() = when (this) {
        is Content -> PageUiState.Content(this)
        is Error -> PageUiState.MajorError(this)
    }

    internal data class Content(
        val selectedReason: CancellationReason? = null,
        val selectReason: (CancellationReason) -> Unit,
        val confirmCancellation: ((String) -> Unit) -> Unit,
    ) : CancelSubscriptionUiState()

    internal data class Error(
        override val failure: EcomClientFailure,
        override val onErrorButtonClicked: () -> Unit,
    ) : CancelSubscriptionUiState(), ErrorUiState
}
