package mercedesbenz.feature.garage.presentation.ui.maincontent.b2b

import androidx.paging.PagingData
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Fleet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import mercedesbenz.feature.garage.presentation.data.FleetSearchCardItemContentData

/**
 * The fleet search: the number of vehicles found, the fleet, the vehicles found, its size and the flags of the
 * search running, failed and of a fleet without vehicles.
 */
data class FleetDetailsState(
    val filterCount: Int = 0,
    val fleet: Fleet,
    val searchVehiclesInFleet: Flow<PagingData<FleetSearchCardItemContentData>> = emptyFlow(),
    val fleetSize: Int? = null,
    val isLoading: Boolean = false,
    val showError: Boolean = false,
    val noVehiclesInFleet: Boolean = false,
    val isFleetPolicyAccepted: Flow<Boolean> = emptyFlow(),
)
