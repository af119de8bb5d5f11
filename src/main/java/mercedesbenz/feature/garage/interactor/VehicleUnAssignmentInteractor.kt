/*
 * Contract for removing a vehicle, keyed by its FIN or VIN.
 */
package mercedesbenz.feature.garage.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError

/** Removes a vehicle from the user's garage. */
interface VehicleUnAssignmentInteractor {
    /**
     * Returns an AsyncResult holding Unit on success or a ResponseError otherwise.
     */
    suspend fun unAssignVehicle(finOrVin: String): AsyncResult<Unit, ResponseError<out RequestError>>
}
