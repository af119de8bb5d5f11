/*
 * Wraps a fixed DealerLocatorState in a no-argument composable that renders the full dealer
 * locator screen, for use in previews.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.ui.maincontent

import androidx.compose.runtime.Composable
import com.branovex.mbuidesignkit.widgets.snackbar.MBSnackBarHostState
import mercedesbenz.feature.garage.dealerlocator.presentation.ui.DealerLocatorState

class DealerLocatorScreenPreviewContent(
    private val dealerLocatorState: DealerLocatorState
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Every callback is a no-op, the snackbar host state is created fresh on each call, and
        // the search-in-area control starts hidden.
        DealerLocatorScreenContent(state = dealerLocatorState, snackBarHostState = MBSnackBarHostState(), isSearchInAreaControlVisible = false, onSetAutoFilled = {}, onSearchDealers = {}, onSearchDealersNearMe = {}, onSearchDealersInArea = {}, onSelectDealer = {}, onShowNoLocationError = {}, onShowNoLocationProviderEnabledError = {}, onResetBoundingBox = {}, onDismissDetailPage = {}, onResetError = {}, onResetSnackBarData = {}, onInitiateDealerRemoval = {}, onFinishDealerRemoval = {})
    }
}
