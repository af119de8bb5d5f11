package mercedesbenz.feature.digitalextras.serviceactivation

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo

/**
 * Coordinator interface to handle all navigation calls in the flow of service activation
 */
interface ServiceActivationCoordinator {
    fun onServiceActivationPrerequisitesCompleted() {}
    fun onFulfillServiceActivationPrerequisites(vehicleInfo: VehicleInfo) {}
    /**
     * The only member without a default body, so every implementer must handle completion.
     */
    fun onServiceActivationCompleted()
    fun onServiceOverviewSelected(vehicleInfo: VehicleInfo) {}
}
