/*
 * Maps a FleetVehicleAuthorization onto the fleet repository. Its type picks the create or the
 * delete call, and companyId, fleetId and finOrVin are passed on unchanged.
 */
package mercedesbenz.feature.garage.interactor

import com.ixtatia.mbmobilesdk.service.fleet.FleetRepository
import mercedesbenz.feature.garage.presentation.data.FleetVehicleAuthorization
import mercedesbenz.feature.garage.presentation.data.FleetVehicleAuthorizationType

/** Booking creates the user's driver authorization for the vehicle, returning deletes it. */
class FleetVehicleInteractorImpl(
    private val fleetRepository: FleetRepository
) : FleetVehicleInteractor {
    /**
     * with(request) lets the branches read the request's fields directly, and the repository's
     * AsyncResult is returned as it is.
     */
    override suspend fun handleDriverAuthorization(request: FleetVehicleAuthorization) = with(request) {
        // This when is used as an expression, so it must be exhaustive, and a new enum value does
        // not compile until it has a branch.
        when (type) {
            FleetVehicleAuthorizationType.BOOK -> fleetRepository.createDriverAuthorization(companyId, fleetId, finOrVin)
            FleetVehicleAuthorizationType.RETURN -> fleetRepository.deleteDriverAuthorization(companyId, fleetId, finOrVin)
        }
    }
}
