/*
 * Renders the upselling slides with SlidingContent, using the current index and the list of
 * content states. Each slide receives the same navigation, tracking, checkout, legal-page and
 * focus parameters, passed unchanged to UpsellingLeafPageItemContent.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.upselling

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import com.ixtatia.sdk.ecommerce.ui.components.SlidingContent

@Composable
internal fun UpsellingLeafPageSlides(
    uiState: UpsellingPageUiState,
    index: State<Int>,
    subPageNavigation: SubPageNavigation,
    trackOpenCheckout: () -> Unit,
    openCheckout: () -> Unit,
    trackLegalLink: (String) -> Unit,
    context: Context,
    openLegalPage: (String) -> Unit,
    firstItemFocus: MutableState<FocusRequester?>,
    lastItemFocus: MutableState<FocusRequester?>,
) {
    // Reading index.value here recomposes the slides whenever the shared index changes.
    SlidingContent(
        index.value,
        uiState.contentStates
    ) { itemIndex, contentState ->
        UpsellingLeafPageItemContent(
            itemIndex,
            contentState,
            uiState,
            subPageNavigation,
            trackOpenCheckout,
            openCheckout,
            trackLegalLink,
            context,
            openLegalPage,
            firstItemFocus,
            lastItemFocus
        )
    }
}
