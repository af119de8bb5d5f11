package mercedesbenz.feature.garage.presentation.ui

import mercedesbenz.feature.garage.presentation.data.CardItemContentData
import mercedesbenz.feature.garage.presentation.data.FleetCardItemContentData
import mercedesbenz.feature.garage.presentation.data.GarageUpdateInfo
import mercedesbenz.feature.garage.presentation.data.PinInvalidState
import mercedesbenz.feature.garage.presentation.ui.maincontent.b2b.FleetVehicleAuthorisationState

/**
 * What the garage shows: the selected vehicle, the others, the user's fleets, the VINs of all shown vehicles, the
 * last change of the vehicle list, the state of a fleet vehicle's booking or return and an invalid PIN to alert.
 */
data class GarageState(
    val selectedVehicle: CardItemContentData? = null,
    val unselectedVehicles: List<CardItemContentData> = emptyList(),
    val fleets: List<FleetCardItemContentData> = emptyList(),
    val vins: Set<String> = emptySet(),
    val updateInfo: GarageUpdateInfo = GarageUpdateInfo(),
    val latestBookedFleetVin: String? = null,
    val fleetVehicleAuthorisationState: FleetVehicleAuthorisationState = FleetVehicleAuthorisationState(),
    val pinStateInvalid: PinInvalidState? = null,
)
