/*
 * Holds two composable lambdas that render the cancel-subscription page with sample data. The
 * outer lambda builds a LeafPage shell from a localized headline and a Content state wrapping
 * CancelSubscriptionUiState.mock, and passes the second lambda to it as its content. The inner
 * lambda reads the selected reason from the content state and routes selection and confirmation
 * back to that same state object. Its focus callbacks do nothing.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.cancellation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusRequester
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.components.pages.LeafPage
import com.ixtatia.sdk.ecommerce.ui.components.pages.PageUiState

@Suppress(
    "ktlint:standard:property-naming",
    "ktlint:standard:function-naming",
    "ktlint:standard:class-naming"
)
internal object ComposableSingletonsCancelSubscriptionPageKt {
    // @formatter:off
    val cancelSubscriptionLeafPage: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Reads the headline's current localized value again on each composition.
            val headLine = localizedText("subscriptionCancellation_headline").value
            val mockUiState = PageUiState.Content(CancelSubscriptionUiState.mock)
            // The close action is a remembered no-op, so LeafPage gets the same lambda instance on
            // every recomposition.
            val emptyBottomBar = remember { { } }
            LeafPage(
                title = headLine,
                pageUiState = mockUiState,
                closeBottomSheet = emptyBottomBar,
                content = cancelSubscriptionContent
            )
        }
    }

    /**
     * The selection and confirmation lambdas are keyed on contentState, so a new state object gets
     * fresh callbacks bound to it. The two focus callbacks are remembered once and ignore the
     * requester they receive. The false argument is fixed and never depends on the state.
     */
    val cancelSubscriptionContent: @Composable (CancelSubscriptionUiState.Content) -> Unit = { contentState ->
        val selectedReason = contentState.selectedReason
        val toggleSelection = remember(contentState) { { reason: CancellationReason -> contentState.selectReason(reason) } }
        // Confirms the cancellation with a callback that ignores the result text
        val onConfirmCancellation = remember(contentState) { { contentState.confirmCancellation { _: String -> } } }
        val backFocusRequest = remember { { _: FocusRequester -> } }
        val nextFocusRequest = remember { { _: FocusRequester -> } }
        CancelSubscriptionPage(
            selectedReason,
            false,
            toggleSelection,
            onConfirmCancellation,
            backFocusRequest,
            nextFocusRequest,
        )
    }
}
