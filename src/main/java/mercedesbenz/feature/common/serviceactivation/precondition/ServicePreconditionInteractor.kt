/*
 * Declares the contract for finding which activation preconditions are still missing for a vehicle
 * in a given locale and country.
 */
package mercedesbenz.feature.common.serviceactivation.precondition

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo

interface ServicePreconditionInteractor {
    /**
     * The error type is nullable, so a failure may arrive without a response error.
     */
    suspend fun fetchMissingPrecondition(
        locale: String,
        countryCode: String,
        vehicle: VehicleInfo
    ):
            AsyncResult<List<ServiceActivationPrecondition>, ResponseError<out RequestError>?>
}
