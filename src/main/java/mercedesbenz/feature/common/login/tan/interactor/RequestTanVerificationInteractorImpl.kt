/*
 * Requests a TAN by starting a verification transaction for the configured type and the given user
 * name. Any failure is logged, and the repository's result is returned unchanged.
 */
package mercedesbenz.feature.common.login.tan.interactor

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.useridverification.domain.UserIdVerificationRepository
import com.ixtatia.mbmobilesdk.service.useridverification.domain.model.VerificationTransaction
import com.ixtatia.mbmobilesdk.service.useridverification.domain.model.VerificationType
import mercedesbenz.feature.common.utils.extensions.re

/**
 * Sends a TAN to a new e-mail address or phone number ([verificationType]) by starting its
 * verification.
 */
class RequestTanVerificationInteractorImpl(
    private val userIdVerificationRepository: UserIdVerificationRepository,
    private val verificationType: VerificationType
) : RequestTanInteractor {

    /**
     * The same verificationType goes with every userName passed in. The result, success or error,
     * is handed through to the caller.
     */
    override suspend fun requestTan(userName: String): AsyncResult<Unit, ResponseError<out RequestError>> =
        userIdVerificationRepository.startTransactionAwait(VerificationTransaction(verificationType, userName))
            .onFailure {
                // onFailure only logs here; the error still reaches the caller.
                MBLoggerKit.re("Failed to request the verification TAN.", it)
            }
}
