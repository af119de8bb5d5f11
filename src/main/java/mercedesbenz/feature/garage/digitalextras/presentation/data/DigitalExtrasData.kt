package mercedesbenz.feature.garage.digitalextras.presentation.data

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Service

/**
 * The digital extras tile of a vehicle: the activation progress (null when all are active), whether the activation
 * time is told, whether all extras are active, the services that "activate all" activates, whether an action runs,
 * the vehicle's free services, the vehicle, whether any service has prerequisites and whether it is a fleet vehicle.
 */
data class DigitalExtrasData(
    val progressData: DigitalExtrasProgressData? = null,
    val showInfoText: Boolean = false,
    val allExtrasActivated: Boolean = false,
    val serviceIdsThatCanBeActivated: List<Int> = emptyList(),
    val isProgressAction: Boolean = false,
    val freeServices: List<Service> = emptyList(),
    val vehicleInfo: VehicleInfo? = null,
    val hasPrerequisites: Boolean = false,
    val isFleetVehicle: Boolean = false,
)
