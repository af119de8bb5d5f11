package mercedesbenz.feature.garage.presentation.ui.maincontent.b2b

import androidx.compose.runtime.Composable

import mercedesbenz.feature.garage.presentation.data.FleetVehicleAuthorizationType
import mercedesbenz.feature.garage.presentation.ui.GarageState

internal class FleetSearchScreenContentSlot(
    private val garageState: GarageState,
) {

    @Composable
    operator fun invoke() {
        // True only when an authorization exists and its type is BOOK; a null authorization or any
        // other type keeps the dialog hidden.
        val isFleetVehicleAuthorizationInProgress =
            garageState.fleetVehicleAuthorisationState.fleetVehicleAuthorization?.type == FleetVehicleAuthorizationType.BOOK
        ProcessStatusDialog(
            isFleetVehicleAuthorizationInProgress,
        )
    }
}
