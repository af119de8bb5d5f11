/*
 * Builds the two halves of the dealer locator's bottom-sheet scaffold: the sheet content, which
 * animates between the dealer list and the dealer detail page, and the body behind the sheet,
 * which holds the search-in-area control. Both classes read and write one shared
 * MutableState<Boolean> for that control's visibility. Passing the same instance to both keeps
 * them in sync. A search started from the sheet hides the control, and the body's toggle callback
 * flips it.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.ui.maincontent

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import mercedesbenz.feature.garage.dealerlocator.presentation.data.DealerItem
import mercedesbenz.feature.garage.dealerlocator.presentation.enums.DealerLocatorAutoFilledText
import mercedesbenz.feature.garage.dealerlocator.presentation.ui.DealerLocatorState
import mercedesbenz.feature.garage.dealerlocator.presentation.ui.maincontent.dealer.DealerLocatorScaffoldSection

/**
 * Holds the callbacks and state the sheet needs and exposes them through an invoke operator, so an
 * instance can be called like a composable function.
 */
class DealerLocatorScreenContentScaffoldContent(
    private val onDismissDetailPage: () -> Unit,
    private val onInitiateDealerRemoval: () -> Unit,
    private val onSearchDealers: (searchString: String) -> Unit,
    private val onSearchDealersNearMe: () -> Unit,
    private val onSelectDealer: (dealerItem: DealerItem) -> Unit,
    private val onSetAutoFilled: (autofillText: DealerLocatorAutoFilledText?) -> Unit,
    private val state: DealerLocatorState,
    private val scaffoldState: BottomSheetScaffoldState,
    private val animationDuration: Int,
    private val isSearchInAreaControlVisibleState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(mbBottomSheetScaffold: ColumnScope) {
        // Keyed on state.showDealerDetail. The content lambda receives the animating scope as this
        // and the target boolean as it, and both are handed on to AnimatedSheetContent. Its search
        // callback clears the shared visibility flag before delegating to onSearchDealers.
        AnimatedContent(
            targetState = state.showDealerDetail,
            modifier = Modifier.fillMaxWidth(),
            // Opening the detail page slides in from the right, closing it slides in from the left
            transitionSpec = {
                if (targetState) {
                    // The offset lambdas receive the full content width. At a width of 400 px, the
                    // detail page enters from x = 400 while the list leaves toward x = -400 over
                    // animationDuration milliseconds.
                    slideInHorizontally(tween(animationDuration)) { it } togetherWith
                        slideOutHorizontally(tween(animationDuration)) { -it }

                } else {
                    // Mirrors the opening case: at a width of 400 px the list re-enters from x =
                    // -400 and the detail page exits toward x = 400.
                    slideInHorizontally(tween(animationDuration)) { -it } togetherWith
                        slideOutHorizontally(tween(animationDuration)) { it }
                }
            },
            content = {

                var isSearchInAreaControlVisible by isSearchInAreaControlVisibleState

                AnimatedSheetContent(
                    state = state,
                    onSetAutoFilled = {
                        onSetAutoFilled(it)
                    },
                    onSelectDealer = {
                        onSelectDealer(it)
                    },
                    onSearchDealers = { searchString ->
                        isSearchInAreaControlVisible = false
                        onSearchDealers.invoke(searchString)
                    },
                    onInitiateDealerRemoval = onInitiateDealerRemoval,
                    onDismissDetailPage = onDismissDetailPage,
                    scaffoldState = scaffoldState,
                    isSearchInAreaControlVisible = isSearchInAreaControlVisibleState,
                    onSearchDealersNearMe = onSearchDealersNearMe
                )(this, it)
            }
        )
    }
}

class DealerLocatorScreenContentScaffoldBody(
    private val state: DealerLocatorState,
    private val onSetAutoFilled: (autofillText: DealerLocatorAutoFilledText) -> Unit,
    private val onSearchDealersInArea: () -> Unit,
    private val isSearchInAreaControlVisibleState: MutableState<Boolean>
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // The delegated var writes straight through to the shared MutableState, so changes here
        // are seen by the sheet content and the reverse.
        var isSearchInAreaControlVisible by isSearchInAreaControlVisibleState

        // The control shows only when the flag is true and no detail page is open. With the flag
        // true and showDealerDetail true, it stays hidden.
        DealerLocatorScaffoldSection(
            isSearchInAreaControlVisible && !state.showDealerDetail,
            {
                // Sets the autofill text to SEARCH_IN_THIS_AREA before starting the area search.
                onSetAutoFilled(DealerLocatorAutoFilledText.SEARCH_IN_THIS_AREA)
                onSearchDealersInArea()
            },
            {
                // Flips the shared flag, so repeated calls alternate between showing and hiding
                // the control.
                isSearchInAreaControlVisible = !isSearchInAreaControlVisible
            }
        )
    }
}
