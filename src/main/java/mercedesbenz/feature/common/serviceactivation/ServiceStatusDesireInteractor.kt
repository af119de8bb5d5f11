/*
 * Sends service activation desires for one vehicle. The per-service and activate-all calls return
 * a DataResult whose Error case the activation flow turns into an error result, while status
 * updates return nothing.
 */
package mercedesbenz.feature.common.serviceactivation

import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatusDesire
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceUpdate

interface ServiceStatusDesireInteractor {

    suspend fun requestServiceStatusDesire(
        finOrVin: String,
        desires: List<ServiceStatusDesire>
    ) : DataResult<Unit, DataError>

    suspend fun activateAllServices(finOrVin: String) : DataResult<Unit, DataError>

    suspend fun updateServiceStatus(
        finOrVin: String,
        updates: List<ServiceUpdate>
    )
}
