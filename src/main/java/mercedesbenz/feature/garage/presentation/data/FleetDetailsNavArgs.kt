package mercedesbenz.feature.garage.presentation.data

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Fleet

/** The arguments of the fleet search screen: the fleet searched. */
data class FleetDetailsNavArgs(
    val fleet: Fleet,
)
