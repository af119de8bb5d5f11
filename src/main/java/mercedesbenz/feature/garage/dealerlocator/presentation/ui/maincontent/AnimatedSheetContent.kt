/*
 * Chooses which bottom-sheet body to compose inside an animated transition: the dealer detail page
 * or the dealer search and list sheet. The class is itself a composable function of the animation
 * scope and a Boolean target state, so an instance can be passed directly as the content lambda,
 * and every callback and the shared visibility flag go straight through to the chosen child.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.ui.maincontent

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import mercedesbenz.feature.garage.dealerlocator.presentation.data.DealerItem
import mercedesbenz.feature.garage.dealerlocator.presentation.enums.DealerLocatorAutoFilledText
import mercedesbenz.feature.garage.dealerlocator.presentation.ui.DealerLocatorState
import mercedesbenz.feature.garage.dealerlocator.presentation.ui.maincontent.dealer.DealerDetailBottomSheetContent
import mercedesbenz.feature.garage.dealerlocator.presentation.ui.maincontent.dealer.DealerLocatorSheetContent

/**
 * All collaborators are fixed at construction, so a new instance is needed whenever the state or
 * any callback changes.
 */
internal class AnimatedSheetContent(
    private val state: DealerLocatorState,
    private val onDismissDetailPage: () -> Unit,
    private val onInitiateDealerRemoval: () -> Unit,
    private val scaffoldState: BottomSheetScaffoldState,
    private val onSearchDealers: (String) -> Unit,
    private val onSearchDealersNearMe: () -> Unit,
    private val onSelectDealer: (DealerItem) -> Unit,
    private val onSetAutoFilled: (DealerLocatorAutoFilledText?) -> Unit,
    private val isSearchInAreaControlVisible: MutableState<Boolean>
) : @Composable (AnimatedContentScope, Boolean) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, targetState: Boolean) {
        // The detail page needs all three conditions; if the feature is off or no dealer is
        // selected, the search sheet is shown even while targetState is true.
        if (targetState && state.dealerDetailFeatureEnabled && state.selectedDealer!= null)
            // The remove option appears only when state.dealerDetails is non-null.
            DealerDetailBottomSheetContent(
                dealerItem = state.selectedDealer,
                showRemoveOption = state.dealerDetails != null,
                onDismiss = onDismissDetailPage,
                onInitiateDealerRemoval = onInitiateDealerRemoval
            )
        else
            DealerLocatorSheetContent(
                state = state,
                scaffoldState = scaffoldState,
                onSetSearchInAreaControlVisible = remember {
                    {
                        // remember with no keys keeps the first lambda, and the state holder it
                        // captured, across recompositions; this callback only ever shows the
                        // control and never hides it.
                        isSearchInAreaControlVisible.value = true
                    }
                },
                onSearchDealers = onSearchDealers,
                onSearchDealersNearMe = onSearchDealersNearMe,
                onSelectDealer = onSelectDealer,
                onSetAutoFilled = onSetAutoFilled
            )
    }
}
