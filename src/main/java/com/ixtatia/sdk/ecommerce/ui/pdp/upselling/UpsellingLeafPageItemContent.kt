/*
 * Builds the callbacks for one upselling slide and passes them to UpsellingContent. The next
 * action either moves the shared SubPageNavigation forward or, past the final slide, tracks and
 * opens checkout and then resets the navigation. Legal link taps are tracked before being routed
 * through onLegalLinkClicked. The focus callbacks write each slide's first and last focus
 * requesters into MutableState held by the caller.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.upselling

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import com.ixtatia.sdk.ecommerce.ui.utils.onLegalLinkClicked

// Content of a single upselling slide; the last slide leads on to the checkout.
@Composable
internal fun UpsellingLeafPageItemContent(
    index: Int,
    contentState: UpsellingContentUiState,
    uiState: UpsellingPageUiState,
    subPageNavigation: SubPageNavigation,
    trackOpenCheckout: () -> Unit,
    openCheckout: () -> Unit,
    trackLegalLink: (String) -> Unit,
    context: Context,
    openLegalPage: (String) -> Unit,
    firstItemFocus: MutableState<FocusRequester?>,
    lastItemFocus: MutableState<FocusRequester?>,
) {
    // The keys rebuild this lambda whenever the state or index changes, so it never acts on a
    // stale index. With three slides, index 1 has a next slide and advances, while index 2 opens
    // checkout.
    val onNext = remember(uiState, index, subPageNavigation, trackOpenCheckout, openCheckout) {
        {
            if (uiState.hasNext(index)) {
                subPageNavigation.increaseIndex()
            } else {
                trackOpenCheckout()
                openCheckout()
                // The reset comes after checkout opens, so the index returns to the first slide
                // once the last one is passed.
                subPageNavigation.resetIndex()
            }
        }
    }

    val onLegalLink = remember(context, trackLegalLink, openLegalPage) {
        { url: String ->
            trackLegalLink(url)
            onLegalLinkClicked(url, context, openLegalPage)
        }
    }

    // Every slide writes into the same shared states, so the slide that reported most recently
    // holds the requester.
    val onFirstItemFocus = remember { { focusRequester: FocusRequester -> firstItemFocus.value = focusRequester } }
    val onLastItemFocus = remember { { focusRequester: FocusRequester -> lastItemFocus.value = focusRequester } }
    UpsellingContent(
        contentState,
        onNext,
        onLegalLink,
        onFirstItemFocus,
        onLastItemFocus
    )
}
