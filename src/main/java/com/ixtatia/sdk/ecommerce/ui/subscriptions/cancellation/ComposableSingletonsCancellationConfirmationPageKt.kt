/*
 * Provides two composable lambdas that show the cancellation confirmation page with sample data.
 * The first wraps a LeafPage, with a fixed title, around a Content state built from
 * CancellationConfirmationUiState.mock and passes the second as its content. The second takes the
 * email and formatted end date from the state and hands them to CancellationConfirmationPage.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.cancellation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ixtatia.sdk.ecommerce.ui.components.pages.LeafPage
import com.ixtatia.sdk.ecommerce.ui.components.pages.PageUiState

@Suppress(
    "ktlint:standard:property-naming",
    "ktlint:standard:function-naming",
    "ktlint:standard:class-naming"
)
internal object ComposableSingletonsCancellationConfirmationPageKt {
    // @formatter:off
    val cancellationConfirmationLeafPage: @Composable () -> Unit = {
        val mockLeafPageState = PageUiState.Content(CancellationConfirmationUiState.mock)
        val emptyRegistrationDetailsAction = remember { { } }
        LeafPage(
            title = "Cancellation Leaf Page",
            pageUiState = mockLeafPageState,
            closeBottomSheet = emptyRegistrationDetailsAction,
            content = cancellationConfirmationContent,
        )
    }

    /**
     * The third argument is a remembered no-op, so that action on the page does nothing here.
     */
    val cancellationConfirmationContent: @Composable (CancellationConfirmationUiState) -> Unit = { uiState ->
        val mobileEmail = uiState.email
        val formattedSubscriptionEndDate = uiState.formattedEndDate
        val emptyRegistrationDetailsAction = remember { { } }
        CancellationConfirmationPage(mobileEmail, formattedSubscriptionEndDate, emptyRegistrationDetailsAction)
    }
}
