/*
 * Unassigns a vehicle by FIN or VIN through the assignment repository, writes a debug log line on
 * success or on failure, and passes the outcome of that chain back to the caller.
 */
package mercedesbenz.feature.garage.interactor

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.assignment.domain.AssignmentRepository

class VehicleUnAssignmentInteractorImpl(
    private val assignmentRepository: AssignmentRepository
) : VehicleUnAssignmentInteractor {

    override suspend fun unAssignVehicle(
        finOrVin: String,
    ): AsyncResult<Unit, ResponseError<out RequestError>> {
        // The log messages carry neither the vehicle identifier nor any error details.
        return assignmentRepository.unassignVehicleByVinAwait(
            finOrVin
        ).onSuccess {
            MBLoggerKit.d("Successfully unassigned vehicle.")
        }.onFailure {
            MBLoggerKit.d("Failed to unassign vehicle.")
        }
    }
}
