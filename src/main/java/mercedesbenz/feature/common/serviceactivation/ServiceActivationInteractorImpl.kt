/*
 * Checks whether a vehicle service activation may go ahead, then sends it. activateServices checks
 * NatCon agreement acceptance only when something is to be activated. If the agreements are not
 * accepted, or their state fails to load, it returns early with a result that carries the original
 * inputs. Otherwise it hands off to continueServiceActivation, which callers can also invoke
 * directly once acceptance is given. That method sends either an activate-all or a per-service
 * desire request and maps the outcome to a ServiceActivationResult, while deactivateServices marks
 * ids inactive.
 */
package mercedesbenz.feature.common.serviceactivation

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatus
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatusDesire
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceUpdate

import mercedesbenz.feature.common.serviceactivation.model.NatConServiceActivationData
import mercedesbenz.feature.common.serviceactivation.model.ServiceActivationResult

class ServiceActivationInteractorImpl(
    private val natconAcceptanceInteractor: NatconAcceptanceInteractor,
    private val serviceDesireInteractor: ServiceStatusDesireInteractor
) : ServiceActivationInteractor {

    override suspend fun activateServices(
        finOrVin: String,
        desires: List<ServiceStatusDesire>,
        forceActivateAll: Boolean
    ): ServiceActivationResult {
        // A list made only of deactivations, with forceActivateAll false, skips the NatCon check
        // entirely and goes straight to continueServiceActivation.
        val activateAnyService = desires.any { it.activate }
        if (forceActivateAll || activateAnyService) {
            // Activation requires the NatCon agreements to be accepted first
            when (val natconResult = natconAcceptanceInteractor.loadNatconAgreementsAcceptedState()) {
                is AsyncResult.Success -> {
                    // The desires and the force flag are kept in the result so the flow can later
                    // resume through continueServiceActivation without asking again.
                    if (!natconResult.value) return ServiceActivationResult.NatConAgreementRequired(
                            NatConServiceActivationData(desires, forceActivateAll)
                    )
                }
                is AsyncResult.Error -> return ServiceActivationResult.NatConLoadingError(natconResult.error)
            }
        }
        return continueServiceActivation(finOrVin, desires, forceActivateAll)
    }

    override suspend fun continueServiceActivation(
        finOrVin: String,
        desires: List<ServiceStatusDesire>,
        forceActivateAll: Boolean
    ): ServiceActivationResult {
        val dataResult =
            if (forceActivateAll) {
                serviceDesireInteractor.activateAllServices(finOrVin)
            } else {
                serviceDesireInteractor.requestServiceStatusDesire(finOrVin, desires)
            }

        // An error result keeps the original desires alongside the failing DataResult.
        if (dataResult is DataResult.Error) {
            return ServiceActivationResult.ServiceActivationError(desires, dataResult)
        }
        // Forcing, or more than one desire with at least one activation, counts as success. For
        // example, a single activating desire yields PreconditionsCheck, while two desires with
        // one activating yield Success.
        return if (forceActivateAll || (desires.size > 1 && desires.any { it.activate })) {
            ServiceActivationResult.Success(desires)
        } else {
            ServiceActivationResult.PreconditionsCheck(desires)
        }
    }

    override suspend fun deactivateServices(
        finOrVin: String,
        serviceIds: List<Int>
    ) {
        // Each id becomes an INACTIVE update; an empty id list is passed on as an empty update
        // list, and no result is returned.
        serviceDesireInteractor.updateServiceStatus(
                finOrVin,
                serviceIds.map { ServiceUpdate(it, ServiceStatus.INACTIVE) }
        )
    }

}
