package mercedesbenz.feature.common.login.tan.interactor

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.login.domain.login.LoginFailure
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials

/**
 * Checks the TAN that the user entered; each outcome reaches exactly one callback method.
 */
interface TanVerificationInteractor {

    suspend fun verifyTan(credentials: UserCredentials, callback: Callback)

    interface Callback {
        fun onSuccess()
        fun onVerificationFailure(failure: LoginFailure)
        fun onUnknownError(error: ResponseError<out RequestError>)
    }
}
