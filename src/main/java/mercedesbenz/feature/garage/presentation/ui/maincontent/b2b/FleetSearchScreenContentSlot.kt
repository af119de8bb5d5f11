package mercedesbenz.feature.garage.presentation.ui.maincontent.b2b

import androidx.compose.runtime.Composable

import mercedesbenz.feature.garage.presentation.data.FleetVehicleAuthorizationType
import mercedesbenz.feature.garage.presentation.ui.GarageState

internal class FleetSearchScreenContentSlot(
    private val garageState: GarageState,
) {

    @Composable
    operator fun invoke() {
        // True only when an authorization exists and its type is BOOK; a null authorization
        // keeps the dialog hidden.
        val fleetVehicleAuthorization = garageState.fleetVehicleAuthorisationState.fleetVehicleAuthorization
        val isFleetVehicleAuthorizationInProgress =
            fleetVehicleAuthorization?.type == FleetVehicleAuthorizationType.BOOK
        if (fleetVehicleAuthorization != null) {
            ProcessStatusDialog(
                isFleetVehicleAuthorizationInProgress,
            )
        }
    }
}
