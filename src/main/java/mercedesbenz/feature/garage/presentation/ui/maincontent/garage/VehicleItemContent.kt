/*
 * Renders one vehicle row of a lazy list. It reads the entry at the given index and passes it to
 * the vehicle list item, together with the garage state, the navigator and the three action
 * callbacks, which are passed on unchanged.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.garage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import mercedesbenz.feature.garage.presentation.data.CardItemContentData
import mercedesbenz.feature.garage.presentation.data.FleetVehicleAuthorization
import mercedesbenz.feature.garage.presentation.ui.GarageState
import mercedesbenz.feature.garage.presentation.ui.maincontent.vehicle.VehicleListItem

class VehicleItemContent(
    private val items: List<Any?>,
    private val state: GarageState,
    private val navigator: DestinationsNavigator,
    private val onSetToActive: (String) -> Unit,
    private val onContinuePairingProcess: (String) -> Unit,
    private val onStartReturningProcess: (FleetVehicleAuthorization) -> Unit,
) {
    /**
     * Throws if the index is out of range, or if the entry is null or is not card data.
     * hasNoBottomPadding is true whenever the state holds at least one fleet. For example, with
     * one fleet and two vehicles, both vehicle rows get true.
     */
    @Composable
    fun LazyItemScope.Content(index: Int) = VehicleListItem(
        index = index,
        state = state,
        cardItem = items[index] as CardItemContentData,
        destinationNavigator = navigator,
        onSetToActive = onSetToActive,
        onContinuePairingProcess = onContinuePairingProcess,
        onStartReturningProcess = onStartReturningProcess,
        hasNoBottomPadding = state.fleets.isNotEmpty()
    )
}
