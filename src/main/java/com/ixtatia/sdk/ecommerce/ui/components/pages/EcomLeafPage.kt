/*
 * Builds a leaf page as a column: a system-bar spacer, a titled header with a close action, then
 * the caller's content inside EcomPageContent, which receives the shared UI state. System back and
 * the header both call closeBottomSheet. A remembered nested-scroll connection stops leftover
 * vertical scroll and fling from reaching the parent. Three focus requesters are exposed to
 * descendants through composition locals.
 */
package com.ixtatia.sdk.ecommerce.ui.components.pages

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import com.ixtatia.sdk.ecommerce.ui.components.LeafPageHeader
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider

/**
 * The default closeIconFocusRequester is remembered, so the same requester survives recomposition;
 * both item requesters stay null unless the caller passes them.
 */
@Composable
fun EcomLeafPage(
    title: String,
    baseUiStateState: State<EcomBaseUiState>,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    contentPadding: Dp = EcomThemeProvider.dimensions.globalPadding,
    closeBottomSheet: () -> Unit,
    closeIconFocusRequester: FocusRequester = remember { FocusRequester() },
    firstItemFocusRequester: FocusRequester? = null,
    lastItemFocusRequester: FocusRequester? = null,
    content: @Composable () -> Unit,
) {
    // System back runs the same closeBottomSheet callback that the header receives.
    BackHandler { closeBottomSheet() }

    // Create a NestedScrollConnection that consumes leftover vertical scroll so it doesn't reach the parent
    val scrollConnection = remember {
        // Created once with no keys, so every recomposition reuses this connection.
        object : NestedScrollConnection {
            // Consume the remaining vertical scroll, leave the horizontal part to the parent
            override fun onPostScroll(
                consumed: androidx.compose.ui.geometry.Offset,
                available: androidx.compose.ui.geometry.Offset,
                source: NestedScrollSource
            ): androidx.compose.ui.geometry.Offset {
                // If available is (3, -12), this returns (0, -12), which claims the vertical -12
                // and lets the parent see the horizontal 3.
                return available.copy(x = 0f)
            }

            // Consume the remaining vertical fling, leave the horizontal part to the parent
            override suspend fun onPostFling(
                consumed: Velocity,
                available: Velocity
            ): Velocity {
                // Returning all of the remaining vertical velocity means the parent never starts a
                // vertical fling.
                return available.copy(x = 0f)
            }
        }
    }

    // Descendants read these locals to move focus; the first and last item locals provide null
    // when no requester was passed.
    CompositionLocalProvider(
        LocalLeafPageCloseIconFocus provides closeIconFocusRequester,
        LocalContentFirstItemFocus provides firstItemFocusRequester,
        LocalContentLastItemFocus provides lastItemFocusRequester,
    ) {
        Column(
            modifier = modifier.nestedScroll(scrollConnection),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The spacer has no content, so its only size comes from the system-bar inset padding,
            // which keeps the header out from under the system bars.
            Spacer(
                modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars)
            )
            LeafPageHeader(title = title, closeBottomSheet = closeBottomSheet)
            // The error page always gets globalPadding, so changing contentPadding alters only the
            // normal content's inset.
            EcomPageContent(
                baseUiStateState = baseUiStateState,
                modifier = contentModifier,
                errorPageModifier = Modifier.padding(horizontal = EcomThemeProvider.dimensions.globalPadding),
            ) {
                // Apply horizontal padding to the content
                Box(
                    modifier = Modifier.padding(horizontal = contentPadding),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The caller's content fills the padded Box and aligns to its top-start
                    // corner.
                    content()
                }
            }
        }
    }
}
