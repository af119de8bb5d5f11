/*
 * Renders FleetSearchScreenContent with fixed inputs: the given fleet details and vehicle page, a
 * fresh GarageState and snackbar host state, false, and empty callbacks.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.b2b

import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems

import com.branovex.mbuidesignkit.widgets.snackbar.MBSnackBarHostState

import kotlinx.coroutines.flow.flowOf

import mercedesbenz.feature.garage.presentation.data.FleetSearchCardItemContentData
import mercedesbenz.feature.garage.presentation.ui.GarageState

internal class FleetSearchScreenPreviewContent(
    private val fleetDetailsState: FleetDetailsState,
    private val vehiclesInFleet: PagingData<FleetSearchCardItemContentData>,
) {

    @Composable
    operator fun invoke() {
        // Wrapping the single PagingData in a one-item flow lets collectAsLazyPagingItems show
        // exactly those vehicles.
        val items = flowOf(vehiclesInFleet).collectAsLazyPagingItems()

        // Each empty lambda ignores its event, so interactions here change nothing.
        FleetSearchScreenContent(
            fleetDetailsState,
            GarageState(),
            MBSnackBarHostState(),
            items,
            false,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
        )
    }
}
