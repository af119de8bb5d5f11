/*
 * Declares suspend operations to activate, continue activating and deactivate services for the
 * vehicle named by finOrVin; both activation calls return a ServiceActivationResult.
 */
package mercedesbenz.feature.common.serviceactivation

import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatusDesire

import mercedesbenz.feature.common.serviceactivation.model.ServiceActivationResult

interface ServiceActivationInteractor {

  suspend fun activateServices(
    finOrVin: String,
    desires: List<ServiceStatusDesire> = emptyList(),
    forceActivateAll: Boolean = false
  ): ServiceActivationResult

  /**
   * Unlike activateServices, desires has no default here and must always be passed.
   */
  suspend fun continueServiceActivation(
    finOrVin: String,
    desires: List<ServiceStatusDesire>,
    forceActivateAll: Boolean = false
  ): ServiceActivationResult

  suspend fun deactivateServices(finOrVin: String, serviceIds: List<Int>)
}
