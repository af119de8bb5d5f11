package mercedesbenz.feature.garage.presentation.ui.maincontent.b2b

import androidx.compose.runtime.Composable
import mercedesbenz.feature.garage.presentation.ui.GarageState

/** The overlay over the fleet search while a vehicle is booked or returned. */
@Composable
internal fun FleetSearchOverlay(garageState: GarageState) = FleetSearchScreenContentSlot(garageState)()
