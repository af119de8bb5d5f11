package mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.model

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite

/** What the prerequisites screen hands to the wizard: the user, the vehicle and the prerequisites to complete. */
data class WizardData(
    val user: User,
    val vehicle: VehicleInfo,
    val prerequisites: List<Prerequisite>
)
