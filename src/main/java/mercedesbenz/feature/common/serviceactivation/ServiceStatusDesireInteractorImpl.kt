/*
 * Passes each call straight to the SDK's VehicleServiceInteractor for the given FIN or VIN. Both
 * desire calls use updateServiceActivationStates, so per-service and activate-all requests differ
 * only in the arguments passed. No extra state or checks are added here.
 */
package mercedesbenz.feature.common.serviceactivation

import com.ixtatia.mbmobilesdk.interactor.vehicleservice.VehicleServiceInteractor
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatusDesire
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceUpdate

class ServiceStatusDesireInteractorImpl(
    private val vehicleServiceInteractor: VehicleServiceInteractor
) : ServiceStatusDesireInteractor {

    override suspend fun requestServiceStatusDesire(
        finOrVin: String,
        desires: List<ServiceStatusDesire>
    ): DataResult<Unit, DataError> = vehicleServiceInteractor.updateServiceActivationStates(finOrVin, desires)

    override suspend fun activateAllServices(
        finOrVin: String
    ): DataResult<Unit, DataError> = vehicleServiceInteractor.updateServiceActivationStates(finOrVin, activateAll = true)

    override suspend fun updateServiceStatus(
        finOrVin: String,
        updates: List<ServiceUpdate>
    ) {
        // Unlike the two desire calls, nothing from this call is handed back to the caller.
        vehicleServiceInteractor.updateServiceStatus(finOrVin, updates)
    }
}
