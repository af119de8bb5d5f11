/*
 * Contract for assigning a vehicle from a scanned QR code. The suspend call returns one of four
 * sealed outcomes, and callers branch on that result.
 */
package mercedesbenz.feature.common.vehicleassignment.interactor

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.assignment.domain.model.QRAssignment
import mercedesbenz.feature.common.vehicleassignment.model.VehicleDetection

interface QRAssignmentInteractor {

    suspend fun assignWithQrCode(qrCode: String): AssignmentResult

    val loading: Boolean

    /**
     * A when expression over these four cases is exhaustive. UnknownError may carry a null
     * response error.
     */
    sealed class AssignmentResult {
        data class Success(
            val assignment: QRAssignment
        ) : AssignmentResult()

        data class PreconditionsError(
            val vehicleDetection: VehicleDetection
        ) : AssignmentResult()

        object NetworkError : AssignmentResult()

        class UnknownError(
            val error: ResponseError<out RequestError>?
        ) : AssignmentResult()
    }
}
