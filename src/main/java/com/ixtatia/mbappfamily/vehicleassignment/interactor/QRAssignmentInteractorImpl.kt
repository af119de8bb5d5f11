/*
 * Assigns a vehicle from a scanned QR code and maps the repository's AsyncResult to the feature's
 * AssignmentResult. The country code is read from the app-wide user locale provider on each call,
 * and loading stays true while the request runs. Errors pass through parseError, and request
 * errors then go on to getPreconditionError.
 */
package com.ixtatia.mbappfamily.vehicleassignment.interactor

import com.ixtatia.mbappfamily.utils.extensions.toVehicleDetection
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.assignment.domain.AssignmentRepository
import com.ixtatia.mbmobilesdk.service.assignment.domain.model.AssignmentPreconditionError
import mercedesbenz.feature.common.vehicleassignment.interactor.QRAssignmentInteractor
import mercedesbenz.feature.common.vehicleassignment.interactor.QRAssignmentInteractor.AssignmentResult
import com.ixtatia.mbappfamily.app.MBAppFamily

class QRAssignmentInteractorImpl(private val assignmentRepository: AssignmentRepository) :
        QRAssignmentInteractor {

    private var _loading = false
    override val loading: Boolean get() = _loading

    override suspend fun assignWithQrCode(qrCode: String): AssignmentResult {
        _loading = true
        return when (val result = assignmentRepository.assignVehicleWithQrCodeAwait(qrCode, MBAppFamily.userLocaleProvider().userLocaleSettings().countryCode)) {
            is AsyncResult.Success -> AssignmentResult.Success(result.value)
            is AsyncResult.Error -> parseError(qrCode, result.error)
        }.also {
            // Runs for success and error results alike, so loading is false again before the
            // result is returned.
            _loading = false
        }
    }

    /**
     * A network error wins: if both networkError and requestError are set, the result is
     * NetworkError, and with neither set, UnknownError wraps the original error.
     */
    private fun parseError(qrCode: String, error: ResponseError<out RequestError>): AssignmentResult {
        if (error.networkError != null) {
            return AssignmentResult.NetworkError
        } else if (error.requestError != null) {
            return getPreconditionError(qrCode, error)
        }
        return AssignmentResult.UnknownError(error)
    }

    private fun getPreconditionError(
            qrCode: String,
            error: ResponseError<out RequestError>
    ): AssignmentResult {
        error.requestError.let {
            if (it is AssignmentPreconditionError) {
                // Only an AssignmentPreconditionError is mapped here; if toVehicleDetection
                // returns null, UnknownError wraps the original error instead of
                // PreconditionsError.
                return it.toVehicleDetection(qrCode, null, true)
                                ?.let(AssignmentResult::PreconditionsError)
                                ?: AssignmentResult.UnknownError(error)
            }
        }
        return AssignmentResult.UnknownError(error)
    }
}
