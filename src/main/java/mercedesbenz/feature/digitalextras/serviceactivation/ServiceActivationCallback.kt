/*
 * Declares the navigation calls a host implements so that service-activation screens can move
 * between groups, overview, details, prerequisites and pre-activation steps, or finish and cancel
 * the flow for a FIN or VIN.
 */
package mercedesbenz.feature.digitalextras.serviceactivation

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup

import mercedesbenz.feature.common.menu.SupportNavigationCallback
import mercedesbenz.feature.common.serviceactivation.detail.model.ServiceDetails
import mercedesbenz.feature.common.vehiclestage.StageConfig

interface ServiceActivationCallback : SupportNavigationCallback {
    fun onShowGroups(vehicleInfo: VehicleInfo, afterAssignment: Boolean, readOnlyMode: Boolean, activateAllServices: Boolean = false)
    fun onShowOverview(vehicleInfo: VehicleInfo, group: ServiceGroup, readOnlyMode: Boolean, addToBackStack: Boolean = false)
    /**
     * Both flags default to false, so a caller that passes only the details and the vehicle gets
     * neither behaviour.
     */
    fun onShowDetails(details: ServiceDetails, vehicleInfo: VehicleInfo, isFromWizard: Boolean = false, addToBackStack: Boolean = false)
    /**
     * isFromActivateAll has no default. The detail screen calls this with false for it and true
     * for addToBackStack.
     */
    fun onShowPrerequisites(details: ServiceDetails, vehicleInfo: VehicleInfo, isFromActivateAll: Boolean, addToBackStack: Boolean = false)
    fun onShowPreServiceActivation(vehicleInfo: VehicleInfo, stageConfig: StageConfig)
    fun onShowChargingContractManagement(finOrVin: String)
    fun onFinishServiceActivation(finOrVin: String)
    fun onCancelServiceActivation(finOrVin: String)
    fun onAllServicesActivationSuccess(serviceDetails: ServiceDetails, vehicleInfo: VehicleInfo)
}
