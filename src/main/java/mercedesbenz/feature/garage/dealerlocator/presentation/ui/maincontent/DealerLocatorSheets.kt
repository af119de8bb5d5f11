/*
 * Thin wrappers that hand the dealer locator's sheet and map body to the scaffold content objects
 * DealerLocatorScreenContentScaffoldContent and DealerLocatorScreenContentScaffoldBody. Each
 * wrapper builds the object from its arguments and invokes it at once: the sheet content with the
 * ColumnScope receiver, the body with the padding. The sheet call passes the callbacks first and
 * the state after them, so its argument order differs from the wrapper's own parameters. One
 * searchInAreaButton MutableState goes to both, linking the sheet and the map control.
 * collapseBottomSheet suspends, so it must be called from a coroutine.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.ui.maincontent

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.branovex.mbuidesignkit.widgets.snackbar.MBSnackBarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mercedesbenz.feature.garage.dealerlocator.presentation.data.DealerItem
import mercedesbenz.feature.garage.dealerlocator.presentation.enums.DealerLocatorAutoFilledText
import mercedesbenz.feature.garage.dealerlocator.presentation.ui.DealerLocatorState

/** The sheet of the dealer locator: the search and the dealers found, or a dealer's details. */
@Composable
internal fun ColumnScope.BottomSheetContent(
    state: DealerLocatorState,
    delayedCallsDuration: Int,
    onDismissDetailPage: () -> Unit,
    onInitiateDealerRemoval: () -> Unit,
    scaffoldState: BottomSheetScaffoldState,
    onSearchDealers: (String) -> Unit,
    onSearchDealersNearMe: () -> Unit,
    onSelectDealer: (DealerItem) -> Unit,
    onSetAutoFilled: (DealerLocatorAutoFilledText?) -> Unit,
    searchInAreaButton: MutableState<Boolean>,
) = DealerLocatorScreenContentScaffoldContent(
    onDismissDetailPage, onInitiateDealerRemoval, onSearchDealers, onSearchDealersNearMe, onSelectDealer, onSetAutoFilled,
    state, scaffoldState, delayedCallsDuration, searchInAreaButton,
)(this)

/** What lies under the sheet: the map's "search in this area" control. */
@Composable
internal fun BottomSheetBottomContent(
    state: DealerLocatorState,
    onSetAutoFilled: (DealerLocatorAutoFilledText) -> Unit,
    onSearchDealersInArea: () -> Unit,
    searchInAreaButton: MutableState<Boolean>,
    paddingValues: PaddingValues = PaddingValues(),
) = DealerLocatorScreenContentScaffoldBody(state, onSetAutoFilled, onSearchDealersInArea, searchInAreaButton)(paddingValues)

/** Tells that a dealer search failed. */
internal fun showSearchFailedSnackbar(scope: CoroutineScope, snackBarHostState: MBSnackBarHostState, message: String) {
    // The snackbar is shown in a new coroutine of scope, so this returns at once without waiting
    // for it, and cancelling scope ends that coroutine.
    scope.launch { snackBarHostState.showSnackbar(bodyText = message) }
}

/** Brings the sheet down to its partial height. */
internal suspend fun collapseBottomSheet(scaffoldState: BottomSheetScaffoldState) = scaffoldState.bottomSheetState.partialExpand()
