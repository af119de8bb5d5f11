/*
 * Shows the selected vehicle as a garage stage inside a lazy list item. Tapping the stage opens
 * that vehicle's detail screen through the private navigation helper.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.garage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import mercedesbenz.feature.garage.destinations.GarageScreenDestination
import mercedesbenz.feature.garage.destinations.VehicleDetailScreenDestination
import mercedesbenz.feature.garage.presentation.data.CardItemContentData
import mercedesbenz.feature.garage.presentation.data.FleetVehicleAuthorization

internal class ShowMultipleVehiclesItem(
    private val selectedVehicle: CardItemContentData,
    private val onStartReturningProcess: (FleetVehicleAuthorization) -> Unit,
    private val destinationNavigator: DestinationsNavigator,
) {
    /**
     * The click lambda is remembered with the navigator and the vehicle as keys. The same lambda
     * is kept across recompositions, and a new one is built when either key changes.
     */
    @Composable
    fun LazyItemScope.Content() = GarageStage(
        content = selectedVehicle,
        isDetailScreen = false,
        onStartReturningProcess = onStartReturningProcess,
        onClick = remember(destinationNavigator, selectedVehicle) {
            { navigateToVehicleDetail(destinationNavigator, selectedVehicle) }
        }
    )

    /**
     * Navigates to the vehicle detail destination, passing data.finOrVin, the text of the license
     * plate and true.
     */
    private fun navigateToVehicleDetail(
        navigator: DestinationsNavigator,
        data: CardItemContentData,
    ) = navigator.navigate(
        VehicleDetailScreenDestination(data.finOrVin, data.licensePlate.text, true)
    ) {
        // Pops the back stack to the garage screen destination before the detail screen is pushed,
        // so opening details again does not stack detail screens on top of each other.
        popUpTo(GarageScreenDestination)
    }
}
