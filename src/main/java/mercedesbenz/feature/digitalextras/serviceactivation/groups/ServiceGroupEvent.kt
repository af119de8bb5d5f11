package mercedesbenz.feature.digitalextras.serviceactivation.groups

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup

/**
 * A service group picked on the groups screen, to be opened in the overview (read-only or not) for
 * the vehicle.
 */
data class ServiceGroupEvent(
    val group: ServiceGroup,
    val readOnlyMode: Boolean,
    val vehicle: VehicleInfo
)
