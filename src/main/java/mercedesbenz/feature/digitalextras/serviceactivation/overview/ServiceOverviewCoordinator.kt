/*
 * Callbacks through which the service overview hands off a selected service and reports finished
 * activation.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.overview

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import mercedesbenz.feature.common.serviceactivation.detail.model.ServiceDetails

interface ServiceOverviewCoordinator {
    /**
     * Empty default body, so implementers may ignore selection.
     */
    fun onServiceDetailsSelected(serviceDetails: ServiceDetails, vehicleInfo: VehicleInfo, user: User) {}

    fun onServiceActivationCompleted()
}
