/*
 * Holds the wizard's local state: registration flag, vehicle, user and full prerequisite list,
 * each defaulting to false, a default-constructed object or an empty list.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.model

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.MissingDataType
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite

/**
 * currentMissingDataType is the only mutable field and has no default, so every construction must
 * pass it, even if null; copy() keeps the same vehicle and user instances.
 */
data class ServiceActivationWizardLocalData(
    val isRegistration: Boolean = false,
    val vehicle: VehicleInfo = VehicleInfo(),
    val user: User = User(),
    val allPrerequisites: List<Prerequisite> = emptyList(),
    var currentMissingDataType: MissingDataType?
)
