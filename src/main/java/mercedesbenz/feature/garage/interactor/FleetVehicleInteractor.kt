/*
 * Contract for booking and returning fleet vehicles, implemented by FleetVehicleInteractorImpl.
 */
package mercedesbenz.feature.garage.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import mercedesbenz.feature.garage.presentation.data.FleetVehicleAuthorization

/** Books or returns a vehicle of a fleet. */
interface FleetVehicleInteractor {
    /**
     * The outcome is an AsyncResult that holds Unit on success or a ResponseError of RequestError.
     */
    suspend fun handleDriverAuthorization(request: FleetVehicleAuthorization): AsyncResult<Unit, ResponseError<RequestError>>
}
