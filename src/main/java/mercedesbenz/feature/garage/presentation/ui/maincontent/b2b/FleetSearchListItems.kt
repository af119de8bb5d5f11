/*
 * Row builders for the fleet search's lazy list. Each one wraps a content object
 * (StickyHeaderItem, FilterCountItem or FleetSearchItems) around its arguments and invokes it in
 * the current LazyItemScope, so callers add rows with plain function calls. The header shares the
 * searchText state with its caller. The card rows share one FleetBookingUsingAdminRightsData state
 * and report a booking or a return through the two callbacks.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.b2b

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.paging.compose.LazyPagingItems
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBLoadingSpinner
import mercedesbenz.feature.garage.presentation.data.FleetBookingUsingAdminRightsData
import mercedesbenz.feature.garage.presentation.data.FleetSearchCardItemContentData
import mercedesbenz.feature.garage.presentation.data.FleetVehicleAuthorization
import mercedesbenz.feature.garage.presentation.ui.GarageState

/** The rows of the fleet search's list. */
@Composable
internal fun LazyItemScope.fleetSearchHeader(
    state: FleetDetailsState,
    searchText: MutableState<TextFieldValue>,
    onSearchFleet: (String) -> Unit,
) = StickyHeaderItem(state, searchText, onSearchFleet)(this)

/**
 * The count row, built from the whole search state.
 */
@Composable
internal fun LazyItemScope.fleetSearchCountItem(state: FleetDetailsState) = FilterCountItem(state)(this)

/**
 * The index is passed with the scope, so the card content picks its own entry out of
 * pagingSearchFleetItems. The row also gets garageState, which holds the booking or return in
 * progress.
 */
@Composable
internal fun LazyItemScope.fleetSearchCardItem(
    index: Int,
    pagingSearchFleetItems: LazyPagingItems<FleetSearchCardItemContentData>,
    garageState: GarageState,
    onFinishFleetVehicleAuthorization: () -> Unit,
    onTriggerFleetVehicleAuthorization: (FleetVehicleAuthorization) -> Unit,
    state: FleetDetailsState,
    fleetBookingUsingAdminRightsData: MutableState<FleetBookingUsingAdminRightsData>,
) = FleetSearchItems(
    pagingSearchFleetItems, garageState, onFinishFleetVehicleAuthorization, onTriggerFleetVehicleAuthorization, state,
    fleetBookingUsingAdminRightsData,
)(this, index)

/** The spinner under the list while the next page loads. */
@Composable
internal fun LazyItemScope.loadingItem() = Box(Modifier.fillMaxWidth().padding(MBUnit_x4), contentAlignment = Alignment.Center) {
    // Centered in a full-width box with MBUnit_x4 padding, so the spinner keeps clear of the
    // list's edges.
    MBLoadingSpinner()
}
